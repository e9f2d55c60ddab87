/*
 * Builds and shows an AlertDialog with a required positive button and optional negative and
 * neutral buttons, each wired to a caller callback. showDialog creates the dialog, sets its text
 * and cancelability, and registers the buttons through the private invoke helpers. It then shows
 * the dialog and applies the shared alert styling. Every button dismisses the dialog after its
 * callback runs, even when no negative or neutral callback was given.
 */
package com.garrinix.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Helper to show a simple dialog with positive, negative and neutral options
 * **/

object DialogHelper {

    private fun invokePositiveCallback(
        callback: (DialogInterface, Int) -> Unit,
        di: DialogInterface,
        which: Int
    ) {
        callback(di, which)
        di.dismiss()
    }

    private fun invokeNegativeCallback(
        callback: ((DialogInterface, Int) -> Unit)?,
        alertDialog: AlertDialog,
        di: DialogInterface,
        which: Int
    ) {
        callback?.invoke(di, which)
        alertDialog.dismiss()
    }

    private fun invokeNeutralCallback(
        callback: ((DialogInterface, Int) -> Unit)?,
        alertDialog: AlertDialog,
        di: DialogInterface,
        which: Int
    ) {
        callback?.invoke(di, which)
        alertDialog.dismiss()
    }

    fun showDialog(
        context: Context,
        title: String = AppContext.get().getString(R.string.okeyLabel),
        message: String,
        positiveButtonTitle: String = AppContext.get().getString(R.string.ok),
        positiveButtonCallback: (DialogInterface, Int) -> Unit,
        negativeButtonTitle: String? = null,
        negativeButtonCallback: ((DialogInterface, Int) -> Unit)? = null,
        neutralButtonTitle: String? = null,
        neutralButtonCallback: ((DialogInterface, Int) -> Unit)? = null,
        cancellable: Boolean = false
    ) {
        val alertDialog = AlertDialog.Builder(context).create()
        alertDialog.setTitle(title)
        alertDialog.setMessage(message)

        // This reads as (negative and positive titles both non-empty) or not cancellable. So
        // cancellable = false always calls setCancelable(false), while cancellable = true is
        // applied only with a non-empty negative title; otherwise the dialog keeps its default
        // cancelability.
        if (negativeButtonTitle?.isNotEmpty() == true && positiveButtonTitle.isNotEmpty() == true || cancellable.not()) {
            alertDialog.setCancelable(cancellable)
        }

        with(alertDialog) {
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                positiveButtonTitle,
                DialogInterface.OnClickListener { di, which ->
                    invokePositiveCallback(positiveButtonCallback, di, which)
                }
            )

            // A negative or neutral button is added only when its title is non-null, and its
            // callback may still be null.
            negativeButtonTitle?.let {
                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    it,
                    DialogInterface.OnClickListener { di, which ->
                        invokeNegativeCallback(negativeButtonCallback, this@with, di, which)
                    }
                )
            }
            neutralButtonTitle?.let {
                setButton(
                    DialogInterface.BUTTON_NEUTRAL,
                    it,
                    DialogInterface.OnClickListener { di, which ->
                        invokeNeutralCallback(neutralButtonCallback, this@with, di, which)
                    }
                )
            }
        }

        alertDialog.show()
        ThemeUtil.styleAlertDialog(alertDialog)
    }
}
