/*
 * Checks a user's one-time password with the server and reports whether verification passed. On a
 * JSON reply, it first stores the returned certificate and any skip token in SecurePrefs. compute
 * sends a GET with the OTP in the query string and the other fields as parameters, then returns
 * the resource the callbacks left.
 */
package otpauth

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.util.SecurePrefs
import org.json.JSONObject
import java.net.URLEncoder

class OtpVerifyRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {


    fun verifyOtp(username: String, otp: String, isRegenerateFlow: Boolean, deviceId: String): LiveData<Resource<Boolean>> {
        val liveData: LiveData<Resource<Boolean>>?
        val _params = hashMapOf<String, String?>()
        _params["username"] = URLEncoder.encode(username, "UTF-8")
        if (isRegenerateFlow)
            // The regenerate flag is added only when true; otherwise the key is absent rather than
            // sent as false.
            _params["regeneratesecretkey"] = "true"

        _params["deviceid"] = deviceId

        liveData = object : ComputableLiveData<Resource<Boolean>>(appExecutors) {
            override fun compute(): Resource<Boolean> {
                var resource: Resource<Boolean> = Resource.error(Throwable("errorMessage"))
                sendRequest("/Saba/api/platform/googleauth/v1/verifyotp?otp=${URLEncoder.encode(otp, "UTF-8")}", "GET", null, null, null, null, "application/json", true, null, _params, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        try {
                            resource = if (response.isNotBlank()) {
                                val jsonObject = JSONObject(response)
                                val certificate = jsonObject.getString("certificate")
                                // org.json's getString turns a JSON null into the text "null", so
                                // that text is checked for to avoid storing it.
                                if (certificate != "null")
                                    SecurePrefs.getInstance().putStringIfNotEmpty("SabaCertificate", certificate)

                                if (jsonObject.has("skipTFAToken")) {
                                    val tfaToken = jsonObject.getString("skipTFAToken")
                                    SecurePrefs.getInstance().putString("skipTFA", tfaToken)
                                }

                                // Passes only when x-success exists and is true and the
                                // certificate is non-blank; for example
                                // {"x-success":true,"certificate":""} gives false.
                                val isVerify = (jsonObject.has("x-success") && jsonObject.getBoolean("x-success") && certificate.isNotBlank())

                                Resource.success(isVerify)
                            } else {
                                Resource.empty()
                            }
                        } catch (e: Exception) {
                            // A non-JSON body, a missing certificate key or a non-boolean
                            // x-success all end here as a success holding false, not as an error.
                            resource = Resource.success(false)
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
