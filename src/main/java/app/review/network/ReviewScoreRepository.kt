/*
 * Fetches a review's score with its summary and all raters, and returns it as LiveData of a
 * Resource. fetchScore sends a GET on the formatted URL. The success callback parses the body with
 * the injected ReviewScoreParser, and the error callback pulls a readable message out of a JSON
 * error body. The result is logged and returned once sendRequest comes back.
 */
package app.review.network

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.R
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import org.json.JSONObject

class ReviewScoreRepository(
    private val appExecutors: AppExecutors,
    private val parser: ReviewScoreParser,
) : SabaMobileRequest(), JsonParser<ReviewScoreModel> {


    private val urlFormat = "/Saba/api/performance/reviews/%s/score?expand=summary&raters=all"

    /**
     * Id "7" gives /Saba/api/performance/reviews/7/score?expand=summary&raters=all.
     */
    private fun formatUrl(reviewId: String): String {
        return String.format(urlFormat, reviewId)
    }

    fun fetchScore(id: String): LiveData<Resource<ReviewScoreModel>> {
        return object : ComputableLiveData<Resource<ReviewScoreModel>>(appExecutors) {
            override fun compute(): Resource<ReviewScoreModel> {
                var result: Resource<ReviewScoreModel> =
                    Resource.error(Throwable("errorMessage"))
                sendRequest(
                    formatUrl(id), "GET", null, null, null, null, "application/json", true,
                    null, null, false, true, object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val parseToString: ReviewScoreModel? = parse(response)
                            result = if (parseToString != null) {
                                Resource.success(parseToString)
                            } else {
                                Resource.error(Throwable(AppContext.context.getString(R.string.error_parse)))
                            }
                        }

                        override fun onError(t: Throwable) {
                            // The caught throwable is passed on, so a failed request shows its
                            // own cause. For a JSON error body only its errorMessage is shown,
                            // not the raw body.
                            val message = try {
                                // A null message becomes "", which JSONObject rejects, so the
                                // catch yields null and t is kept.
                                // {"SabaRuntimeException":{"errorMessage":"Not found"}} gives "Not
                                // found", and {"errorMessage":"Bad id"} gives "Bad id".
                                JSONObject(t.message ?: "").let {
                                    it.optJSONObject("SabaRuntimeException")?.optString("errorMessage")
                                        ?: it.optString("errorMessage")
                                }
                            } catch (e: Exception) {
                                null
                            }
                            // If the nested object exists but has no errorMessage, optString gives
                            // "" rather than null. The top-level key is then never read, and t is
                            // used unchanged. A message that is found wraps t as its cause.
                            result =
                                Resource.error(if (message.isNullOrEmpty()) t else Throwable(message, t))
                        }
                    }
                )

                LogUtil.logLong("result--------------",result.toString())
                return result
            }

        }.liveData
    }


    override fun parse(json: String): ReviewScoreModel? {
        return parser.parse(json)
    }
}
