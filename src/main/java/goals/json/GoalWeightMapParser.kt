/*
 * Turns the "Map" object of a JSON string into one ReviewListBean per key other than "@type". Any
 * failure returns null, so callers get the full list or nothing, and a map holding only "@type"
 * gives an empty list.
 */
package goals.json

import app.core.JsonParser
import app.goal.ReviewListBean
import org.json.JSONObject

class GoalWeightMapParser : JsonParser<ArrayList<ReviewListBean?>?> {
    override fun parse(json: String): ArrayList<ReviewListBean?>? {
        val list = ArrayList<ReviewListBean?>()
        try {
            val jsonObject = JSONObject(json).getJSONObject("Map")
            // "@type" is removed so that every remaining key is a review entry. Each key becomes
            // that ReviewListBean's first argument.
            jsonObject.remove("@type")
            val keys: Iterator<String> = jsonObject.keys()
            while (keys.hasNext()) {
                val key: String = keys.next()
                val item = jsonObject.getJSONObject(key)
                // Each entry needs displayName, isWeighted, weight and a reviewState with
                // displayName and listId. weight is read with getInt and passed on as text, so 30
                // becomes "30". The last argument is always false.
                list.add(
                    ReviewListBean(
                        key,
                        item.getString("displayName"),
                        item.getJSONObject("reviewState").getString("displayName"),
                        item.getInt("weight").toString(),
                        item.getJSONObject("reviewState").getString("listId"),
                        item.getBoolean("isWeighted"),
                        false
                    )
                )
            }
        } catch (e: Exception) {
            return null
        }
        return list
    }
}
