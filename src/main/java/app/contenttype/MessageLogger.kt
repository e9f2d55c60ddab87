package app.contenttype

/**
 * Holds a single logging entry point, log, taking a message string.
 */
object MessageLogger {
    fun log(message: String){
    }
}
