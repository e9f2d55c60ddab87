package app.balloon

import com.skydoves.balloon.a_2

/** Runnable that dismisses the given balloon. */
class BalloonDismissRunnable(private val balloon: a_2) : Runnable {

    /**
     * The balloon stays referenced for as long as this runnable is held.
     */
    override fun run() {
        // dismiss the balloon.
        balloon.N()
    }
}
