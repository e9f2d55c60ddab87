/*
 * Constants naming why a pick failed, each with optional details text.
 */
package com.garrinix.util.picker

/**
 * Each constant is a single shared instance, so details set anywhere stays visible everywhere; it
 * starts null.
 */
enum class FailureReason(var details: String? = null) {
    FILE_SIZE_EXCEED,
    FILE_COUNT_EXCEED,
    PERMISSION_ISSUE,
    EXCEPTION_IN_CONTENT_RESOLVER,
    OTHER_REASON
}
