/*
 * Implements ResourceError, so its four constants pass wherever that type is expected.
 */
package com.zalnovik.mobilesharedmodule.networking.util

import app.resource.ResourceError

enum class UIError: ResourceError {
    NO_INTERNET,
    NO_DATA,
    SERIALIZATION,
    UNKNOWN
}
