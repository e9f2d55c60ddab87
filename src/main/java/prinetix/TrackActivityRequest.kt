/*
 * Reports one learner action on a video resource to the tracking endpoint and exposes the server's
 * reply as LiveData. trackActivity wraps a ComputableLiveData around sendRequest. Its compute
 * builds the JSON body through buildTrackActivityBody, POSTs it, and returns whatever the success
 * or failure callback stored. The body fixes the type, the resource kind and the resource source,
 * so only the resource id and the action vary between calls. Both the body and the callback
 * outcome are written to the log.
 */
package prinetix

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.util.LogUtil
import org.json.JSONObject

/**
 * Tracks an activity on a video resource.
 */
class TrackActivityRequest(
    private val executors: AppExecutors
) : SabaMobileRequest() {

    val endpoint = "/Saba/api/content/lrsws/trackActivity"

    private fun buildTrackActivityBody(
        resourceId: String,
        activity: String
    ): String {
        // Building the body with JSONObject escapes the caller's strings, so quotes in resourceId
        // or activity cannot break the JSON; only resourceId and action vary, the other three keys
        // are constants.
        val json = JSONObject().apply {
            put("@type", "com.garrinix.social.service.LrsFeedMetaData")
            put("resourceId", resourceId)
            put("lrsResource", "iflrs")
            put("lrst", "videocontent")
            put("action", activity)
        }
        LogUtil.logLong("KalturaTrackActivityRequest", json.toString())
        return json.toString()
    }

    /**
     * The action string is sent as given, with no check against a known set, so the server decides
     * whether it is valid.
     */
    fun trackActivity(
        resourceId: String,
        activity: String
    ): LiveData<Resource<String>> {

        return object : ComputableLiveData<Resource<String>>(executors) {

            /**
             * Held on the anonymous object, so it carries over between compute runs; a run with no
             * callback returns the last stored outcome rather than the initial error.
             */
            var result: Resource<String> =
                Resource.ResourceFactory.error(Throwable("errorMessage"))

            override fun compute(): Resource<String> {
                // The body is rebuilt and logged on every compute run, not once per trackActivity
                // call.
                sendRequest(
                    endpoint,
                    "POST",
                    buildTrackActivityBody(resourceId, activity),
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null,
                    false,
                    true,
                    object : app.core.ApiCallback {
                        // Logs only the word success; the response JSON itself goes into the
                        // Resource without being logged.
                        override fun onSuccess(json: String) {
                            LogUtil.logLong("KalturaTrackActivityRequest", "success")
                            result = Resource.ResourceFactory.success(json)
                        }

                        override fun onError(t: Throwable) {
                            LogUtil.logLong("KalturaTrackActivityRequest", "failure")
                            result = Resource.ResourceFactory.error(t)
                        }
                    }
                )
                return result
            }
        }.liveData
    }
}
