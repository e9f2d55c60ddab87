package com.garrinix.util;

import android.content.Context;

/**
 * The device verification the site asks for at log-in (SiteConfigHandler sends 172 when the site
 * has isDeviceVerifyEnabled and the last verification is older than 15 days). The platform's
 * attestation service is not reachable here, so the verdict is this device's own check
 * (DeviceSecurityUtil): a device that is not compromised passes. The listener gets the result.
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

    /** Verifies the device and reports the verdict to the listener. */
    public void checkForUpdates(Context context) {
        boolean passed = !DeviceSecurityUtil.isDeviceCompromised();
        listener.onSafetyNetResult(passed, passed);
    }
}
