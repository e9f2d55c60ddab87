/*
 * POSTs the URL-encoded username and device id to the generateotp endpoint and exposes the reply
 * as LiveData. compute runs sendRequest and returns what its callbacks stored, or the initial
 * error resource if neither callback set one.
 */
package otpauth

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import java.net.URLEncoder

class OtpGenerateRepository (private val appExecutors: AppExecutors): SabaMobileRequest() {

    fun generateOtp(username: String, deviceId: String): LiveData<Resource<String>> {
        val liveData: LiveData<Resource<String>>?
        var _params = hashMapOf<String, String?>()
        _params["username"] = URLEncoder.encode(username, "UTF-8")
        _params["deviceid"] = deviceId
        liveData = object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                var resource: Resource<String> = Resource.error(Throwable("errorMessage"))
                sendRequest("/Saba/api/platform/googleauth/generateotp/", "POST", null, null, null, null, "application/json", true, null, _params, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        // The reply is returned verbatim as the success value, so a body of
                        // "123456" stays "123456"; a blank reply becomes an empty resource.
                        resource  = if (response.isNotBlank()) {
                            Resource.success(response)
                        }else{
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
