/*
 * Supplies the PlaylistResponse type for PlaylistParser's Moshi adapter lookup.
 */
package app.playlist.remote

import com.garrinix.screens.playlist.data.model.PlaylistResponse
import app.json2.TypeToken

class PlaylistTypeToken : TypeToken<PlaylistResponse>()
