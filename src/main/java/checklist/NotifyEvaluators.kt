/*
 * Asks the server to notify the evaluators of a held checklist through a GET whose path carries
 * the checklist id and a status, and returns LiveData computed on the app executors. The body of a
 * successful response is ignored and replaced by the string success.
 */
package checklist

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class NotifyEvaluators(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val path: String = "/Saba/api/common/heldchecklist/%s/%s/notifyEvalutors"

    fun notifyEvaluators(heldChecklistId: String, status: String): LiveData<Resource<String>> {

        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {

                var result = Resource.error<String>(Exception("errorMessage"))
                // The checklist id fills the first %s and the status the second, so C1 and
                // submitted give /Saba/api/common/heldchecklist/C1/submitted/notifyEvalutors.
                val apiName = String.format(path, heldChecklistId, status)
                sendRequest(apiName, "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        result = Resource.success("success")
                    }

                    override fun onError(t: Throwable) {
                        result = Resource.error(t)
                    }

                })

                return result
            }
        }.liveData
    }

}
