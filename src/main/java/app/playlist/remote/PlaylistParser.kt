/*
 * Decodes a playlist response into PlaylistResponse with Moshi. It first strips "list", tags and
 * collapses doubled brackets, then resolves the adapter from PlaylistTypeToken. Blank input,
 * decode failures, a null decode result or any earlier exception all give null, and only
 * JsonDataException is printed.
 */
package app.playlist.remote

import com.garrinix.screens.playlist.data.model.PlaylistResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.JsonParser
import app.json2.MoshiUtils
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class PlaylistParser : JsonParser<PlaylistResponse> {
    override fun parse(json: String): PlaylistResponse? {
        // Starts as null and is set only by the inner try; the outer catch puts it back to null.
        var result: PlaylistResponse? = null
        try {
            if (json.isBlank()) {
                return null
            }

            // Turns {"k":["list",[{...}]]} into {"k":[{...}]} before decoding.
            val jsonData = json
                .replace("\"list\",", "")
                .replace("[[", "[")
                .replace("]]", "]")

            val moshi = MoshiUtils.getMoshi()
            val reader = JsonReader.of(Buffer().writeUtf8(jsonData))
            result = try {
                val type = PlaylistTypeToken().type
                // Resolve the adapter, unwrapping wildcard type arguments to their upper bounds
                val adapter: JsonAdapter<PlaylistResponse> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var typeArgument = type.actualTypeArguments.first()
                        if (typeArgument is WildcardType) {
                            typeArgument = typeArgument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(PlaylistResponse::class.java, typeArgument))
                    } else {
                        // Any argument count other than one lands here, and only the first two
                        // arguments are used.
                        var firstArgument = type.actualTypeArguments[0]
                        var secondArgument = type.actualTypeArguments[1]
                        if (firstArgument is WildcardType) {
                            firstArgument = firstArgument.upperBounds.first()
                        }
                        if (secondArgument is WildcardType) {
                            secondArgument = secondArgument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(PlaylistResponse::class.java, firstArgument, secondArgument))
                    }
                } else {
                    moshi.adapter(PlaylistResponse::class.java)
                }
                // A null decode result is raised as JsonDataException, logged, and returned as
                // null.
                adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
        }
        catch (ex: Exception) {
            result = null
        }
        return result
    }

}
