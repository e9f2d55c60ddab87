/*
 * Fetches one performance review by id and exposes it as LiveData of a Resource of LevelHolder.
 * getReviewLiveData wraps a GET in a ComputableLiveData run on the given executors. The callback
 * parses the reply through the injected parser and stores a success, loading or error resource,
 * which compute then returns.
 */
package dashboard.actions

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.model2.LevelHolder

class ReviewDetailsRequest(private val itemId: String?,
                            private val appExecutors: AppExecutors,
                            private val parser: JsonParser<LevelHolder>
) : SabaMobileRequest(), JsonParser<LevelHolder> {

    private val baseUrl = "/Saba/api/performance/reviews/"

    fun getReviewLiveData(): LiveData<Resource<LevelHolder>> {
        return object : ComputableLiveData<Resource<LevelHolder>>(appExecutors) {
            override fun compute(): Resource<LevelHolder> {
                // Defaults to an error, which is returned if no callback has assigned a value
                // before sendRequest returns.
                var result: Resource<LevelHolder> =
                        Resource.error(Throwable("errorMessage"))

                // The expand list asks for the milestones, approvers, actions, rating levels,
                // profile card, autosave time, success plan check, final comments and raters in
                // the same reply.
                val url = "$baseUrl$itemId?expand=milestones,approvers,actions," +
                        "ratingLevels,revieweeprofilecard,autosavetime," +
                        "checksuccessplan,finalcomments,raters"

                sendRequest(url,
                        "GET", null, null, null, null,
                        "application/json", true,
                        null, null, false, true,
                        object : ApiCallback {

                            override fun onSuccess(response: String) {
                                val item = parse(response)

                                // A reply the parser cannot turn into a LevelHolder yields
                                // loading, not error.
                                result = if (item != null) {
                                    Resource.success(item)
                                } else {
                                    Resource.loading()
                                }
                            }

                            override fun onError(t: Throwable) {
                                result = Resource.error(t)
                            }
                        })

                return result
            }

        }.liveData
    }

    override fun parse(json: String): LevelHolder? {
        return parser.parse(json)
    }

}
