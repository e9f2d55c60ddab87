/*
 * Reads the current time through a replaceable provider, which defaults to wall-clock time.
 */
package app.image

object Clock {

    private var nowMillisProvider: () -> Long = System::currentTimeMillis

    fun nowMillis(): Long = nowMillisProvider()
}
