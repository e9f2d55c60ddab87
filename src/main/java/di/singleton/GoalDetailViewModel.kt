/*
 * Holds goal-detail screen state in a ViewModel. isEditing and isSaving are plain vars, so
 * changing them notifies no observer; the title, goal data and success flag are observable.
 */
package di.singleton

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinix.screens.goals.goalDetail.data.GoalDetailData

class GoalDetailViewModel : ViewModel() {
    var isEditing = false

    var isSaving = false

    val titleLiveData = MutableLiveData<String>()

    val goalDetailLiveData = MutableLiveData<GoalDetailData>()

    val successLiveData = MutableLiveData<Boolean>()
}
