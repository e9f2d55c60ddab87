/*
 * Holds the editing state of a check-in topic and chains two repository calls. Assigning
 * checkInsBean derives reason, pageNumber and pageSize. saveComment either triggers the status
 * update at once or, when there is no association id, waits for the delete result that loadTrigger
 * starts. refreshResult is observed forever by an empty observer so that a source added to it
 * stays active and reaches onCheckInsLoaded.
 */
package app.checkins2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.checkins.repository.CheckInsRepository
import app.core.LiveDataUtils
import app.core.Resource2
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.screens.checkins.data.CheckInsBean

class CheckInsViewModel(
    private val checkInsRepository: CheckInsRepository
) : ViewModel() {
    var checkInsBean: CheckInsBean? = null
        set(value) {
            field = value
            reason = value?.topicComment
            // Values above 1 are kept and anything else becomes 1: revisitDuration 3 gives 3,
            // while 0 or 1 gives 1.
            this.pageNumber = if (value != null && value.revisitDuration > 1) value.revisitDuration else 1
            // A null bean clears pageSize, status 0 maps to 200, and any other status is used as
            // is (5 gives 5). Because this calls LiveData.setValue, the setter must run on the
            // main thread.
            this.pageSize.value = if (value == null) null
            else if (value.revisitStatus == 0) 200 else value.revisitStatus
        }
    lateinit var checkInConversationBean: CheckInConversationBean
    var reason: String? = null
    var pageSize: MutableLiveData<Int> = MutableLiveData()
        private set
    var pageNumber: Int = 1
    val loadTrigger: MutableLiveData<Boolean> = MutableLiveData()
    private val refreshTrigger: MutableLiveData<Boolean> = MutableLiveData()
    private val refreshResult: MediatorLiveData<String> = MediatorLiveData()
    private val refreshObserver = Observer<String> { }
    private val checkInsObserver = Observer<Resource2<String?>?> { checkInsResult -> onCheckInsLoaded(checkInsResult) }
    var loadingState: MutableLiveData<Boolean> = MutableLiveData()
        private set
    var isEditable: Boolean = false
    var enabled: Boolean = false
    var isLoading: Boolean = false
    var done: Boolean = false

    /**
     * Reacts to the association result: a loading or failed one leaves the status update waiting,
     * a success detaches this observer, then triggers one status update.
     */
    private fun onCheckInsLoaded(checkInsResource: Resource2<String?>?) {
        if (checkInsResource?.state != Status.SUCCESS) return
        // Removing the source first stops later emissions of checkInsResult from starting the
        // update again.
        refreshResult.removeSource(checkInsResult)
        refreshTrigger.value = true
    }

    /**
     * deleteTopic runs only while this is observed, here through refreshResult after saveComment.
     * It needs checkInConversationBean and checkInsBean to be set beforehand.
     */
    val checkInsResult = loadTrigger.switchMap { input -> deleteTopic(input) }

    private fun deleteTopic(input: Boolean?): LiveData<Resource2<String?>> {
        if (input != null) {
            return checkInsRepository.deleteTopic(checkInConversationBean.conversationId, checkInsBean!!.topicId)
        }
        return LiveDataUtils.getAbsent()
    }

    init {
        this.pageSize.value = 200
        refreshResult.observeForever(refreshObserver)
    }

    override fun onCleared() {
        refreshResult.removeObserver(refreshObserver)
        super.onCleared()
    }

    /**
     * The repository is called only while something observes refreshResults; setting
     * refreshTrigger alone does not call it.
     */
    val refreshResults = refreshTrigger.switchMap { input -> updateTopicStatus(input) }

    private fun updateTopicStatus(input: Boolean?): LiveData<Resource2<String?>> {
        if (input != null) {
            return checkInsRepository.updateTopicStatus(
                checkInConversationBean.conversationId, checkInsBean?.associationId!!, reason,
                pageSize.value ?: 200,
                pageNumber
            )
        }
        return LiveDataUtils.getAbsent()
    }

    /**
     * With no association id, the status update waits until checkInsResult succeeds. Otherwise
     * it runs immediately.
     */
    fun saveComment() {
        if (checkInsBean == null || checkInsBean?.associationId == null ||
            checkInsBean?.associationId == ""
        ) {
            // MediatorLiveData ignores a repeated addSource with the same observer, so calling
            // this again before success does not stack.
            refreshResult.addSource(checkInsResult, checkInsObserver)
        } else {
            refreshTrigger.setValue(true)
        }
    }
}
