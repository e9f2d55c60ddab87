/*
 * Delays a launch for a token: schedule queues a runnable that calls launcher.launch after
 * timeoutMs, which defaults to 90 minutes (5,400,000 ms). Cancel removes that runnable from both
 * the pending map and the scheduler.
 */
package app.timeout

import java.util.concurrent.TimeUnit
import v4.RunnableScheduler
import w4.Launcher
import w4.Token

public class TimeoutLauncher @JvmOverloads constructor(
    runnableScheduler: RunnableScheduler,
    launcher: Launcher,
    timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()

    private val pending = mutableMapOf<Token, Runnable>()
    private val scheduler = runnableScheduler
    private val launcher = launcher
    private val timeoutMs = timeoutMs
    public fun cancel(token: Token) {
        val r =
            synchronized(lock) {
                pending.remove(token)
            }
        if (r != null) {
            scheduler.remove(r)
        }
    }
    public fun schedule(token: Token) {
        // Runs once the timeout has passed without the token being cancelled.
        val r =
            Runnable {
                launcher.launch(token, 3)
            }
        synchronized(lock) {
            // The runnable is recorded before it is handed to the scheduler, so a cancel made
            // after schedule returns can find it and remove it.
            pending.put(token, r)
        }
        scheduler.scheduleDelayed(timeoutMs, r)
    }
}
