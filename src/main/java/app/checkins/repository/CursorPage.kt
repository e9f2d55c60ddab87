package app.checkins.repository

// @formatter:off
class CursorPage(
    val children: List<MediaMimeTypes?>,
    val after: String?,
    val before: String?
)
