/*
 * Submits the selected conversation's check-ins through the repository when refresh() is called
 * and exposes the outcome as LiveData. conversations reads the person identifier, the conversation
 * id, a copy of checkIns and searchText at the moment the trigger fires.
 */
package app.checkins2

import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.checkins.repository.CheckInsRepository
import app.core.LiveDataUtils
import app.core.Resource2
import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.screens.checkins.data.CheckInsBean

class CheckInsViewModel2(private val repository: CheckInsRepository) : ViewModel() {


    private val refreshTrigger = MutableLiveData<Boolean>()

    /**
     * Keyed by a nullable String, so putting a bean under an existing key replaces the earlier
     * one.
     */
    val checkIns = HashMap<String?, CheckInsBean>()

    var selectedConversation : CheckInConversationBean? = null
        set(value) {
            field = value
            // Choose the conversation before editing searchText, because this setter overwrites
            // searchText with the summary comment, or with an empty string for a null
            // conversation.
            searchText = value?.checkInSummaryComment ?: ""
        }
    var showAll = false

    var searchText = ""

    val conversations : LiveData<Resource2<CheckInConversationBean?>> = refreshTrigger.switchMap { refresh ->
        if(refresh) {
            repository.submitCheckIns(false, selectedConversation?.checkInOfPerson?.identifier, selectedConversation?.conversationId, ArrayList(checkIns.values), searchText)
        } else {
            LiveDataUtils.getAbsent()
        }
    }

    fun refresh() {
        refreshTrigger.value = true
    }

}
