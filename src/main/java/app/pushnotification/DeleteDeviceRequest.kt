/*
 * Deletes one push notification device by id with an HTTP DELETE and returns the outcome as
 * LiveData of Resource. The request runs inside compute of a ComputableLiveData built on
 * appExecutors. The ApiCallback writes a local result, and compute reads it once sendRequest
 * returns.
 */
package app.pushnotification

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class DeleteDeviceRequest(private val appExecutors: AppExecutors) : SabaMobileRequest() {
    /**
     * The %s slot takes the device id, so an id of 42 gives
     * /Saba/api/platform/pushnotification/42.
     */
    private val path: String = "/Saba/api/platform/pushnotification/%s"
    fun deleteDevice(id: String): LiveData<Resource<Any>> {
        return object : ComputableLiveData<Resource<Any>>(appExecutors) {
            override fun compute(): Resource<Any> {
                var result: Resource<Any>? = null
                val url = String.format(path, id)
                sendRequest(
                    url,
                    "DELETE",
                    null,
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null,
                    false,
                    true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            try {
                                result = Resource.success(response)
                            } catch (exception: Exception) {
                                // onError stores an error first, but the next line overwrites it,
                                // so a failure here ends as an empty Resource.
                                onError(exception)
                                result = Resource.empty()
                            }
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    }
                )
                // A null result means no callback stored anything by the time sendRequest
                // returned, and a generic error takes its place.
                return result ?: Resource.error(Throwable("errorMessage"))
            }

        }.liveData
    }
}
