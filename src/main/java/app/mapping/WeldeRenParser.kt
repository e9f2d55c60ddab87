/*
 * Decodes a response string into a WeldeRenBean with Moshi after removing list markers, doubled
 * brackets and map type tags from the text. The adapter comes from WeldeRenTypeToken's type, and
 * the decoded bean is returned as is, with no unwrapping. Any exception leaves result at its
 * initial null. Only a JsonDataException is logged; all others are dropped silently.
 */
package app.mapping

import com.garrinix.screens.workspace.data.moshi.WeldeRenBean
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.JsonParser
import com.squareup.moshi.JsonDataException
import app.json2.JsonParser as JsonUtil
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class WeldeRenParser : JsonParser<WeldeRenBean?> {
    @Suppress("unused")
    override fun parse(json: String): WeldeRenBean? {
        // Starting at null means every failure path returns null, including the outer catch that
        // does nothing.
        var result: WeldeRenBean? = null

        try {
            var value = json

            // Example: ["list",[{"@type":"map","b":2}]] becomes [{"b":2}]. The list marker must go
            // before [[ is collapsed. The comma form of the tag must go before the bare tag, or
            // {"@type":"map","b":2} would become {,"b":2}.
            value = value.replace("\"list\",", "")
            value = value.replace("[[", "[")
            value = value.replace("]]", "]")
            value = value.replace("\"@type\":\"map\",", "")
            value = value.replace("\"@type\":\"map\"", "")

            val moshi = JsonUtil.moshi
            val src =
                okio.Buffer().apply {
                    writeUtf8(value)
                }

            val reader = JsonReader.of(src)

            result =
                try {
                    // If the token's type is parameterized, its first one or two type arguments,
                    // with each wildcard replaced by its first upper bound, are applied to
                    // WeldeRenBean. Otherwise the plain class adapter is used.
                    val type = WeldeRenTypeToken().type
                    val adapter =
                        when {
                            type is ParameterizedType ->
                                if (type.actualTypeArguments.size == 1) {
                                    var t2 = type.actualTypeArguments.first()
                                    if (t2 is WildcardType) {
                                        // ? extends X becomes X here.
                                        t2 = t2.upperBounds.first()
                                    }

                                    moshi.adapter<WeldeRenBean>(
                                        Types.newParameterizedType(WeldeRenBean::class.java, t2),
                                    )
                                } else {
                                    var t1 = type.actualTypeArguments[0]
                                    var t2 = type.actualTypeArguments[1]

                                    if (t1 is WildcardType) {
                                        t1 = t1.upperBounds.first()
                                    }

                                    if (t2 is WildcardType) {
                                        t2 = t2.upperBounds.first()
                                    }

                                    moshi.adapter<WeldeRenBean>(
                                        Types.newParameterizedType(WeldeRenBean::class.java, t1, t2),
                                    )
                                }

                            else -> moshi.adapter(WeldeRenBean::class.java)
                        }

                    // A JSON null is logged through JsonDataException, while other errors yield
                    // null without logging.
                    adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                } catch (ignored: Exception) {
                    null
                }
        } catch (ignored: Exception) {
        }

        return result
    }
}
