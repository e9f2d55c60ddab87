/*
 * Fetches the percent rating for a review and a rating value and returns it as LiveData of a
 * Resource. fetchPercentRating formats the path and sends a GET through the inherited sendRequest.
 * The callback either turns the body into a ReviewPercentModel through the injected parser or
 * keeps the failure. compute returns whatever the callback wrote into result, so the outcome
 * depends on sendRequest having called back before it returns.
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
import com.garrinix.screens.reviewMVVM.data.model.ReviewPercentModel
import com.garrinix.util.AppContext

class ReviewPercentRepository(
    private val appExecutors: AppExecutors,
    private val parser: ReviewPercentParser
) : SabaMobileRequest(), JsonParser<ReviewPercentModel> {

    /**
     * Both placeholders take the arguments as given: reviewId "42" and rating "3" give
     * /Saba/api/performance/reviews-new/42/getPercentRating?ratingValue=3.
     */
    private val urlFormat = "/Saba/api/performance/reviews-new/%s/getPercentRating?ratingValue=%s"


    fun fetchPercentRating(reviewId: String, rating: String): LiveData<Resource<ReviewPercentModel>> {
        return object : ComputableLiveData<Resource<ReviewPercentModel>>(appExecutors) {
            override fun compute(): Resource<ReviewPercentModel> {
                // Returned unchanged if neither callback runs before sendRequest returns.
                var result: Resource<ReviewPercentModel> = Resource.error(Throwable("errorMessage"))
                val url = String.format(urlFormat, reviewId, rating)
                sendRequest(
                    url, "GET", null, null, null, null, "application/json", true,
                    null, null, false, true, object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val parseToString: ReviewPercentModel? = parse(response)
                            // A body the parser cannot read yields null here and becomes the
                            // parse-error string resource instead of a success.
                            result = if (parseToString != null) {
                                Resource.success(parseToString)
                            } else {
                                Resource.error(Throwable(AppContext.context.getString(R.string.error_parse)))
                            }
                        }

                        override fun onError(t: Throwable) {
                            // The caught throwable is passed on, so a failed request reports
                            // its own cause rather than the parse-error message.
                            result = Resource.error(t)
                        }
                    }
                )
                return result
            }
        }.liveData
    }

    /**
     * Delegates to the injected parser; the success callback calls this for each response body.
     */
    override fun parse(json: String): ReviewPercentModel? {
        return parser.parse(json)
    }


}
