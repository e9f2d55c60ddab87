/*
 * Sends a video's watch progress and completion status to the server and returns the raw reply as
 * LiveData. updateContentUsage wraps a ComputableLiveData whose compute first builds the body
 * through buildUsageBody. It then POSTs that body and returns the callback's outcome, which starts
 * as an error. buildUsageBody always sends the same seven keys. It adds the record id only when
 * the action is UPDATE, so the caller must pass videoMetaId for that action. Both the body and the
 * final result are logged, and buildUsageBody is public, so callers can also build a body without
 * sending it.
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
 * Sends watch progress and completion status of a video.
 */
class UpdateContentUsageRequest(
    private val executors: AppExecutors
) : SabaMobileRequest() {

    // ---------- endpoint --------------------------------------------------
    val endpoint = "/Saba/api/common/videocontentplayer/mobile/updateVideoContentUsage"

    /* ----------------------------------------------------------------
     * Helper: build the JSON body of the usage update
     * ----------------------------------------------------------------*/
    fun buildUsageBody(
        action: String,
        videoContentId: String,
        resourceId: String,
        videoContentMetaId: String,
        duration: String,
        completionStatus: Int,
        videoMetaId: String?
    ): String {
        // Keys use snake_case names that differ from the parameter names, e.g. resourceId is sent
        // as source_id and videoContentMetaId as videocontentmeta_id.
        val json = JSONObject().apply {
            put("@type", "java.util.Map")
            put("videocontent_id", videoContentId)
            put("source_id", resourceId)
            put("videocontentmeta_id", videoContentMetaId)
            // duration is a String, so watch_duration is sent as a JSON string such as "12.5", not
            // as a number.
            put("watch_duration", duration)
            // completionStatus is an Int, so it goes out as a JSON number, unlike watch_duration.
            put("video_completion_status", completionStatus)
            put("action", action)

            // The comparison is exact and case-sensitive: "UPDATE" adds the id, but "update" or
            // any other action string sends no id key at all.
            if (action == "UPDATE") {
                // org.json's put with a null value removes the key, so UPDATE with a null
                // videoMetaId sends no id; with "42" the body gains "id":"42".
                put("id", videoMetaId)
            }
        }
        LogUtil.logLong("UpdateKalturaContentUsageRequest", json.toString())
        return json.toString()
    }

    fun updateContentUsage(
        action: String,
        videoContentId: String,
        resourceId: String,
        videoContentMetaId: String,
        duration: String,
        completionStatus: Int,
        videoMetaId: String?
    ): LiveData<Resource<String>> {

        return object : ComputableLiveData<Resource<String>>(executors) {
            override fun compute(): Resource<String> {

                // Local to compute, so every run starts from the error value and never returns an
                // earlier run's outcome.
                var result: Resource<String> =
                    Resource.ResourceFactory.error(Throwable("errorMessage"))

                sendRequest(
                    endpoint,
                    "POST",
                    buildUsageBody(
                        action,
                        videoContentId,
                        resourceId,
                        videoContentMetaId,
                        duration,
                        completionStatus,
                        videoMetaId
                    ),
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
                        override fun onSuccess(json: String) {
                            result = Resource.ResourceFactory.success(json)
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.ResourceFactory.error(t)
                        }
                    }
                )

                // Logs the outcome, success JSON or error, just before it is returned to the
                // ComputableLiveData.
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }
}
