/*
 * Registers a device for push notifications by POSTing a caller-built JSON body and returns the
 * outcome as LiveData of Resource. compute runs sendRequest inside a ComputableLiveData on
 * appExecutors. The ApiCallback writes the local result that compute then returns.
 */
package app.pushnotification

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.util.DeviceInfoUtils

class RegisterDeviceRequest(private val appExecutors: AppExecutors) : SabaMobileRequest() {
    /**
     * Unlike the delete path, this one has no format slot: it is sent as is, and the device
     * details travel only in postBody.
     */
    private val path: String = "/Saba/api/platform/pushnotification/"

    fun registerDevice(postBody: String): LiveData<Resource<Any>> {
        return object : ComputableLiveData<Resource<Any>>(appExecutors) {
            override fun compute(): Resource<Any> {
                var result: Resource<Any>? = null

                // postBody is passed unchanged as the request body, so its JSON must already be
                // complete when registerDevice is called.
                sendRequest(
                    path,
                    "POST",
                    postBody,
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
                                // This runs after success is stored, so if printResponse throws,
                                // the catch keeps that success.
                                DeviceInfoUtils.printResponse(response)
                            } catch (exception: Exception) {
                                // When no success was stored, the error set by onError is the
                                // final result here.
                                if (result == null) {
                                    result = Resource.empty()
                                    onError(exception)
                                }
                            }
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    }
                )
                // A null result means no callback stored anything before sendRequest returned, so
                // a generic error is returned in its place.
                return if (result != null) {
                    result!!
                } else {
                    Resource.error(Throwable("errorMessage"))
                }
            }

        }.liveData
    }
}
