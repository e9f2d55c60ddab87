package app.assessment.evaluation

import android.graphics.Bitmap

/**
 * This class is for representing the downloaded image for hotspot type of questions
 */
data class HotspotImageHolderBean(
    val queId: String,
    var bitMap: Bitmap?,
    var isImageLoaded: Boolean,
    var message: String?
)
