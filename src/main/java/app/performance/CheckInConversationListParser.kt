/*
 * Turns a JSON response holding a list of check-in conversations into beans. It reads the entries
 * from index 1 of the "List" array and passes each one to CheckInsAgendaParser.parseConversation.
 * Each conversation with a non-empty item list gets two extra CheckInsBean rows before it is
 * collected.
 */
package app.performance

import app.core.JsonParser
import app.model2.LocalizedDate
import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.screens.checkins.data.CheckInsBean
import org.json.JSONObject

class CheckInConversationListParser : JsonParser<ArrayList<CheckInConversationBean>> {

    override fun parse(json: String): ArrayList<CheckInConversationBean> {
        val conversations = arrayListOf<CheckInConversationBean>()

        val fullJsonParentObject = JSONObject(json)
        val jsonArray = fullJsonParentObject.getJSONArray("List")
        // The conversation objects sit at index 1 of "List". A missing key or index throws
        // JSONException, which parse does not catch.
        val fullJsonArray = jsonArray.getJSONArray(1)

        val length = fullJsonArray.length()
        for (i in 0 until length) {
            val fullJsonObject = fullJsonArray.getJSONObject(i)
            val checkInConversationBean = CheckInsAgendaParser.parseConversation(fullJsonObject)
            checkInConversationBean.checkInItems?.let { checkInItems ->
                if (checkInItems.size > 0) {
                    // Show Start Next Check-In, Complete Check-In CheckInsBean objects
                    val startCheckInsBean = CheckInsBean("", null, false, 1002, 0, null, 0, 0, null, LocalizedDate(), true, null, null, null, null, null, true, null)
                    checkInItems.add(0, startCheckInsBean)
                    val completeCheckInsBean = CheckInsBean("", null, false, 1003, 0, null, 0, 0, null, LocalizedDate(), false, null, null, null, null, null, true, null)
                    // This bean is inserted before the current last item, not appended. Items [a,
                    // b] become [start, a, b] after the first add, giving size 3, so this add at
                    // index 2 gives [start, a, complete, b].
                    checkInItems.add(checkInItems.size - 1, completeCheckInsBean)
                }
            }
            conversations.add(checkInConversationBean)
        }
        return conversations
    }

}
