/*
 * Handles the cancel button of the delete confirmation by closing the dialog, leaving the list and
 * the remover untouched.
 */
package app.activitystream.ui;

import android.content.DialogInterface;

class CheckinAdapter$MoreMenuListener$OptionSelectedListener$DeleteCancelListener implements DialogInterface.OnClickListener {

    final CheckinAdapter$MoreMenuListener$OptionSelectedListener owner;

    CheckinAdapter$MoreMenuListener$OptionSelectedListener$DeleteCancelListener(CheckinAdapter$MoreMenuListener$OptionSelectedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
