/*
 * Reads the boolean under the key Boolean from a JSON object; blank input or an absent key gives
 * null.
 */
package app.share2

import app.core.JsonParser
import org.json.JSONObject

class BooleanParser : JsonParser<Boolean?> {
    override fun parse(json: String): Boolean? {
        if (json.isBlank()) {
            return null
        }
        val jsonObject = JSONObject(json)
        return if (jsonObject.has("Boolean")) {
            jsonObject.getBoolean("Boolean")
        } else null
    }
}
