/*
 * Posts a discussed-topic update for a check-in conversation and exposes the outcome as LiveData.
 * buildPayload assembles the JSON body by string formatting and escapes the text fields through
 * jsonStringContent. updateDiscussedTopics sends the body from ComputableLiveData.compute, passing
 * a DiscussedTopicsCallback that writes into a shared Ref. compute returns whatever that Ref holds
 * once sendRequest returns.
 */
package app.performance

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class DiscussedTopicsUpdater(private val executors: AppExecutors) : SabaMobileRequest() {

    companion object {
        private fun jsonStringContent(value: String?): String {
            // JSONObject.quote escapes the text and wraps it in double quotes, and those quotes
            // are cut off so the result fits inside the template's own quotes. For example, a"b is
            // quoted as "a\"b" and returned as a\"b. A null value becomes the text null through
            // toString.
            val quoted = JSONObject.quote(value.toString())
            return quoted.substring(1, quoted.length - 1)
        }

        fun buildPayload(conversationId: String, associationId: String, topicComment: String?, revisitStatus: Int, revisitStatusDuration: Int): String {
            // Any code other than 100, 200 or 300 leaves revisitStatus as an empty string in the
            // body.
            val status = when (revisitStatus) {
                200 -> "REVISIT_IN_NEXT_CHECKIN"
                100 -> "DO_NOT_REVISIT"
                300 -> "REVISIT_DURATION"
                else -> ""
            }
            // The duration is written as a bare number after the BigDecimal type tag, and the
            // duration type is always WEEK.
            return String.format("{\"@type\":\"com.garrinix.performance.services.checkins.CheckInTopicAssociationDTO\",\"conversationId\":\"%s\",\"mAssociationId\":\"%s\",\"mTopicComment\":\"%s\",\"mConductedON\":null,\"mConductedBY\":null,\"revisitStatus\":\"%s\",\"mRevisitDuration\":[\"java.math.BigDecimal\", %s],\"checkInTopicRevisitDurationType\":\"WEEK\"}", jsonStringContent(conversationId), jsonStringContent(associationId), jsonStringContent(topicComment), status, revisitStatusDuration)
        }
    }

    private val endpointPath = "/Saba/api/performance/conversation/updateDiscussedTopics"

    fun updateDiscussedTopics(
        conversationId: String,
        associationId: String,
        topicComment: String?,
        revisitStatus:Int,
        revisitStatusDuration: Int
    ): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(executors) {
            @Override
            override fun compute(): Resource<String> {
                // set by the callback
                val result = Ref.ObjectRef<Resource<String>>()
                // Preset to an error so that compute returns it if the callback has not written a
                // result by the time sendRequest returns.
                result.element = Resource.ResourceFactory.error(Exception("errorMessage"))
                sendRequest(
                    endpointPath,
                    "POST",
                    buildPayload( conversationId,associationId, topicComment, revisitStatus, revisitStatusDuration),
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null,
                    false,
                    true,
                    DiscussedTopicsCallback(result, associationId)
                )
                return result.element
            }
        }.liveData
    }
}
