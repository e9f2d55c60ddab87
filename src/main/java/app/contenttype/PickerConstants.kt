package app.contenttype

/**
 * Fixed string lists of report reason labels and content permission names, shared as constants.
 */
object PickerConstants {
    val reportReasons = listOf("technical-issue", "Spam", "Inappropriate", "Custom reason")
    val contentPermissions = listOf(
        "CREATE_COMMENT",
        "LIKE_CONTENT",
        "BOOKMARK_CONTENT",
        "CAN_RATE"
    )
}
