/*
 * Helpers for handing local files to other apps: one pulls a lowercase extension out of a URL, the
 * other attaches a file through the app's FileProvider.
 */
package com.garrinix.util;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.garrinix.common.service.BaseActivity;

import java.io.File;

public class IntentFileUtils {

    /**
     * Cuts at the first '?', takes the text after the last dot, then cuts at '%' or '/'. For
     * example, "a/Doc.PDF?v=1" gives "pdf", a URL with no dot gives null, and "a.b/c" gives "b".
     */
    public static String getFileExtension(String url) {
        String extension = null;
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));

        }
        if (url.lastIndexOf(".") == -1) {
            return extension;
        } else {
            extension = url.substring(url.lastIndexOf(".") + 1);
            if (extension.indexOf("%") > -1) {
                extension = extension.substring(0, extension.indexOf("%"));

            }
            if (extension.indexOf("/") > -1) {
                extension = extension.substring(0, extension.indexOf("/"));

            }
            extension = extension.toLowerCase();
        }

        return extension;

    }


    public static void attachFileToIntent(BaseActivity curActivity, Intent intent, File fileVar) throws Exception {
        Uri uri = FileProvider.getUriForFile(curActivity,
                "com.garrinix.spc.provider", fileVar);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setData clears any type set earlier, so the type comes from the provider URI.
        intent.setData(uri);

    }
}
