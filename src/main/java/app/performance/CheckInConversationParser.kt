/*
 * Parses a single check-in conversation from the "CheckInConversationDTO" member of the response
 * and puts one CheckInsBean at the head of its item list.
 */
package app.performance

import app.core.JsonParser
import app.model2.JsonUtils
import app.model2.LocalizedDate
import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.screens.checkins.data.CheckInsBean
import org.json.JSONObject

class CheckInConversationParser: JsonParser<CheckInConversationBean> {

    override fun parse(json: String): CheckInConversationBean {
        // The cast throws if the looked-up value is not a JSONObject, so a response without that
        // member fails here.
        val fullJsonObject = JsonUtils.getObject("CheckInConversationDTO", JSONObject(json)) as JSONObject
        val checkInConversationBean = CheckInsAgendaParser.parseConversation(fullJsonObject)
        checkInConversationBean.checkInItems?.let {
            // Show Start Next Check-In CheckInsBean object
            val startCheckInsBean = CheckInsBean("", null, false, 1002, 0, null, 0, 0, null, LocalizedDate(), false, null, null, null, null, null, true, null)
            // There is no size check here, unlike the list parser: an empty item list still gets
            // this row, and a null list stays null.
            it.add(0, startCheckInsBean)
        }
        return checkInConversationBean
    }

}
