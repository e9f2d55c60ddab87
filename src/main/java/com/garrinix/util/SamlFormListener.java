/*
 * Links a finished SAML form back to the audit flow: on success it asks the ESignatureUtil behind
 * the confirm listener to submit the stored reason, and its parcel methods write no data.
 */
package com.garrinix.util;

import android.os.Parcel;

import com.garrinix.screens.login.SamlFormFragment;

class SamlFormListener implements SamlFormFragment.SamlFormFragmentI {
    final ConfirmClickListener confirmListener;
    SamlFormListener(ConfirmClickListener confirmClickListener) {
        confirmListener = confirmClickListener;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    @Override
    public void onSamlSuccess() {
        confirmListener.showListener.owner.submitAuditReason();
    }
}
