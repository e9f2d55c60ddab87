package app.network

import android.app.Application
import android.os.Handler
import android.os.Message
import app.api.MarkRejectedRequest
import app.api.TimezoneRequest
import app.handler.RemainingTimeFormatter
import app.response.ErrorResponseHandler
import com.garrinix.util.AppContext
import com.garrinix.util.SecurePrefs
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.AndroidKeyStoreStandIn
import stubs.StandInServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Requests built on SabaMobileRequest: the site, headers and certificate they send, the expired-session
 * answer (401 with errorCode 123) handed to the screen's Handler.Callback as arg1 401, and a JSON error
 * answer reaching the handler the screen gave the request.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class SabaMobileRequestTest {
    private val server = MockWebServer()
    private val messages = LinkedBlockingQueue<Message>()
    private val rendered = LinkedBlockingQueue<Any>()
    /**
     * Adds each Message to messages and returns the result of add, which is true, as
     * handleMessage's result.
     */
    private val screen = Handler.Callback { messages.add(it) }
    /**
     * render is overridden so that a delivered body lands in rendered. The same callback goes to
     * the superclass, so messages also receives what the formatter hands to the screen.
     */
    private val formatter = object : RemainingTimeFormatter(screen) {
        override fun render(data: Any) {
            rendered.add(data)
        }
    }
    private lateinit var prefs: SecurePrefs

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.setContext(app)
        AndroidKeyStoreStandIn.install()
        // init runs only when getInstance returns null, so a SecurePrefs already set up in this
        // process is reused.
        if (SecurePrefs.getInstance() == null) SecurePrefs.init(app)
        prefs = SecurePrefs.getInstance()
        server.start()
        prefs.putString("server", server.url("/").toString().removeSuffix("/"))
        prefs.putString("site", "acme")
        prefs.putString("is_saml_enabled", "false")
        prefs.putString("SabaCertificate", "cert-1")
        prefs.putBoolean("OAUTH_ENABLED", false)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun requestGoesToTheSiteWithItsHeadersAndCertificate() {
        server.enqueue(MockResponse().setBody("[\"list\",[]]"))

        // Only the constructor is called; the test then waits on the server and the queues for the
        // request's effects.
        TimezoneRequest(formatter)

        // takeRequest returns null on timeout, and the !! turns that into an immediate failure.
        val sent = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/Saba/api/platform/mobile/timezone", sent.path)
        assertEquals("acme", sent.getHeader("site"))
        assertEquals("cert-1", sent.getHeader("SabaCertificate"))
        assertEquals("ANDROID", sent.getHeader("mobile"))
        assertEquals("mobile", sent.getHeader("SabaUserAgent"))
        // With OAUTH_ENABLED false, the certificate goes only in its own header and no
        // AUTHORIZATION header is sent.
        assertNull(sent.getHeader("AUTHORIZATION"))
        // poll returns null on timeout, so a body that never reaches render fails this equality
        // check.
        assertEquals("[\"list\",[]]", rendered.poll(10, TimeUnit.SECONDS))
    }

    @Test
    fun oauthSiteSendsTheCertificateAsBearer() {
        prefs.putBoolean("OAUTH_ENABLED", true)
        prefs.putBoolean("isMpinConfigured", false)
        prefs.putBoolean("IS_LOGIN_QR_FLOW_ENABLED", false)
        server.enqueue(MockResponse().setBody("[\"list\",[]]"))

        TimezoneRequest(formatter)

        val sent = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("Bearer cert-1", sent.getHeader("AUTHORIZATION"))
        assertNull(sent.getHeader("SabaCertificate"))
    }

    @Test
    fun expiredSessionReachesTheScreenAs401() {
        StandInServer.start().use { standIn ->
            prefs.putString("server", "https://" + standIn.site())
            prefs.putString("SabaCertificate", "certificate-no-longer-valid")

            TimezoneRequest(formatter)

            val msg = messages.poll(10, TimeUnit.SECONDS)
            assertNotNull(msg)
            assertEquals(401, msg!!.arg1)
            // An expired session must deliver the 401 message and nothing to render. That absence
            // is checked with a short 200 ms poll.
            assertNull(rendered.poll(200, TimeUnit.MILLISECONDS))
        }
    }

    @Test
    fun jsonErrorAnswerReachesTheHandler() {
        server.enqueue(MockResponse().setResponseCode(400).setBody("{\"errorMessage\":\"Candidate was already rejected.\"}"))

        MarkRejectedRequest("/Saba/api/recruiting/requisition-candidate/cand-7/status/REJECTED", "reason-2",
            HashMap(), ErrorResponseHandler(screen))

        assertEquals("POST", server.takeRequest(10, TimeUnit.SECONDS)!!.method)
        val msg = messages.poll(10, TimeUnit.SECONDS)!!
        // The test expects arg1 91 and the errorMessage text from the 400 body as obj.
        assertEquals(91, msg.arg1)
        assertEquals("Candidate was already rejected.", msg.obj)
    }
}
