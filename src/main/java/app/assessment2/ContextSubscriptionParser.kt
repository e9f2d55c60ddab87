/*
 * Parses a JSON string into a ContextSubscriptionBean with an adapter from the shared Moshi
 * instance, and returns null instead of throwing on any failure. The text is read exactly as
 * given, with no blank check and no tag removal before parsing.
 */
package app.assessment2

import com.garrinix.screens.learning.evaluationMVVM.data.ContextSubscriptionBean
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

internal class ContextSubscriptionParser : JsonParser<ContextSubscriptionBean> {
    override fun parse(json: String): ContextSubscriptionBean? {
        try {
            val moshi: Moshi = MoshiProvider.getMoshi()
            // An empty or blank string reaches Moshi unchanged; the reader hits end of input, and
            // that exception is caught below, giving null.
            val reader: JsonReader = JsonReader.of(Buffer().writeUtf8(json))
            val tok: TypeToken<ContextSubscriptionBean> = object : TypeToken<ContextSubscriptionBean>() {}

            var model: ContextSubscriptionBean? = null
            try {
                val javaType: Type? = tok.type
                val adapter: JsonAdapter<ContextSubscriptionBean>
                val type: Type
                val type2: Type
                // Adapter choice follows tok.type: for a parameterized type, its first one or two
                // type arguments, each wildcard swapped for its first upper bound, are passed to
                // Types.newParameterizedType; anything else gets a plain class adapter.
                if (javaType is ParameterizedType) {
                    if (javaType.actualTypeArguments.size == 1) {
                        type = javaType.actualTypeArguments.first()
                        val t = if (type is WildcardType) type.upperBounds.first() else type
                        adapter = moshi.adapter<ContextSubscriptionBean>(
                            Types.newParameterizedType(
                                ContextSubscriptionBean::class.java, t
                            )
                        )
                    } else {
                        // With more than two type arguments, only the first two are used.
                        type = javaType.actualTypeArguments[0]
                        type2 = javaType.actualTypeArguments[1]
                        var t1 = if (type is WildcardType) type.upperBounds.first() else type
                        var t2 = if (type2 is WildcardType) type2.upperBounds.first() else type2
                        adapter = moshi.adapter<ContextSubscriptionBean>(
                            Types.newParameterizedType(
                                ContextSubscriptionBean::class.java, t1, t2
                            )
                        )
                    }
                } else {
                    adapter = moshi.adapter(ContextSubscriptionBean::class.java)
                }
                // A JSON null document becomes a JsonDataException, caught below; every failure
                // path returns null.
                model = adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (c: JsonDataException) {
                // Only data errors print a trace; syntax and I/O errors fall to the next catch and
                // return null silently.
                c.printStackTrace()
            } catch (e: Exception) {
                model = null
            }
            return model
        } catch (e: Exception) {
            // Unlike the inner catches, nothing is printed here.
            return null
        }
    }
}
