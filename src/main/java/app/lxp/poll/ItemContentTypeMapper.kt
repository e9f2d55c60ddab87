/*
 * Returns what typeOf gives for the item at the given index in items; an index out of range
 * throws.
 */
package app.lxp.poll

import wt.l_2
import xt.u_2

class ItemContentTypeMapper(val typeOf: l_2<Any?, Any?>, val items: List<Any?>) : u_2(1), l_2<Int, Any?> {

    override fun c(p1: Int): Any? {
        val item = items[p1]
        val typeOfVal = typeOf.c(item)
        return typeOfVal
    }
}
