/*
 * Posts a player event for an assessment activity and reports the raw response body. raiseEvent
 * fills the event path, sends either the caller's body or a generated time-spent JSON, and returns
 * the outcome as LiveData of Resource. Time spent relies on call order: an onLessonLaunch without
 * a body stamps the shared AssessmentUtil.lastUpdated, and a later onLessonExit without a body
 * measures from that stamp.
 */
package app.assessment2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import assessment.ui.AssessmentUtil
import com.garrinix.util.LogUtil
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends player events (onLessonLaunch, onLessonExit, preLaunch, etc.) for an assessment activity.
 */
class PlayerEventClient(
    private val executors: AppExecutors
) : SabaMobileRequest() {

    fun raiseEvent(contextId: String, subscriptionId: String, eventType: String, scoId: String, postData: String?): LiveData<Resource<Any>> {
        return object : ComputableLiveData<Resource<Any>>(executors) {
            override fun compute(): Resource<Any> {
                var result: Resource<Any> = Resource.error(Throwable("errorMessage"))
                val url = fillUrlTemplate(contextId, subscriptionId, scoId, eventType)
                val data = postData ?: buildTimeSpentJson(eventType)
                sendRequest(url, "POST", data, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        result = Resource.success(response)
                    }

                    override fun onError(t: Throwable) {
                        result = Resource.error(t)
                        val message = t.message ?: ""
                        try {
                            // For preLaunch failures whose message contains errorCode, the message
                            // is read as JSON and its errorMessage replaces the original error. If
                            // that parse fails, the original throwable stays.
                            if (eventType == "preLaunch" && message.contains("errorCode")) {
                                val errObj = JSONObject(message)
                                result = Resource.error(Throwable(errObj.getString("errorMessage")))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }

    private val urlTemplate = "/Saba/api/content/playerevent/raiseevent/event/eventType/context/{context}/subscription/{subscription}/activity/{activity}"

    /**
     * The event placeholder has no braces and is replaced as plain text. For example, context c1,
     * subscription s1, event onLessonExit and activity a1 give
     * .../raiseevent/event/onLessonExit/context/c1/subscription/s1/activity/a1.
     */
    private fun fillUrlTemplate(contextId: String, subscriptionId: String, scoId: String, eventType: String): String {
        return urlTemplate
            .replace("{context}", contextId)
            .replace("{subscription}", subscriptionId)
            .replace("eventType", eventType)
            .replace("{activity}", scoId)
    }

    private fun buildTimeSpentJson(eventType: String): String {
        val json = JSONObject()
        try {
            // Every generated body carries this @type entry, and other event types send only this
            // entry.
            json.put("@type", "java.util.Map")
            if ("onLessonLaunch" == eventType) {
                AssessmentUtil.lastUpdated = Date()
            }
            if ("onLessonExit" == eventType) {
                val currentTime = Date()
                val lastTime = AssessmentUtil.lastUpdated
                // Without an earlier launch stamp, the elapsed time is zero, giving 00:00:00.
                val millis = if (lastTime != null) currentTime.time - lastTime.time else 0L
                // Minutes and seconds are remainders after whole hours and minutes. For example,
                // 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, so
                // 01:02:05.
                val timeSpent = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millis),
                    TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                    TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
                )
                json.put("timeSpent", timeSpent)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val result = json.toString()
        LogUtil.logLong("TimeSpent", result)
        return result
    }

}
