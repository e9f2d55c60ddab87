/*
 * Fetches a review's additional data with a POST request whose body lists the requested item
 * names, and exposes the parsed AdditionalDataModel as LiveData of Resource. buildPostData
 * produces the same "list"-tagged wrapping that AdditionalDataParser strips from responses. The
 * compute method returns whatever the ApiCallback stored in a local result.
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
import com.garrinix.screens.reviewMVVM.data.model.AdditionalDataModel
import com.garrinix.util.AppContext

class AdditionalDataRepository(
    private val appExecutors: AppExecutors,
    private val parser: AdditionalDataParser,
) : SabaMobileRequest(), JsonParser<AdditionalDataModel> {

    companion object {

        /**
         * Quotes each string inside a "list"-tagged nested array. For example, ["a","b"] becomes
         * ["list",["a","b"]], and an empty list gives ["list",[]].
         */
        fun buildPostData(data: List<String>): String {
            val sb = StringBuilder()
            sb.append("[\"list\",[")
            // size holds the last index, so the comma is left out only after the final element.
            // For an empty list it is -1 and the loop does not run.
            val size = data.size - 1
            for (i in 0..data.size - 1) {
                sb.append("\"").append(data[i]).append("\"")
                if (i != size) {
                    sb.append(",")
                }
            }
            sb.append("]]")
            return sb.toString()
        }
    }

    private val urlFormat = "/Saba/api/performance/reviews-new/%s/additionalData"

    override fun parse(json: String): AdditionalDataModel? = parser.parse(json)

    /**
     * Fetch Additional Data.
     */
    fun loadAdditionalData(
        reviewId: String,
        postData: List<String>
    ): LiveData<Resource<AdditionalDataModel>> {
        return object : ComputableLiveData<Resource<AdditionalDataModel>>(appExecutors) {
            override fun compute(): Resource<AdditionalDataModel> {
                var result: Resource<AdditionalDataModel> = Resource.error(Throwable("errorMessage"))
                sendRequest(
                    String.format(urlFormat, reviewId),
                    "POST",
                    buildPostData(postData),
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
                            val data: AdditionalDataModel? = parse(response)
                            result = if (data != null) {
                                Resource.success(data)
                            } else {
                                // A body that fails to parse and a failed request both give the
                                // same generic error text from resources.
                                Resource.error(Throwable(AppContext.context.getString(R.string.generic_error)))
                            }
                        }

                        override fun onError(t: Throwable) {
                            // The Throwable passed to onError is not carried into the result.
                            result = Resource.error(Throwable(AppContext.context.getString(R.string.generic_error)))
                        }
                    }
                )
                // If no callback has run when sendRequest returns, the default error Resource is
                // returned.
                return result
            }
        }.liveData
    }
}
