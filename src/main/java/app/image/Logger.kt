package app.image

/**
 * priority and minLevel are compared on one integer scale. message and throwable may be null.
 */
interface Logger {
    /**
     * The minimum severity that this logger will echo to the log.
     */
    val minLevel: Int

    /**
     * Append the given [message] with the given [priority] to the log.
     */
    fun log(
        tag: String,
        priority: Int,
        message: String?,
        throwable: Throwable?
    )
}
