/*
 * Bridges OkHttp's cookie jar to the Android WebView CookieManager, so HTTP calls and WebViews see
 * the same cookies. Saving writes each response cookie under the response URL and then flushes to
 * storage. Loading reads the cookie string the CookieManager holds for the URL, splits it on ';',
 * and parses each part back into an OkHttp Cookie. All instances share one process-wide
 * CookieManager held in the companion object.
 */
package app.constants

import android.webkit.CookieManager
import com.garrinix.util.LogUtil
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class WebviewCookieHandler : CookieJar {
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (c in cookies) {
            // Cookie.toString() gives a Set-Cookie style string that includes its attributes,
            // which setCookie accepts.
            val cookieString: String = c.toString()
            cookieManager.setCookie(url.toString(), cookieString)
        }
        LogUtil.logLong(TAG, "Save --2  = ${cookies.size}")
        // Flushing persists the cookies just written, so they outlive the process.
        flushCookies()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookie = cookieManager.getCookie(url.toString())
        return if (cookie != null && cookie.isNotEmpty()) {
            // getCookie returns only name=value pairs, such as "a=1; b=2", which splits into "a=1"
            // and " b=2". Domain, path and expiry are not available on this side.
            val cookieStrSplit = cookie.splitNonEmpty(";") //getCookie split by ';'

            LogUtil.logLong(TAG, "Load --1  = ${cookieStrSplit.size}")

            // Parts that Cookie.parse rejects, such as an empty middle segment from ";;", are
            // dropped instead of failing the request.
            cookieStrSplit.mapNotNull { Cookie.parse(url, it) }

        } else {
            emptyList()
        }
    }

    companion object {
        private val TAG = "WebviewCookieHandler"
        private val cookieManager: CookieManager = CookieManager.getInstance()

        @JvmStatic
        fun clearAllCookies()
        {
            // A null callback means the caller is not told when removal finishes. The flush that
            // follows persists whatever state results.
            cookieManager.removeAllCookies(null)
            flushCookies()
        }

        fun flushCookies() {
            cookieManager.flush()
        }

        // Splits by the delimiter and drops trailing empty parts
        private fun String.splitNonEmpty(delimiter: String): Array<String> {
            // For "a=1;" split gives "a=1" and "", and the trailing "" is dropped. Empty parts in
            // the middle are kept.
            return split(delimiter)
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        }
    }
}
