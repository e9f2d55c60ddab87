/*
 * Display and construction helpers for playlist items, built on the nullable fields of PlayItem.
 */
package com.garrinix.screens.playlist.data.model

fun Double?.formatRating(): String {
    return if (this != null) String.format("%.1f", this) else "0.0"
}

fun PlaylistResponse.PlayItem?.isFollowed(): Boolean {
    // A null item or a null flag gives false; only a case-insensitive "true" gives true.
    return this?.isFollowed.equals("true", ignoreCase = true)
}

fun createPlayItem(
    playListID: String,
    imageUrl: String,
    title: String,
    ): PlaylistResponse.PlayItem {
    return PlaylistResponse.PlayItem(
        id = playListID,
        imageUrl = imageUrl,
        title = title, description = null, averageRating = null, isFollowed = null
        )
}
