package detailviewmodel

/**
 * What a like or bookmark is set on; value is the content_type sent with the action.
 */
enum class ContentToLike(val value: String) {
    Card("Card"),
    Comment("Comment")
}
