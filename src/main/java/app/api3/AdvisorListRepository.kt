/*
 * Builds a JSON request body from one user id and POSTs it to the mobile advisor endpoint, then
 * exposes the outcome as LiveData of a Boolean Resource. Each updateAdvisor call creates a fresh
 * AdvisorListTask. That task's compute sends the request through the inherited sendRequest and
 * maps the callback into a Resource.
 */
package app.api3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import org.json.JSONArray

class AdvisorListRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val baseUrl = "/Acme/api/platform/mobile/advisor/"

    fun updateAdvisor(userId: String)  : LiveData<Resource<Boolean>>{
        return AdvisorListTask(userId).liveData
    }

    /**
     * Inner so it can reach the repository's baseUrl, appExecutors and the inherited sendRequest;
     * each instance carries exactly one userId into its request body.
     */
    private inner class AdvisorListTask(private val userId : String) : ComputableLiveData<Resource<Boolean>>(appExecutors) {
        override fun compute(): Resource<Boolean> {
            // Request body has the form ["list", [userId]]
            val objectArray = JSONArray()
            objectArray.put("list")
            val userArray = JSONArray()
            userArray.put(userId)
            objectArray.put(userArray)
            val postData : String = objectArray.toString()

            // Stays an error unless a callback overwrites it before sendRequest returns, since
            // compute returns whatever is held right after that call.
            var result : Resource<Boolean> = Resource.error(Throwable("errorMessage"))
            sendRequest(baseUrl,
                    "POST",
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
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            result = Resource.success(true)
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    }
            )

            return result
        }
    }
}
