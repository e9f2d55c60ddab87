/*
 * Keeps the state of a task detail screen. One id, set through setKeys, drives three switchMapped
 * loads: task detail, comments and attachments. The contributor and co-owner fields are then built
 * from the loaded detail items by userType. Contributor edits change the working list in place and
 * re-post it, while a separate snapshot lets clearSelection undo them. buildContributorsJson
 * serializes the working list. Comment, upload and delete calls require the task id to be set.
 */
package com.garrinix.screens.checkins.checkindetail.taskDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.core.LiveDataUtils
import app.core.Resource2
import app.di.presenters.BrilalorRepository
import app.model2.CheckinUser
import app.model2.LearningActivity
import app.model2.ListItem
import app.model2.LocalizedDate
import app.model2.MediaTrack as Person
import app.model2.PagedItems
import com.garrinix.util.FileDownloadTask
import java.io.InputStream

class TaskDetailViewModel(private val repository:BrilalorRepository):ViewModel() {
    private val taskId = MutableLiveData<String?>()
    private val commentsKey = MutableLiveData<String?>()
    private val attachmentsKey = MutableLiveData<String?>()
    lateinit var siloId:String
    /**
     * Reads the current task id and is null until setKeys has been called with a value.
     */
    val brilalorId:String?
        get() = this.taskId.value
    /**
     * Each new taskId value makes switchMap call loadPersons and follow the returned LiveData;
     * setKeys("42") switches taskDetail to repository.getTaskDetail("42").
     */
    val taskDetail:LiveData<Resource2<PagedItems>> =taskId.switchMap(::loadPersons)
    val commentsResource:LiveData<Resource2<List<ListItem>>> =commentsKey.switchMap(::loadCoOwners)
    val attachmentsResource:LiveData<Resource2<ArrayList<LearningActivity>>> =attachmentsKey.switchMap(::loadContributors)

    private fun loadContributors(str:String?):LiveData<Resource2<ArrayList<LearningActivity>>> {
        // A null key yields LiveDataUtils.create() instead of a repository call; loadCoOwners and
        // loadPersons follow the same rule.
        return if (str == null) LiveDataUtils.create() else repository.getTaskItems(str)
    }
    private fun loadCoOwners(str:String?):LiveData<Resource2<List<ListItem>>> {
        return if (str == null) LiveDataUtils.create() else this.repository.getComments(str)
    }
    private fun loadPersons(str:String?):LiveData<Resource2<PagedItems>> {
        return if (str == null) LiveDataUtils.create() else repository.getTaskDetail(str)
    }


    /**
     * Snapshot used by clearSelection to restore contributors; contributors is the working copy
     * that the add and remove calls edit in place.
     */
    val allContributorsSource = MutableLiveData<ArrayList<Person>?>()
    val coOwnerSource = MutableLiveData<Person?>()

    val contributors = MutableLiveData<ArrayList<Person>?>()
    val selectedContributor = MutableLiveData<Person?>()
    val deleteAttachmentId = MutableLiveData<String?>()

    private fun refreshContributors() {
        val value = contributors.value
        // Reassigns the same list instance so observers hear about in-place edits; setValue
        // requires the main thread.
        contributors.value = value
    }

    /**
     * Uses whatever taskDetail holds right now, and both lists become empty if nothing is loaded.
     * Items [A CONTRIBUTOR, B CO_OWNER, C CONTRIBUTOR] yield [A, C], with userName, userId and
     * imageUrl copied into streamUrl, identifier and albumName.
     */
    fun loadContributorsFromDetail() {
        val resource = taskDetail.value
        val persons:ArrayList<CheckinUser>? = resource?.data?.items
        val array = ArrayList<Person>()
        if (!persons.isNullOrEmpty()) {
            var i = 0
            val length = persons.size
            while (i<length) {
                val person = persons.get(i)
                if (person.userType == "CONTRIBUTOR") {
                    val track = Person()
                    track.streamUrl = person.userName
                    track.identifier = person.userId
                    track.albumName = person.imageUrl
                    array.add(track)
                }
                ++i
            }
        }
        setAllContributors(array)
        setContributors(array)
    }
    /**
     * Only the first CO_OWNER item is taken; when none exists or no data is loaded, coOwnerSource
     * keeps its previous value.
     */
    fun loadCoOwnerFromDetail() {
        val resource = taskDetail.value
        val persons:ArrayList<CheckinUser>? = resource?.data?.items

        if (!persons.isNullOrEmpty()) {
            var i = 0
            val length = persons.size
            while (i<length) {
                val person = persons[i]
                if (person.userType == "CO_OWNER") {
                    val track = Person()
                    track.streamUrl = person.userName
                    track.identifier = person.userId
                    track.albumName = person.imageUrl
                    coOwnerSource.value = track
                    break;
                }
                ++i
            }
        }

    }
    fun setContributors(items:ArrayList<Person>) {
        // clone makes a shallow copy, so the working list and the snapshot are separate lists
        // sharing the same Person objects.
        this.contributors.value = items.clone() as ArrayList<Person>
    }
    fun setAllContributors(items:ArrayList<Person>) {
        this.allContributorsSource.value = items.clone() as ArrayList<Person>
    }
    fun setDeleteAttachmentId(attachmentId:String?) {
        deleteAttachmentId.value = attachmentId
    }
    /**
     * One id feeds all three keys, so setting it starts the detail, comments and attachments loads
     * together.
     */
    fun setKeys(id:String?) {
        this.taskId.value = id
        this.commentsKey.value = id
        this.attachmentsKey.value = id
    }
    /**
     * The value is assigned twice, so observers receive the same item in two notifications.
     */
    fun selectContributor(item:Person) {
        selectedContributor.value = item
        val data = selectedContributor.value
        selectedContributor.value = data
    }
    fun clearAttachmentsKey() {
        val value = this.attachmentsKey.value
        // Reassigning the current non-null key makes switchMap call the loader again, reloading; a
        // null key is left unchanged. The other two clear methods do the same for their keys.
        value?.let { this.attachmentsKey.value = it  }
    }
    fun clearCommentsKey() {
        val value = this.commentsKey.value
        value?.let { this.commentsKey.value = it  }
    }
    fun clearTaskId() {
        val value = this.taskId.value
        value?.let { this.taskId.value = it  }
    }

    fun downloadAttachment(bean:LearningActivity) {
        FileDownloadTask().execute(bean.name,bean.label,bean.summary)
    }

    /**
     * taskId must be non-null here and in uploadAttachment and deleteAttachment, or the !! throws.
     */
    fun addComment(comment:String):LiveData<Resource2<String>> {
        return repository.postComment(taskId.value!!, comment)
    }

    fun uploadAttachment(uploadFileName:Array<String>,imageInputStream:InputStream, fileType:String):LiveData<Resource2<String>> {
        return repository.uploadImage(taskId.value!!, uploadFileName, imageInputStream, fileType)
    }

    fun deleteAttachment(attachmentId:String):LiveData<Resource2<String>> {
        return repository.deleteAttachment(taskId.value!!,attachmentId)
    }

    fun submitBrilalorUpdate(postData:String):LiveData<Resource2<String>> {
        return repository.updateTask(postData)
    }
    fun addContributors(items:List<Person>) {
        val value = contributors.value
        if (value != null) {
            // When contributors is null nothing is added, but observers are still notified.
            value.addAll(items)
        }
        refreshContributors()
    }
    fun removeContributor(position:Int) {
        val value = contributors.value
        if (value != null) {
            // removeAt throws IndexOutOfBoundsException for a position outside the working list.
            value.removeAt(position)
        }
        refreshContributors()
    }

    fun clearSelection() {
        // Requires loadContributorsFromDetail to have run, or the !! throws; restores a fresh copy
        // of the snapshot, discarding all adds and removes.
        setContributors(allContributorsSource.value!!)
        selectedContributor.value = null
        deleteAttachmentId.value = null
        brilalorResource.value = null
    }
    /**
     * Every entry starts with a comma, so no contributors gives an empty string, and ids 7 and 9
     * give ",{...\"userId\": \"7\"},{...\"userId\": \"9\"}".
     */
    fun buildContributorsJson():String {
        val items = contributors.value ?: ArrayList<Person>()
        var result = ""
        for (track in items) {
            result += ",{\"@type\": \"com.garrinix.checkins.BrilalorUserDetail\",\"userType\": \"CONTRIBUTOR\",\"userId\": \"${track.identifier}\"}"
        }
        return result
    }

    /**
     * Reset to null by clearSelection.
     */
    val brilalorResource = MutableLiveData<LocalizedDate?>()
}
