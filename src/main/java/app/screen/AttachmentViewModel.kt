/*
 * Holds the attachment list for the task screens in a LiveData and builds the strings they send: a
 * required-field label and the JSON body for an evaluator action. Upload and review submission go
 * straight to the injected TaskRepository, whose returned LiveData carries the request state.
 * Removal edits the caller's list and republishes it through the same LiveData that setAttachments
 * fills.
 */
package app.screen

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import attachment.TaskAttachmentModel
import app.core.ApiResource
import app.injection.providers.TaskRepository
import app.recycler.BindingAdapters
import com.garrinix.util.AppContext
import java.io.FileInputStream
import java.io.InputStream
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

class AttachmentViewModel(private val taskRepository: TaskRepository) : ViewModel() {

    // Attachments LiveData
    private val attachmentsLiveData = MutableLiveData<MutableList<TaskAttachmentModel>>()
    val attachments: LiveData<MutableList<TaskAttachmentModel>>
        get() = attachmentsLiveData

    // Null until an attachment is confirmed; the task screens close the previous stream when
    // they replace it.
    var currentFileInputStream: FileInputStream? = null

    // Method to build and handle required label
    private fun BindingAdapters.getRequiredLabel(
        @StringRes stringId: Int
    ): String {
        // Joins the localized string with the colorText output for an asterisk in red, so the
        // result is the label followed by a colored "*". Resources are resolved through the
        // application-wide context, not an Activity.
        return AppContext.getContext().getString(stringId) + colorText("*", "#FF0000")
    }

    // Get Required Label
    fun getRequiredLabel(
        @StringRes stringId: Int
    ): String = BindingAdapters.getRequiredLabel(stringId)

    // Build Evaluator Action Payload
    fun buildEvaluatorActionJson(
        evaluatorId: String,
        assignmentId: String,
        isApproveType: Boolean = false
    ): String {
        val jsonObject = JSONObject()
        jsonObject.put("@type", "com.garrinix.learning.services.activities.RegistrationModuleActionInfo")

        // Evaluator ids are added only for non-approve actions. With the default false,
        // buildEvaluatorActionJson("e1", "a9") yields the type entry,
        // "evaluatorIds":["list",["e1"]] and "assignmentId":"a9", while an approve call leaves out
        // evaluatorIds.
        if (isApproveType.not()) {
            val evaluatorArray = JSONArray().apply {
                put(evaluatorId)
            }
            jsonObject.put("evaluatorIds", JSONArray().put("list").put(evaluatorArray))
        }

        jsonObject.put("assignmentId", assignmentId)
        return jsonObject.toString()
    }

    fun submitReview(
        reviewId: String,
        postData: String,
        actionKey: String
    ): LiveData<ApiResource<String>> = taskRepository.submitAction(reviewId, postData, actionKey)

    fun uploadAttachment(
        regModuleId: String,
        uploadFileName: Array<String>,
        imageInputStream: InputStream?,
        fileType: String,
        multiFormData: HashMap<String, String>
    ): LiveData<ApiResource<String>> {
        return taskRepository.uploadFileWithFormData(
            regModuleId,
            uploadFileName,
            imageInputStream,
            fileType,
            HashMap<String, String?>(multiFormData)
        )
    }

    fun removeAttachment(
        list: MutableList<TaskAttachmentModel>,
        attachmentID: String
    ): MutableList<TaskAttachmentModel> {
        // Only the first attachment with a matching id is removed. The caller's list itself is
        // changed, published and returned, so observers and the caller share one instance.
        val deletedItem = list.find { it.attachmentId == attachmentID }
        list.remove(deletedItem)
        // Set AttachmentsLiveData
        attachmentsLiveData.value = list
        return list
    }

    // Set Attachments List To Live Data
    fun setAttachments(attachmentsList: MutableList<TaskAttachmentModel>?) {
        attachmentsLiveData.value = attachmentsList
    }
}
