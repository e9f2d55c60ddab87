/*
 * Converts a playlist-sections response into a PlaylistSectionResponse with Moshi after rewriting
 * the raw text. parse drops every "list", token and collapses [[ and ]] into single brackets. It
 * then resolves an adapter from the nested PlaylistSectionType token and reads the result. Blank
 * input, a null read and any exception all end in a null return instead of a throw.
 */
package app.playlist.remote

import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import com.garrinix.screens.playlist.data.model.section.PlaylistSectionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class PlaylistSectionParser : JsonParser<PlaylistSectionResponse> {

    override fun parse(json: String): PlaylistSectionResponse? {

        try {
            if(json.isBlank()) {
                return null
            }

            // Parsing issue, json has formatting issues
            var fixedJson : String = json.replace("\"list\",","")

            // Parsing issue, json has formatting issues
            fixedJson = fixedJson.replace("[[","[")
            // The replacements apply to the whole text, string values included; for example
            // ["list",[{"a":1}]] loses "list", to become [[{"a":1}]], then [{"a":1}]], then
            // [{"a":1}].
            fixedJson = fixedJson.replace("]]","]")

            val moshi : Moshi = MoshiProvider.getMoshi()
            val reader = JsonReader.of(Buffer().writeUtf8(fixedJson))
            var parsed : PlaylistSectionResponse?
            try {
                // Resolve an adapter for the token's type, unwrapping wildcard type arguments
                val type : Type? = PlaylistSectionType().type
                val adapter : JsonAdapter<PlaylistSectionResponse>
                // A single type argument, after unwrapping a wildcard to its first upper bound,
                // gives a one-argument adapter; any other count reads only arguments 0 and 1.
                if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argType : Type = type.actualTypeArguments.first()
                        if (argType is WildcardType) {
                            argType = argType.upperBounds.first()
                        }
                        adapter = moshi.adapter(Types.newParameterizedType(PlaylistSectionResponse::class.java, argType))
                    } else {
                        var firstArgType : Type = type.actualTypeArguments[0]
                        var secondArgType : Type = type.actualTypeArguments[1]
                        if (firstArgType is WildcardType) {
                            firstArgType = firstArgType.upperBounds.first()
                        }
                        if (secondArgType is WildcardType) {
                            secondArgType = secondArgType.upperBounds.first()
                        }
                        adapter = moshi.adapter(Types.newParameterizedType(PlaylistSectionResponse::class.java, firstArgType, secondArgType))
                    }
                } else {
                    // When the token's type is not parameterized, a plain class adapter is used.
                    adapter = moshi.adapter(PlaylistSectionResponse::class.java)
                }
                // nullSafe lets a literal JSON null read as null, which is then rethrown as
                // JsonDataException so it shares the logging path with malformed data.
                parsed = adapter.nullSafe().fromJson(reader)
                if (parsed == null) {
                    throw JsonDataException()
                }
            } catch (e : JsonDataException) {
                e.printStackTrace()
                parsed = null
            } catch (e : Exception) {
                parsed = null
            }

            return parsed
        } catch (e : Exception) {}

        return null
    }

    class PlaylistSectionType : TypeToken<PlaylistSectionResponse>()
}
