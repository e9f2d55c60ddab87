/*
 * details is a var on singleton constants, so values set persist app-wide.
 */
package com.zalnovik.mobilesharedmodule.picker

enum class FailureReason(var details: String? = null) {
    FILE_SIZE_EXCEED,
    FILE_COUNT_EXCEED,
    PERMISSION_ISSUE,
    EXCEPTION_IN_CONTENT_RESOLVER,
    OTHER_REASON,
}
