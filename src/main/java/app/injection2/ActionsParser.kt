/*
 * Turns a JSON object of action groups into a map from each group key to the "actionKey" strings
 * found in the second element of that key's array, after dropping the "@type" entry.
 */
package app.injection2

import app.core.JsonParser
import org.json.JSONObject

class ActionsParser : JsonParser<HashMap<String, Array<String>>> {
    override fun parse(json: String): HashMap<String, Array<String>>? {
        val actions = HashMap<String, Array<String>>()
        try {
            try {
                val root = JSONObject(json)
                root.remove("@type")
                for (key in root.keys()) {
                    val array = root.getJSONArray(key).getJSONArray(1)
                    val actionList = ArrayList<String>()
                    for (i in 0 until array.length()) {
                        val jsonObject = array.getJSONObject(i).getString("actionKey")
                        actionList.add(jsonObject)
                    }
                    actions[key] = actionList.toTypedArray()

                }
            } catch(e: Exception) {
                e.printStackTrace()
            }
        } finally {
            // Returning from finally hands back whatever was collected, so a failure midway yields
            // the keys parsed so far rather than null.
            return actions
        }
    }
}
