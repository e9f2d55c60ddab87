/*
 * Pulls the accessCode string out of a JSON response; text the JSON library rejects gives an empty
 * string instead of an exception.
 */
package app.attendance

import app.core.JsonParser
import app.model2.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class AccessCodeParser: JsonParser<String> {
    override fun parse(json: String): String {
        var accessCode = ""
        try {
            val jsonObject = JSONObject(json)
            accessCode = JsonUtils.getString("accessCode", jsonObject)
        } catch (e: JSONException) {
        }
        return accessCode
    }
}
