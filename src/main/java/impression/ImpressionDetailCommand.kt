package impression

import android.os.Handler
import android.os.Message
import app.handler.RemainingTimeFormatter
import com.garrinix.screens.impression.data.ImpressionBean
import com.garrinix.spc.bean.BadgesBean
import com.garrinix.util.SecurePrefs
import app.model2.JsonUtils
import app.model2.LocalizedDate
import app.model2.MediaTrack as Person
import org.json.JSONException
import org.json.JSONObject

/**
 * A parser for the impressions. Creates an ImpressionBean
 */
class ImpressionDetailCommand : RemainingTimeFormatter {
    /**
     * Assigned only after a complete parse. Reading it before any successful render throws
     * UninitializedPropertyAccessException.
     */
    lateinit var result: ImpressionBean
        private set
    // JSON keys of the impression attributes
    private val impressionIdKey = "imprId"
    private val idKey = "id"
    private val displayNameKey = "displayName"
    private val submittedByKey = "submittedBy"
    private val submittedByPictureUrlKey = "submittedByPictureURL"
    private val submittedForKey = "submittedFor"
    private val submittedForPictureUrlKey = "submittedForPictureURL"
    private val submittedOnKey = "submittedOn"
    private val commentsKey = "comments"
    private val badgeKey = "badge"
    private val acknowledgeDetailKey = "impressionAcknowledgeDetail"
    private val ackMessageKey = "ackMessage"


    /**
     * Creates a command without a callback.
     */
    constructor() : this(null) {
    }


    /**
     * Creates a command with a callback.
     *
     * @param handler The callback used for messaging
     */
    constructor(handler: Handler.Callback?) : super(handler) {
    }


    /**
     * Parses badge data located within an impression
     *
     * @param badgeObject The JSONObject representing the badge
     * @return A BadgeBean for the provided JSONObject, filled with relevant data
     */
    private fun parseBadge(badgeObject: JSONObject): BadgesBean {
        val badge = BadgesBean()
        badge.badgeId = JsonUtils.getString2("id", badgeObject)
        badge.badgeURL = JsonUtils.getString2("iconURL", badgeObject)
        badge.badgeDisplayName = JsonUtils.getString2("displayName", badgeObject)
        badge.badgeDescription = JsonUtils.getString2("description", badgeObject)

        return badge
    }


    /**
     * Parses a JSONObject into a person
     *
     * @param personObject The JSONObject representing the person
     * @return The person contained in the provided JSONObject
     */
    private fun parsePerson(personObject: JSONObject): Person {
        var person = Person()
        person.id = JsonUtils.getString2(idKey, personObject)
        person.name = JsonUtils.getString2(displayNameKey, personObject)

        return person
    }


    /**
     *
     * Render this ImpressionDetailCommand.
     *
     * @param dataObject The data from the response from the backend
     * containing an ImpressionBean in JSON format
     */
    override fun render(dataObject: Any?) {
        try {
            if (dataObject is Message) {
                // A Message input is the error path from the request's onError, which always sets
                // obj to an Exception. Only its message text is forwarded, with what = 1.
                val errorMessage = Message()
                errorMessage.what = 1
                errorMessage.obj = (dataObject.obj as Exception).message
                callback.handleMessage(errorMessage)
                return
            }

            val dataMsg = dataObject as String

            var mainObject = JSONObject(dataMsg)

            // The detail response may wrap the impression in this object. Search rows are passed
            // bare, so both shapes are accepted.
            val objDetailKey = "SabaImpressionRestServiceDetail"
            if (mainObject.has(objDetailKey)) {
                mainObject = mainObject.getJSONObject(objDetailKey)
            }

            val impressionId = JsonUtils.getString2(impressionIdKey, mainObject)
            // Both people are required. A missing object fails the cast and ends in the Exception
            // catch.
            val submittedBy = parsePerson(JsonUtils.getObject(submittedByKey, mainObject) as JSONObject)
            val submittedFor = parsePerson(JsonUtils.getObject(submittedForKey, mainObject) as JSONObject)
            // Picture URLs sit at the impression's top level, not inside the person objects, so
            // they are set after parsePerson.
            submittedBy.imageUrl = JsonUtils.getString2(submittedByPictureUrlKey, mainObject)
            submittedFor.imageUrl = JsonUtils.getString2(submittedForPictureUrlKey, mainObject)

            val submittedOn = LocalizedDate(JsonUtils.getObject(submittedOnKey, mainObject) as JSONObject?)
            val impressionText = JsonUtils.getString2(commentsKey, mainObject)
            // isNull is true for an absent key as well as for a JSON null, so either case leaves
            // badge null.
            val badge: BadgesBean?

            if (!mainObject.isNull(badgeKey))
                badge = parseBadge(JsonUtils.getObject(badgeKey, mainObject) as JSONObject)
            else
                badge = null

            var received: Boolean
            var sent: Boolean
            val currentUserIdentifier = SecurePrefs.getInstance().getString("userId")

            // The recipient match is checked first, so an impression the user addressed to
            // themselves counts as received and not sent.
            if (currentUserIdentifier == submittedFor.id) {
                received = true
                sent = false
            } else {
                received = currentUserIdentifier != submittedBy.id
                sent = received
            }

            var hasAcknowledged = false
            var ackMessage: String? = null
            var ackSubmittedOn: LocalizedDate? = null

            // Acknowledgement is only read when sent is false. An absent or null detail leaves
            // hasAcknowledged false and both ack fields null.
            if (!sent && mainObject.has(acknowledgeDetailKey) && !mainObject.isNull(acknowledgeDetailKey)) {
                val impressionAck = JsonUtils.getObject(acknowledgeDetailKey, mainObject) as JSONObject
                // This reuses the "submittedOn" key, but reads it from the nested acknowledgement
                // object.
                val submittedOnObj = JsonUtils.getObject(submittedOnKey, impressionAck) as JSONObject?
                ackSubmittedOn = LocalizedDate(submittedOnObj)
                ackMessage = JsonUtils.getString2(ackMessageKey, impressionAck)
                hasAcknowledged = true
            }

            // Id and comments are required. A missing one makes !! throw, which the Exception
            // catch reports with what = 1.
            val impression = ImpressionBean(impressionId!!, impressionText!!, submittedBy, submittedFor, submittedOn, badge,
                    received, sent, hasAcknowledged, ackMessage, ackSubmittedOn,
                    false)

            result = impression
        }
        catch (e: JSONException) {
            // If JSONObject provided within dataObject is not formatted properly
            val errorMessage = Message()
            // what = 1 is the error code. Here obj carries the exception itself, not its text.
            errorMessage.what = 1
            errorMessage.obj = e
            callback.handleMessage(errorMessage)
        }
        catch (e: Exception) {
            // If parsing any piece of impression is not successful.
            val errorMessage = Message()
            errorMessage.what = 1
            errorMessage.obj = e
            callback.handleMessage(errorMessage)
        }
    }
}
