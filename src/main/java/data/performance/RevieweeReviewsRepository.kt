/*
 * Loads a reviewee's reviews for one goal definition as observable data. compute puts both ids
 * into the request path, sends a GET request and wraps the parsed list in a Resource. parse passes
 * the body to the injected GoalWeightMapParser, and a null result from it becomes an empty
 * Resource.
 */
package data.performance

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.goal.ReviewListBean
import goals.json.GoalWeightMapParser

class RevieweeReviewsRepository(
    private val appExecutors: AppExecutors,
    private val parser: GoalWeightMapParser
) : SabaMobileRequest(), JsonParser<ArrayList<ReviewListBean?>> {

    private val urlTemplate = "/Saba/api/performance/reviews/reviewee/%s?goalDefinitionId=%s"

    fun fetchRevieweeReviews(eId: String, gId: String): LiveData<Resource<ArrayList<ReviewListBean?>>> {


        return object : ComputableLiveData<Resource<ArrayList<ReviewListBean?>>>(appExecutors) {
            override fun compute(): Resource<ArrayList<ReviewListBean?>> {
                // Starts as an error, which is returned if no callback assigns a result before
                // sendRequest returns.
                var result: Resource<ArrayList<ReviewListBean?>> = Resource.error(Throwable("errorMessage"))

                // Argument order matters: eId fills the first %s, the reviewee path segment, and
                // gId fills the second, the goalDefinitionId query value. For eId "e1" and gId
                // "g2", the query ends with goalDefinitionId=g2.
                val url = String.format(urlTemplate, eId, gId)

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
                            val target = parse(response)

                            // A non-null list gives success even when it has no elements; only a
                            // null parse gives an empty Resource.
                            result = when {
                                target != null -> Resource.success(data = target)
                                else -> Resource.empty()
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            result = Resource.error(throwable)
                        }
                    })
                return result
            }
        }.liveData
    }

    override fun parse(json: String): ArrayList<ReviewListBean?>? {
        return parser.parse(json)
    }
}
