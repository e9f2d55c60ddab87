/*
 * Fetches the attachments owned by a task with a GET and delivers them as LiveData holding parsed
 * TaskAdminAttachmentBean lists. The task id fills the ownerId query parameter, and
 * ComputableLiveData runs compute with the given executors. The ApiCallback sets a local result,
 * which is logged and returned after sendRequest comes back. Parsing goes through this class's own
 * parse to the injected TaskAdminAttachmentParser.
 */
package attachments2

import com.garrinix.R
import com.garrinix.screens.learning.taskMVVM.data.model.TaskAdminAttachmentBean
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import androidx.lifecycle.LiveData

class TaskAdminAttachmentRepository(
    private val appExecutors: AppExecutors,
    private val parser: TaskAdminAttachmentParser
) : SabaMobileRequest(),
    JsonParser<List<TaskAdminAttachmentBean>?> {
    
    private val urlTemplate = "/Saba/api/platform/attachments?ownerId=%s"
    
    fun fetchAttachments(taskId: String): LiveData<Resource<List<TaskAdminAttachmentBean>>> {
        return object : ComputableLiveData<Resource<List<TaskAdminAttachmentBean>>>(appExecutors) {
            override fun compute(): Resource<List<TaskAdminAttachmentBean>> {
                // This is kept only if sendRequest returns without calling either callback.
                var result: Resource<List<TaskAdminAttachmentBean>> = Resource.error(Throwable("errorMessage"))
                val url = String.format(urlTemplate, taskId)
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
                                // Blank text is caught here because this parser has no blank check
                                // of its own. It maps to Resource.empty rather than to an error.
                                if (!response.isBlank()) {
                                    val results = this@TaskAdminAttachmentRepository.parse(response)
                                    // A null from the parser, which also covers any exception it
                                    // caught, becomes the localized error message.
                                    result = if ((results != null)) Resource.success(results) else Resource.error(
                                        Throwable(AppContext.getContext().getString(R.string.errorMessage))
                                    )
                                } else {
                                    result = Resource.empty()
                                }
                            }

                            override fun onError(t: Throwable) {
                                // The throwable passed in is dropped, so observers see only the
                                // localized message and not the cause.
                                result = Resource.error(Throwable(AppContext.getContext().getString(R.string.errorMessage)))
                            }
                        })
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }
    
    override fun parse(json: String): List<TaskAdminAttachmentBean>? {
        return parser.parse(json)
    }
}
