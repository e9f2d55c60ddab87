/*
 * Exposes inbox screen state as separate MutableLiveData holders: emptiness, unread counts keyed
 * by int, a message event paired with its title, and archive and delete availability.
 */
package inbox

import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model2.TaskItem

class InboxViewModel : ViewModel() {

    val inboxEmpty = MutableLiveData<Boolean>()
    val unreadCounts = MutableLiveData<SparseIntArray>()

    data class InboxMessageObject(val inboxMessageBean: TaskItem, val title: String)

    val messageEvent = MutableLiveData<InboxMessageObject>()

    val archiveEnabled = MutableLiveData<Boolean>()
    val deleteEnabled = MutableLiveData<Boolean>()
}
