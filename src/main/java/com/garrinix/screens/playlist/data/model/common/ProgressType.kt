/*
 * Progress states, each paired with a distinct integer value.
 */
package com.garrinix.screens.playlist.data.model.common

enum class ProgressType(val value:Int) {
    NOT_STARTED(1),
    IN_PROGRESS(2),
    COMPLETED(3),
    UNSUCCESSFUL(4);

    companion object
}
