package app.injection.providers

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.core.ApiResource
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.learning.AssignmentActionRepository
import app.learning.CommentsParser
import app.learning.CommentsRepository
import app.learning.TaskActionsParser
import app.learning.TaskActionsRepository
import app.learning.TaskDetailParser
import app.learning.TaskDetailRepository
import app.learning.TaskEvaluatorParser
import app.learning.TaskEvaluatorRepository
import attachments2.AttachmentUploader
import attachments2.LearningCommentAttachmentUploader
import attachments2.TaskAdminAttachmentParser
import attachments2.TaskAdminAttachmentRepository
import attachments2.TaskEvaluationAttachmentParser
import attachments2.TaskEvaluationAttachmentRepository
import com.garrinix.screens.learning.taskMVVM.data.model.TaskActionsBean
import com.garrinix.screens.learning.taskMVVM.data.model.TaskAdminAttachmentBean
import com.garrinix.screens.learning.taskMVVM.data.model.TaskCommentsBean
import com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean
import com.garrinix.screens.learning.taskMVVM.data.model.TaskEvaluationAttachmentBean
import com.garrinix.screens.learning.taskMVVM.data.model.TaskEvaluatorBean
import kotlinx.coroutines.flow.Flow
import task.comments.PageKeyedTaskCommentsDataSource
import java.io.InputStream

/**
 * Holds only the executors and keeps no other state between calls. Each method below builds its
 * collaborator afresh and passes these executors to it, except the comments repository used for
 * paging, which is built without them.
 */
class TaskRepository(private val appExecutors: AppExecutors) {

    fun uploadImage(regModuleId: String, uploadFileName: Array<String>, imageInputStream: InputStream, fileType: String): LiveData<ApiResource<String>> {
        // The anonymous NetworkOnlyBoundResource supplies only createCall. The collaborator's
        // LiveData<Resource> is returned from it, and asLiveData then exposes the result as
        // LiveData<ApiResource>. The other request methods below follow the same pattern.
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                // The uploader is constructed inside createCall, so each invocation gets a new
                // instance. The stream and the file-name array are handed over unchanged; this
                // method neither reads nor closes the stream.
                return AttachmentUploader(appExecutors).uploadAttachment(regModuleId, uploadFileName, imageInputStream, fileType)
            }
        }.asLiveData()
    }

    /**
     * Unlike uploadImage, the stream here may be null and the form-data values may be null. Both
     * are forwarded as they are, together with the extra form fields, to the comment-attachment
     * uploader.
     */
    fun uploadFileWithFormData(regModuleId: String, uploadFileName: Array<String>, imageInputStream: InputStream?, fileType: String, multiFormData: HashMap<String, String?>): LiveData<ApiResource<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return LearningCommentAttachmentUploader(appExecutors).uploadCommentAttachment(regModuleId, uploadFileName, imageInputStream, fileType, multiFormData)
            }
        }.asLiveData()
    }

    fun getTaskDetail(id: String): LiveData<ApiResource<TaskDetailBean>> {
        return object : NetworkOnlyBoundResource<TaskDetailBean>() {
            override fun createCall(): LiveData<Resource<TaskDetailBean>> {
                // A new parser and a new detail repository are created for each request. Nothing
                // is cached here, so repeated calls with the same id issue separate requests.
                return TaskDetailRepository(appExecutors, TaskDetailParser()).getTaskDetail(id)
            }
        }.asLiveData()
    }

    fun getTaskEvaluators(regMdId: String, taskId: String, offeringId: String, learnerId: String): LiveData<ApiResource<List<TaskEvaluatorBean>>> {
        return object : NetworkOnlyBoundResource<List<TaskEvaluatorBean>>() {
            override fun createCall(): LiveData<Resource<List<TaskEvaluatorBean>>> {
                // All four ids are Strings passed positionally, so their order must match
                // getTaskEvaluators exactly. Swapping two of them would still compile.
                return TaskEvaluatorRepository(appExecutors, TaskEvaluatorParser()).getTaskEvaluators(regMdId, taskId, offeringId, learnerId)
            }
        }.asLiveData()
    }

    fun getTaskAdminAttachments(taskId: String): LiveData<ApiResource<List<TaskAdminAttachmentBean>>> {
        return object : NetworkOnlyBoundResource<List<TaskAdminAttachmentBean>>() {
            override fun createCall(): LiveData<Resource<List<TaskAdminAttachmentBean>>> {
                // This lookup is keyed by the task id, while the evaluation attachments below are
                // keyed by the registration module id.
                return TaskAdminAttachmentRepository(appExecutors, TaskAdminAttachmentParser()).fetchAttachments(taskId)
            }
        }.asLiveData()
    }

    fun getTaskEvaluationAttachments(regModuleId: String): LiveData<ApiResource<List<TaskEvaluationAttachmentBean>>> {
        return object : NetworkOnlyBoundResource<List<TaskEvaluationAttachmentBean>>() {
            override fun createCall(): LiveData<Resource<List<TaskEvaluationAttachmentBean>>> {
                return TaskEvaluationAttachmentRepository(appExecutors, TaskEvaluationAttachmentParser()).fetchEvaluationAttachments(regModuleId)
            }
        }.asLiveData()
    }

    fun getTaskActions(regId: String): LiveData<ApiResource<TaskActionsBean>> {
        return object : NetworkOnlyBoundResource<TaskActionsBean>() {
            override fun createCall(): LiveData<Resource<TaskActionsBean>> {
                // The actions lookup uses regId, and its result type is a single TaskActionsBean
                // rather than a list.
                return TaskActionsRepository(appExecutors, TaskActionsParser()).fetchActions(regId)
            }
        }.asLiveData()
    }

    fun submitAction(regModuleId: String, postData: String, actionKey: String): LiveData<ApiResource<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                // postData is sent as one prepared String together with actionKey. The result is
                // exposed as a String.
                return AssignmentActionRepository(appExecutors).updateAction(regModuleId, postData, actionKey)
            }
        }.asLiveData()
    }

    /**
     * pageSize is used as PagingConfig.pageSize, and the library defaults derive the other
     * settings from it. For example, a pageSize of 20 gives a first load of 60 items and a
     * prefetch distance of 20. Placeholders are enabled.
     */
    fun getTaskCommentsPaged(pageSize: Int, regModuleId: String): Flow<PagingData<TaskCommentsBean>> {
        // A new paging source is built by the factory on every call
        return Pager(
            PagingConfig(pageSize = pageSize, enablePlaceholders = true),
            pagingSourceFactory = { PageKeyedTaskCommentsDataSource(CommentsRepository(CommentsParser()), regModuleId) }
        ).flow
    }
}
