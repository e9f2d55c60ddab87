/*
 * Marks one held checklist item with a status through a PUT to a path built from the checklist id,
 * item id and status, and exposes the outcome as LiveData computed on the app executors. The
 * response body is discarded: any success yields the fixed string success, and an error carries
 * the callback's Throwable.
 */
package checklist

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class CompleteItem(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val path: String = "/Saba/api/common/heldchecklist/%s/%s/%s/complete"

    fun completeItem(heldChecklistId: String, heldChecklistItemId: String, status: String): LiveData<Resource<String>> {

        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {

                var result = Resource.error<String>(Exception("errorMessage"))
                // For example, C1, I2 and done give
                // /Saba/api/common/heldchecklist/C1/I2/done/complete.
                val url = String.format(path, heldChecklistId, heldChecklistItemId, status)
                sendRequest(url, "PUT", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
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
