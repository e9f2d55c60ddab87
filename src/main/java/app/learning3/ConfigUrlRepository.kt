/*
 * Fetches a JSON object from basePath plus the given path and extracts its "configURL" value as a
 * string Resource. Two segment names in the URL are rewritten before the value is delivered.
 * Unlike the other repositories, the starting value is empty, not error. So a missing value, a
 * "null" value or malformed JSON all reach observers as empty, and only onError produces an error.
 */
package app.learning3

import androidx.lifecycle.LiveData
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.model2.JsonUtils
import app.constants.SabaMobileRequest
import org.json.JSONException
import org.json.JSONObject

/**
 * Repository for configURL
 */
class ConfigUrlRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val basePath: String = "/Acme/api"

    fun fetchConfigUrl(url: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                var resource: Resource<String> = Resource.empty()

                sendRequest(
                        basePath + url,
                        "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        try {
                            //Get Config url
                            val obj = JSONObject(response)
                            var configUrl = JsonUtils.getString2("configURL", obj)
                            // The literal text "null" is treated as absent and leaves the resource
                            // empty.
                            if (!"null".equals(configUrl)) {
                                // Each occurrence is replaced. For example, ".../MeetNowAttend/x"
                                // becomes ".../iPhoneAttend/x", and AppletPlayback becomes
                                // iPhonePlayback in the same way.
                                configUrl = configUrl?.replace("MeetNowAttend", "iPhoneAttend")
                                configUrl = configUrl?.replace("AppletPlayback", "iPhonePlayback")
                                if (configUrl != null) {
                                    resource = Resource.success(configUrl)
                                }
                            }
                        } catch (e: JSONException) {
                            // The stack trace is logged and resource keeps its empty starting
                            // value.
                            e.printStackTrace()
                        }
                    }

                    override fun onError(t: Throwable) {
                        resource = Resource.error(t)
                    }
                })

                return resource
            }
        }.liveData
    }
}
