package impression

import android.os.Handler
import android.os.Message
import app.constants.SabaMobileRequest
import app.handler.RemainingTimeFormatter
import com.garrinix.util.SecurePrefs

/**
 * Allows for the loading of impression data via the searchImpression endpoint
 */
class ImpressionListRequest : SabaMobileRequest {
    // Helper class containing the necessary logic for building the initial query for loading
    // impressions. The parts of the query are contained within this class.
    internal object ImpressionListParams {

        /**
         * Creates the JSON string representing the query to the server
         *
         * @param whichList the list of impressions we want to load. Either "sent" or "received"
         * @return the built list of impressions based on the parameters given
         */
        fun buildFindCriteria(whichList: String): String {

            // Template for request body: constructed here
            val urlFindCriteriaFmt = "{\"@type\":\"com.saba.rest.find.FindCriteria\","
            // Lists are serialised as ["java.util.ArrayList", [items]], a type name followed by
            // the items.
            val urlSortCriteriaFmt = "\"sortCriteria\":[\"java.util.ArrayList\",[{\"@type\":\"com.saba.rest.find.SortCriteria\","
            val urlSortBy = "\"sortAscending\":true,\"sortOrder\":1}]],"
            // The outer condition has no value or attribute of its own. It only combines the
            // condition list with AND.
            val urlFindConditionFmt = "\"findCondition\":{\"@type\":\"com.saba.rest.find.FindCondition\",\"value\":null,\"attributeName\":null,"
            val urlOperator = "\"operator\":\"AND\","
            val urlConditionListFmt = "\"conditionList\":[\"java.util.ArrayList\",[{\"@type\":\"com.saba.rest.find.FindCondition\","
            val urlAttributeFmt = "\"attributeName\":\""
            // Any whichList other than "sent" or "received" leaves the attribute name empty.
            var urlAttributeValue = ""

            // "sent" filters on the submitter column and "received" on the recipient column, both
            // against the current user.
            if (whichList == "sent")
                urlAttributeValue = "submitted_by"
            else if (whichList == "received")
                urlAttributeValue = "submitted_for"

            val urlAttributeNameFmt = "\",\"operator\":\"EQ\",\"value\":\""
            // The stored user id is placed inside the JSON string value as is, with no escaping.
            val urlValueFmt = SecurePrefs.getInstance().getString("userId") //TODO Grab this from the config
            // Closes, in order: the value string, the condition, the inner list, the list wrapper,
            // findCondition and the root object.
            val urlEnclosingFmt = "\"}]]}}"

            return (urlFindCriteriaFmt
                    + urlSortCriteriaFmt
                    + urlSortBy
                    + urlFindConditionFmt
                    + urlOperator
                    + urlConditionListFmt
                    + urlAttributeFmt
                    + urlAttributeValue
                    + urlAttributeNameFmt
                    + urlValueFmt
                    + urlEnclosingFmt)
        }

        /**
         * Builds the URL that specifies the page to load.
         *
         * @param page The page to load.
         * @return The complete URL endpoint which is accessed to make this request
         */
        fun buildPageUrl(page: Int): String {
            // Page size is fixed at 10. For example, page 2 gives
            // ".../searchWithMeta?pageNum=2&pageSize=10".
            return "/Saba/api/platform/searchImpression/" + "searchWithMeta?pageNum=" +
                    page + "&pageSize=" + 10  // TODO Remove magic value
        }
    }


    // The callback which receives a message after a request has been received
    lateinit var callback: Handler.Callback


    /**
     * Creates a ImpressionListRequest
     * The parameters for the request are created and the URL is built
     *
     * @param callback A callback for the ImpressionListRequest
     */
    constructor(callback: Handler.Callback,
                command: RemainingTimeFormatter,
                page: Int,
                whichList: String) : this(ImpressionListParams.buildPageUrl(page),
            ImpressionListParams.buildFindCriteria(whichList), command) {
        // The private constructor is reachable only through this one, so callback is always set.
        this.callback = callback
    }


    /**
     * Creates a ImpressionListRequest
     * The parameters for the request are created and the URL is built
     *
     * @param url  The URL of the search endpoint
     * @param postData A string containing the JSON sent to the backend when
     * loading impressions.
     */
    private constructor(url: String, postData: String, command: RemainingTimeFormatter?) : super(url, "POST", postData, true,
            command, false) {
    }


    override fun onResponse(processResponse: String?, reqCommand: RemainingTimeFormatter?) {
        if (reqCommand != null) {
            reqCommand.render(processResponse)
        }
    }


    override fun onError(errorMessage: String?, ex: Exception?, command: RemainingTimeFormatter?) {
        // obj is always an Exception, because the commands' render casts obj to Exception before
        // reading its message.
        val msg = Message()
        msg.what = 1
        // Use the internal error if it is available. Otherwise use the message provided by this function

        msg.obj = ex ?: Exception(errorMessage)
        if (command != null) {
            command.render(msg)
        }
    }
}
