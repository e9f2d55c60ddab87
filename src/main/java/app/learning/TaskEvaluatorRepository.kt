/*
 * Loads the evaluators of an assignment task over HTTP and exposes them as LiveData of a Resource
 * holding a list. getTaskEvaluators fills the URL from four ids and runs a GET through the
 * inherited sendRequest inside a ComputableLiveData's compute, using the given executors. The body
 * is parsed through this class's parse, which forwards to TaskEvaluatorParser. A failed request
 * and a null parse both end as the same localized error message.
 */
package app.learning

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.R
import com.garrinix.screens.learning.taskMVVM.data.model.TaskEvaluatorBean
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil

class TaskEvaluatorRepository(private val appExecutors: AppExecutors,
                              private val evaluatorsParser: TaskEvaluatorParser
) : SabaMobileRequest(), JsonParser<List<TaskEvaluatorBean>> {

    /**
     * The placeholders are filled in order: regMdId goes in the path, then taskId, offeringId and
     * learnerId as query values. The ids are inserted as given, and String.format applies no URL
     * encoding.
     */
    private val evaluatorsUrlTemplate = "/Saba/api/learning/enrollments/assignments/%s/evaluators?taskId=%s&offeringId=%s&learnerId=%s"

    /**
     * This delegates to the injected parser, where null means a blank or unparsable body.
     */
    override fun parse(json: String): List<TaskEvaluatorBean>? = evaluatorsParser.parse(json)


    fun getTaskEvaluators(
        regMdId: String, taskId: String,
        offeringId: String,
        learnerId: String
    ): LiveData<Resource<List<TaskEvaluatorBean>>> {
        return object : ComputableLiveData<Resource<List<TaskEvaluatorBean>>>(
            appExecutors
        ) {
            override fun compute(): Resource<List<TaskEvaluatorBean>> {
                // compute returns result right after sendRequest, so this error is delivered
                // unless a callback has assigned result by then.
                var result: Resource<List<TaskEvaluatorBean>> = Resource.error(Throwable("errorMessage"))

                sendRequest(
                    String.format(evaluatorsUrlTemplate, regMdId, taskId,offeringId,learnerId),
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
                            // A null parse result is reported as the generic localized error, not
                            // as an empty list.
                            val r = parse(response)
                            result = r?.let {
                                Resource.success(it)
                            } ?: run {
                                Resource.error(Throwable(AppContext.getContext().getString(R.string.error_message)))
                            }

                        }

                        override fun onError(t: Throwable) {
                            // The cause t is discarded, so only the localized message reaches
                            // observers.
                            result =
                                Resource.error(Throwable(AppContext.getContext().getString(R.string.error_message)))
                        }
                    }
                )

                // The whole Resource is logged via toString, including any parsed list.
                LogUtil.logLong("result--------------", result.toString())


                return result

            }
        }.liveData
    }

}
