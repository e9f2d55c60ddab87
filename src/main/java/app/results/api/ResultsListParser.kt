/*
 * Parses the learner results search response into a ResultsListBean. Type markers and nested-list
 * wrappers are first stripped from the raw text by plain string replacement. The cleaned text is
 * then read with the shared Moshi instance, using an adapter chosen from the shape of the
 * ResultsListType token. Every failure is reported as null instead of being thrown.
 */
package app.results.api

import app.core.JsonParser
import app.json2.TypeToken
import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class ResultsListParser : JsonParser<ResultsListBean?> {

     class ResultsListType : TypeToken<ResultsListBean>() { }

    override fun parse(json: String): ResultsListBean? {
        try {
            // For example, ["list",[{"a":1}]] becomes [[{"a":1}]], then [{"a":1}]], then
            // [{"a":1}]. Only exact substrings with no whitespace are matched, and any matching
            // text inside string values is altered as well.
            val formattedJson = json
                .replace("\"list\",","")
                .replace("[[","[")
                .replace("]]","]")
                .replace("\"@type\":\"map\",", "")

            return app.json2.JsonParser.moshi.let {

                val jsonReader = JsonReader.of(Buffer().writeUtf8(formattedJson))

                try {
                    // pType is non-null only when the token's type is parameterized. Otherwise the
                    // plain-class adapter on the next branch is used.
                    val myType = ResultsListType().type

                    val pType = myType as? ParameterizedType
                    // A null from the adapter is raised as JsonDataException, so it is logged and
                    // returns null like other failures. Wildcard type arguments are replaced by
                    // their first upper bound before the adapter type is built.
                    return@let (if (pType == null) {
                        it.adapter(ResultsListBean::class.java).nullSafe().fromJson(jsonReader)

                    } else {
                        if (pType.actualTypeArguments.size == 1) {

                            val superType = pType.actualTypeArguments.first().let { supType ->
                                (supType as? WildcardType)?.upperBounds?.first() ?: supType
                            }
                            it.adapter<ResultsListBean>(Types.newParameterizedType(ResultsListBean::class.java,superType )).nullSafe().fromJson(jsonReader)

                        } else {
                            // With two or more type arguments, only the first two are used, as key
                            // and value.
                            val newKeyType = pType.actualTypeArguments[0].let { keyType ->
                                (keyType as? WildcardType)?.upperBounds?.first() ?: keyType
                            }
                            val newValueType = pType.actualTypeArguments[1].let { valueType ->
                                (valueType as? WildcardType)?.upperBounds?.first() ?: valueType
                            }

                            it.adapter<ResultsListBean>(Types.newParameterizedType(ResultsListBean::class.java,newKeyType, newValueType)).nullSafe().fromJson(jsonReader)
                        }

                    }) ?:throw JsonDataException()
                }catch (n:JsonDataException) {
                    // Failed reads and null adapter results are logged here, while other
                    // exceptions in the inner block return null without logging.
                    n.printStackTrace()
                    return null

                } catch (e:Exception) {

                    return null

                }
            }
        } catch (e: Exception) {
            // Catches failures outside the inner try, such as those raised while building the
            // reader.
            e.printStackTrace()
            return null

        }
    }
}
