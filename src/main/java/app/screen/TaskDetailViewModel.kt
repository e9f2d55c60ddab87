/*
 * Holds the task screen's ids and loaded beans and passes fetch and upload calls through to
 * TaskRepository. The fragment feeds the ids in and stores each fetched result back through the
 * setters. The paged comment stream reads the module id whenever paging starts, and the role
 * checks read the stored actions and detail. Each LiveData setter uses setValue, so callers have
 * to be on the main thread.
 */
package app.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.core.ApiResource
import app.injection.providers.TaskRepository
import com.garrinix.screens.learning.taskMVVM.data.model.TaskActionsBean
import com.garrinix.screens.learning.taskMVVM.data.model.TaskAdminAttachmentBean
import com.garrinix.screens.learning.taskMVVM.data.model.TaskCommentsBean
import com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean
import com.garrinix.screens.learning.taskMVVM.data.model.TaskEvaluationAttachmentBean
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.SecurePrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import java.io.InputStream

class TaskDetailViewModel(private val taskRepository: TaskRepository) : ViewModel() {

    private val _offeringId = MutableLiveData<String>()
    val offeringId: LiveData<String> get() = _offeringId
    private val _taskDetail = MutableLiveData<TaskDetailBean>()
    val taskDetail: LiveData<TaskDetailBean> get() = _taskDetail
    private val _assignmentId = MutableLiveData<String>()
    val assignmentId: LiveData<String> get() = _assignmentId
    private val _taskActions = MutableLiveData<TaskActionsBean>()
    val taskActions: LiveData<TaskActionsBean> get() = _taskActions

    /**
     * A StateFlow rather than LiveData, so its value can be read synchronously when comment paging
     * starts. It begins as "".
     */
    private val regModuleId = MutableStateFlow("")

    fun setAssignmentId(assignmentID: String) = _assignmentId.setValue(assignmentID)

    fun setOfferingId(OfferingId: String) = _offeringId.setValue(OfferingId)

    fun setRegModuleId(regModuleID: String) {regModuleId.value = regModuleID}

    fun setTaskActions(taskActionsBean: TaskActionsBean) = _taskActions.setValue(taskActionsBean)

    fun setTaskDetail(taskDetailBean: TaskDetailBean) = _taskDetail.setValue(taskDetailBean)


     fun fetchTaskActions(regModuleID: String): LiveData<ApiResource<TaskActionsBean>> {
        return taskRepository.getTaskActions(regModuleID)
    }

    fun fetchAdminAttachments(taskId: String): LiveData<ApiResource<List<TaskAdminAttachmentBean>>> {
        return taskRepository.getTaskAdminAttachments(taskId)
    }

    fun fetchTaskDetail(taskId: String): LiveData<ApiResource<TaskDetailBean>> {
        return taskRepository.getTaskDetail(taskId)
    }

    fun fetchEvaluationAttachments(regModuleID: String): LiveData<ApiResource<List<TaskEvaluationAttachmentBean>>> {
        return taskRepository.getTaskEvaluationAttachments(regModuleID)
    }

    fun uploadFile(
        regModuleID: String,
        uploadFileName: Array<String>,
        imageInputStream: InputStream,
        fileType: String
    ): LiveData<ApiResource<String>> {
        return taskRepository.uploadImage(
            regModuleID,
            uploadFileName,
            imageInputStream,
            fileType
        )
    }

    /**
     * Emits its starting value false when collection begins, which starts the first page load.
     */
    private val expandedState = MutableStateFlow(false)

    /**
     * Every call flips the value, and each flip restarts comment paging with a new pager.
     */
    fun toggleExpanded() = run {
        expandedState.value = !expandedState.value
    }

    // Each toggle of expandedState restarts paging for the current module's comments
    val comments: Flow<PagingData<TaskCommentsBean>> = expandedState.flatMapLatest { _ ->
        taskRepository.getTaskCommentsPaged(
            pageSize = 10,
            regModuleId = regModuleId.value,
        )
    }

    /**
     * Plain mutable state that the fragment reads and sets to scroll the comment list only once.
     */
    var commentsLoaded: Boolean = false

    /**
     * The title is the localized label, a space and the task number. For example, taskNo 42 gives
     * "<task_detail> 42".
     */
    fun formatTaskTitle(taskDetailBean: TaskDetailBean): String {
        val context = AppContext.getContext()
        return context.getString(R.string.task_detail) + " " + taskDetailBean.taskNo
    }

    fun canSubmitTask(): Boolean {
        // Returns true only when the current user is the task's learner and the detail's
        // mEnfEvalAttach is true. It returns false when the detail has not loaded or the flag is
        // null.
        if (isCurrentUserLearner()) {
            val taskDetailBean = taskDetail.value
            if (taskDetailBean != null && taskDetailBean.mEnfEvalAttach != null) {
                return taskDetailBean.mEnfEvalAttach!!
            }
        }
        return false
    }

    fun isCurrentUserLearner(): Boolean {
        val taskActionsBean = taskActions.value
        // Null when the task actions have not loaded or have no learner. The result is then
        // whatever comparing null with the stored "userId" gives.
        val learnerId = taskActionsBean?.learner?.employeeID
        return learnerId == SecurePrefs.getInstance().getString("userId")
    }
}
