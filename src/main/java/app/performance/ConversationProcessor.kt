/*
 * Posts a check-in conversation to the server, either to end it or to process it, and exposes the
 * parsed reply as LiveData of a Resource. processConversation returns a ComputableLiveData whose
 * compute picks the URL, builds the JSON body through the companion EndConversationBodyBuilder and
 * sends it. It then turns the ApiCallback outcome into a success, loading or error resource.
 * Parsing is handed to the injected JsonParser through this class's own parse, and the companion
 * writes the body as plain text, escaping free-text comments with JSONObject.quote.
 */
package app.performance

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.checkins.data.CheckInsBean
import org.json.JSONObject

/**
 * O is the type the injected parser produces; the class is itself a JsonParser so the callback
 * inside compute can call parse directly.
 */
class ConversationProcessor<O>(
    private val executors: AppExecutors,
    private val parser: JsonParser<O>
) : SabaMobileRequest(), JsonParser<O> {

    /**
     * Two %s slots: the conversation id in the path, then the value of the isEndConversation query
     * parameter.
     */
    private val urlTemplate = "/Saba/api/performance/conversation/processConversation/%s?isEndConversation=%s"

    fun processConversation(isEndConversation: Boolean,
                            endConversationId: String?,
                            conversationId: String?, comments: ArrayList<CheckInsBean>?,
                            summaryComment: String?): LiveData<Resource<O>> {

        return object : ComputableLiveData<Resource<O>>(executors) {

            override fun compute(): Resource<O> {
                // Starts as an error, so if neither callback has assigned a value by the time
                // sendRequest returns, compute yields this error resource.
                var result: Resource<O> =
                    Resource.error(Throwable("errorMessage"))
                // Ending a conversation puts endConversationId in the path; otherwise
                // conversationId is used.
                val url: String =
                    if (isEndConversation)
                        String.format(urlTemplate, endConversationId, !isEndConversation)
                    else
                        String.format(urlTemplate, conversationId, !isEndConversation)

                // The body is null when there is no summary and no comments. The callback only
                // assigns result, and compute returns whatever result holds once sendRequest has
                // returned.
                sendRequest(url, "POST", EndConversationBodyBuilder.buildEndConversationJson(
                        conversationId, comments, summaryComment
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
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val item = parse(response)
                            // A reply that parses to null becomes a loading resource rather than
                            // an error.
                            result = if (item != null) {
                                Resource.success(item)
                            } else {
                                Resource.loading()
                            }
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    })

                return result
            }
        }.liveData
    }


    /**
     * Delegates to the injected parser, so the parsing rules live entirely in that parser.
     */
    override fun parse(json: String): O? {
        return parser.parse(json)
    }

    companion object EndConversationBodyBuilder {
        // Escapes a value for use inside a JSON string literal; null stays null
        private fun escapeJson(value: String?): String? =
            value?.let { JSONObject.quote(it).let { quoted -> quoted.substring(1, quoted.length - 1) } }

        /**
         * Renders one topic association object. The topic comment is escaped, while both ids and
         * the status are inserted as given. The duration is sent as a BigDecimal pair and its unit
         * is always WEEK.
         */
        private fun buildTopicAssociationJson(
            conversationId: String,
            associationId: String,
            topicComment: String?,
            revisitStatus: Int,
            revisitStatusDuration: Int
        ): String {

            // Maps the revisit status code to the name the server expects
            val mRevisitStatus: String = when (revisitStatus) {
                // Only 100, 200 and 300 have names; any other code, for example 0, leaves
                // revisitStatus as an empty string in the JSON.
                100 -> {
                    "DO_NOT_REVISIT"
                }
                200 -> {
                    "REVISIT_IN_NEXT_CHECKIN"
                }
                300 -> {
                    "REVISIT_DURATION"
                }
                else -> {
                    ""
                }
            }

            return String.format(
                "{\"@type\":\"com.garrinix.performance.services.checkins.CheckInTopicAssociationDTO\",\"conversationId\":\"%s\",\"mAssociationId\":\"%s\",\"mTopicComment\":\"%s\",\"mConductedON\":null,\"mConductedBY\":null,\"revisitStatus\":\"%s\",\"mRevisitDuration\":[\"java.math.BigDecimal\", %s],\"checkInTopicRevisitDurationType\":\"WEEK\"}",
                conversationId, associationId, escapeJson(topicComment), mRevisitStatus, revisitStatusDuration
            )
        }

        /**
         * Builds the end-of-conversation summary body, with the topic associations when they can
         * be written.
         */
        fun buildEndConversationJson(
            conversationId: String?,
            comments: ArrayList<CheckInsBean>?,
            summaryComment: String?
        ): String? {
            // No summary and a null or empty comment list give a null body, so the request is sent
            // without one.
            if (summaryComment == null && (comments == null || comments.isEmpty())) return null

            var json = "{  \"@type\": \"com.garrinix.performance.services.checkins.EndConversationSummaryDTO\",  \"summaryComment\": \"${escapeJson(summaryComment)}\""

            // The association list is written only when both comments and conversationId are
            // present; with a null id, even a non-empty list is left out and only the summary is
            // sent.
            if (comments != null && conversationId != null) {
                json += ",\"checkInTopicAssociationDTOS\": [\"list\",["

                comments.forEachIndexed { index, bean ->
                    val associationId = bean.associationId!!

                    // associationId is forced non-null just above, so a bean without one throws
                    // NullPointerException and no body is built.
                    json += buildTopicAssociationJson(conversationId, associationId, bean.topicComment, bean.revisitStatus, bean.revisitDuration)

                    // Adds a comma after every element but the last: with three comments, after
                    // index 0 and index 1.
                    if (index + 1 != comments.size)
                        json += ","
                }

                // Closes the inner element array and then the outer typed list wrapper.
                json += "]]"

            }

            json += "}"
            return json
        }
    }
}
