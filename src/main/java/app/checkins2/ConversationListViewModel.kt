/*
 * Fetches conversations from the repository for each string posted to query and exposes them as
 * results. A null query yields an absent LiveData instead of a fetch. The conversations list is
 * only held here for callers.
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

class ConversationListViewModel(private val repository: CheckInsRepository) : ViewModel() {


    val query = MutableLiveData<String>()
    val conversations = ArrayList<CheckInConversationBean>()

    val results : LiveData<Resource2<ArrayList<CheckInConversationBean>?>> = query.switchMap { q ->
        if(q != null) {
            repository.fetchConversations(q)
        } else {
            LiveDataUtils.getAbsent()
        }
    }

}
