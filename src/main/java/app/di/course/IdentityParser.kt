package app.di.course

import app.core.JsonParser

/**
 * Identity parser – returns the raw response unchanged.
 */
class IdentityParser : JsonParser<String> {
    /**
     * No parsing or validation: empty or malformed input comes back unchanged.
     */
    override fun parse(json: String): String = json
}
