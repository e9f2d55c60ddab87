/*
 * Flattens a JSON object into a map from each key to the "name" string inside that key's nested
 * object, skipping "@type" and null values.
 */
package app.search.parse

import app.core.JsonParser
import org.json.JSONObject

class HashMapJsonParser : JsonParser<HashMap<String, String>> {

    override fun parse(json: String): HashMap<String, String> {
        val map = HashMap<String, String>()

        var jsonObject = JSONObject(json)
        var keys = jsonObject.keys()
        while (keys.hasNext()) {

            var key = keys.next()

            if ("@type" == key) {
                continue
            }

            if (jsonObject.isNull(key)) {
                continue
            }

            // A value that is not an object, or has no "name" string, throws. Nothing here catches
            // it, so the whole parse fails.
            var objectData = jsonObject.getJSONObject(key).getString("name")

            if (key != null) {
                map.put(key, objectData)
            }
        }

        return map
    }
}
