/*
 * Parses immediate-feedback JSON into an ImmediateFeedbackBean and returns null for blank input
 * and for any failure. Before parsing, the raw text loses every "list", tag and has its doubled
 * brackets collapsed. It is then read with an adapter from the shared Moshi instance, whose type
 * is either parameterized or plain depending on what tok.type reports.
 */
package app.assessment2

import com.garrinix.screens.learning.evaluationMVVM.data.ImmediateFeedbackBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal class ImmediateFeedbackParser : JsonParser<ImmediateFeedbackBean> {

    override fun parse(json: String): ImmediateFeedbackBean? {
        try {
            if (json.isBlank()) {
                return null
            }
            var str = json
            str = str.replace("\"list\",", "")

            // Worked example: ["list",[{"a":1}]] becomes [[{"a":1}]] after the tag removal, then
            // [{"a":1}]. The replaces are textual and non-overlapping, so they also hit genuinely
            // nested arrays and string contents, and "[[[" becomes "[[" in one pass.
            str = str.replace("[[", "[")
            str = str.replace("]]", "]")

            val moshi: Moshi = MoshiProvider.getMoshi()
            val reader: JsonReader = JsonReader.of(Buffer().writeUtf8(str))
            val tok: TypeToken<ImmediateFeedbackBean> = object : TypeToken<ImmediateFeedbackBean>() {}

            var model: ImmediateFeedbackBean? = null
            try {
                val javaType: Type? = tok.type
                val adapter: JsonAdapter<ImmediateFeedbackBean>
                val type: Type
                val type2: Type
                // Wildcard type arguments are replaced by their first upper bound; beyond two
                // arguments, only the first two are used.
                if (javaType is ParameterizedType) {
                    if (javaType.actualTypeArguments.size == 1) {
                        type = javaType.actualTypeArguments.first()
                        val t = if (type is WildcardType) type.upperBounds.first() else type
                        adapter = moshi.adapter<ImmediateFeedbackBean>(
                            Types.newParameterizedType(
                                ImmediateFeedbackBean::class.java, t
                            )
                        )
                    } else {
                        type = javaType.actualTypeArguments[0]
                        type2 = javaType.actualTypeArguments[1]
                        var t1 = if (type is WildcardType) type.upperBounds.first() else type
                        var t2 = if (type2 is WildcardType) type2.upperBounds.first() else type2
                        adapter = moshi.adapter<ImmediateFeedbackBean>(
                            Types.newParameterizedType(
                                ImmediateFeedbackBean::class.java, t1, t2
                            )
                        )
                    }
                } else {
                    adapter = moshi.adapter(ImmediateFeedbackBean::class.java)
                }
                // A JSON null document is turned into a JsonDataException, which prints a trace
                // and leaves model null.
                model = adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (c: JsonDataException) {
                c.printStackTrace()
            } catch (e: Exception) {
                // Syntax and other errors return null without a trace.
                model = null
            }
            return model
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
