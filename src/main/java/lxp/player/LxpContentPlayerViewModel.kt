package lxp.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import api.request.PlayerEventPostRequest
import app.core.ApiResource
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.lxp.ContextSubscriptionParser
import app.lxp.LXPContentTOCBean
import app.lxp.LaunchUrlFetcher
import app.lxp.LrsFeedSaver
import app.lxp.LxpContentTocParser
import app.lxp.LxpContentViewUpdater
import app.lxp.LxpLaunchFetcher
import app.lxp.LxpLaunchUrlParser
import app.lxp.TocFetcher
import com.garrinix.screens.metime.contentLaunch.data.LXPLaunchURLBean
import com.garrinix.screens.recommendation.data.model.LxpContentModel
import org.json.JSONObject
import javax.inject.Inject

/**
 * The LXP content player's requests: the launch ids of a content inventory item, its table of contents, the
 * launch URL of an item, the player events, the LRS launch feed and the viewed mark. Every error message for the
 * screen goes through messageLiveData.
 */
class LxpContentPlayerViewModel @Inject constructor(private val appExecutors: AppExecutors) : ViewModel() {

    val messageLiveData = MutableLiveData<String>()

    /** Posts the LRS feed telling that the content was launched. */
    fun postLrsLaunch(lxpContentModel: LxpContentModel) {
        val json = JSONObject().apply {
            put("@type", "com.garrinix.social.service.LrsFeedMetaData")
            put("resourceId", lxpContentModel.contentInvId)
            put("resourceName", lxpContentModel.title)
            put("lrst", lxpContentModel.contentType)
            put("lrsResource", "lxp")
            put("action", "launched")
        }
        LrsFeedSaver(appExecutors).saveFeed(json.toString())
    }

    fun markContentViewed(contentInvId: String) {
        appExecutors.networkIO().execute { LxpContentViewUpdater().markViewed(contentInvId) }
    }

    /** The context and subscription ids the content inventory item is launched under. */
    fun loadTocItems(contentInvId: String): LiveData<ApiResource<Pair<String?, String?>>> =
        LxpLaunchFetcher(appExecutors, ContextSubscriptionParser()).fetchLaunch(contentInvId)
            .toApiResource()

    fun loadContentInfo(contextId: String, subscriptionId: String): LiveData<ApiResource<LXPContentTOCBean>> =
        TocFetcher(appExecutors, LxpContentTocParser()).fetchToc(contextId, subscriptionId).toApiResource()

    fun loadLaunchUrl(
        contextId: String,
        subscriptionId: String,
        activityId: String,
        loading: Boolean
    ): LiveData<ApiResource<LXPLaunchURLBean>> =
        LaunchUrlFetcher(appExecutors, LxpLaunchUrlParser()).fetchLaunchUrl(contextId, subscriptionId, activityId, loading)
            .toApiResource()

    /** Raises a player event (preLaunch, postLaunch, onLessonLaunch, onLessonExit) for the activity. */
    fun postScoEvent(
        contextId: String,
        subscriptionId: String,
        activityId: String,
        eventType: String,
        payload: String
    ): LiveData<ApiResource<String>> =
        object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                PlayerEventPostRequest(contextId, subscriptionId, activityId, eventType, payload, null)
                // A refused preLaunch sets the request's error flag; it is cleared once read.
                return if (PlayerEventPostRequest.hasError) {
                    PlayerEventPostRequest.hasError = false
                    Resource.ResourceFactory.error(Throwable(PlayerEventPostRequest.errorMessage))
                } else {
                    Resource.ResourceFactory.success(eventType)
                }
            }
        }.liveData.toApiResource()

    private fun <T> LiveData<out Resource<T>>.toApiResource(): LiveData<ApiResource<T>> =
        map { ApiResource(it.state, it.data, it.error?.message) }
}
