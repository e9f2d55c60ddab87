/*
 * Wires the buttons of the SAML audit dialog once it is shown, because an AlertDialog's buttons
 * can only be looked up after it is created and shown. Confirm gets a ConfirmClickListener and
 * cancel a DismissClickListener, and both reach the dialog, settings, spinner, reason field, prefs
 * and owning ESignatureUtil through this listener's fields.
 */
package com.garrinix.util;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import app.model2.ViewSettings;

class AuditShowListener implements DialogInterface.OnShowListener {
    final ESignatureUtil owner;
    final AlertDialog dialog;
    final ViewSettings settings;
    final Spinner spinner;
    final EditText reasonEdit;
    final SecurePrefs prefs;
    AuditShowListener(ESignatureUtil util, AlertDialog alertDialog, ViewSettings viewSettings, Spinner spinnerArg, EditText editText, SecurePrefs securePrefsArg) {
        owner = util;
        dialog = alertDialog;
        settings = viewSettings;
        spinner = spinnerArg;
        reasonEdit = editText;
        prefs = securePrefsArg;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Setting the button's own click listener replaces the builder's dismissing handler, so
        // the dialog stays open when the reason check fails.
        Button confirmButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        Button cancelButton = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setOnClickListener(new DismissClickListener(this));
    }
}
