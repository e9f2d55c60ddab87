package com.garrinix.helperJetpack.pagingUtils

/**
 * Enum class representing different status states for a paging module.
 */
enum class Status {
    /**
     * Represents the initial state when the paging module is running.
     */
    RUNNING,

    /**
     * Represents a successful state after the initial data load is completed.
     */
    SUCCESS_LOADED,

    /**
     * Represents a state when the paging module encounters no data to display.
     */
    SUCCESS_EMPTY,

    /**
     * Represents a failed state after the initial data load.
     */
    FAILED
}
