/*
 * Holds ApprovalFragment's bean and two signals: decision hides its actions, reload re-shows its
 * title.
 */
package approval

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model2.TaskItem

class ApprovalViewModel : ViewModel() {
    val inboxBean: MutableLiveData<TaskItem> = MutableLiveData()

    val decision: MutableLiveData<Boolean> = MutableLiveData()
    val reload: MutableLiveData<Boolean> = MutableLiveData()
}
