package app.checkins.repository

// @formatter:off
class CursorPage(
    val items: List<AssessmentHistoryItem>,
    val after: String?,
    val before: String?
)
