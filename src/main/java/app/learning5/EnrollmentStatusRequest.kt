/*
 * Sends a PUT that changes an enrollment's status and exposes the outcome as LiveData computed on
 * the given executors. A success body becomes Resource.success and a failure becomes
 * Resource.error.
 */
package app.learning5

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class EnrollmentStatusRequest(private val executors: AppExecutors) : SabaMobileRequest() {
    /**
     * The single %s receives offeringId, inserted as given without URL encoding.
     */
    var statusUrl: String = "/Saba/api/learning/enrollments/%s/changestatus"
    fun changeStatus(offeringId: String, postBody: String, headers: HashMap<String, String>?): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(executors) {
            override fun compute(): Resource<String> {
                // compute reads response right after sendRequest returns. So only a callback that
                // runs before that return replaces this preset error.
                var response: Resource<String> = Resource.error(Throwable("errorMessage"))
                val url = String.format(statusUrl, offeringId)

                // A PUT with a JSON content type, carrying the caller's headers, which may be
                // null.
                sendRequest(
                        url,
                        "PUT",
                        postBody,
                        null,
                        null,
                        null,
                        "application/json",
                        true,
                        null,
                        headers,
                        false,
                        true,
                        object : ApiCallback {
                            override fun onSuccess(successBody: String) {
                                response = Resource.success(successBody)
                            }

                            override fun onError(t: Throwable) {
                                response = Resource.error(t)
                            }
                        }
                )
                return response
            }
        }.liveData
    }
}
