package app.network

import app.constants.WebviewCookieHandler
import app.net.AuthInterceptor
import app.network.moshi.MoshiConverterFactory
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import cx.OkHttpClient
import fz.Retrofit
import java.util.concurrent.TimeUnit
import okhttp3.l_2

object NetworkClient {

    private var sharedClient: OkHttpClient? = null

    private fun getServerUrl(): String =SecurePrefs.instance.get("server")

    @Synchronized
    private fun getSharedClient(): OkHttpClient {
        if (sharedClient == null) {
            sharedClient = OkHttpClient.Builder().apply {
                P(60_000, TimeUnit.MILLISECONDS)
                a(AuthInterceptor())
                // The client is still built when the cookie handler can't be set up.
                try {
                    e(WebviewCookieHandler())
                } catch (ignored: Exception) {
                }
            }.build()
        }
        return sharedClient!!
    }

    @Synchronized
    private fun createClient(): OkHttpClient = OkHttpClient.Builder().apply {
        P(60_000, TimeUnit.MILLISECONDS)
        a(AuthInterceptor())
    }.build()

    private fun buildRetrofit(httpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(getServerUrl())
            .a(MoshiConverterFactory.create())
            .client(httpClient)
            .build()

    /**
     * Site config always gets a fresh client, even when cookies are requested.
     */
    private fun selectClient(isSiteConfig: Boolean,setCookiesInHeader: Boolean): OkHttpClient =
        if (isSiteConfig || !setCookiesInHeader) createClient() else getSharedClient()
    fun <T> createService(
        serviceInterface: Class<T>,
        setCookiesInHeader: Boolean = true,
        isSiteConfig: Boolean = false
    ): T {
        val client = selectClient(isSiteConfig, setCookiesInHeader)
        return buildRetrofit(client).create(serviceInterface)
    }
    fun l_2.a_2.addAuthHeaders(): Boolean {
        a("Content-Type", "application/json")
        a("site", SecurePrefs.instance.get("site"))
        a("SabaUserAgent", "mobile")
        a("mobile", "ANDROID")

        // Without a certificate only the locale header is added. With one, locale is never sent.
        if (SecurePrefs.instance.getEncryptedFieldNew("SabaCertificate") == null) {
            addLocaleHeader()
        } else {
            // The flag is cleared before the credentials are added, so they go out on one request
            // only. A null name or password still throws after the flag is cleared.
            if (AppshellConfiguration.instance.isCredentialHeaderPending()) {
                AppshellConfiguration.instance.setCredentialHeaderPending(false)
                a("user", AppshellConfiguration.instance.getUserName()!!)
                a("password", AppshellConfiguration.instance.getPassword()!!)
            }
            // Bearer is used only for OAuth with neither MPIN nor QR login. Otherwise the
            // certificate goes in its own header.
            if (SecurePrefs.instance.getBoolean("OAUTH_ENABLED") &&
                !SecurePrefs.instance.getBoolean("isMpinConfigured") &&
                !SecurePrefs.instance.getBoolean("IS_LOGIN_QR_FLOW_ENABLED")
            ) {
                a("AUTHORIZATION", "Bearer ${SecurePrefs.instance.getEncryptedFieldNew("SabaCertificate")}")
            } else {
                a("SabaCertificate", SecurePrefs.instance.getEncryptedFieldNew("SabaCertificate"))
            }
        }
        // Always true.
        return true
    }
    private fun l_2.a_2.addLocaleHeader() {
        val locale = AppshellConfiguration.instance.getSupportedLocaleStr()
        // An empty string adds no header. A null value passes this check and throws at !!.
        if (locale != "") a("locale", locale!!)
    }
}
