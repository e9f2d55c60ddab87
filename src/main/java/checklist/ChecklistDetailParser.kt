/*
 * Turns the server's checklist detail JSON into a ChecklistDetailBean. It first strips type-hint
 * strings and list wrappers out of the raw text, then reads the result with the shared Moshi
 * instance in lenient mode. Every failure ends as a null return instead of an exception, including
 * blank input, malformed JSON and a JSON null.
 */
package checklist

import app.core.JsonParser
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import okio.Buffer
import app.json2.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ChecklistDetailParser : JsonParser<ChecklistDetailBean> {

    override fun parse(json: String): ChecklistDetailBean? {
        var result: ChecklistDetailBean? = null
        try {
            // Blank input returns before any cleanup. Otherwise the cleanup turns
            // ["list",[{"a":1}]] into [[{"a":1}]] and then into [{"a":1}]. It also turns
            // {"@type":"map","id":"x"} into {"id":"x"}.
            if (json.isBlank()) return null

            // Drops the server's Java type hints and list wrappers so the payload reads as plain JSON
            val clean = json
                .replace("\"list\",", "")
                .replace("\"java.util.LinkedList\",", "")
                .replace("\"java.math.BigDecimal\",", "")
                .replace("\"java.util.Arrays\$ArrayList\",", "")
                .replace("[[", "[")
                .replace("]]", "]")
                .replace("\"@type\":\"map\",", "")
                .replace("\"@type\":\"map\"", "")

            val moshi = app.json2.JsonParser.moshi
            val reader = JsonReader.of(Buffer().writeUtf8(clean))

            try {
                // When the token's type is generic, wildcard arguments are replaced by their upper
                // bounds and a matching parameterized adapter is built. One type argument and two
                // or more take separate branches, and the second branch uses only the first two.
                val originalType = object : TypeToken<ChecklistDetailBean>() {}.type
                val jsonAdapter: JsonAdapter<ChecklistDetailBean> = if (originalType is ParameterizedType) {
                    if (originalType.actualTypeArguments.size == 1) {
                        var firstType: Type = originalType.actualTypeArguments.first()
                        if (firstType is WildcardType) firstType = firstType.upperBounds.first()
                        moshi.adapter<ChecklistDetailBean>(
                            Types.newParameterizedType(ChecklistDetailBean::class.java, firstType)
                        )
                    } else {
                        var firstType = originalType.actualTypeArguments[0]
                        var secondType = originalType.actualTypeArguments[1]
                        if (firstType is WildcardType) firstType = firstType.upperBounds.first()
                        if (secondType is WildcardType) secondType = secondType.upperBounds.first()
                        moshi.adapter<ChecklistDetailBean>(
                            Types.newParameterizedType(ChecklistDetailBean::class.java, firstType, secondType)
                        )
                    }
                } else {
                    // A plain class type gets the ordinary class adapter.
                    moshi.adapter(ChecklistDetailBean::class.java)
                }

                // Lenient mode accepts non-strict JSON. A JSON null is turned into
                // JsonDataException; it and any other parse error leave result null.
                result = jsonAdapter.lenient().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                // Data errors are printed, while any other exception from the adapter is dropped
                // silently. Both leave result null.
                e.printStackTrace()
            } catch (e: Exception) {
            }

        } catch (e: Exception) {
            // Catches failures from the text cleanup or the reader setup, which sit outside the
            // inner try block.
            e.printStackTrace()
        }
        return result
    }
}
