/*
 * Turns a session-detail JSON string into a SessionDetailResponseModel with Moshi, returning null
 * when any step fails. The text is first rewritten to flatten a nested list. An adapter is then
 * built from the type that SessionDetailTypeToken reports, and the reader is decoded leniently.
 */
package quarovia

import app.core.JsonParser
import com.garrinix.screens.learning.certification_curriculam.register.data.SessionDetailResponseModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class SessionDetailParser : JsonParser<SessionDetailResponseModel> {

    override fun parse(json: String): SessionDetailResponseModel? {
        return try {
            // Unwrap the nested list structure before parsing
            val fixedJson = json
                .replace("\"list\",", "") // remove the list key
                .replace("[[", "[")       // clean double brackets
                .replace("]]", "]")

            // The text edits above apply to the whole string, values included; for example
            // [["list",{"id":1}]] becomes [[{"id":1}]] and then [{"id":1}].
            val moshi = app.json2.JsonParser.moshi
            val reader = JsonReader.of(Buffer().writeUtf8(fixedJson))
            try {
                val type = SessionDetailTypeToken().type
                // Resolve wildcard type arguments to their upper bounds
                val adapter: JsonAdapter<SessionDetailResponseModel> = if (type is ParameterizedType) {
                    // Exactly one argument is used as the model's single type parameter. Any other
                    // count reads indexes 0 and 1, and too few arguments throw and fall through to
                    // the null return.
                    if (type.actualTypeArguments.size == 1) {
                        var argument: Type = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(SessionDetailResponseModel::class.java, argument))
                    } else {
                        var firstArgument: Type = type.actualTypeArguments[0]
                        var secondArgument: Type = type.actualTypeArguments[1]
                        if (firstArgument is WildcardType) {
                            firstArgument = firstArgument.upperBounds.first()
                        }
                        if (secondArgument is WildcardType) {
                            secondArgument = secondArgument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(SessionDetailResponseModel::class.java,
                                firstArgument, secondArgument))
                    }
                } else {
                    // A type that is not parameterized gets a plain adapter for the model class.
                    moshi.adapter(SessionDetailResponseModel::class.java)
                }
                // A JSON null decode becomes JsonDataException, so it is logged before null is
                // returned.
                adapter.lenient().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                // Only data-shape errors are printed; other failures, such as malformed JSON,
                // return null silently.
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
        } catch (e: Exception) {
            // An Exception from the text rewrite or the reader setup also becomes null here.
            null
        }
    }
}
