/*
 * Forwards goal ids and parameters to three loaders, each of which publishes its outcome into the
 * LiveData passed to it instead of returning a value. The screen observes goalDetailLiveData,
 * saveResultLiveData and goalProgressLiveData to receive the goal detail, the save result and the
 * progress comments. updated and selectedId are plain fields that this class only stores and never
 * reads.
 */
package app.factory.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.factories.GoalActionRunner
import app.factories.GoalLoader
import app.factories.GoalProgressLoader
import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse
import app.async.Result
import java.util.ArrayList

public class GoalDetailViewModel constructor(
        private val fetchGoalDetailUseCase:GoalLoader,
        private val saveGoalProgressUseCase:GoalActionRunner,
        private val goalDetailCommentUseCase:GoalProgressLoader): ViewModel() {

    val goalDetailLiveData = MutableLiveData<Result<GoalDetailResponse>>()
    val saveResultLiveData=MutableLiveData<Result<String>>()
    val goalProgressLiveData=MutableLiveData<Result<ArrayList<GoalDetailResponse.GoalDetail.GoalProgress>>>()
    var updated=false

    var selectedId=""

    fun loadComments(progressId:String):Unit{
        // Passes true as the first argument, as saveGoalProgress does, while loadGoalDetail passes
        // false.
        goalDetailCommentUseCase.execute(true,progressId,goalProgressLiveData)
    }

    fun loadGoalDetail(goalId: String):Unit{
        fetchGoalDetailUseCase.execute(false,goalId,goalDetailLiveData)
    }

    fun saveGoalProgress(parameters: ArrayList<String>):Unit{
        saveGoalProgressUseCase.execute(true, parameters,saveResultLiveData)
    }
}
