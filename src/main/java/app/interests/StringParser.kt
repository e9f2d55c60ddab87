/*
 * Implements JsonParser for String results without reading the json it receives.
 */
package app.interests

import app.core.JsonParser

class StringParser : JsonParser<String> {
    private val logTag = StringParser::class.java.name

    override fun parse(json: String): String {
        return ""
    }
}
