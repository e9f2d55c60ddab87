/*
 * Builds a two-button confirmation AlertDialog, shows it and returns it already visible. Each
 * button click runs the caller's callback and then dismisses the dialog. Once the dialog appears,
 * a show listener tints its button text with the given color.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class ConfirmDialogs {

    fun showDialog(
        context : Context,
        title : String,
        message : String,
        resIdPositiveButton : String,
        resIdNegativeButton : String,
        positiveActionEvent: () -> Unit,
        negativeActionEvent : () -> Unit,
        cancelable : Boolean,
        themeColor : Int
    ) : AlertDialog {
        // displays the dialog

        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                resIdPositiveButton,
            ) { dialog, buttonId ->
                onPositiveClicked(positiveActionEvent, dialog, buttonId)
            }
            .setNegativeButton(resIdNegativeButton,  { dialog, buttonId ->
                onNegativeClicked(negativeActionEvent, dialog, buttonId)
            }).setCancelable(cancelable).create()

        // set the theme color on all the buttons once shown.
        dialog.setOnShowListener{
            // Buttons are tinted here rather than at build time because the dialog creates its
            // buttons only when it is shown.
            di ->
            onDialogShown(dialog, themeColor, di);

        }
        // Shown before returning, so the show listener fires and callers get a visible dialog they
        // can dismiss.
        dialog.show()
        return dialog
    }

    private fun onDialogShown(dialog: AlertDialog, themeColor: Int, di: DialogInterface) {
        setButtonTextColor(dialog, themeColor)
    }

    /**
     * Each button is colored in its own try block, so an exception on one does not stop the others
     * from being colored.
     */
    private fun setButtonTextColor(dialog: AlertDialog, themeColor: Int){
        try {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(themeColor)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(themeColor)
        } catch (exception: Exception) {
        }

        try {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(themeColor)
        } catch (exception: Exception) {
        }
    }

    private fun onNegativeClicked(negativeActionEvent: () -> Unit, dialog: DialogInterface, buttonId: Int) {
        negativeActionEvent();
        dialog.dismiss()
    }

    /**
     * The callback runs before dismiss, so if it throws, the dialog stays open.
     */
    private fun onPositiveClicked(positiveActionEvent: () -> Unit, dialog: DialogInterface, buttonId: Int) {
        positiveActionEvent()
        dialog.dismiss()
    }


}
