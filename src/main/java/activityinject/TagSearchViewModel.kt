/*
 * Fetches tags again whenever loading is written: switchMap calls loadTags for each new value, and
 * init writes true so the first observer starts a fetch.
 */
package activityinject

import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.Resource2
import recommendation.remote.RecommendationRepository

class TagSearchViewModel(private val repository: RecommendationRepository) : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    val results: LiveData<Resource2<Array<String>>>

    init {
        loading.value = true
        results = loading.switchMap {
            loadTags(it)
        }
    }

    /**
     * The Boolean is ignored; any value starts the same repository call.
     */
    private fun loadTags(b: Boolean?): LiveData<Resource2<Array<String>>> {
        return repository.fetchRibbonIds()
    }
}
