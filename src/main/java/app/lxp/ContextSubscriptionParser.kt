package app.lxp

import app.core.JsonParser
import org.json.JSONObject

/**
 * Parses the context and subscription IDs from the given JSON.
 */

class ContextSubscriptionParser : JsonParser<Pair<String, String>> {
    /**
     * Pair order is contextId then subscriptionId; a missing key throws rather than returning
     * null.
     */
    override fun parse(json: String): Pair<String, String>? {
        val jsonObject = JSONObject(json)
        return jsonObject.getString("contextId") to jsonObject.getString("subscriptionId")
    }
}
