/*
 * Holds a playlist track reference kept out of transient-aware serialization.
 */
package app.playlist

import com.garrinix.screens.playlist.data.model.playlistitem.PathTrackResponse

data class PlaylistItemResponse(
    @Transient var pathTrackResponse: PathTrackResponse? = null,
)
