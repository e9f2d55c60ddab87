/*
 * Posts a share request body to the sabasocial share endpoint and reports the outcome as a
 * LiveData Resource of Boolean computed through appExecutors. The body string is sent unchanged as
 * JSON.
 */
package app.share2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.util.LogUtil

class ShareEmailRepository(
    private val appExecutors: AppExecutors
) : SabaMobileRequest() {

    private val endpoint = "/Saba/api/sabasocial/share/"


    fun postShare(postBody: String): LiveData<Resource<Boolean>> {
        return object : ComputableLiveData<Resource<Boolean>>(appExecutors) {
            override fun compute(): Resource<Boolean> {
                // Replaced only by a callback that runs before sendRequest returns; otherwise
                // compute() returns this placeholder error.
                var result: Resource<Boolean> = Resource.factory.error(Throwable("errorMessage"))
                sendRequest(
                    endpoint,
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
                        // Any successful response counts as true, and the body is not parsed, so
                        // its content does not affect the result.
                        override fun onSuccess(responseString: String) {
                            result = Resource.factory.success(true)
                        }

                        override fun onError(e: Throwable) {
                            result = Resource.factory.error(e)
                        }
                    })
                // Logs the final resource before it is handed to the LiveData.
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }
}
