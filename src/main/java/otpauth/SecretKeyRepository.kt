/*
 * Asks the server, with a POST, to generate a secret key for a user and device, and exposes the
 * key as LiveData. compute runs sendRequest and returns whatever resource its callbacks stored.
 */
package otpauth

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import org.json.JSONObject
import java.net.URLEncoder

class SecretKeyRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    fun generateSecretKey(username: String, deviceId: String): LiveData<Resource<String>> {
        val liveData: LiveData<Resource<String>>?
        val _params = hashMapOf<String, String?>()
        _params["username"] = URLEncoder.encode(username, "UTF-8")
        _params["deviceid"] = deviceId
        liveData = object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // If neither callback sets a result, this initial error remains the result.
                var resource:Resource<String> = Resource.error(Throwable("errorMessage"))
                sendRequest("/Saba/api/platform/googleauth/generatesecret/", "POST", null, null, null, null, "application/json", true, null, _params, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        try {
                            resource = if (response.isNotBlank()) {
                                // Any body that contains the text secret_key is parsed as JSON and
                                // that field is returned, so {"secret_key":"ABC"} yields "ABC";
                                // any other non-blank body is taken as the key itself.
                                Resource.success(if (response.contains("secret_key")) {
                                    JSONObject(response).getString("secret_key")
                                } else {
                                    response
                                })
                            } else {
                                Resource.empty()
                            }
                        } catch (e: Exception) {
                            // Unlike the verify flow, a parse failure here surfaces as an error
                            // carrying the exception. One such failure is a body that mentions
                            // secret_key but is not a JSON object.
                            resource = Resource.error(e)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        resource = Resource.error(throwable)
                    }
                })

                return resource

            }

        }.getLiveData()


        return liveData
    }

    companion object

}
