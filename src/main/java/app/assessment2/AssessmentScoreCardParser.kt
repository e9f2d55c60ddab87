/*
 * Turns a JSON response into an AssessmentScoreCardBean, or null on blank or unreadable input.
 * unwrapTagged first drops arrays that open with a typeTags string and keeps their inner array.
 * Plain replaces then strip any tag strings that are left. The cleaned text is read by an adapter
 * from the shared Moshi instance, and every failure is caught and turned into null.
 */
package app.assessment2

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentScoreCardBean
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

class AssessmentScoreCardParser : JsonParser<AssessmentScoreCardBean> {

    /**
     * Each entry is a quoted string plus its comma, matched character for character, so whitespace
     * inside it, or between the comma and the next '[' in unwrapTagged, prevents a match.
     */
    private val typeTags = listOf(
        "\"list\",",
        "\"com.garrinix.assessment.evaluation.output.ScoreListImpl\",",
        "\"java.util.Collections\$EmptyList\","
    )

    // Removes a type tag together with the array that wraps it and that array's closing bracket.
    private fun unwrapTagged(json: String): String {
        val out = StringBuilder(json.length)
        // Holds one entry per '[' or '{' outside strings, popped by the next ']' or '}'; true
        // marks a tagged array whose closer is dropped, and a closer met with an empty stack is
        // kept.
        val dropClose = mutableListOf<Boolean>()
        var inString = false
        var i = 0
        while (i < json.length) {
            val c = json[i]
            if (inString) {
                out.append(c)
                // Copying the escaped character as well keeps \" from ending the string.
                if (c == '\\' && i + 1 < json.length) {
                    out.append(json[i + 1])
                    i++
                } else if (c == '"') {
                    inString = false
                }
            } else {
                when (c) {
                    '"' -> { inString = true; out.append(c) }
                    '[' -> {
                        val tag = typeTags.firstOrNull { json.startsWith(it + "[", i + 1) }
                        dropClose.add(tag != null)
                        // For ["list",[ the tag is 7 characters, so i lands on the comma and the
                        // loop's i++ moves to the inner '[', which is handled next as a new array
                        // and may itself be tagged.
                        if (tag != null) i += tag.length else out.append(c)
                    }
                    '{' -> { dropClose.add(false); out.append(c) }
                    ']', '}' -> { if (dropClose.removeLastOrNull() != true) out.append(c) }
                    else -> out.append(c)
                }
            }
            i++
        }
        return out.toString()
    }

    override fun parse(json: String): AssessmentScoreCardBean? {
        try {
            if (json.isBlank()) {
                return null
            }
            var str = json
            // Unwraps arrays whose first element is a type-tag string, e.g. {"s":["list",[{"a":1}]]}
            // becomes {"s":[{"a":1}]}; any remaining type-tag strings are then dropped.
            str = unwrapTagged(str)
            // Acts on the raw text, so a matching tag inside a string value is removed too.
            str = str.replace("\"list\",", "")
            str = str.replace("\"com.garrinix.assessment.evaluation.output.ScoreListImpl\",", "")
            str = str.replace("\"java.util.Collections\$EmptyList\",", "")

            val moshi: Moshi = MoshiProvider.getMoshi()
            val reader: JsonReader = JsonReader.of(Buffer().writeUtf8(str))
            val tok: TypeToken<AssessmentScoreCardBean> = object : TypeToken<AssessmentScoreCardBean>() {}

            var model: AssessmentScoreCardBean? = null
            try {
                val javaType: Type? = tok.type
                val adapter: JsonAdapter<AssessmentScoreCardBean>
                val type: Type
                val type2: Type
                // The adapter follows tok.type: a parameterized type's first one or two arguments,
                // with wildcards replaced by their first upper bound, go to
                // Types.newParameterizedType; anything else gets a plain class adapter.
                if (javaType is ParameterizedType) {
                    if (javaType.actualTypeArguments.size == 1) {
                        type = javaType.actualTypeArguments.first()
                        val t = if (type is WildcardType) type.upperBounds.first() else type
                        adapter = moshi.adapter<AssessmentScoreCardBean>(
                            Types.newParameterizedType(
                                AssessmentScoreCardBean::class.java, t
                            )
                        )
                    } else {
                        type = javaType.actualTypeArguments[0]
                        type2 = javaType.actualTypeArguments[1]
                        var t1 = if (type is WildcardType) type.upperBounds.first() else type
                        var t2 = if (type2 is WildcardType) type2.upperBounds.first() else type2
                        adapter = moshi.adapter<AssessmentScoreCardBean>(
                            Types.newParameterizedType(
                                AssessmentScoreCardBean::class.java, t1, t2
                            )
                        )
                    }
                } else {
                    adapter = moshi.adapter(AssessmentScoreCardBean::class.java)
                }
                // A JSON null document becomes a JsonDataException, so it ends in null just like
                // malformed data.
                model = adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (c: JsonDataException) {
                c.printStackTrace()
            } catch (e: Exception) {
                // Syntax and other errors give null without printing a trace.
                model = null
            }
            return model
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
