/*
 * Supplies the PathTrackResponseNew type for PathTrackParser's Moshi adapter lookup.
 */
package app.playlist.remote

import com.garrinix.screens.playlist.data.model.playlistitem.PathTrackResponseNew
import app.json2.TypeToken

class PathTrackTypeToken : TypeToken<PathTrackResponseNew>()
