package com.garrinix.util;

import android.os.Build;

import java.io.File;

/**
 * Tells whether the device looks rooted (compromised): a build signed with test keys, or an su
 * binary in one of the usual places. The log-in refuses such a device (SiteConfigHandler).
 */
public class DeviceSecurityUtil {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk"
    };

    public static boolean isDeviceCompromised() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
