/*
 * Answers hardware checks with one fixed value that ignores the request.
 */
package app.image

import request.HttpRequest

internal class FixedHardwarePolicy(
    private val allowHardware: Boolean
) : HardwarePolicy {

    override val isHardwareAllowed: Boolean = allowHardware

    override fun allowsHardware(size: HttpRequest): Boolean = allowHardware
}
