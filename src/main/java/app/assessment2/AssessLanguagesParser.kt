/*
 * Turns a server JSON reply into an AssessLanguagesModel, or null when it cannot. The text is
 * first rewritten to drop typed-list and map markers, then read with a lenient Moshi adapter from
 * the shared app.json2 Moshi instance. Every failure, including a blank input, ends in null rather
 * than an exception.
 */
package app.assessment2

import app.core.JsonParser
import app.json2.TypeToken
import com.garrinix.screens.learning.evaluation.assessment.data.AssessLanguagesModel
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import okio.Buffer
import com.squareup.moshi.JsonDataException

class AssessLanguagesParser : JsonParser<AssessLanguagesModel> {

    override fun parse(json: String): AssessLanguagesModel? {
        return try {
            if (json.isBlank()) {
                null
            } else {
                // Worked example: ["list",[{...}]] loses "list", to give [[{...}]], and the
                // bracket pairs then collapse to [{...}]. Every "@type":"map" entry is also
                // removed, with or without its trailing comma, and the comma form is stripped
                // first.
                val cleaned = json
                    .replace("\"list\",", "")
                    .replace("[[", "[")
                    .replace("]]", "]")
                    .replace("\"@type\":\"map\",", "")
                    .replace("\"@type\":\"map\"", "")

                val moshi = app.json2.JsonParser.getMoshi()
                val source = Buffer().writeUtf8(cleaned)
                val reader = JsonReader.of(source)

                var result: AssessLanguagesModel? = null
                try {
                    val tt = AssessLanguagesTypeToken()
                    val type = tt.type
                    // When the token's type is parameterized, its arguments are reapplied to
                    // AssessLanguagesModel, with any wildcard replaced by its first upper bound.
                    // With one argument that one is used; otherwise only the first two are used.
                    val adapter = if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var actualType: Type = type.actualTypeArguments.first()
                            if (actualType is WildcardType) actualType = actualType.upperBounds.first()
                            val newType = Types.newParameterizedType(AssessLanguagesModel::class.java, actualType)
                            moshi.adapter<AssessLanguagesModel>(newType)
                        } else {
                            var t1: Type = type.actualTypeArguments[0]
                            var t2: Type = type.actualTypeArguments[1]
                            if (t1 is WildcardType) t1 = t1.upperBounds.first()
                            if (t2 is WildcardType) t2 = t2.upperBounds.first()
                            val newType = Types.newParameterizedType(AssessLanguagesModel::class.java, t1, t2)
                            moshi.adapter<AssessLanguagesModel>(newType)
                        }
                    } else {
                        moshi.adapter(AssessLanguagesModel::class.java)
                    }
                    // A null decode is raised as JsonDataException so it lands in the catch below
                    // and yields null.
                    result = adapter.lenient().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    result = null
                } catch (e: Exception) {
                    result = null
                }
                result
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    class AssessLanguagesTypeToken : TypeToken<AssessLanguagesModel>()
}
