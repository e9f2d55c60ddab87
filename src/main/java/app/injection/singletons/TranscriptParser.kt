package app.injection.singletons

import app.core.JsonParser
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the transcript reply as a plain JSON object; a blank or malformed reply gives null.
 */
class TranscriptParser : JsonParser<JSONObject> {

    override fun parse(json: String): JSONObject? {
        if (json.isBlank()) return null
        return try {
            JSONObject(json)
        } catch (e: JSONException) {
            null
        }
    }
}
