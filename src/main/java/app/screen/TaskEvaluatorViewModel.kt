/*
 * Keeps the evaluators fetched for a task and turns a tap on one of them into a new list with at
 * most one checked row. The fragment stores the loaded list with setEvaluators, and each
 * updateEvaluator call then rebuilds from that stored list and posts it through updatedEvaluators
 * for the adapter.
 */
package app.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.ApiResource
import app.injection.providers.TaskRepository
import com.garrinix.screens.learning.taskMVVM.data.model.TaskEvaluatorBean

class TaskEvaluatorViewModel(private val taskRepository: TaskRepository) : ViewModel() {

    private val selectedEvaluatorLiveData = MutableLiveData<TaskEvaluatorBean>()
    private val selectedEvaluator: LiveData<TaskEvaluatorBean>
        get() = selectedEvaluatorLiveData

    private val evaluatorsLiveData = MutableLiveData<List<TaskEvaluatorBean>>()
    private val evaluators: LiveData<List<TaskEvaluatorBean>>
        get() = evaluatorsLiveData

    private val updatedEvaluatorsLiveData = MutableLiveData<List<TaskEvaluatorBean>>()
    val updatedEvaluators: LiveData<List<TaskEvaluatorBean>>
        get() = updatedEvaluatorsLiveData

    fun fetchEvaluators(
        regMdId: String,
        taskId: String,
        offeringId: String,
        learnerId: String
    ): LiveData<ApiResource<List<TaskEvaluatorBean>>> =
        taskRepository.getTaskEvaluators(regMdId, taskId, offeringId, learnerId)

    fun updateEvaluator(updateBean: TaskEvaluatorBean, position: Int) {
        if (selectedEvaluator.value != null) {
            // Example: with A, B and C stored unchecked, tapping B as checked gives A false, B
            // true, C false, and B tapped as unchecked brings all three back false. The stored
            // list is never changed, and if none was stored yet, null is posted.
            val beans = evaluators.value?.map { bean ->
                if (bean.id == updateBean.id) {
                    bean.copy(isChecked = updateBean.isChecked)
                } else {
                    bean.copy(isChecked = false)
                }
            }
            selectedEvaluatorLiveData.value = updateBean
            // postValue hands the list to observers on the main thread later, while
            // selectedEvaluator above is set at once.
            updatedEvaluatorsLiveData.postValue(beans)
        } else {
            val beans = evaluators.value?.map { bean ->
                if (bean.id == updateBean.id) {
                    bean.copy(isChecked = updateBean.isChecked)
                } else {
                    bean.copy(isChecked = false)
                }
            }
            selectedEvaluatorLiveData.value = updateBean
            updatedEvaluatorsLiveData.postValue(beans)
        }
    }

    fun setEvaluators(taskEvaluatorsList: List<TaskEvaluatorBean>) {
        evaluatorsLiveData.value = taskEvaluatorsList
    }
}
