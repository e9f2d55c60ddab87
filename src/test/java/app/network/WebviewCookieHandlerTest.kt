package app.network

import android.app.Application
import android.webkit.CookieManager
import app.constants.WebviewCookieHandler
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shared API client keeps its cookies in the WebView's CookieManager: a cookie the server sets on
 * an API answer is seen by web views and goes back on the next API request.
 */
// plain Application until SCApplication is in the build
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class WebviewCookieHandlerTest {
    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() {
        WebviewCookieHandler.clearAllCookies()
        server.shutdown()
    }

    @Test
    fun cookieFromApiAnswerReachesWebViewAndNextRequest() {
        // the same client set-up as SabaMobileRequest.getHttpClient
        val client = OkHttpClient.Builder().cookieJar(WebviewCookieHandler()).build()
        server.enqueue(MockResponse().setBody("{}").addHeader("Set-Cookie", "JSESSIONID=abc123; Path=/"))
        server.enqueue(MockResponse().setBody("{}"))

        client.newCall(Request.Builder().url(server.url("/Saba/api/login/v1/mobile")).build()).execute().close()
        assertNull(server.takeRequest().getHeader("Cookie"))

        val url = server.url("/").toString()
        assertTrue(CookieManager.getInstance().getCookie(url).contains("JSESSIONID=abc123"))

        client.newCall(Request.Builder().url(server.url("/Saba/api/platform/mobile/common")).build()).execute().close()
        assertEquals("JSESSIONID=abc123", server.takeRequest().getHeader("Cookie"))
    }
}
