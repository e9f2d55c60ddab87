package app.activity

import app.core.JsonParser
import app.json2.MoshiHelper

class StringArrayParser : JsonParser<Array<String>> {

    override fun parse(json: String): Array<String>? {
        // Strip the serializer's type markers and flatten nested arrays before parsing.
        val contents = json
            .replace("\"list\",", "")
            .replace("[[", "[")
            .replace("]]", "]")
            .replace("\"@type\":\"map\",", "")
        // If fromJsonList gives null, the caller gets a null array.
        val list = MoshiHelper.fromJsonList<String>(
            String::class, contents
        )

        return list?.toTypedArray()
    }

}
