/*
 * Requests a one-time password for two-factor sign-in on a mobile device by POSTing the
 * URL-encoded username and the device id, and exposes the server's reply as LiveData. The call
 * runs in ComputableLiveData's compute. compute starts from an error resource and returns whatever
 * the callbacks have left once sendRequest returns.
 */
package otpauth

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import java.net.URLEncoder

class MobileOtpRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    fun generateMobileOtp(username: String, deviceId: String): LiveData<Resource<String>> {
        val liveData: LiveData<Resource<String>>?
        val _params = hashMapOf<String, String?>()

        _params["username"] = URLEncoder.encode(username, "UTF-8")
        _params["deviceid"] = deviceId


        liveData = object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {

                var resource: Resource<String> = Resource.error(Throwable("errorMessage"))
                sendRequest("/Saba/api/platform/googleauth/generateOtpForMobile2FA/", "POST", null, null, null, null, "application/json", true, null, _params, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        // A non-blank body is passed on as the raw string with no parsing; only a
                        // blank or whitespace-only body gives an empty resource.
                        resource = if (response.isNotBlank()) {
                            Resource.success(response)
                        } else {
                            Resource.empty()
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
