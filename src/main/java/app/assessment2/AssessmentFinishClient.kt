/*
 * Submits a finished assessment attempt with a PUT of the caller's JSON to finishUrl and returns
 * the parsed AssessmentScoreCardBean as LiveData of Resource. The request runs inside a
 * ComputableLiveData on the given executors. The callback fills a local result that compute
 * returns, and parsing goes through the injected AssessmentScoreCardParser.
 */
package app.assessment2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentScoreCardBean
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil

class AssessmentFinishClient(
    private val executors: AppExecutors,
    private val parser: AssessmentScoreCardParser
) : SabaMobileRequest(), JsonParser<AssessmentScoreCardBean> {

    override fun parse(json: String): AssessmentScoreCardBean? = parser.parse(json)

    fun submitAttempt(postData: String): LiveData<Resource<AssessmentScoreCardBean>> {
        return object : ComputableLiveData<Resource<AssessmentScoreCardBean>>(executors) {
            override fun compute(): Resource<AssessmentScoreCardBean> {
                // Returned unchanged if no callback has set result before sendRequest returns.
                var result: Resource<AssessmentScoreCardBean> = Resource.error(Throwable("errorMessage"))
                sendRequest(finishUrl, "PUT", postData, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        val bean = parse(response)
                        result = if (bean != null) {
                            Resource.success(bean)
                        } else {
                            Resource.error(Throwable(AppContext.getContext().getString(com.garrinix.mobile.R.string.finish)))
                        }
                    }

                    override fun onError(t: Throwable) {
                        // The throwable's own message is kept when present, even if it is empty.
                        // Only a null message falls back to the R.string.finish text, and the
                        // original throwable itself is not passed on.
                        val message = if (t.message != null) t.message.orEmpty() else AppContext.getContext().getString(com.garrinix.mobile.R.string.finish)
                        result = Resource.error(Throwable(message))
                    }
                })
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }

    val finishUrl = "/Saba/api/content/attempt/finish"
}
