package com.zalnovik.mobilesharedmodule.networking.util

import resource.MediaMimeTypes

/**
 * Shares NO_INTERNET, SERIALIZATION and UNKNOWN names with NetworkError, while NO_DATA exists only
 * here.
 */
enum class UIError: MediaMimeTypes {
    NO_INTERNET,
    NO_DATA,
    SERIALIZATION,
    UNKNOWN
}
