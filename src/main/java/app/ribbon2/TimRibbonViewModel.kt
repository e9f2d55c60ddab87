package app.ribbon2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.core.ApiResource
import app.model2.JobFolder
import com.garrinix.screens.recommendation.data.model.TimRibbonModel
import recommendation.remote.RecommendationRepository

class TimRibbonViewModel(
    private val repository: RecommendationRepository,
) : ViewModel() {

    /**
     * Setting a value fetches the ribbons again through [ribbonItems].
     */
    val refreshTrigger = MutableLiveData<Boolean>()

    /**
     * The list of ribbons, fetched from the repository each time [refreshTrigger] changes.
     */
    val ribbonItems: LiveData<ApiResource<List<TimRibbonModel>>> =
        refreshTrigger.switchMap { repository.fetchTimRibbons() }

    /**
     * Each call returns a fresh LiveData. The fragment uses it to open File, Page, Link, Blog,
     * Idea and Issue items.
     */
    fun loadItem(objectId: String): LiveData<ApiResource<JobFolder>> {
        return repository.fetchObject(objectId)
    }

    /**
     * Removes a recommendation.
     *
     * @param id The id of the recommendation to remove
     * @return A LiveData with the result of the request
     */
    fun removeRecommendation(id: String): LiveData<ApiResource<Boolean>> {
        // Its result drives handleDismissResult, where success sets refreshTrigger and reloads the
        // ribbons.
        return repository.fetchBooleanFlag(id)
    }

    /**
     * Marks the recommendation as seen.
     */
    fun hideRecommendation(recommendationId: String) {
        repository.markRecommendationSeen(recommendationId)
    }
}
