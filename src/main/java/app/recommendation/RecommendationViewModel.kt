/*
 * Turns recommendation requests into LiveData for the UI, with every load delegated to
 * RecommendationRepository. A value set on ribbonTrigger drives both the category and ribbon-meta
 * streams through switchMap, and a value set on timTrigger drives the TIM ribbons stream. Each new
 * trigger value swaps in a fresh repository source, so observers see only the latest load. The
 * remaining functions pass single-item requests straight to the repository.
 */
package app.recommendation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.garrinix.screens.recommendation.data.model.LxpContentEndPointModel
import com.garrinix.screens.recommendation.data.model.RibbonMetaModel
import com.garrinix.screens.recommendation.data.model.TimRibbonModel
import com.garrinix.util.AppshellConfiguration
import app.core.Resource2
import app.model2.JobFolder
import recommendation.remote.RecommendationRepository

class RecommendationViewModel(
    private val repository: RecommendationRepository,
) : ViewModel() {

    val loadingTrigger = MutableLiveData<Boolean>()
    val ribbonTrigger = MutableLiveData<Boolean>()
    val timTrigger = MutableLiveData<Boolean>()
    val ribbonMeta = MutableLiveData<RibbonMetaModel>()

    /**
     * Both flags are read once, when the view model is built, so later configuration changes are
     * not picked up here.
     */
    val isRecommendationsEnabled = AppshellConfiguration.instance.funcBean.isRecommendationsEnabled
    val isTimEnabled = AppshellConfiguration.instance.funcBean.isLearnerExperiencePortal

    /**
     * switchMap produces nothing until ribbonTrigger holds a value and the result has an active
     * observer. Setting ribbonTrigger once starts both this load and ribbonMetaSource.
     */
    val categoriesSource: LiveData<Resource2<Array<String>>> = ribbonTrigger.switchMap { loadCategories(it) }
    val ribbonMetaSource: LiveData<Resource2<RibbonMetaModel>> = ribbonTrigger.switchMap { loadRibbonMeta(it) }
    /**
     * timTrigger is separate from ribbonTrigger, so TIM ribbons load on their own schedule.
     */
    val timRibbonsSource: LiveData<Resource2<List<TimRibbonModel>>> = timTrigger.switchMap { loadTimRibbons(it) }

    private fun loadCategories(refresh: Boolean) =
        repository.fetchRibbonIds()

    private fun loadRibbonMeta(refresh: Boolean) =
        repository.fetchRibbonMeta()

    private fun loadTimRibbons(refresh: Boolean) =
        repository.fetchTimRibbons()

    fun observeItem(objectId: String): LiveData<Resource2<JobFolder>> = repository.fetchObject(objectId)

    fun loadLxpContent(endpointUrl: String, ribbonId: String): LiveData<Resource2<LxpContentEndPointModel>> =
        repository.fetchLxpEndPoint(endpointUrl, ribbonId)

    fun isRecommendationCompleted(id: String): LiveData<Resource2<Boolean>> = repository.fetchBooleanFlag(id)

    /**
     * No result is returned, so the caller gets no confirmation or error back from the repository.
     */
    fun dismissRecommendation(recommendationId: String) {
        repository.markRecommendationSeen(recommendationId)
    }
}
