/*
 * Requests the QR code for a learning profile and hands back the raw response body as LiveData of
 * Resource<String>. getQrCode formats the user id into the path and runs one GET inside a
 * ComputableLiveData built with the given AppExecutors. compute returns the result the ApiCallback
 * stored once sendRequest returns.
 */
package app.api3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class QrCodeApi(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val path = "/Acme/api/learning/profile/%s/qr"

    fun getQrCode(userId: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // This default error stays if sendRequest returns before either callback has run.
                var result: Resource<String> =
                    Resource.ResourceFactory.error<String>(Throwable("errorMessage"))
                sendRequest(
                    String.format(path, userId),
                    "GET",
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
                            // The whole body, unparsed, is the success value, so even an empty
                            // body yields success.
                            result = Resource.ResourceFactory.success(response)
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.ResourceFactory.error(t)
                        }
                    }
                )
                return result
            }
        }.liveData
    }
}
