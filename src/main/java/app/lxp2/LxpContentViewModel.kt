/*
 * Turns a resource id into two live fetches and a completion post. Setting resourceId drives both
 * switchMap sources, so the content and the rating list follow the same id. markCompleted reads
 * that id when it is called, so it should run after an id has been set.
 */
package app.lxp2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.core.ApiResource
import com.garrinix.screens.recommendation.data.model.LxpContentModel
import io.RatingModel
import org.json.JSONObject
import recommendation.remote.RecommendationRepository

class LxpContentViewModel(private val repository: RecommendationRepository) : ViewModel() {

    val resourceId = MutableLiveData<String>()
    val selectedContent = MutableLiveData<LxpContentModel?>()

    /**
     * switchMap drops the previous id's source when a new id arrives, so a slower, older fetch
     * cannot overwrite the newer result.
     */
    val contentResult: LiveData<ApiResource<LxpContentModel>> = resourceId.switchMap { id ->
        repository.fetchLxpContent(id)
    }

    val feedResult: LiveData<ApiResource<ArrayList<RatingModel>>> = resourceId.switchMap { id ->
        repository.fetchContentList(id)
    }

    // Re-emits the current id so both switchMap sources fetch again.
    fun reloadResource() {
        resourceId.value?.let { resourceId.value = it }
    }

    /**
     * Builds a fresh payload on each call and returns the repository's LiveData without observing
     * it here.
     */
    fun markCompleted(contentName: String, contentType: String): LiveData<ApiResource<String>> {
        val json = JSONObject().apply {
            put("@type", "com.garrinix.social.service.LrsFeedMetaData")
            put("resourceId", resourceId.value)
            put("resourceName", contentName)
            put("lrst", contentType)
            put("lrsResource", "lxp")
            put("action", "completed")
        }
        return repository.submitPost(json.toString())
    }
}
