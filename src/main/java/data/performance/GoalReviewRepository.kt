/*
 * Posts a goal review body and reports the result as observable data. The work runs in compute of
 * a ComputableLiveData, and the callbacks set the Resource it returns.
 */
package data.performance

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class GoalReviewRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val endpoint = "/Saba/api/performance/reviews/goal"


    fun postGoalReview(postBody: String): LiveData<Resource<String?>> {

        return object : ComputableLiveData<Resource<String?>>(appExecutors) {
            override fun compute(): Resource<String?> {
                // Stays an error unless a callback assigns a result before sendRequest returns.
                var result: Resource<String?> = Resource.error(Throwable("errorMessage"))

                // postBody is sent unchanged as the request body with the POST method.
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
                        override fun onSuccess(response: String) {
                            // The response body is not read; any success yields the fixed text
                            // "Success".
                            var data = "Success"
                            result = Resource.success(data)
                        }

                        override fun onError(throwable: Throwable) {
                            result = Resource.error(throwable)
                        }
                    })
                return result
            }
        }.liveData
    }
}
