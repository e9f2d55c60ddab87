/*
 * Gives callers one entry point for brilalor task data: attachments, comments, task detail,
 * uploads, deletions, comment posts and task updates. Each method builds an anonymous
 * NetworkOnlyBoundResource. Its createCall returns the LiveData of a request class that does the
 * HTTP work on appExecutors, and the method hands back that resource's result, typed as Resource2.
 * The only state shared between requests is the appExecutors passed to each of them.
 */
package app.di.presenters

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.model2.LearningActivity
import app.model2.ListItem
import app.model2.PagedItems
import java.io.InputStream

/**
 * Wraps each brilalor endpoint in a NetworkOnlyBoundResource and exposes its result LiveData.
 * Every call builds a new request object, and a new parser where one is used, so nothing is shared
 * between calls.
 */
class BrilalorRepository(private val appExecutors: AppExecutors) {

    /**
     * Attachment entries of the task come back as LearningActivity objects, parsed by a fresh
     * AttachmentListParser.
     */
    fun getTaskItems(taskId: String): LiveData<Resource2<ArrayList<LearningActivity>>> {
        return object : NetworkOnlyBoundResource<ArrayList<LearningActivity>>() {
            override fun createCall(): LiveData<Resource<ArrayList<LearningActivity>>> {
                val atteParser = AttachmentListParser()
                return AttachmentListRepository(appExecutors, atteParser).getAttachments(taskId)
            }
        }.result
    }

    /**
     * Comments come from CommentsFetchRequest with CommentParser. A response without a comments
     * section, or one that fails to parse, arrives as an empty resource rather than an error.
     */
    fun getComments(taskId: String): LiveData<Resource2<List<ListItem>>> {
        return object : NetworkOnlyBoundResource<List<ListItem>>() {
            override fun createCall(): LiveData<Resource<List<ListItem>>> {
                val commentParser = CommentParser()
                return CommentsFetchRequest(appExecutors, commentParser).fetchComments(taskId)
            }
        }.result
    }

    /**
     * Task detail is parsed by CheckInTaskParser, and TaskDetailCallback reports a null parse
     * result as empty.
     */
    fun getTaskDetail(taskId: String) : LiveData<Resource2<PagedItems>> {
        return object : NetworkOnlyBoundResource<PagedItems>() {
            override fun createCall(): LiveData<Resource<PagedItems>> {
                return TaskDetailRequest(appExecutors, CheckInTaskParser()).fetchTaskDetail(taskId)
            }
        }.result
    }

    /**
     * The stream, file names and type are passed on unchanged, and nothing here reads or closes
     * the stream.
     */
    fun uploadImage(checkInId: String, uploadFileName: Array<String>, imageInputStream: InputStream, fileType : String) : LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return AttachmentUploadRepository(appExecutors).uploadAttachment(checkInId, uploadFileName, imageInputStream, fileType)
            }
        }.result
    }

    fun deleteAttachment(checkInId: String, attachmentId: String) : LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return AttachmentDeleteRepository(appExecutors).deleteAttachment(checkInId, attachmentId)
            }
        }.result
    }

    /**
     * The id fills the %s slot of the comment URL, and post is sent as the JSON body of a POST.
     */
    fun postComment(id: String, post: String) : LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return CommentPostRequest(appExecutors).postComment(id, post)
            }
        }.result
    }

    /**
     * The task URL has no id slot, so the target task can only be carried inside post, which is
     * sent as a PUT body.
     */
    fun updateTask(post: String) : LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return TaskUpdateRequest(appExecutors).updateTask(post)
            }
        }.result
    }

}
