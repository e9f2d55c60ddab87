/*
 * Parses behavioral indicators from JSON into a list of (id, weight) pairs, taking each id from
 * reference.primaryKey and keeping response order.
 */
package app.performance

import app.core.JsonParser
import org.json.JSONException
import org.json.JSONObject

class BehavioralIndicatorParser : JsonParser<ArrayList<Pair<String, Int>>> {
    private lateinit var fullJsonObject: JSONObject

    override fun parse(json: String): ArrayList<Pair<String, Int>>? {
        try {
            fullJsonObject = JSONObject(json)
            val behavioralIndicatorsArray = fullJsonObject.getJSONArray("behavioralIndicators")
            // The indicator objects sit in the array at index 1 of behavioralIndicators, not
            // directly in behavioralIndicators.
            val behavioralIndicatorJsonArray = behavioralIndicatorsArray.getJSONArray(1)
            val behavioralList = arrayListOf<Pair<String, Int>>()
            for (i in 0 until behavioralIndicatorJsonArray.length()) {
                val behavioralIndicatorJsonObject = behavioralIndicatorJsonArray.getJSONObject(i)
                val reference = behavioralIndicatorJsonObject.getJSONObject("reference")

                val primaryKey = reference.getJSONObject("primaryKey")

                val id = primaryKey.getString("id")
                val weight = behavioralIndicatorJsonObject.getInt("weight")

                val behavioralIndicator = Pair(id, weight)
                // Since i counts up from 0 with one add per pass, add(i, ...) always appends at
                // the end.
                behavioralList.add(i, behavioralIndicator)

            }
            return behavioralList

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }
}
