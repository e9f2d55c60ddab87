/*
 * Decodes a playlist comments response into PlaylistCommentResponse with Moshi. Tags of the form
 * "java.util.ArrayList$SubList", are removed and doubled brackets collapsed before decoding. The
 * adapter is resolved from PlaylistCommentTypeToken. Blank input, decode failures and a null
 * decode result all give null, and only JsonDataException is printed.
 */
package app.playlist.remote

import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.JsonParser
import app.json2.MoshiUtils
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class PlaylistCommentParser : JsonParser<PlaylistCommentResponse> {
    override fun parse(json: String): PlaylistCommentResponse? {
        return try {
            if (json.isBlank()) {
                // This return leaves parse directly, bypassing the try expression, for empty or
                // whitespace-only input.
                return null
            }

            // Turns ["java.util.ArrayList$SubList",[{...}]] into [{...}]; the \$ escape stops
            // Kotlin from reading $SubList as a string template.
            val jsonData =json.replace("\"java.util.ArrayList\$SubList\",", "")
                    .replace("[[", "[")
                    .replace("]]", "]")

            val moshi = MoshiUtils.getMoshi()
            val reader = JsonReader.of(Buffer().writeUtf8(jsonData))
            // This inner try is the value of the outer try expression, so its adapter output or
            // null is what parse returns.
            try {
                val type = PlaylistCommentTypeToken().type
                // Resolve the adapter, unwrapping wildcard type arguments to their upper bounds
                val adapter: JsonAdapter<PlaylistCommentResponse> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var typeArgument = type.actualTypeArguments.first()
                        if (typeArgument is WildcardType) {
                            typeArgument = typeArgument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(PlaylistCommentResponse::class.java, typeArgument))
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
                        moshi.adapter(Types.newParameterizedType(PlaylistCommentResponse::class.java, firstArgument, secondArgument))
                    }
                } else {
                    moshi.adapter(PlaylistCommentResponse::class.java)
                }
                // A null decode result is raised as JsonDataException so the handler below logs it
                // before returning null.
                adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
            }
        catch (e: Exception) {

            // Exceptions thrown before the inner try, such as while building the reader, also end
            // as null.
            null
        }
    }
}
