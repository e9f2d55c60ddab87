/*
 * Flattens the learning-events search body into one map per record, from column name to value
 * text. Type-marker strings are cut out first. Then the first array under "results" is walked:
 * each row's vals.colNames supplies the keys, and the first array of vals.resultSet supplies the
 * values.
 */
package app.injection.singletons

import app.core.JsonParser
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

/** Parses the learning-events search response into one column-name to value map per record. */
class LearningEventsParser() : JsonParser<List<HashMap<String, String>?>?> {
    override fun parse(json: String): List<HashMap<String, String>?>? {
        try {
            if (!json.isNullOrBlank()) {
                val clearStr = json.replace("\"list\",", "")
                    .replace("\"@type\": \"com.garrinix.search.SocialSearchResultHandler\$//SerializableSearchRecord\",", "")
                    .replace("\"@type\": \"com.garrinix.social.impl.search.SearchRecord\",", "")
                    .replace("\"java.util.Arrays\$ArrayList\",", "")
                    .replace("\"@type\": \"com.garrinix.social.impl.search.SearchRecord\",", "")
                val jsonObject = JSONObject(clearStr)
                val resultSet = jsonObject.getJSONArray("results").getJSONArray(0)
                val listOfCrashURL = arrayListOf<HashMap<String, String>?>()
                for (i in 0 until resultSet.length()) {
                    val row = resultSet.getJSONObject(i)
                    val vals = if (row.isNull("vals")) null else row.getJSONObject("vals")
                    val colNames = if (vals == null || vals.isNull("colNames")) null else vals.getJSONArray("colNames")
                    val resultSet2 = if (vals == null || vals.isNull("resultSet")) null else vals.getJSONArray("resultSet")
                    val values = resultSet2?.getJSONArray(0)
                    val hashMapData = HashMap<String, String>()
                    // Rows with no vals or no colNames add no map. If resultSet is missing, each
                    // column maps to the text "null", since values is null and null.toString()
                    // gives that.
                    colNames?.let {
                        for (index in 0 until colNames.length()) {
                            // A JSON null becomes an empty string. For colNames ["name","id"] and
                            // resultSet [["Intro",null]], the map is {name=Intro, id=}.
                            hashMapData[colNames.getString(index)] =
                                (if (values != null && values.isNull(index)) "" else values?.get(index)).toString()
                        }
                        listOfCrashURL.add(hashMapData)
                    }
                }
                return listOfCrashURL

            }
        } catch (ex: Exception) {
            // Any JSONException, such as a missing results key or fewer values than column names,
            // ends here, and the method returns null.
            ex.printStackTrace()
        }
        return null
    }
}
