/*
 * Callback for a WebView page change, given the page's index.
 */
package app.content;

import android.webkit.WebView;

public interface PageEventListener {
    public void onPageEvent(final WebView webView, int currentPage) throws Exception;
}
