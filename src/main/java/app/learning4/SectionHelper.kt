/*
 * Holds four identifier strings together as one immutable value.
 */
package app.learning4

data class SectionHelper(
    val playlistID: String,
    val pathID: String,
    val heldLearnID: String,
    val learningEventID: String
)
