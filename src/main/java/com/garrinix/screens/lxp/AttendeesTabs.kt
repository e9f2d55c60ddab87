/*
 * Lists the attendee tabs, each with a fixed integer index from 0 to 4.
 */
package com.garrinix.screens.lxp

enum class AttendeesTabs(val value: Int) {
    APPROVED(0),
    PENDING(1),
    DECLINED(2),
    UNREGISTERED(3),
    COMPLETED(4),
}
