package com.garrinix.util;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.garrinix.common.service.BaseActivity;

/**
 * Opens a url in a Custom Tab when a browser that supports them is installed, else hands it to
 * the Callback.
 */
public class AttendanceDialogFactory {

    /**
     * Opens the uri some other way when no Custom Tabs browser is there.
     */
    public interface Callback {
        void openUri(BaseActivity activity, Uri uri);
    }

    public static void openCustomTab(BaseActivity activity, CustomTabsIntent customTabsIntent, Uri uri, Callback callback) {
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            if (callback != null) {
                callback.openUri(activity, uri);
            }
            return;
        }
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }
}
