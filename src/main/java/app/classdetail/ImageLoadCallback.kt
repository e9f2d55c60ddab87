package app.classdetail

import androidx.appcompat.widget.AppCompatImageView
import com.squareup.picasso.Callback

/**
 * ImageLoadCallback is a class that implements the Picasso Callback interface.
 * It provides methods to handle successful image loading and errors that may occur during the loading process.
 */
class ImageLoadCallback(private val view: AppCompatImageView, private val fragment: ClassDetailFragment) : Callback {
    /**
     * onSuccess method is called when the image has been successfully loaded.
     */
    override fun onSuccess() {
        // Clears the tint so the loaded image shows in its own colours.
        view.imageTintList = null
    }

    /**
     * onError method is called when an error occurs during the image loading process.
     */
    override fun onError(e: Exception?) {
        // A failed load reloads the enrollment and shows no placeholder here.
        fragment.reloadEnrollment()
    }
}
