package com.garrinix.util;

import android.content.Context;

/**
 * Stand-in for the platform's device attestation, which the site asks for at log-in
 * (SiteConfigHandler sends 172 when the site has isDeviceVerifyEnabled and the last verification
 * is older than 15 days). That service can't be reached here, so no device passes the
 * verification: the check stays in force. The listener gets the result.
 */
public class UpdateManager {

    /** Gets the result of a device verification and the login flags. */
    public interface UpdateListener {
        void onSafetyNetResult(boolean enabled, boolean isRegistered);

        void onLoginFlagResult(int factoryInt, String mode, boolean success);
    }

    private final UpdateListener listener;

    private UpdateManager(UpdateListener listener) {
        this.listener = listener;
    }

    public static UpdateManager getInstance(UpdateListener listener) {
        return new UpdateManager(listener);
    }

    /** Reports the verdict to the listener: without the attestation service, not verified. */
    public void checkForUpdates(Context context) {
        listener.onSafetyNetResult(false, false);
    }
}
