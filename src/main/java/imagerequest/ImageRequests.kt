package imagerequest

import android.content.Context
import coil.request.ImageRequest

/** A Coil request for the image at url, decoded at size pixels; a null url loads nothing. */
fun buildImageRequest(context: Context, url: String?, size: Int): ImageRequest =
    ImageRequest.Builder(context)
        .data(url)
        .size(size)
        .build()
