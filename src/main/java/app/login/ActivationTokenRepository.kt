/*
 * Exchanges a QR token and device id for a token by posting to the xpress login endpoint on a
 * background executor. generateToken wraps the request in a ComputableLiveData whose compute sends
 * both values as headers built by buildHeaders, with no body, and passes the raw response string
 * through unchanged as the success value.
 */
package app.login

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

//ActivationToken and DeviceId are passed as HashMap Headers.
class ActivationTokenRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {
    private val activationTokenHeader = "activation-token"
    private val deviceIdHeader = "device-id"

    //Build Headers
    private fun buildHeaders(activationTokenStr:String, deviceIdStr:String):HashMap<String, String> {
        // Uses an anonymous HashMap subclass whose init block adds the device id, the JSON content
        // type and the activation token, so a fresh map is built on every call.
        return object: HashMap<String, String>(){
            init {
                put(deviceIdHeader, deviceIdStr)
                put("Content-Type", "application/json")
                put(activationTokenHeader, activationTokenStr )
            }

        }
    }

    fun generateToken(qrToken:String, deviceId:String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            /**
             * responseData keeps its generic error until a callback replaces it; the value
             * returned is whatever stands when sendRequest returns.
             */
            override fun compute(): Resource<String> {
                //initialized with generic error.
                var responseData: Resource<String> = Resource.error(Throwable("errorMessage"))
                //post request is made and response is obtained
                sendRequest("/Saba/api/login/xpresslogin/generatetoken", "POST", null, null, null, null, "application/json", true, null,
                        buildHeaders(qrToken, deviceId),
                        false,
                        true,

                        object : ApiCallback {
                            override fun onSuccess(response: String) {
                                // The body is returned as is, with no parsing or validation.
                                responseData = Resource.success(response)
                            }

                            override fun onError(t: Throwable) {
                                responseData = Resource.error(t)
                            }
                        }
                )

                return responseData
            }
        }.liveData
    }

    companion object {
        const val BUFFER_SIZE = 8
    }
}
