package app.feed3

import kotlinx.serialization.Serializable

/** The organisation's allowed media MIME types; carried into the cache, no field is read. */
@Serializable
class AllowedMediaMimeTypes
