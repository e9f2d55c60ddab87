package impression

import android.os.Handler
import android.os.Message
import app.constants.SabaMobileRequest
import app.handler.RemainingTimeFormatter

/**
 * The request URL builder for a GET request for an impression
 */
class ImpressionGetRequest : SabaMobileRequest {
    // Helper object containing the url necessary for loading an impressions
    internal object ImpressionUrlBuilder {
        /**
         * Creates the URL for a GET request based on an impressionId
         *
         * @param impressionId the id of the impression being loaded
         * @return the url used to load the impression specified by impressionId
         */
        fun buildUrl(impressionId: String): String {
            // The id goes into the path as given, with no encoding. For example, "abc" gives
            // "/Saba/api/performance/mobile/impression/abc".
            return "/Saba/api/performance/mobile/impression/$impressionId"
        }
    }


    // The callback for this request
    lateinit var callback: Handler.Callback


    /**
     * Creates an ImpressionGetRequest with a designated callback
     *
     * @param callback A callback for the ImpressionGetRequest
     * @param impressionId The id of the impression to load
     * @param command the command which will be used to parse the response to the GET request
     */
    //TODO will the parse command be part of the request??
    constructor(callback: Handler.Callback, impressionId: String,
                command: RemainingTimeFormatter) : this(ImpressionUrlBuilder.buildUrl(impressionId), command) {
        // Only this constructor sets callback. After the url-only constructor, reading it throws.
        this.callback = callback
    }


    /**
     * Creates an ImpressionGetRequest
     *
     * @param url The URL of the GET endpoint
     * @param command the command which will be used to parse the response to the GET request
     */
    constructor(url: String, command: RemainingTimeFormatter) : super(url, "GET", true, command, false) {
    }


    override fun onResponse(processResponse: String?, reqCommand: RemainingTimeFormatter?) {
        if (reqCommand != null) {
            // All parsing happens in the command. With a null command the response is dropped.
            reqCommand.render(processResponse)
        }
    }


    override fun onError(errorMessage: String?, ex: Exception?, command: RemainingTimeFormatter?) {
        // obj is always an Exception here, because the commands' render casts obj to Exception
        // before reading its message.
        val msg = Message()
        msg.what = 1
        // Use the internal error if it is available. Otherwise use the message provided by this function
        msg.obj = ex ?: Exception(errorMessage)
        if (command != null) {
            command.render(msg)
        }
    }
}
