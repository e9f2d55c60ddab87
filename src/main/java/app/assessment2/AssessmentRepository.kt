/*
 * Fetches an assessment attempt from the server and exposes the outcome as LiveData of a Resource.
 * Each fetchAttempt call creates a ComputableLiveData whose compute runs through the given
 * executors. It picks an endpoint with buildUrl, sends the request, and turns the response into a
 * bean through this class's parse, which hands off to AssessmentParser. Any failure becomes an
 * error Resource carrying the localized action-failed message.
 */
package app.assessment2

import androidx.lifecycle.LiveData
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.constants.SabaMobileRequest

class AssessmentRepository(
    private val executors: AppExecutors,
    private val parser: AssessmentParser
) : SabaMobileRequest(), JsonParser<AssessmentBeanMVVM?> {

    private val attemptUrl = "/Saba/api/content/attempt"
    private val attemptLanguageUrl = "/Saba/api/content/attempt?languageId=%s"
    private val reviewUrl = "/Saba/api/content/attempt/review/%s"
    private val questionEvaluateUrl = "/Saba/api/content/attempt/questionevaluate/%s"

    /**
     * Lets the repository itself satisfy JsonParser by passing the work to the injected parser.
     */
    override fun parse(json: String): AssessmentBeanMVVM? {
        return parser.parse(json)
    }

    fun fetchAttempt(
        requestBody: String?,
        methodType: String,
        attemptId: String?,
        languageId: String?,
        questionId: String?
    ): LiveData<Resource<AssessmentBeanMVVM?>?> {

        return object : ComputableLiveData<Resource<AssessmentBeanMVVM?>?>(executors) {

            override fun compute(): Resource<AssessmentBeanMVVM?>? {
                // If neither callback assigns result before sendRequest returns, this preset error
                // is what compute returns.
                var result: Resource<AssessmentBeanMVVM?>? = Resource.error(Throwable("errorMessage"))
                val url = buildUrl(attemptId, languageId, questionId)

                sendRequest(
                    url, methodType, requestBody, null, null, null,
                    "application/json", true, null, null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val bean = parse(response)
                            // A null bean means the parser rejected the payload, and it is
                            // reported the same way as a network error.
                            if (bean != null) result = Resource.success(bean)
                            else result = Resource.error(Throwable(
                                AppContext.getContext().getString(R.string.res_actionFailed)
                            ))
                        }
                        override fun onError(t: Throwable) {
                            result = Resource.error(Throwable(
                                AppContext.getContext().getString(R.string.res_actionFailed)
                            ))
                        }
                    }
                )
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.getLiveData()
    }

    /**
     * Exactly one endpoint is chosen in a fixed priority: language, then question, then attempt.
     * For example, languageId "en" with attemptId "42" gives the language URL, and the attempt id
     * is ignored.
     */
    private fun buildUrl(attemptId: String?, languageId: String?, questionId: String?): String {
        return when {
            !languageId.isNullOrBlank() ->
                String.format(attemptLanguageUrl, languageId)
            !questionId.isNullOrBlank() ->
                String.format(questionEvaluateUrl, questionId)
            !attemptId.isNullOrBlank() ->
                String.format(reviewUrl, attemptId)
            else -> attemptUrl
        }
    }
}
