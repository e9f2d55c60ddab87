package app.di.modules2

import com.google.android.material.textfield.TextInputLayout

/**
 * Shows and clears the error line of a TextInputLayout for form fields.
 */
object TextInputHelper {
    @JvmStatic
    fun setError(layout: TextInputLayout, message: String?) {
        layout.isErrorEnabled = true
        layout.error = message
    }

    @JvmStatic
    fun clearError(layout: TextInputLayout) {
        layout.error = null
        layout.isErrorEnabled = false
    }
}
