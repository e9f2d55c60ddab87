/*
 * Posts a mark-complete-all call for an offering and exposes the result as LiveData computed on
 * the given executors. The callback result is mapped to Resource.success or Resource.error.
 */
package app.learning5

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class MarkCompleteAllRequest(private val executors: AppExecutors) : SabaMobileRequest() {
    /**
     * The first %s takes offeringId, and the second takes markSessionAttendance printed as true or
     * false, while markClassCompletion is always true. For offering "o1" and false, the path ends
     * in /o1/markcompleteall?markClassCompletion=true&markSessionAttendance=false.
     */
    var markCompleteUrl: String =
        "/Saba/api/learning/enrollments/%s/markcompleteall?markClassCompletion=true&markSessionAttendance=%s"

    fun markCompleteAll(
        offeringId: String,
        postBody: String,
        markSessionAttendance: Boolean
    ): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(executors) {
            override fun compute(): Resource<String> {
                // Returned unchanged unless a callback fires before sendRequest returns, because
                // response is read right after that call.
                var response: Resource<String> = Resource.error(
                    Throwable(
                        "errorMessage"
                    )
                )
                val url =
                    String.format(markCompleteUrl, offeringId, markSessionAttendance);

                // Passes null where EnrollmentStatusRequest passes the caller's headers, so this
                // POST carries only its JSON body.
                sendRequest(
                    url,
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
