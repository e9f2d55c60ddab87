/*
 * Updates one value of a list by sending a PUT with a JSON body to a URL built from the list id,
 * the value id and the encoded names. The request runs in ComputableLiveData.compute on
 * appExecutors, and the caller observes a Resource that holds either the response text on success
 * or the thrown cause on error.
 */
package app.lov

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.core.ApiCallback
import java.net.URLEncoder

class UpdateValueRepository(private val appExecutors: AppExecutors) :
    SabaMobileRequest() {
    private val urlTemplate = "/Portal/api/list/%s/%s/updatevalue?name=%s&displayName=%s"

    fun updateValue(
        lovId: String,
        valueId: String,
        name: String,
        displayName: String,
        postData: String
    ): LiveData<Resource<String>> {
        return object :
            ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // This error is what compute returns if neither callback has run by the time
                // sendRequest returns, because result is read straight after that call.
                var result: Resource<String> =
                    Resource.error(IllegalStateException("No response received"))
                // Only name and displayName are URL-encoded, so lovId "L1", valueId "V2", name "a
                // b" and displayName "x&y" give
                // /Portal/api/list/L1/V2/updatevalue?name=a+b&displayName=x%26y.
                val url = String.format(
                    urlTemplate, lovId, valueId, URLEncoder.encode(name, "UTF-8"), URLEncoder.encode(displayName, "UTF-8")
                )
                sendRequest(
                    url,
                    "PUT",
                    postData,
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null,
                    false,
                    true,
                    object :
                        ApiCallback {
                        override fun onSuccess(response: String) {
                            result = Resource.success(response)
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    }
                )
                return result
            }
        }.getLiveData()
    }
}
