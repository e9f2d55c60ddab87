package app.core

/**
 * Turns a response body into a model; null when it can't be read.
 */
interface JsonParser<out T> {
    fun parse(json: String): T?
}
