/*
 * Turns a check-in agenda response into a CheckInsHolder that pairs the conversation with its
 * topics. The conversation object and each topic object are handed to CheckInsAgendaParser. When
 * there is at least one topic, the list is passed through its buildAgenda with the sort type given
 * at construction.
 */
package app.performance

import app.core.JsonParser
import app.model2.JsonUtils
import com.garrinix.screens.checkins.data.CheckInsBean
import com.garrinix.screens.checkins.data.CheckInsHolder
import org.json.JSONArray
import org.json.JSONObject

class CheckInAgendaParser(private val typeOfSort: Int) : JsonParser<CheckInsHolder> {
    override fun parse(json: String): CheckInsHolder {
        val fullJsonObject = JSONObject(json)
        val checkInAgendaConversationDTO: JSONObject =
            JsonUtils.getObject("CheckinAgendaConversationDTO", fullJsonObject) as JSONObject
        var checkInTopicDTOJsonArr: JSONArray? = null
        val checkInTopicDTOSObj = JsonUtils.getObject("checkInTopicDTOS", checkInAgendaConversationDTO)
        // The topics key may be missing; the array then stays null and the holder gets an empty
        // topic list. When it is present, the topics are read from index 1 of that array.
        if (checkInTopicDTOSObj != null) {
            checkInTopicDTOJsonArr = checkInAgendaConversationDTO.getJSONArray("checkInTopicDTOS").getJSONArray(1)
        }

        // Unlike the topics, this object is required: a null result fails the cast with an
        // exception. Nothing here catches that or a JSONException.
        val checkInConvRootJsonObject =
            JsonUtils.getObject("checkInConversationDTO", checkInAgendaConversationDTO) as JSONObject

        val checkInBean = CheckInsAgendaParser.parseConversation(checkInConvRootJsonObject)
        val topicList = ArrayList<CheckInsBean>()
        if (checkInTopicDTOJsonArr != null) {
            for (i in 0 until checkInTopicDTOJsonArr.length()) {
                val topicJson = checkInTopicDTOJsonArr.getJSONObject(i)
                val topic = CheckInsAgendaParser.parseTopic(topicJson)
                topicList.add(topic)
            }
        }
        return if (topicList.size > 0) {
            val checkInsAgendaList = CheckInsAgendaParser.buildAgenda(typeOfSort, topicList)
            CheckInsHolder(checkInBean, checkInsAgendaList)
        } else {
            CheckInsHolder(checkInBean, topicList)
        }
    }
}
