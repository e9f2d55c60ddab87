/*
 * Sends a PUT that acts on one transcript item and notifies a RemainingTimeFormatter when the
 * request ends. The second constructor enqueues the request immediately, without a body. Both
 * onResponse and onError end by calling render with "false" on the formatter.
 */
package dashboard.actions

import app.constants.SabaMobileRequest
import app.handler.RemainingTimeFormatter

class TranscriptApprovalRequest : SabaMobileRequest {

    /**
     * Path slots: the item id, then the approveString segment.
     */
    private val urlTemplate = "/Saba/api/learning/transcript/%s/%s"

    /**
     * Creates the object without enqueueing any request.
     */
    constructor()

    constructor(requestCommand: RemainingTimeFormatter, itemId: String,
                approveString: String) {
        val requestBody = String.format("{\"auditReason\":\"%s\"}", "")
        enqueueRequest(buildUrl(itemId, approveString),
                "PUT", null, requestCommand,
                "application/json", false)
    }

    private fun buildUrl(itemId: String, approveString: String): String {
        return String.format(urlTemplate, itemId, approveString)
    }

    /**
     * The response text is not read; completion alone triggers render.
     */
    override fun onResponse(processResponse: String?, reqCommand: RemainingTimeFormatter) {
        reqCommand.render("false")
    }

    override fun onError(errorMessage: String?, ex: java.lang.Exception?,
                         command: RemainingTimeFormatter?) {
        // Base error handling runs first; render is called only when a formatter was passed in.
        super.onError(errorMessage, ex, command)
        command?.render("false")
    }
}
