package mention

/** A user offered for an @mention while writing a comment: shown by picture and user name, inserted by name. */
data class MentionUser(
    val name: String?,
    val username: String?,
    val imageUrl: String?,
)
