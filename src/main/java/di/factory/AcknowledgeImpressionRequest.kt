package di.factory

import android.os.Handler
import android.os.Message
import app.constants.SabaMobileRequest
import app.handler.RemainingTimeFormatter

/**
 * The request is always sent synchronously, with no request command.
 */
class AcknowledgeImpressionRequest(
    postBody: String
) : SabaMobileRequest(
    getUrl(),
    "POST",
    postBody,
    true,
    null,
    false
) {

    private var callback: Handler.Callback? = null

    constructor(
        impressionId: String,
        comments: String
    ) : this(
        buildBody(impressionId, comments)
    )

    override fun onError(
        error: String?,
        exp: Exception?,
        command: RemainingTimeFormatter?
    ) {
        // An error becomes a what = 1 Message whose obj is the exception, or one built from the
        // error text. The blocking request runs in the super constructor, before callback can be
        // set, so without one the exception is thrown to the caller, whose task reports the failure.
        val msg = Message().apply {
            what = 1
            obj = exp ?: Exception(error)
        }
        callback?.handleMessage(msg) ?: throw msg.obj as Exception
    }

    companion object {

        // -------- Body Builder --------
        fun buildBody(
            impressionId: String,
            comments: String
        ): String {

            // escape backslashes, quotes and line breaks so the comment stays a valid JSON string
            val cleanedComment = comments
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")

            // Example: a comment of a"b arrives as a\"b inside ackMessage.
            return """
            {
              "@type": "com.garrinix.rest.service.impression.ImpressionAcknowledgeDetail",
               "ackMessage": "$cleanedComment",
               "impressionId": "$impressionId",
               "submittedOn": null,
               "factoryName": "com.garrinix.rest.service.impression.ImpressionAcknowledgeDetail"
            }
        """.trimIndent()
        }

        fun getUrl(): String {
            return "/Saba/api/performance/person/profile/impression/acknowledge"
        }
    }
}
