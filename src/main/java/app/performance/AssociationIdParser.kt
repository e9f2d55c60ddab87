/*
 * Extracts the topic association id from a JSON response by reading mAssociationId inside the
 * CheckInTopicAssociationDTO object, logging the raw text first.
 */
package app.performance

import app.core.JsonParser
import app.model2.JsonUtils
import com.garrinix.util.LogUtil
import org.json.JSONException
import org.json.JSONObject

class AssociationIdParser : JsonParser<String> {
    override fun parse(json: String): String {
        LogUtil.logLong("ASSOCICATION", json)
        var topicAssociationId = ""
        // A JSONException is swallowed, and the initial value is returned instead of null.
        try {
            val fullJsonObject = JSONObject(json)
            val checkInAgendaConversationDTO: JSONObject = JsonUtils.getObject("CheckInTopicAssociationDTO", fullJsonObject) as JSONObject
            topicAssociationId = JsonUtils.getString("mAssociationId", checkInAgendaConversationDTO)
        } catch (e: JSONException) {
        }
        return topicAssociationId
    }

}
