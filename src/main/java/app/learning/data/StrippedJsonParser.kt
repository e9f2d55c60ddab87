package app.learning.data

import app.core.JsonParser

/** Strips "list" wrappers, nested-array brackets and map type markers from the response JSON. */
internal class StrippedJsonParser : JsonParser<Any> {
    /**
     * Returns the rewritten string itself, not a parsed object.
     */
    override fun parse(json: String): Any =
        json.replace("\"list\",", "").replace("[[", "[").replace("]]", "]").replace("\"@type\":\"map\",", "")
}
