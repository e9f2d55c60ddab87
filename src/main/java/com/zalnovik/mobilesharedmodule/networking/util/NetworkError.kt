package com.zalnovik.mobilesharedmodule.networking.util

import app.resource.ResourceError

/**
 * Implements ResourceError, so every constant can be passed wherever that type is expected.
 */
enum class NetworkError: ResourceError {
    REQUEST_TIMEOUT,
    UNAUTHORIZED,
    CONFLICT,
    TOO_MANY_REQUESTS,
    NO_INTERNET,
    PAYLOAD_TOO_LARGE,
    SERVER_ERROR,
    SERIALIZATION,
    JSON_CONVERT_EXCEPTION,
    NO_TRANSFORMATION_FOUND,
    ILLEGAL_TOKEN_VALUE,
    UNPROCESSABLE_ENTITY,
    UNKNOWN
}
