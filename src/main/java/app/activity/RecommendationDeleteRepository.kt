/*
 * Deletes one recommendation by id and exposes the outcome as LiveData. deleteRecommendation
 * builds the request path inside a ComputableLiveData's compute, and DeleteCallback maps the
 * ApiCallback outcome onto a Resource<Boolean>.
 */
package app.activity

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class RecommendationDeleteRepository(
    private val executors: AppExecutors
) : SabaMobileRequest() {

    fun deleteRecommendation(id: String): LiveData<Resource<Boolean>> {
        return object : ComputableLiveData<Resource<Boolean>>(executors) {
            override fun compute(): Resource<Boolean> {
                // Stays an error unless the callback has stored a result by the time sendRequest
                // returns.
                var result: Resource<Boolean> = Resource.error(Throwable("errorMessage"))
                // For id 42 the request path is /Saba/api/common/recommendations/42.
                sendRequest(
                    String.format("/Saba/api/common/recommendations/%s", id),
                    "DELETE",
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
                    DeleteCallback {
                        result = it
                    }
                )
                return result
            }
        }.liveData
    }

    class DeleteCallback(private val callback: (Resource<Boolean>) -> Unit) :
        ApiCallback {
        override fun onSuccess(result: String) {
            // The response body is ignored; any success is reported as true.
            callback(Resource.success(true))
        }

        override fun onError(throwable: Throwable) {
            callback(Resource.error(throwable))
        }

    }

    companion object

}
