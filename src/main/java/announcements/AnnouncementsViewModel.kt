/*
 * Reloads announcements each time trigger is set: switchMap drops the previous repository LiveData
 * and observes the one for the new value, null included.
 */
package announcements

import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.Resource2
import com.garrinix.screens.announcements.AnnouncementsBean

class AnnouncementsViewModel(private val repository: AnnouncementsRepository) : ViewModel() {

    val trigger = MutableLiveData<String?>()

    val announcements: LiveData<Resource2<AnnouncementsBean>> = trigger.switchMap {
        repository.fetchAnnouncements(it)
    }
}
