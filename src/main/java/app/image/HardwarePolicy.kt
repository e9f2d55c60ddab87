/*
 * Decides whether hardware bitmaps may be used, in general or per request.
 */
package app.image

import request.HttpRequest

internal interface HardwarePolicy {
    val isHardwareAllowed: Boolean
    fun allowsHardware(size: HttpRequest): Boolean
}
