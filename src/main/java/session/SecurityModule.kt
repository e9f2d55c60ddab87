package session

/**
 * The app's security module for the signed-in session: BaseActivity starts it, log-in stops it
 * when the post-login sync fails, and the terms-of-use dialog clears it once answered.
 */
object SecurityModule {

    private var isRunning = false

    @JvmStatic
    fun init() {
        isRunning = true
    }

    @JvmStatic
    fun stop() {
        isRunning = false
    }

    @JvmStatic
    fun clear() {
        isRunning = false
    }
}
