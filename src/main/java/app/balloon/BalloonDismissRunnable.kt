package app.balloon

import com.skydoves.balloon.Balloon

/** Runnable that dismisses the given balloon. */
class BalloonDismissRunnable(private val balloon: Balloon) : Runnable {

    /**
     * The balloon stays referenced for as long as this runnable is held.
     */
    override fun run() {
        // dismiss the balloon.
        balloon.dismiss()
    }
}
