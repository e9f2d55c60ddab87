/*
 * Keeps the goal search parameters and reloads the goal list whenever a new start index is posted.
 * The repository fetch reads the stored fields at the moment it runs. A separate user-id trigger
 * drives the active-year lookup.
 */
package app.di.screens

import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.LiveDataUtils
import app.core.Resource
import app.model2.CategoryList
import com.garrinix.screens.goals.goalList.GoalListBean
import com.garrinix.util.AppshellConfiguration

class GoalListViewModel(private val repository: GoalRepository): ViewModel() {
    private var userId: String? = ""
    private val startIndex = MutableLiveData<Int>()
    private var activeYear = ""
    private var sortBy = ""
    private var status = ""
    private var category = ""
    private var userIdTrigger = MutableLiveData<String>()
    val hasSearchText = !AppshellConfiguration.getInstance().goalSearchText.isNullOrEmpty()
    /**
     * switchMap drops the previous page's source each time a new start index arrives.
     */
    val goalListResults: LiveData<Resource<GoalListBean?>> = startIndex.switchMap(
        ::fetchGoalList
    )

    private fun fetchGoalList(integer: Int?): LiveData<Resource<GoalListBean?>> {
        // A null index yields an absent LiveData, so no request is made.
        return if (integer == null) {
            LiveDataUtils.absent<Resource<GoalListBean?>>()
        } else repository.fetchGoalList(userId!!, integer, activeYear, sortBy, status, category)
    }

    val isLoading = repository.fetchWeightBrFlag()

    /**
     * Each setUserId call replaces the active-year source with a fresh repository lookup.
     */
    val userLiveData = userIdTrigger.switchMap { userId: String? -> repository.fetchGoalsActiveYear(userId!!) }
    fun setUserId(userId: String) {
        userIdTrigger.setValue(userId)
    }

    fun setSearchParams(userId: String?, startIndex: Int, activeYear: String, sortBy: String, status: String, category: String) {
        this.userId = userId
        this.activeYear = activeYear
        this.sortBy = sortBy
        this.status = status
        this.category = category
        // The fields are assigned synchronously before this posted value is delivered on the main
        // thread, so the fetch it triggers sees the new parameters.
        this.startIndex.postValue(startIndex)
    }

    fun getCategories(): LiveData<Resource<CategoryList>> {
        return repository.fetchCategoryWeights()
    }

}
