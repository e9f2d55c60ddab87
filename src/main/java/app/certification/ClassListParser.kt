/*
 * Turns a raw JSON reply into a ClassListForSelectClassModel, returning null on any failure. The
 * text is first flattened by plain string replacements, then read with a Moshi JsonReader through
 * an adapter chosen from the type that ClassListTypeToken reports.
 */
package app.certification

import com.garrinix.screens.learning.certification_curriculam.register.data.ClassListForSelectClassModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ClassListParser : JsonParser<ClassListForSelectClassModel> {

    override fun parse(json: String): ClassListForSelectClassModel? {

        // Each replace hits every match anywhere in the text, string values included. For example,
        // ["list",[{"a":1}]] loses "list", to become [[{"a":1}]], then [{"a":1}]], then [{"a":1}].
        val classLearningEvent = json.replace("\"list\",", "")
            .replace("[[","[").replace("]]","]")
            .replace("\"@type\":\"map\",","")

        var model: ClassListForSelectClassModel? = null
        try {
            val moshi = MoshiProvider.getMoshi()
            val reader = JsonReader.of(Buffer().writeUtf8(classLearningEvent))
            model = try {
                val type = ClassListTypeToken().type
                // wildcard type arguments are replaced by their upper bound
                val adapter: JsonAdapter<ClassListForSelectClassModel> = if (type is ParameterizedType) {
                    // Exactly one type argument builds a one-argument parameterized type; any
                    // other count goes to the else branch, which reads indexes 0 and 1 only.
                    if (type.actualTypeArguments.size == 1) {
                        var argument: Type = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(ClassListForSelectClassModel::class.java, argument))
                    } else {
                        var first: Type = type.actualTypeArguments[0]
                        var second: Type = type.actualTypeArguments[1]
                        if (first is WildcardType) {
                            first = first.upperBounds.first()
                        }
                        if (second is WildcardType) {
                            second = second.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(ClassListForSelectClassModel::class.java, first, second))
                    }
                } else {
                    // A non-parameterized token type falls back to the raw class adapter.
                    moshi.adapter(ClassListForSelectClassModel::class.java)
                }
                // nonNull() makes a JSON null throw, and a null result is also turned into
                // JsonDataException, so both reach the logging catch below and yield null.
                adapter.nonNull().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
        } catch (e: Exception) {
        }
        return model
    }

    class ClassListTypeToken:
        TypeToken<ClassListForSelectClassModel>() {
    }
}
