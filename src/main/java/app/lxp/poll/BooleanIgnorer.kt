package app.lxp.poll

import wt.l_2

/**
 * Callback that ignores the Boolean it receives and returns Unit.
 */
internal object BooleanIgnorer : l_2<Boolean, Unit> {
    override fun c(value: Boolean): Unit {
        // Intentionally does nothing.
        return Unit
    }
}
