/*
 * Loads the attachments for one registration module with a GET and exposes the parsed
 * TaskEvaluationAttachmentBean list as LiveData. The module id is appended to the path, and
 * compute runs through ComputableLiveData on the given executors. The callback's result is logged
 * and returned after sendRequest comes back. Parsing goes through this class's parse to the
 * injected TaskEvaluationAttachmentParser.
 */
package attachments2

import com.garrinix.R
import com.garrinix.screens.learning.taskMVVM.data.model.TaskEvaluationAttachmentBean
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

class TaskEvaluationAttachmentRepository(
    private val appExecutors: AppExecutors,
    private val parser: TaskEvaluationAttachmentParser
) : SabaMobileRequest(),
    JsonParser<List<TaskEvaluationAttachmentBean>?> {
    
    private val urlTemplate = "/Saba/api/platform/attachments/%s"
    
    fun fetchEvaluationAttachments(regModuleId: String): LiveData<Resource<List<TaskEvaluationAttachmentBean>>> {
        return object : ComputableLiveData<Resource<List<TaskEvaluationAttachmentBean>>>(appExecutors) {
            override fun compute(): Resource<List<TaskEvaluationAttachmentBean>> {
                // This is returned unchanged if sendRequest finishes without invoking either
                // callback.
                var result: Resource<List<TaskEvaluationAttachmentBean>> =
                    Resource.error(Throwable("errorMessage"))
                val url = String.format(urlTemplate, regModuleId)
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
                            // There is no blank check here. The parser returns null for blank
                            // text, so an empty body ends as an error, not as Resource.empty as in
                            // the task admin repository.
                            val results = this@TaskEvaluationAttachmentRepository.parse(response)
                            result = if ((results != null)) Resource.success(results) else Resource.error(
                                Throwable(AppContext.getContext().getString(R.string.errorMessage))
                            )
                        }
                        
                        override fun onError(t: Throwable) {
                            // The throwable passed in is replaced by the localized message, so its
                            // details are not forwarded.
                            result = Resource.error(Throwable(AppContext.getContext().getString(R.string.errorMessage)))
                        }
                    }
                )
                // Logs the final Resource, whichever branch produced it.
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }
    
    override fun parse(json: String): List<TaskEvaluationAttachmentBean>? {
        return parser.parse(json)
    }
}
