/*
 * Turns the share-recipients JSON into a ToShareWithApiResponseBean using Moshi. The text is first
 * flattened with plain string replacements so that typed list wrappers match the bean's shape. An
 * adapter is then built from the bean's type token and run over a JsonReader. Blank input,
 * malformed JSON, a JSON null and any exception all end in null and are not propagated.
 */
package app.share2

import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import com.garrinix.screens.playlist.shareFeature.data.model.ToShareWithApiResponseBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class ToShareWithParser : JsonParser<ToShareWithApiResponseBean?> {
    override fun parse(json: String): ToShareWithApiResponseBean? {
        var toShareWithResponse: ToShareWithApiResponseBean? = null
        try {
            if (json.isBlank()) {
                return null
            }
            // For example, ["list",[{"name":"a"}]] loses the "list", marker and one bracket pair
            // and becomes [{"name":"a"}], while "@type":"map", entries are dropped outright. The
            // replacements match anywhere in the text.
            val jsonStr = json.replace("\"list\",", "").replace("[[", "[")
                .replace("]]", "]").replace("\"@type\":\"map\",","")
            val moshi = MoshiProvider.getMoshi()
            val reader: JsonReader = JsonReader.of(Buffer().writeUtf8(jsonStr))
            try {
                val adapter: JsonAdapter<ToShareWithApiResponseBean>
                val typeToken = ToShareWithTypeToken().type
                // build the adapter type, unwrapping wildcard type arguments to their upper bounds
                if (typeToken is ParameterizedType) {
                    // With one type argument the bean is parameterized by it; with more, the first
                    // two are used as the key and value types.
                    if (typeToken.actualTypeArguments.size == 1) {
                        var valueObj = typeToken.actualTypeArguments.first()
                        if (valueObj is WildcardType) {
                            valueObj = valueObj.upperBounds.first()
                        }
                        val newType: ParameterizedType = Types.newParameterizedType(
                            ToShareWithApiResponseBean::class.java, valueObj
                        )
                        adapter = moshi.adapter(newType)
                    } else {
                        var keyObj = typeToken.actualTypeArguments[0]
                        var valueObj = typeToken.actualTypeArguments[1]
                        if (keyObj is WildcardType) {
                            keyObj = keyObj.upperBounds.first()
                        }
                        if (valueObj is WildcardType) {
                            valueObj = valueObj.upperBounds.first()
                        }
                        val newType: ParameterizedType = Types.newParameterizedType(
                            ToShareWithApiResponseBean::class.java, keyObj, valueObj
                        )
                        adapter = moshi.adapter(newType)
                    }
                } else {
                    // A plain class token needs no unwrapping and gets a direct adapter for the
                    // bean class.
                    adapter = moshi.adapter(ToShareWithApiResponseBean::class.java)
                }
                toShareWithResponse = adapter.nullSafe().fromJson(reader)
                // A JSON null yields a null bean; it is turned into JsonDataException so that this
                // path also ends in null.
                if (toShareWithResponse == null) {
                    throw JsonDataException()
                }
            } catch (c: JsonDataException) {
                // Data mismatches print a stack trace, and other exceptions from the inner block
                // are dropped silently; both leave null.
                c.printStackTrace()
                toShareWithResponse = null
            } catch (e: Exception) {
                toShareWithResponse = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return toShareWithResponse
    }

    /**
     * Captures the bean type for the adapter lookup above.
     */
    private class ToShareWithTypeToken : TypeToken<ToShareWithApiResponseBean?>()
}
