/*
 * Loads the rating comments for a content item and delivers them as LiveData. The repository is
 * itself a JsonParser that forwards to the injected parser, and UserRatingCallback calls back into
 * it to turn a successful response body into the list. compute then returns whatever Resource the
 * callback stored.
 */
package app.activity

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import io.RatingModel

class UserRatingRepository(
    private val executors: AppExecutors,
    private val parser: JsonParser<ArrayList<RatingModel>>
) : SabaMobileRequest(), JsonParser<ArrayList<RatingModel>> {

    /**
     * Forwards unchanged to the injected parser; UserRatingCallback parses through this method.
     */
    override fun parse(json: String): ArrayList<RatingModel>? {
        return parser.parse(json)
    }

    fun loadRatingComments(contentId: String): LiveData<Resource<ArrayList<RatingModel>>> {
        return object :
            ComputableLiveData<Resource<ArrayList<RatingModel>>>(executors) {
            override fun compute(): Resource<ArrayList<RatingModel>> {
                // Stays an error unless the callback has stored a result by the time sendRequest
                // returns.
                var result: Resource<ArrayList<RatingModel>> = Resource.error(Throwable("errorMessage"))
                // For contentId 123 the request path ends in ?contentInvId=123.
                sendRequest(
                    String.format(
                        "/Saba/api/common/lxp/content/getListUserContentRatingComment?contentInvId=%s",
                        contentId
                    ),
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
                    UserRatingCallback(this@UserRatingRepository) {
                        result = it
                    }
                )

                return result
            }
        }.liveData
    }

    /**
     * Holds the repository only to reach its parse method on success.
     */
    class UserRatingCallback(
        private val userRatingRepository: UserRatingRepository,
        private val callback: (Resource<ArrayList<RatingModel>>) -> Unit
    ) : ApiCallback {
        override fun onSuccess(result: String) {
            val feedItems = userRatingRepository.parse(result)
            // A body the parser rejects with null yields Resource.loading() rather than an error.
            callback(
                if (feedItems != null) Resource.success(feedItems)
                else Resource.loading()
            )
        }

        override fun onError(throwable: Throwable) {
            callback(Resource.error(throwable))
        }

    }

    companion object
}
