/*
 * Marks a whole held checklist complete with a GET request. The path carries the checklist id and
 * status, and the query carries three fixed values. The outcome is reported through a Resource in
 * LiveData.
 */
package checklist

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class MarkCompleteRepository(
    private val appExecutors: AppExecutors
): SabaMobileRequest() {

    private val component = "HeldChecklist"
    private val auditAction = "MarkCompleteChecklist"
    private val loginCount = "1"
    private val urlFormat =
        "/Nimbus/api/common/heldchecklist/%s/%s/complete?component=%s&auditAction=%s&loginCount=%s"

    fun markComplete(heldChecklistId: String, status: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                var result: Resource<String> = Resource.error(Exception("errorMessage"))
                // Values fill the format in order, so markComplete(c1, done) gives
                // /Nimbus/api/common/heldchecklist/c1/done/complete?component=HeldChecklist&auditAction=MarkCompleteChecklist&loginCount=1.
                val url = String.format(urlFormat, heldChecklistId, status, component, auditAction, loginCount)

                sendRequest(
                    url,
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
                            // The response text is dropped and a fixed success string is returned
                            // in its place.
                            result = Resource.success("success")
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    }
                )
                // The placeholder error from above stands if neither callback ran before
                // sendRequest returned.
                return result
            }
        }.liveData
    }
}
