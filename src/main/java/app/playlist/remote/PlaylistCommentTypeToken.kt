/*
 * Supplies the PlaylistCommentResponse type for PlaylistCommentParser's Moshi adapter lookup.
 */
package app.playlist.remote

import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse
import app.json2.TypeToken

class PlaylistCommentTypeToken : TypeToken<PlaylistCommentResponse>()
