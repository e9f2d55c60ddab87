package com.garrinix.mdm;

import android.webkit.WebView;

/**
 * Opens a downloaded file in a viewer; false when no viewer can show it.
 */
public interface SabaFileViewer {
    boolean openFile(SabaFile sabaFile, WebView webView, String fileExtension);
}
