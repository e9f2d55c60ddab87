/*
 * Exposes video repository calls to the UI. Each method returns the repository's LiveData
 * unchanged, except the session-token lookup, which is driven by a stream of requests.
 */
package kaltura

import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.Resource2
import app.model2.LearningItemBean
import prinetix.VideoRepository

class ContentViewModel constructor(private val repository: VideoRepository) : ViewModel() {

    private val requests = MutableLiveData<Pair<String, String>>()
    /**
     * switchMap drops the previous repository LiveData whenever requestVideo pushes a new
     * (vendorType, videoContentId) pair, so observers only see the newest answer. Nothing is
     * fetched while results has no active observer.
     */
    val results: LiveData<Resource2<LearningItemBean>> = requests.switchMap { request ->
        repository.getVideoSessionToken(request.first, request.second)
    }

    fun getVideoContent(videoContentId: String): LiveData<Resource2<String>> {
        return repository.createView(videoContentId)
    }
    fun getVendors(): LiveData<Resource2<String>> {
        return repository.checkMetricEventAllowed()
    }
    fun requestVideo(vendorType: String, videoContentId: String) {
        // This is setValue, so it must be called on the main thread. Each call restarts the token
        // lookup in results.
        requests.value = Pair(vendorType, videoContentId)
    }
    fun trackResourceAction(resourceId: String, action: String): LiveData<Resource2<String>> {
        return repository.trackActivity(resourceId, action)
    }
    fun trackCompletion(action: String, videoContentId: String, resourceId: String, videoContentMetaId: String,
                        duration: String, completionStatus: Int, videoMetaId: String?
    ): LiveData<Resource2<String>> {
        return repository.updateContentUsage(action, videoContentId, resourceId, videoContentMetaId,
                duration, completionStatus, videoMetaId)
    }
}
