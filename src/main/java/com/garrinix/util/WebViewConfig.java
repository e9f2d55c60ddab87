/*
 * Applies shared WebView setup: a user agent string built once and reused, plus two alternative
 * groups of settings. configureSettings sets storage, zoom, file access, media, mixed-content and
 * cookie options and, when asked, multi-window support. setupWebView applies the user agent, a
 * smaller group of settings and the deep-link WebViewClient.
 */
package com.garrinix.util;

import android.annotation.SuppressLint;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.deeplink.DeepLinkWebViewClient;

public class WebViewConfig {
    /**
     * Cached after the first appendUserAgent call, so every later WebView gets the first one's
     * default string plus the suffix; getUserAgent returns null before that.
     */
    private static String userAgent;

    public static String getUserAgent() {
        return userAgent;
    }

    public static void appendUserAgent(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        if (userAgent == null) {
            userAgent = webSettings.getUserAgentString();
            userAgent = userAgent + " SabaMobileBrowser";
        }
        webSettings.setUserAgentString(userAgent);
    }

    public static void configureSettings(WebView webView, boolean externalWindowsAllowed) {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Cache settings
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Zoom settings
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        // File access and media settings
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        // Media may start without a tap, which lets page scripts autoplay video.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // Content settings
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // The WebView calls a chrome client's onCreateWindow only when multiple windows are
        // supported.
        if (externalWindowsAllowed) {
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSupportMultipleWindows(true);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(WebView webView) {
        appendUserAgent(webView);

        WebSettings webSet = webView.getSettings();
        webSet.setJavaScriptCanOpenWindowsAutomatically(true);
        webSet.setJavaScriptEnabled(true);
        webSet.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons stay hidden.
        webSet.setDisplayZoomControls(false);
        webSet.setDomStorageEnabled(true);

        DeepLinkWebViewClient webViewClient = new DeepLinkWebViewClient(true);
        webView.setWebViewClient(webViewClient);
    }
}
