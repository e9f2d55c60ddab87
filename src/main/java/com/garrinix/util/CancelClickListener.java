/*
 * Handles the cancel button of the standard audit dialog by closing it and telling the callback
 * the audit was cancelled. It then clears the attempt count, user name, reason and spinner
 * position, so a later dialog starts empty.
 */
package com.garrinix.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class CancelClickListener implements View.OnClickListener {

    final ESignatureUtil owner;
    final AlertDialog dialog;

    CancelClickListener(ESignatureUtil esignatureUtil, AlertDialog alertdialog){
        owner = esignatureUtil;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ESignatureUtil.getCallback(owner).onCancel();
        ESignatureUtil.setLoginCount(owner, 0);
        ESignatureUtil.setUserName(owner, null);
        ESignatureUtil.setAuditReason(owner, null);
        ESignatureUtil.setSelectedPosition(owner, 0);
    }
}
