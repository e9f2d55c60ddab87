/*
 * Handles the confirm button of the delete dialog: it closes the dialog, asks the adapter's
 * remover to delete the checkin keyed by the profile's display name, and drops that row from the
 * adapter's items only on success.
 */
package app.activitystream.ui;

import android.content.DialogInterface;

class CheckinAdapter$MoreMenuListener$OptionSelectedListener$DeleteConfirmListener implements DialogInterface.OnClickListener {

    final CheckinAdapter$MoreMenuListener$OptionSelectedListener owner;

    CheckinAdapter$MoreMenuListener$OptionSelectedListener$DeleteConfirmListener(CheckinAdapter$MoreMenuListener$OptionSelectedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        boolean result = CheckinAdapter.getRemover(owner.menu.adapter).removeCheckin(owner.menu.profile.getDisplayName());
        // A false result leaves the row in the list.
        if (result) {
            CheckinAdapter.getItems(owner.menu.adapter).remove(owner.menu.profile);
            owner.menu.adapter.notifyDataSetChanged();
        }
    }
}
