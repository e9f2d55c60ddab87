/*
 * Ignores its single argument and always returns null, whatever it receives.
 */
package app.lxp.poll

import wt.l_2
import xt.u_2

object NullContentLambda : u_2(1), l_2<Any?, Nothing?> {
    override fun c(p1: Any?): Nothing? {
        return null
    }
}
