package app.lxp.poll

import ft.l0_2
import wt.l_2

/**
 * Callback that ignores the Boolean it receives and returns l0_2.a.
 */
internal object BooleanIgnorer : l_2<Boolean, l0_2> {
    override fun c(value: Boolean): l0_2 {
        // Intentionally does nothing.
        return l0_2.a
    }
}
