/*
 * Joins a feed item's type label, skill level and duration into one line, skipping blank parts.
 */
package app.feed.model

fun FeedItemUiModel.buildMetaLine(spaceCount: Int): String {
    val metadataList = mutableListOf<String>()

    if (readableCardType.isNotBlank()) {
        metadataList.add(readableCardType)
    }
    if (!skillLevel.isNullOrBlank()) {
        metadataList.add(skillLevel)
    }
    // A duration of "0" counts as no duration.
    if (!displayDuration.isNullOrBlank() && displayDuration != "0") {
        metadataList.add(displayDuration)
    }

    val delimiter = " ".repeat(spaceCount)
    // With spaceCount 1: "Course | Beginner | 5m".
    return metadataList.joinToString("$delimiter|$delimiter")
}
