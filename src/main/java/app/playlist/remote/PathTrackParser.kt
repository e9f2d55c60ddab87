/*
 * Extracts one path's learning modules from a response object keyed by path ID. parse strips list
 * tags, takes the object under pathID and decodes it with Moshi as PathTrackResponseNew, using an
 * adapter resolved from PathTrackTypeToken. It then wraps learningModules in a
 * PlaylistItemResponse. Blank input or a failure outside the inner decode gives null, while a
 * missing key or a failed decode gives the unfilled response instead.
 */
package app.playlist.remote

import com.garrinix.screens.playlist.data.model.playlistitem.PathTrackResponse
import com.garrinix.screens.playlist.data.model.playlistitem.PathTrackResponseNew
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.JsonParser
import app.json2.MoshiUtils
import app.playlist.PlaylistItemResponse
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import org.json.JSONObject

class PathTrackParser constructor(private val pathID: String) : JsonParser<PlaylistItemResponse> {

    override fun parse(json: String): PlaylistItemResponse? {
        try {
            if (json.isBlank()) {
                return null
            }
           // Same unwrapping as the other parsers, turning ["list",[...]] into [...].
           val jsonData = json.replace("\"list\",", "")
                .replace("[[", "[")
                .replace("]]", "]")

            val trackResponse = PlaylistItemResponse(null)
            val jSonObj = JSONObject(jsonData)
            // An absent key and an explicit JSON null both return the response as constructed with
            // null, without decoding.
            if (jSonObj.isNull(pathID))
                return trackResponse

            val moshi = MoshiUtils.getMoshi()
            // getJSONObject throws if the value under pathID is not an object, for example an
            // array, and the outer catch turns that into null.
            val pathJson = jSonObj.getJSONObject(pathID).toString()
            val reader = JsonReader.of(Buffer().writeUtf8(pathJson))
            // Decode failures are contained here: path becomes null, so the caller still receives
            // the unfilled trackResponse rather than null.
            val path: PathTrackResponseNew? = try {
                val type = PathTrackTypeToken().type
                // Resolve the adapter, unwrapping wildcard type arguments to their upper bounds
                val adapter: JsonAdapter<PathTrackResponseNew> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var typeArgument = type.actualTypeArguments.first()
                        if (typeArgument is WildcardType) {
                            typeArgument = typeArgument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(PathTrackResponseNew::class.java, typeArgument))
                    } else {
                        // Any argument count other than one takes this branch, and only the first
                        // two arguments are used.
                        var firstArgument = type.actualTypeArguments[0]
                        var secondArgument = type.actualTypeArguments[1]
                        if (firstArgument is WildcardType) {
                            firstArgument = firstArgument.upperBounds.first()
                        }
                        if (secondArgument is WildcardType) {
                            secondArgument = secondArgument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(PathTrackResponseNew::class.java, firstArgument, secondArgument))
                    }
                } else {
                    moshi.adapter(PathTrackResponseNew::class.java)
                }
                // A null decode result is raised as JsonDataException so it is logged before
                // becoming null.
                adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
            // Only learningModules is kept, wrapped as a one-element list. Without it,
            // pathTrackResponse stays as constructed.
            if (path?.learningModules != null) {
                trackResponse.pathTrackResponse = PathTrackResponse(listOf(path.learningModules))
            }

            return trackResponse
        }
        catch (e: Exception) {
            // Malformed JSON and the getJSONObject failure end here as null, which is distinct
            // from the empty response returned for a missing path.
            return null
        }
    }
}
