/*
 * Handles the confirm button of the SAML audit dialog. It stores the chosen or typed reason on the
 * owning ESignatureUtil and rejects a missing reason unless the audit type is
 * ESIGN_AUDIT_NO_REASON. It then closes the dialog and either opens the server address in an
 * external viewer for BASIC authentication, or shows a SamlFormFragment whose success leads to
 * submitAuditReason.
 */
package com.garrinix.util;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garrinix.screens.login.SamlFormFragment;

class ConfirmClickListener implements View.OnClickListener {
    final AuditShowListener showListener;

    ConfirmClickListener(AuditShowListener listener) {
        showListener = listener;
    }


    @Override
    public void onClick(View v) {
        if(showListener.settings.isExpanded()){
            ESignatureUtil.setAuditReason(showListener.owner, showListener.spinner.getSelectedItem().toString());
            ESignatureUtil.setSelectedPosition(showListener.owner, showListener.spinner.getSelectedItemPosition());
        }else {
            ESignatureUtil.setAuditReason(showListener.owner, showListener.reasonEdit.getText().toString());
            // Line breaks become spaces, so "late\nstart" is stored as "late start"; the reason
            // stays unencoded and submitAuditReason sends it as is.
            ESignatureUtil.setAuditReason(showListener.owner, ESignatureUtil.getAuditReason(showListener.owner).replaceAll("\n", " "));
        }
        if (!showListener.settings.getHeading().equals("ESIGN_AUDIT_NO_REASON")) {
            // A null, empty or prompt-text reason shows a toast and returns with the dialog still
            // open.
            if (ESignatureUtil.getAuditReason(showListener.owner) == null || ESignatureUtil.getAuditReason(showListener.owner).equals("") || ESignatureUtil.getAuditReason(showListener.owner).equals(ESignatureUtil.getActivity(showListener.owner).getString(R.string.select_a_reason))) {
                ESignatureUtil.getActivity(showListener.owner).showToast(ESignatureUtil.getActivity(showListener.owner).getString(R.string.audit_reason_required), true);
                return;
            }
        }
        ESignatureUtil.getActivity(showListener.owner).dismissProgress();
        showListener.dialog.dismiss();
        if (showListener.prefs.getString("authenticationType").equals("BASIC")) {
            String baseUrl = showListener.prefs.getString("server") + "?isMobile=true&version=4.0.0";
            showListener.prefs.putString("saml_signoff_basic", "true");
            final Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(baseUrl));
            ESignatureUtil.getActivity(showListener.owner).startActivity(i);
        }else{
            // Mode 325 is passed when the SAML container is already visible and 326 when it is
            // not; the container is then made visible and the fragment replaces its content on the
            // back stack.
            SamlFormFragment samlFormFragment = SamlFormFragment.newInstanceWithMode(ESignatureUtil.getActivity(showListener.owner).findViewById(R.id.fragment_saml).getVisibility() == View.VISIBLE ? (short) 325 : (short) 326, new SamlFormListener(this));
            ESignatureUtil.getActivity(showListener.owner).findViewById(R.id.fragment_saml).setVisibility(View.VISIBLE);
            FragmentUtils.replaceFragmentWithBackStack(R.id.fragment_saml,
                    ESignatureUtil.getActivity(showListener.owner).getSupportFragmentManager(),
                    samlFormFragment);
        }
    }
}
