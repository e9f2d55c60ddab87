/*
 * Reads the hasAttended flag from a JSON object, giving false when the text is not a valid object
 * or reading fails.
 */
package app.parse.learning

import app.core.JsonParser
import app.model2.JsonUtils
import org.json.JSONObject

class HasAttendedParser : JsonParser<Boolean> {
    override fun parse(json: String): Boolean {
        return try {
            JsonUtils.getBoolean("hasAttended", JSONObject(json))
        } catch (ex: Exception) {
            false
        }
    }
}
