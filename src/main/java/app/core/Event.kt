/*
 * Wraps a non-null value so getContentIfNotHandled returns it once, then null afterwards.
 */
package app.core

class Event<out T>(private val content: T) {
    private var handled = false

    init {
        require(content != null) { "null values in Event are not allowed." }
    }

    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

}
