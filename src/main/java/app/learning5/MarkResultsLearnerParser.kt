/*
 * Turns a server JSON string into a MarkResultsLearnerDetailBean. It first strips type markers
 * from the text, then decodes the result with the shared Moshi instance. Any failure along the way
 * yields null instead of an exception.
 */
package app.learning5

import app.core.JsonParser
import app.json2.TypeToken
import app.json2.MoshiProvider
import com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import okio.Buffer
import com.squareup.moshi.JsonDataException

class MarkResultsLearnerParser : JsonParser<MarkResultsLearnerDetailBean> {

    override fun parse(json: String): MarkResultsLearnerDetailBean? {
        return try {
            // These are plain text edits, not JSON-aware. They drop "list" and "java.util.HashSet"
            // tags and "@type":"map" entries, then collapse doubled brackets. For
            // ["java.util.HashSet",[1,2]], removing the tag gives [[1,2]] and collapsing gives
            // [1,2]. The edits also hit matching text inside string values and in genuine nested
            // arrays.
            val newJson = json.replace("\"list\",", "")
                    .replace("\"java.util.HashSet\",", "")
                    .replace("[[", "[")
                    .replace("]]", "]")
                    .replace("\"@type\":\"map\",", "")
                    .replace("\"@type\":\"map\"", "")

            val moshi = MoshiProvider.getMoshi()
            val reader = JsonReader.of(Buffer().writeUtf8(newJson))
            try {
                // The parameterized branches run only if the captured type carries type arguments.
                // Wildcard arguments are swapped for their first upper bound, and a type that is
                // not parameterized gets the plain class adapter. A parameterized type with fewer
                // than two arguments outside the single-argument case fails on indexing and ends
                // as null below.
                val type = object : TypeToken<MarkResultsLearnerDetailBean>() {}.type
                val adapter: JsonAdapter<MarkResultsLearnerDetailBean> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argument = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(MarkResultsLearnerDetailBean::class.java, argument))
                    } else {
                        var firstArgument = type.actualTypeArguments[0]
                        var secondArgument = type.actualTypeArguments[1]
                        if (firstArgument is WildcardType) {
                            firstArgument = firstArgument.upperBounds.first()
                        }
                        if (secondArgument is WildcardType) {
                            secondArgument = secondArgument.upperBounds.first()
                        }
                        moshi.adapter(
                                Types.newParameterizedType(
                                        MarkResultsLearnerDetailBean::class.java,
                                        firstArgument,
                                        secondArgument
                                )
                        )
                    }
                } else {
                    moshi.adapter(MarkResultsLearnerDetailBean::class.java)
                }
                // A literal null document becomes JsonDataException, which keeps it apart from
                // malformed input. Either way parse() returns null.
                adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                // Only this exception is printed. Any other exception from reading, such as
                // malformed JSON, returns null silently.
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
        } catch (ex: Exception) {
            // Only failures before the inner try reach this catch, such as those from the text
            // edits, getMoshi or the reader setup.
            ex.printStackTrace()
            null
        }
    }
}
