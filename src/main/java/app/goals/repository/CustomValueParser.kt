/*
 * Turns a JSON string into a CustomValueModel. It first edits the text, then builds a Moshi
 * adapter for the type captured by a TypeToken and reads the result leniently. Any failure gives
 * null rather than an exception.
 */
package app.goals.repository

import app.core.JsonParser
import app.json2.TypeToken
import com.garrinix.screens.goals.createGoal.CustomValueModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import okio.Buffer
import com.squareup.moshi.JsonDataException

/**
 * Parses a JSON payload into a [CustomValueModel], first dropping the `"list",` and
 * `"@type":"map",` markers and collapsing doubled brackets before Moshi runs.
 */
class CustomValueParser : JsonParser<CustomValueModel?> {
    override fun parse(json: String): CustomValueModel? {
        var cleaned = json
        // These edits are plain text replacements applied in order. For example,
        // [["list",{"a":1}]] becomes [{"a":1}] after the first three.
        cleaned = cleaned.replace("\"list\",", "")
        cleaned = cleaned.replace("[[", "[")
        cleaned = cleaned.replace("]]", "]")
        cleaned = cleaned.replace("\"@type\":\"map\",", "")

        val reader = JsonReader.of(Buffer().writeUtf8(cleaned))
        var result: Any? = null
        try {
            // If the captured type has one type argument, CustomValueModel is parameterized with
            // it. Otherwise the first two arguments are used. A non-generic type gets the plain
            // class adapter.
            val rawType = ModelType().type
            val adapter: JsonAdapter<*> = if (rawType is ParameterizedType) {
                if (rawType.actualTypeArguments.size == 1) {
                    val single = rawType.actualTypeArguments.first()
                    // A wildcard such as ? extends Foo is reduced to its upper bound Foo, because
                    // Types.newParameterizedType needs a concrete type.
                    val value = if (single is WildcardType) single.upperBounds.first() else single
                    app.json2.JsonParser.getMoshi().adapter<Any>(
                        Types.newParameterizedType(CustomValueModel::class.java, value)
                    )
                } else {
                    val key = rawType.actualTypeArguments[0]
                    val value = rawType.actualTypeArguments[1]
                    val keyReflectType = if (key is WildcardType) key.upperBounds.first() else key
                    val valueReflectType = if (value is WildcardType) value.upperBounds.first() else value
                    app.json2.JsonParser.getMoshi().adapter<Any>(
                        Types.newParameterizedType(CustomValueModel::class.java, keyReflectType, valueReflectType)
                    )
                }
            } else {
                app.json2.JsonParser.getMoshi().adapter<Any>(CustomValueModel::class.java)
            }
            // A JSON literal null is turned into a JsonDataException, so it is logged by the first
            // catch instead of returning quietly.
            result = adapter.lenient().fromJson(reader)
                ?: throw JsonDataException()
        } catch (jsonNullException: JsonDataException) {
            jsonNullException.printStackTrace()
        } catch (e: Exception) {
            // any other parse failure yields null
        }
        // result is still null when either catch ran, so callers must handle null.
        return result as CustomValueModel?
    }

    private class ModelType : TypeToken<CustomValueModel?>()
}
