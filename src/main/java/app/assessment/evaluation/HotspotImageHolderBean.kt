package app.assessment.evaluation

import android.graphics.Bitmap

/**
 * This class is for representing the downloaded image for hotspot type of questions
 */
data class HotspotImageHolderBean(
    val queId: String,
    var bitmap: Bitmap?,
    var imageLoaded: Boolean,
    var message: String?
)
