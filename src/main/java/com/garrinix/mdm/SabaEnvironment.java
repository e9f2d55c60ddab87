/*
 * Abstract factory that a concrete environment fills in to supply network communication, the DAO
 * provider, a file viewer, paths and URLs, WebView handling, and file and stream objects. Callers
 * build SabaFile and stream instances through these methods rather than java.io directly, so the
 * implementation decides how files are created and read.
 */
package com.garrinix.mdm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import java.io.FileNotFoundException;
import java.net.URI;

/**
 * Disables lint's API-level checks for the whole class.
 */
@SuppressLint({"NewApi"})
public abstract class SabaEnvironment {
    public abstract SabaNetworkCommunication createSabaNetworkCommunication();
    public abstract DaoProvider createSabaDbHelper(Context context);
    public abstract SabaFileViewer createSabaFileViewer(FragmentActivity fragmentActivity);
    public abstract String getRoot();
    public abstract String getBaseDir();
    public abstract String getBaseUrlPart();
    public abstract String getLaunchUrl(String uri, Context context);
    public abstract boolean processShouldOverrideUrlLoading(boolean isSabaFile);
    // Returns the type WebViewClient.shouldInterceptRequest uses, so a result can be handed
    // straight back from that callback.
    public abstract WebResourceResponse processShouldInterceptRequest(WebView webView, String url, boolean checkLaunchContent);

    public abstract boolean loadDataInWebview(Context context, WebView webView, String launchUrl);
    // The four overloads take the same argument forms as the java.io.File constructors: path,
    // parent and child strings, parent file and child, or URI.
    public abstract SabaFile createSabaFile(String baseUri);
    public abstract SabaFile createSabaFile(String parent, String child);
    public abstract SabaFile createSabaFile(SabaFile parent, String child);
    public abstract SabaFile createSabaFile(URI uri);
    public abstract boolean isGdEnabled();
    public abstract String getFileSeperator();
    // Like FileInputStream and FileOutputStream, these four factories declare
    // FileNotFoundException.
    public abstract SabaFileInputStream createSabaFileInputStream(String filePath) throws FileNotFoundException;
    public abstract SabaFileInputStream createSabaFileInputStream(SabaFile sabaFile) throws FileNotFoundException;
    public abstract SabaFileOutput createSabaFileOutputStream(String absolutePath) throws FileNotFoundException;
    public abstract SabaFileOutput createSabaFileOutputStream(SabaFile sabaFile) throws FileNotFoundException;

}
