package impression

import android.os.Handler
import android.os.Message
import app.constants.SabaMobileRequest
import app.handler.RemainingTimeFormatter
import com.garrinix.screens.impression.data.PostImpressionBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LogUtil
import app.model2.MediaTrack as Person

/**
 * Responsible for building the request to post an impression
 */
class PostImpressionRequest : SabaMobileRequest {
    object PostImpressionBodyBuilder {
        /**
         * Builds the body necessary for the POST request.
         *
         * @param postImpressionBean the object containing all necessary to build the body is passed as a Bean
         */
        fun buildBody(postImpressionBean: PostImpressionBean): String {

            // The comments value is a %s slot filled by String.format at the end. Privacy is
            // inserted directly between quotes.
            val urlTransferTypeFmt = "{ \"@type\":\"com.garrinix.rest.service.impression.SabaImpressionRestServiceDetail\", " + "\"componentName\":\"SabaImpression\"," +
                    "\"comments\": \"%s\", " + "\"impressionScope\":" + "\"" + postImpressionBean.impressionPrivacy + "\""
            var bodyBuilder = StringBuilder(urlTransferTypeFmt)

            // string for the Json object type
            val urlTypeNPSFmt = ",\"factoryName\":\"com.garrinix.rest.service.impression.SabaImpressionRestServiceDetail\","

            bodyBuilder.append(urlTypeNPSFmt)

            // The badge block ends with a comma because transferPoints and later fields always
            // follow.
            if (postImpressionBean.selectedBadge != null) {

                val badgeDetailFmt = "\"badge\":{\"@type\": \"com.garrinix.feedback.BadgeDetail\",\"id\": \""
                val badgeFinalFmt = "\"},"

                bodyBuilder.append(badgeDetailFmt)
                bodyBuilder.append(postImpressionBean.selectedBadge.badgeId)
                bodyBuilder.append(badgeFinalFmt)
            }

            if (postImpressionBean.npsRating != null) {
                // The NPS rating is sent as a JSON string, followed by a comma.
                bodyBuilder.append("\"value\" : \"" + postImpressionBean.npsRating + "\",")
            }

            // With more than one recipient, the bean's own reward points are set to 0 on the
            // caller's object, so transferPoints is sent as 0.
            if (postImpressionBean.impressionTo.size > 1) {
                postImpressionBean.rewardPoints = 0
            }
            // questionId and mandatory are fixed for every post.
            val urlSubmittedTo = ("\"transferPoints\": " + postImpressionBean.rewardPoints
                    + ",\"questionId\":\"cmqst000000000000001\"," + "\"mandatory\":true," + "\"submittedForPersons\":[\"list\",[")

            bodyBuilder.append(urlSubmittedTo)

            // loop through the list of people to submit to
            var index = 0
            while (index < postImpressionBean.impressionTo.size) {
                // get the person at the index
                val person = postImpressionBean.impressionTo[index] as Person

                bodyBuilder.append("{\"@type\": \"com.garrinix.party.person.entity.EmployeeReference\",\"id\":\"" + person.id + "\"," + "\"displayName\": null}")

                // Entries are comma-separated with none after the last. An empty recipient list
                // gives ["list",[]].
                if (index != postImpressionBean.impressionTo.size - 1) {
                    bodyBuilder.append(",")
                }

                index++
            }

            // Closes the inner list, the list wrapper and the root object.
            bodyBuilder = bodyBuilder.append("]]}")

            // escape backslashes and quotes so the comment stays a valid JSON string
            val impressionText = postImpressionBean.impressionText.replace("\\", "\\\\").replace("\"", "\\\"")
            // Formatting runs after escaping, so the text is inserted exactly once.
            val body = String.format(bodyBuilder.toString(), impressionText)

            // Raw newlines become \n escapes so the JSON string stays valid. For example, text "a"
            // newline "b" is sent as "a\nb".
            return body.replace("\n", "\\n")
        }

        internal val url: String
            get() {
                return "/Saba/api/performance/person/profile/impression"
            }
    }

    private var handler: Handler? = null


    /**
     * Creates a PostImpressionRequest with the data provided in impression
     *
     * @param postImpressionBean A PostImpressionBean to be used in the api call
     */
    constructor(postImpressionBean: PostImpressionBean, command: RemainingTimeFormatter?) : this(PostImpressionBodyBuilder.buildBody(postImpressionBean), command) {
        this.handler = this.handler
    }


    /**
     * Creates a PostImpressionRequest without a callback
     *
     * @param postData The data built to be sent to the
     * `/Saba/api/performance/person/profile/impression` endpoint
     */
    constructor(postData: String, command: RemainingTimeFormatter?) : super(PostImpressionBodyBuilder.url, "POST", postData, true, command, false) {
    }


    override fun onResponse(processResponse: String, reqCommand: RemainingTimeFormatter?) {
        LogUtil.logLong("PostImpressionRequest ", "processResponse : $processResponse")
        if (reqCommand != null) {
            // The command receives the bare code -1 on success. onError sends 1.
            reqCommand.render(-1)
        } else {
            // if command is null
            if (handler != null) {
                val doneMessage = Message()
                doneMessage.what = -1
                handler!!.sendMessage(doneMessage)
            }
            // The session is reset only when no command is given, after the optional done message.
            AppshellConfiguration.getInstance().reset()
        }
    }


    override fun logError(errorMessage: String?) {
        LogUtil.logLong("PostImpressionRequest ", "errorMessage : $errorMessage")

        if (handler != null) {
            // create an error message with the text from the exception that has occurred
            val errorMessageMsg = Message()
            errorMessageMsg.what = 1
            // Unlike the list and get requests, obj here is the plain error text, not an
            // Exception.
            errorMessageMsg.obj = errorMessage

            handler!!.sendMessage(errorMessageMsg)
        }
    }


    override fun onError(errorMessage: String?, ex: Exception?, command: RemainingTimeFormatter?) {

        LogUtil.logLong("PostImpressionRequest ", "errorMessage : $errorMessage")

        if (command != null) {
            // The command receives the bare code 1 rather than a Message, so the error text is
            // only logged.
            command.render(1)
        } else {
            logError(errorMessage)
        }
    }
}
