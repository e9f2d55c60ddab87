package app.checkins.repository

// @formatter:off
class CursorPageHolder(
    val data: CursorPage
)
