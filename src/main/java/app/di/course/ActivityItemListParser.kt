/*
 * Turns a JSON array reply into a list of LanroVoBean goals. It reads the item list from the
 * array's second element and builds one bean per object from seven named fields.
 */
package app.di.course

import app.core.JsonParser
import app.model2.LocalizedDate
import lanrovo.LanroVoBean
import org.json.JSONArray

class ActivityItemListParser : JsonParser<List<LanroVoBean>> {
    override fun parse(json: String): List<LanroVoBean> {
        val goals = ArrayList<LanroVoBean>()
        // Any failure stops the loop but keeps the beans already added. If the third item lacks
        // itemId, the first two are returned; a wrong top-level shape gives an empty list, never
        // null.
        try {
            val items = JSONArray(json).getJSONArray(1)
            for (index in 0 until items.length()) {
                val item = items.getJSONObject(index)
                goals.add(
                    LanroVoBean(
                        item.getString("itemId"),
                        item.getString("itemName"),
                        item.getString("itemStatus"),
                        item.getString("itemDisplayStatus"),
                        LocalizedDate(item.getJSONObject("dueDate")),
                        item.getString("actId"),
                        item.getBoolean("hyperConnected")
                    )
                )
            }
        } catch (e: Exception) {
        }
        return goals
    }
}
