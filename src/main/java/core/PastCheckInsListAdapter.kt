package core

import com.google.android.material.textfield.TextInputLayout

/**
 * Shows and clears the error line of a custom-field input; the form adapters call these on bind
 * and on every text change.
 */
object PastCheckInsListAdapter {

    @JvmStatic
    fun setError(layout: TextInputLayout, message: CharSequence?) {
        layout.isErrorEnabled = true
        layout.error = message
    }

    @JvmStatic
    fun showError(layout: TextInputLayout, message: CharSequence?) = setError(layout, message)

    @JvmStatic
    fun clearError(layout: TextInputLayout) {
        layout.error = null
        layout.isErrorEnabled = false
    }
}
