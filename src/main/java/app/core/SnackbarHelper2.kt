package app.core

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.garrinix.R
import com.garrinix.util.SnackbarUtil

/*
 to perform all operations related snackbar eg show dismiss messages
 */

object SnackbarHelper2 {

    //show simple message. duration is one of the LENGTH_* constants
    fun show(duration: Int, message: String, parentView: View) {
        // All four methods build the Snackbar the same way and differ only in which SnackbarUtil
        // style is applied and whether an OK action is added.
        SnackbarUtil.applyStyle(Snackbar.make(parentView, message, duration)).show()
    }

    //show simple message with action button click. duration is one of the LENGTH_* constants
    fun showWithAction(duration: Int, message: String, parentView: View) {
        val snackBar = Snackbar.make(parentView, message, duration)
        // The action text comes from resources, so it follows the device locale.
        snackBar.setAction(parentView.resources.getString(R.string.ok)) { view -> dismissOnAction(snackBar ,view) }
        SnackbarUtil.applyStyle(snackBar).show()
    }

    //show a message on the success colour. duration is one of the LENGTH_* constants
    fun showSuccess(duration: Int, message: String, parentView: View) {
        SnackbarUtil.showSuccess(Snackbar.make(parentView, message, duration)).show()
    }

    //show simple message. duration is one of the LENGTH_* constants
    fun showPersistent(duration: Int, message: String, parentView: View) {
        val snackbar = Snackbar.make(parentView, message, duration)
        SnackbarUtil.applyPersistentStyle(snackbar).show()
    }

    //show simple message with action button. duration is one of the LENGTH_* constants
    fun showPersistentWithAction(duration: Int, message: String, parentView: View) {
        val snackBar = Snackbar.make(parentView, message, duration)
        // The action lambda captures snackBar, so it must exist before setAction is called.
        snackBar.setAction(parentView.resources.getString(R.string.ok)) { view -> dismissOnUndo(snackBar ,view) }
        SnackbarUtil.applyPersistentStyle(snackBar).show()
    }

    private fun dismissOnAction(snackbar: Snackbar,view: View) {
        snackbar.dismiss()
    }

    private fun dismissOnUndo(snackbar: Snackbar, view: View) {
        snackbar.dismiss()
    }
}
