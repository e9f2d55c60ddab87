/*
 * Sends a password login as a JSON POST and turns the response into an Int status code wrapped in
 * a Resource. loginWithPassword starts a LoginTask. Its compute builds the headers and body, calls
 * sendRequest with a callback, and returns whatever Resource the callback left in place. The class
 * is itself the JsonParser and delegates to the injected PasswordChangeParser.
 */
package app.di.repositories

import androidx.lifecycle.LiveData
import app.constants.AppConstants
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.JsonParser
import app.core.Resource
import com.garrinix.util.AppshellConfiguration
import org.json.JSONObject

internal class LoginRemoteSource(
    private val appExecutors: AppExecutors,
    private val parser: PasswordChangeParser
) : SabaMobileRequest(), JsonParser<Int> {

    /**
     * Delegates to the injected parser, so LoginTask can parse through the source it holds.
     */
    override fun parse(json: String): Int? {
        return parser.parse(json);
    }

    /*
     * Login with Password Api
     * */
    internal fun loginWithPassword(password: String): LiveData<Resource<Int>> {
        return LoginTask(password, this, appExecutors).liveData
    }


    /*
     * build login Api endpoint
     * */
    private fun buildLoginUrl(password: String): String {
        // Side effect: before returning the fixed path, this stores the password in prefs when it
        // is non-empty, and it does so on every request.
        prefs.putStringIfNotEmpty("password", password)
        return "/Example/api/login/v1/mobile"
    }

    private class LoginTask(
        private val password: String,
        private val source: LoginRemoteSource,
        appExecutors: AppExecutors
    ) : app.core.ComputableLiveData<Resource<Int>>(appExecutors) {

        override fun compute(): Resource<Int> {

            // Starts as an error, so compute still returns an error Resource if neither callback
            // runs.
            var liveData: Resource<Int> = Resource.error(Throwable("errorMessage"))

            val headers =
                AppshellConfiguration.getInstance().buildRequestParams(AppConstants.userAgent, false, "User-Agent")

            var postData: String? = null
            // Any exception while building the body is swallowed, and the request is then sent
            // with postData still null.
            try {
                val json = JSONObject()
                json.put("user", SabaMobileRequest.prefs.getString("user"))
                json.put("password", password)
                postData = json.toString()
            } catch (e: Exception) {

            }

            source.sendRequest(
                source.buildLoginUrl(password),
                "POST",
                postData,
                null,  // no files to upload
                null, null,
                "application/json",
                true,
                null,
                headers,
                false,
                true,
                object : ApiCallback {
                    override fun onSuccess(response: String) {
                        val resourceData = source.parse(response)
                        // The !! needs parse to return non-null; the shown PasswordChangeParser
                        // always returns an Int.
                        liveData = Resource.success(resourceData!!)
                    }

                    override fun onError(t: Throwable) {
                        liveData = Resource.error(t)
                    }
                })

            return liveData
        }
    }

}
