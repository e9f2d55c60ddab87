/*
 * Holds the session and class status for the fragment and turns two trigger LiveData into
 * repository fetches. complete() sets completeTrigger, which switchMaps to
 * fetchSessionStatusWithFallback for loadResult. refresh() does the same with
 * fetchSessionStatusLive for updateResult. Both fetches use the stored userId together with the
 * session's ownerId and assignmentId. sessionBean must therefore be non-null whenever a trigger
 * fires while its result is observed.
 */
package app.learning2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.core.Resource2
import app.di.basic.InstructorClassRepository
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.garrinix.util.SecurePrefs

class LearningAssignmentViewModel(
    private val instructorRepository: InstructorClassRepository
) : ViewModel() {

    // -------------------------
    // Class status
    // -------------------------
    val classStatus: MutableLiveData<Int> = MutableLiveData<Int>()

    // -------------------------
    // UI State
    // -------------------------
    val sessionBean = MutableLiveData<SessionBean>()
    /**
     * Only the act of setting these matters. Setting true again still emits and makes switchMap
     * replace the previous source with a fresh fetch.
     */
    private val completeTrigger = MutableLiveData<Boolean>()
    private val refreshTrigger = MutableLiveData<Boolean>()

    // -------------------------
    // Data source mapping
    // -------------------------
    val loadResult: LiveData<Resource2<String>> =
        completeTrigger.switchMap {
            // Runs only while loadResult has an active observer, and it reads sessionBean as it is
            // at that moment, not as it was when complete() was called.
            instructorRepository.fetchSessionStatusWithFallback(
                SecurePrefs.getInstance().getString("userId"),
                sessionBean.value!!.ownerId,
                sessionBean.value!!.assignmentId
            )
        }

    val updateResult: LiveData<Resource2<String>> =
        refreshTrigger.switchMap {
            instructorRepository.fetchSessionStatusLive(
                SecurePrefs.getInstance().getString("userId"),
                sessionBean.value!!.ownerId,
                sessionBean.value!!.assignmentId
            )
        }

    /**
     * Triggers [updateResult].
     */
    fun refresh() {
        // Each call starts a new fetchSessionStatusLive source. Observers of updateResult see only
        // the latest one.
        refreshTrigger.value = true }

    fun complete() {
        completeTrigger.value = true
    }

}
