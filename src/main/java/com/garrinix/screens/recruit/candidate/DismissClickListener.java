/*
 * Closes the given AlertDialog on click; the candidate screen attaches it to a dialog's negative
 * button after showing.
 */
package com.garrinix.screens.recruit.candidate;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DismissClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
