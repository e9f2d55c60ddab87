/*
 * Holds check-in agenda state for a screen and loads it through the repository. Setting userId
 * drives a switchMap fetch. A successful fetch fills the checkIns list, the conversation and
 * conversationId. Setting refreshTrigger drives a submit whose successful result replaces the
 * conversation. Sorting re-sorts the loaded list in place when it has items; otherwise it stores
 * the conversation id and sort value before setting userId, so the fetch reads them. Selection,
 * update and removal all act on the same checkIns list by index.
 */
package app.checkins2

import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.checkins.repository.CheckInsRepository
import app.core.Event
import app.core.ListLiveData
import app.core.LiveDataUtils
import app.core.Resource2
import app.performance.CheckInsAgendaParser
import com.garrinix.helperJetpack.ListHolder
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.screens.checkins.data.CheckInsBean
import com.garrinix.screens.checkins.data.CheckInsHolder
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LogUtil

class CheckInsViewModel3(private val checkInsRepository: CheckInsRepository) : ViewModel() {

    val selectedPosition = MutableLiveData<Int>()

    val userId = MutableLiveData<String>()
    val conversationId = MutableLiveData<String>()
    var sortType = MutableLiveData<Int>()
    val checkIns = ListLiveData<CheckInsBean>()
    val conversation = MediatorLiveData<CheckInConversationBean>()
    /**
     * Passed as the third fetch argument; sortCheckIns and selectCheckIn overwrite it with their
     * sort value before a fetch.
     */
    var scrollPosition = 329
    /**
     * Re-runs on every userId assignment, even with an unchanged value, reading conversationId and
     * scrollPosition as they stand at that moment; a null userId yields an absent source.
     */
    val checkInsResult = userId.switchMap {
        if (userId.value != null) {
            checkInsRepository.fetchSortedCheckIns(userId.value, conversationId.value, scrollPosition)
        } else {
            LiveDataUtils.absent()
        }
    }

    private val _messageEvent = MutableLiveData<Event<Pair<Int, Boolean>>>()
    val messageEvent: LiveData<Event<Pair<Int, Boolean>>>
        get() = _messageEvent
    val refreshTrigger = MutableLiveData<Boolean>()
    /**
     * Each refreshTrigger value submits check-ins for the current user and conversation, passing
     * the Boolean itself as the first argument.
     */
    val conversationResult = refreshTrigger.switchMap {
        if (it != null) {
            checkInsRepository.submitCheckIns(it, userId.value, conversationId.value)
        } else {
            LiveDataUtils.absent()
        }
    }
    lateinit var checkInConversationBean : CheckInConversationBean
    var shouldRefresh = false
    /**
     * Re-assigns the current userId so checkInsResult fetches again; does nothing while userId is
     * null.
     */
    fun refresh() {
        userId.value?.let {
            userId.value = it
        }
    }

    fun setSelectedPosition(position: Int?) {
        // On tablets the value is re-emitted even when unchanged, so observers react to a repeated
        // tap; on phones only a change is posted.
        if (selectedPosition.value != position || AppshellConfiguration.getInstance().isTablet) {
            selectedPosition.value = position
        }
    }

    fun postMessage(message: Int, isSuccesss: Boolean) {
        _messageEvent.value = Event(Pair<Int, Boolean>(message, isSuccesss))
    }

    init {
        checkIns.addSource(checkInsResult) {
            LogUtil.logLong(
                "viewmodel",
                it.state.name
            )
            // Only SUCCESS with a value changes state; loading and error results leave the current
            // list and conversation in place.
            when (it.state) {
                Status.SUCCESS -> {
                    if (it.value != null) {
                        checkIns.value = ListHolder((it.value as CheckInsHolder).listOfAgenda)
                        conversation.value = (it.value as CheckInsHolder).checkInConversationBean
                        // Storing the returned conversationId means the next fetch triggered
                        // through userId uses it.
                        conversationId.value = (it.value as CheckInsHolder).checkInConversationBean.conversationId
                    }
                }
                else -> {}
            }
        }
        conversation.value = null
        conversation.addSource(conversationResult) {
            when (it.state) {
                Status.SUCCESS -> {
                    if (it.value != null) {
                        conversation.value = it.value
                    }
                }
                else -> {}
            }
        }
    }

    fun sortCheckIns(userId: String?, conversationId: String?, typeOfSort: Int) {
        var local = false
        // A loaded, non-empty list is re-sorted locally and no fetch is made.
        checkIns.value?.let {
            if (it.list.isNotEmpty()) {
                local = true
                checkIns.setList(CheckInsAgendaParser.buildAgenda(typeOfSort, it.list))
            }
        }
        // The order matters: assigning userId starts the fetch at once, and that fetch reads
        // conversationId and scrollPosition, so both are set first.
        if (!local) {
            this.conversationId.value = conversationId
            scrollPosition = typeOfSort
            this.userId.value = userId
        }
    }

    fun selectCheckIn(position: Int) {
        // The selected item is captured before sorting so it can be found again after its index
        // moves; for example, if index 3 holds it and it sorts to index 5, selectedPosition
        // becomes 5 on phones.
        var new: CheckInsBean? = null
        selectedPosition.value?.let {
            new = checkIns.getItem(it)
        }

        scrollPosition = position
        // position is used as the sort type here.
        sortCheckIns(userId.value, conversationId.value, position)

        new?.let {
            if (!AppshellConfiguration.getInstance().isTablet) {
                var indexOf = this.checkIns.indexOf(it)
                if (selectedPosition.value == null || selectedPosition.value != indexOf) {
                    selectedPosition.value = indexOf
                }
            }
        }
    }

    fun updateCheckIn(mbean: CheckInsBean, position: Int) {
        checkIns.setItem(position, mbean)
    }

    fun removeCheckIn(position: Int) {
        checkIns.removeItem(position)

        // A header left with nothing under it is removed too: with [H1, a, H2, b], removing 3
        // leaves H2 at index 2 followed by the end, so index 2 is dropped, giving [H1, a].
        if (isLastInGroup(position - 1)) {
            checkIns.removeItem(position - 1)
        }
    }

    private fun isLastInGroup(position: Int): Boolean {
        // Removing index 0 leaves no preceding item to check.
        if (position < 0) {
            return false
        }
        // True when the item is a header that is either last or directly followed by another
        // header, meaning its group is empty.
        return checkIns.getItem(position)?.isHeader == true && ((position + 1) == checkIns.getCount() || checkIns.getItem(
            position + 1
        )?.isHeader == true)
    }

    fun fetchNoteStatus(noteId: String): LiveData<Resource2<Int?>> {
        return checkInsRepository.fetchNoteValue(noteId)
    }

    val checkInsList: java.util.ArrayList<CheckInsBean>?
        get() = checkIns.value?.list

    fun fetchConversation(conversationId: String): LiveData<Resource2<CheckInConversationBean?>> {
        return checkInsRepository.fetchConversation(conversationId)
    }
}
