/*
 * Sends the same evaluator notification as for a whole checklist, narrowed to one item through the
 * heldChecklistItemId query parameter. It runs as a GET on the app executors and is exposed as
 * LiveData. A successful call yields the fixed string success, and an error keeps the callback's
 * Throwable.
 */
package checklist

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class NotifyItemEvaluators(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val path: String = "/Saba/api/common/heldchecklist/%s/%s/notifyEvalutors?heldChecklistItemId=%s"

    fun notifyItemEvaluators(heldChecklistId: String, status: String, heldChecklistItemId: String): LiveData<Resource<String>> {

        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {

                var result = Resource.error<String>(Exception("errorMessage"))
                // Values are inserted as given, in order, so C1, submitted and I2 give
                // /Saba/api/common/heldchecklist/C1/submitted/notifyEvalutors?heldChecklistItemId=I2.
                val apiName = String.format(path, heldChecklistId, status, heldChecklistItemId)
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
