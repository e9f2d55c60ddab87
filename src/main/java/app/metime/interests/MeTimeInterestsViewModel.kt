/*
 * Holds the state of an interest picker: a pending selectedInterests set, a confirmedInterests
 * set, two paging flows driven by boolean trigger flows, and a save request driven by loadTrigger.
 * Both sets start empty in init. Methods change the current set in place and then assign it again
 * so observers are notified.
 */
package app.metime.interests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagingData
import app.core.Resource2
import app.interceptor.MeInterestRepository
import app.interests.MeTimeInterest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

class MeTimeInterestsViewModel(
    private val timMeTimeRepository: MeInterestRepository
) : ViewModel() {
    /**
     * Only the flipping of these values matters; their actual true or false value means nothing.
     * Each flip makes the StateFlow emit.
     */
    private val refreshTrigger = MutableStateFlow(false)
    private val searchTrigger = MutableStateFlow(false)
    /**
     * Read when searchTrigger emits, so search() stores it before flipping the trigger.
     */
    private var query = ""

    private val loadTrigger = MutableLiveData<Boolean>()

    val confirmedInterests = MutableLiveData<HashSet<MeTimeInterest>>()
    val selectedInterests = MutableLiveData<HashSet<MeTimeInterest>>()
    /**
     * Each requestInterests() switches to the LiveData returned by a new save of a copy of the
     * selected set. The !! relies on the set that init puts in place, and a null set would throw.
     */
    val interestsResult: LiveData<Resource2<String>> = loadTrigger.switchMap {
        val selectedInterests = selectedInterests.value!!
        timMeTimeRepository.saveInterests(ArrayList(selectedInterests))
    }

    var initialState = true
    var searchPending = true;
    var searching = false
    private var ready: Boolean = true

    init {
        selectedInterests.value = hashSetOf()
        confirmedInterests.value = hashSetOf()
    }

    fun setSelectedInterests(selectedInterestSet: HashSet<MeTimeInterest>) {
        selectedInterests.value = selectedInterestSet
    }

    /**
     * Example: confirmed {A,B} and selected {B,C} give confirmed {C} and selected {}. B is removed
     * from selected because it is in both, confirmed is cleared, the rest of selected is added,
     * and selected is cleared.
     */
    fun applySelection() {
        var confirmedSet = confirmedInterests.value
        var selectedSet = selectedInterests.value

        if (confirmedSet != null) {
            selectedSet?.let {
                val iterator = confirmedSet.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (selectedSet!!.contains(next)) {
                        selectedSet!!.remove(next)
                    }
                }
            }
            // Cleared before addAll so that confirmed ends with only the selections that remain.
            confirmedSet!!.clear()

            selectedSet?.let {
                confirmedSet.addAll(it)
                it.clear()
                selectedInterests.value = it
            }
            confirmedInterests.value = confirmedSet
        } else {
            // With no confirmed set, the pending selection is simply emptied.
            selectedSet?.let {
                it.clear()
            }
            selectedInterests.value = selectedSet
        }
    }

    fun clearConfirmedInterests() {
        val confirmedSet = confirmedInterests.value
        confirmedSet?.apply {
            clear()
            confirmedInterests.value = this
        }
    }

    fun refresh() {
        refreshTrigger.value = !refreshTrigger.value
    }

    fun search(query: String) {
        searchPending = true
        this.query = query
        //This force searchedInterestList to be triggered
        searchTrigger.value = !searchTrigger.value
    }

    /**
     * Each access builds a new Flow, so collectors should keep one reference. The StateFlow
     * replays its current value, so collecting loads at once, and flatMapLatest cancels the
     * previous paging flow on each refresh.
     */
    val interestList: Flow<PagingData<MeTimeInterest>>
        get() {
            return refreshTrigger.flatMapLatest {
                timMeTimeRepository.getInterestPagingData("", 100)
            }
        }

    val searchedInterestList: Flow<PagingData<MeTimeInterest>>
        get() {
            // Uses the query stored at the time of emission, not the one at the time of access.
            return searchTrigger.flatMapLatest {
                timMeTimeRepository.getInterestPagingData(query, 100)
            }
        }

    /**
     * Flips membership in each set independently. Example: an item that is confirmed but not
     * selected is removed from confirmed and added to selected.
     */
    fun toggleInterest(meTimeInterestBean: MeTimeInterest) {
        val selectedSet = selectedInterests.value

        selectedSet?.apply {
            if (this.contains(meTimeInterestBean)) {
                this.remove(meTimeInterestBean)
            } else {
                this.add(meTimeInterestBean)
            }
            selectedInterests.value = this
        }

        val confirmedSet = confirmedInterests.value
        confirmedSet?.apply {
            if (this.contains(meTimeInterestBean)) {
                this.remove(meTimeInterestBean)
            } else {
                this.add(meTimeInterestBean)
            }
            confirmedInterests.value = this
        }
    }

    fun reload() {
        // Also returns the screen to its initial state, which refresh() does not do.
        initialState = true
        val value = refreshTrigger.value
        // Flipping the value pushes a new value past StateFlow's equality
        // check.
        refreshTrigger.value = !value
    }

    fun requestInterests() {
        loadTrigger.value = true
    }

    fun resetConfirmedInterests() {
        // Empties the old instance first, so any holder of that reference also sees it empty
        // before the new set replaces it.
        confirmedInterests.value?.clear()
        confirmedInterests.value = hashSetOf()
    }

}
