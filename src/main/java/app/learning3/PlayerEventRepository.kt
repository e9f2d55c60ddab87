/*
 * Posts a player event for one activity and exposes the outcome as LiveData. compute fills the
 * URL, sends postData as the body and returns what PlayerEventCallback wrote.
 */
package app.learning3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import kotlin.jvm.internal.Ref

class PlayerEventRepository(
    private val appExecutors: AppExecutors
) : SabaMobileRequest() {

    /**
     * Placeholders are filled in the order event, context, subscription, activity, which differs
     * from the parameter order of raiseEvent.
     */
    private val urlTemplate =
        "/Saba/api/content/playerevent/raiseevent/event/%s/context/%s/subscription/%s/activity/%s"

    fun raiseEvent(
        contextId: String,
        subscriptionId: String,
        scoId: String,
        eventType: String,
        postData: String
    ): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                val result = Ref.ObjectRef<Resource<String>>().apply {
                    // Returned as is if no callback result has been written by the time
                    // sendRequest returns.
                    element = Resource.error(Throwable("errorMessage"))
                }

                // For event e, context c, subscription s and activity a, this yields
                // .../event/e/context/c/subscription/s/activity/a.
                val url = String.format(
                    urlTemplate,
                    eventType,
                    contextId,
                    subscriptionId,
                    scoId
                )

                sendRequest(
                    url,
                    "POST",
                    postData,
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null,
                    false,
                    true,
                    PlayerEventCallback(result)
                )

                return result.element
            }
        }.liveData
    }
}
