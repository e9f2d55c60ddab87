package app.api

import android.os.Handler
import android.os.Message
import app.handler.RemainingTimeFormatter
import com.garrinix.util.SecurePrefs
import org.json.JSONException
import org.json.JSONObject

// Stores the token or certificate of an authentication response and reports the result to the callback
class AuthTokenHandler(handler: Handler.Callback) : RemainingTimeFormatter(handler) {
    override fun render(dataObject: Any?) {
        val message = Message()
        try {
            // A null or blank response stores nothing but is still reported as a success.
            if (!dataObject?.toString().isNullOrBlank()) {
                val json = JSONObject(dataObject.toString())
                // An access token takes precedence over a certificate; the certificate is read
                // only when access_token is absent.
                val certificate: String? = if (json.has("access_token")) {
                    // The validity is stored only when expires_in is present and not null.
                    if (!json.isNull("expires_in"))
                        SecurePrefs.getInstance().putString("ACCESS_TOKEN_VALIDITY", json.getString("expires_in"))
                    json.getString("access_token")
                } else
                    json.getString("certificate")
                SecurePrefs.getInstance().putStringIfNotEmpty("SabaCertificate", certificate)
                // Store the skip-TFA token if the response has one.
                if (json.has("skipTFAToken")) {
                    val skipToken = json.getString("skipTFAToken")
                    SecurePrefs.getInstance().putString("skipTFA", skipToken)
                }
            }
            // Succeeded in reading the response.
            message.arg1 = 386
        } catch (e: JSONException) {
            // Reading the response failed.
            message.arg1 = 387
            message.obj = e.message
        } finally {
            // Runs on every path, so the callback always gets a message; if a non-JSON exception
            // escapes, arg1 is still 0.
            callback.handleMessage(message)
        }
    }

}
