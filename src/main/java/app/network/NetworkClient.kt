/*
 * Builds Retrofit services for the stored server URL and adds the app's auth headers to OkHttp
 * requests. createService returns a proxy whose real service is built on its first call. That
 * service uses either the single shared client, which also holds the cookie handler, or a new
 * client without cookies. Both kinds of client read with a 60-second timeout and carry an
 * AuthInterceptor.
 */
package app.network

import app.constants.WebviewCookieHandler
import app.net.AuthInterceptor
import app.network.moshi.MoshiConverterFactory
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Request

object NetworkClient {

    private var sharedClient: OkHttpClient? = null

    private fun getServerUrl(): String =SecurePrefs.getInstance().getString("server")

    /**
     * Synchronized so that concurrent first calls build the shared client only once.
     */
    @Synchronized
    private fun getSharedClient(): OkHttpClient {
        if (sharedClient == null) {
            sharedClient = OkHttpClient.Builder().apply {
                readTimeout(60_000, TimeUnit.MILLISECONDS)
                addInterceptor(AuthInterceptor())
                // The client is still built when the cookie handler can't be set up.
                try {
                    cookieJar(WebviewCookieHandler())
                } catch (ignored: Exception) {
                }
            }.build()
        }
        return sharedClient!!
    }

    @Synchronized
    private fun createClient(): OkHttpClient = OkHttpClient.Builder().apply {
        readTimeout(60_000, TimeUnit.MILLISECONDS)
        addInterceptor(AuthInterceptor())
    }.build()

    private fun buildRetrofit(httpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(getServerUrl())
            .addConverterFactory(MoshiConverterFactory.create())
            .client(httpClient)
            .build()

    /**
     * Site-config services, and any that don't want cookies in the header, each get a fresh client
     * without cookies. Only the remaining case uses the shared client.
     */
    private fun selectClient(isSiteConfig: Boolean,setCookiesInHeader: Boolean): OkHttpClient =
        if (isSiteConfig || !setCookiesInHeader) createClient() else getSharedClient()
    fun <T> createService(
        serviceInterface: Class<T>,
        setCookiesInHeader: Boolean = true,
        isSiteConfig: Boolean = false
    ): T {
        // The site is known only once the user has entered it, so the service is built against the
        // stored server when it is first called, not when it is handed out.
        val service by lazy { buildRetrofit(selectClient(isSiteConfig, setCookiesInHeader)).create(serviceInterface) }
        // The first call on the proxy triggers the lazy build, so the server URL is read at that
        // point. Later calls reuse the same service.
        return serviceInterface.cast(Proxy.newProxyInstance(serviceInterface.classLoader, arrayOf(serviceInterface)) { _, method, args ->
            try {
                // Unwraps InvocationTargetException so callers see the exception the Retrofit
                // service threw, not the reflection wrapper.
                method.invoke(service, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        })
    }
    fun addAuthHeaders(builder: Request.Builder): Boolean = builder.addAuthHeaders()

    /**
     * Renamed for the JVM because, as an extension, it compiles to the same signature as
     * addAuthHeaders(builder) above.
     */
    @JvmName("addAuthHeadersTo")
    fun Request.Builder.addAuthHeaders(): Boolean {
        addHeader("Content-Type", "application/json")
        addHeader("site", SecurePrefs.getInstance().getString("site"))
        addHeader("SabaUserAgent", "mobile")
        addHeader("mobile", "ANDROID")

        // Without a stored certificate, only the locale header is added.
        if (SecurePrefs.getInstance().getStringSafe("SabaCertificate") == null) {
            addLocaleHeader()
        } else {
            if (AppshellConfiguration.getInstance().shouldSendCredentials()) {
                // The flag is cleared first, so the username and password are sent once until the
                // flag is set again.
                AppshellConfiguration.getInstance().setSendCredentials(false)
                addHeader("user", AppshellConfiguration.getInstance().getUsername()!!)
                addHeader("password", AppshellConfiguration.getInstance().getPassword()!!)
            }
            // The certificate goes as a Bearer token only when OAuth is on and neither MPIN nor QR
            // login is set. Otherwise it goes in its own header.
            if (SecurePrefs.getInstance().getBoolean("OAUTH_ENABLED") &&
                !SecurePrefs.getInstance().getBoolean("isMpinConfigured") &&
                !SecurePrefs.getInstance().getBoolean("IS_LOGIN_QR_FLOW_ENABLED")
            ) {
                addHeader("AUTHORIZATION", "Bearer ${SecurePrefs.getInstance().getStringSafe("SabaCertificate")}")
            } else {
                addHeader("SabaCertificate", SecurePrefs.getInstance().getStringSafe("SabaCertificate"))
            }
        }
        return true
    }
    private fun Request.Builder.addLocaleHeader() {
        val locale = AppshellConfiguration.getInstance().getSupportedLocaleStr()
        // An empty or null value adds no header.
        if (!locale.isNullOrEmpty()) addHeader("locale", locale)
    }
}
