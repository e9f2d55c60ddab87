/*
 * Links a dialog's dismissal to the ContentPlayerFragment passed at construction, so that closing
 * the dialog reports a false result to that fragment.
 */
package app.content.player;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnDismissListener {

    final ContentPlayerFragment contentPlayerFragment;

    DismissDialogListener(ContentPlayerFragment contentPlayerFragment) {
        this.contentPlayerFragment = contentPlayerFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal, however it is triggered, calls finishWithResult with false.
        contentPlayerFragment.finishWithResult(false);
    }

}
