/*
 * Maps a parsed playlist section onto the display item and the share helper, filling gaps with
 * defaults instead of failing.
 */
package com.garrinix.screens.playlist.data.model.section

import com.garrinix.screens.playlist.data.model.PlaylistResponse
import app.learning4.SectionHelper

fun PlaylistSectionResponse.toPlayItem(playlistID: String): PlaylistResponse.PlayItem {
    // Any action whose key merely contains PLAYLIST_UNFOLLOW counts; null actions give null here,
    // so isFollowed becomes "false".
    val action =
        actions?.filter {
            it.actionKey?.contains("PLAYLIST_UNFOLLOW") == true
        }?.firstOrNull()
    // isFollowed takes the string "true" or "false", not a Boolean.
    val isFollowed = if (action != null) "true" else "false"
    return PlaylistResponse.PlayItem(
        averageRating = socialProfile?.averageRating,
        description = description,
        id = playlistID,
        imageUrl = imageURL,
        isFollowed = isFollowed,
        title = title
    )
}

fun PlaylistSectionResponse.toShareInfo() : SectionHelper {
    // Only the first path and first requirement detail are read; null or empty lists turn into ""
    // below.
    val pathId = paths?.firstOrNull()?.id
    val heldLearnId = learningRequirementDetail?.firstOrNull()?.assignment?.id
    return SectionHelper(
        playlistID = id ?: "",
        pathID = pathId ?: "",
        heldLearnID = heldLearnId ?: "",
        learningEventID = learningEventId ?: ""
    )
}
