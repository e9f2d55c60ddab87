/*
 * Requests immediate feedback for one question response with a GET on a background executor, and
 * returns LiveData of a Resource built from the ImmediateFeedbackParser result.
 */
package app.assessment2

import androidx.lifecycle.LiveData
import com.garrinix.screens.learning.evaluationMVVM.data.ImmediateFeedbackBean
import com.garrinix.util.LogUtil
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

internal class ImmediateFeedbackRepository(
    private val executors: AppExecutors,
    private val parser: ImmediateFeedbackParser
) : SabaMobileRequest(), JsonParser<ImmediateFeedbackBean> {

    companion object {
        /**
         * Has three %s slots, filled in order with the question id, the flag and the response; the
         * Boolean is written as true or false.
         */
        private const val feedbackUrlFormat = "/Saba/api/content/attempt/question/immediatefeedback?questionId=%s&partialScoreFlag=%s&response=%s"
    }

    fun getImmediateFeedback(
        qstId: String,
        partialScoreFlag: Boolean,
        response: String
    ): LiveData<Resource<ImmediateFeedbackBean>> {
        return object : ComputableLiveData<Resource<ImmediateFeedbackBean>>(executors) {
            override fun compute(): Resource<ImmediateFeedbackBean> {
                var result: Resource<ImmediateFeedbackBean> = Resource.error(Throwable("errorMessage"))
                // Values go into the query string as given, with no URL encoding, so characters
                // such as & or spaces in response pass through unchanged.
                val url = feedbackUrlFormat.format(qstId, partialScoreFlag, response)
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
                        override fun onSuccess(responseString: String) {
                            // A body that parses to null leaves the default "errorMessage" error
                            // in place rather than giving an empty resource.
                            parse(responseString)?.let { result = Resource.success(it) }
                        }

                        override fun onError(throwable: Throwable) {
                            result = Resource.error(throwable)
                        }
                    }
                )
                LogUtil.logLong("result--------------", result.toString())
                // The default error is also returned if neither callback runs before sendRequest
                // returns.
                return result
            }
        }.liveData
    }

    override fun parse(json: String): ImmediateFeedbackBean? = parser.parse(json)
}
