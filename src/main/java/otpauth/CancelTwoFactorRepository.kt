/*
 * Sends a GET request asking the server to cancel two-factor authentication for a user and device,
 * and exposes the result as LiveData. The request is made inside ComputableLiveData's compute on
 * the given executors. compute returns whatever the success or error callback has stored by the
 * time sendRequest returns.
 */
package otpauth

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import java.net.URLEncoder

/**
 *  Cancel two factor authentication
 */
class CancelTwoFactorRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    fun cancelTwoFactorAuth(username: String, deviceId: String): LiveData<Resource<Boolean>> {
        val liveData: LiveData<Resource<Boolean>>?
        val _params = hashMapOf<String, String?>()
        // Only the username is URL-encoded; the device id is sent as given.
        _params["username"] = URLEncoder.encode(username, "UTF-8")
        _params["deviceid"] = deviceId
        liveData = object : ComputableLiveData<Resource<Boolean>>(appExecutors) {
            override fun compute(): Resource<Boolean> {
                var resource: Resource<Boolean> = Resource.error(Throwable("errorMessage"))
                sendRequest("/Saba/api/platform/googleauth/cancelTwoFactorAuth", "GET", null, null, null, null, "application/json", true, null, _params, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        try {
                            resource = if (response.isNotBlank()) {
                                // The body is read with String.toBoolean, so "true" or "TRUE"
                                // gives true and any other text, such as "1", gives false; a blank
                                // body gives an empty resource instead.
                                Resource.success(response.toBoolean())
                            } else {
                                Resource.empty()
                            }
                        } catch (e: Exception) {
                            resource = Resource.success(true)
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
