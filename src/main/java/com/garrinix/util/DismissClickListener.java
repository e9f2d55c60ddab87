/*
 * Cancels the SAML audit dialog by hiding any progress indicator and closing it, leaving the
 * stored reason untouched.
 */
package com.garrinix.util;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AuditShowListener showListener;

    DismissClickListener(AuditShowListener listener) {
        showListener = listener;
    }

    @Override
    public void onClick(View v) {
        ESignatureUtil.getActivity(showListener.owner).dismissProgress();
        showListener.dialog.dismiss();
    }
}
