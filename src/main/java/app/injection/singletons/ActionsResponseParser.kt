/*
 * Turns the transcript actions JSON into an AddCompletedCourseActionsApiBean with Moshi and
 * returns null instead of throwing. The text is first rewritten to drop "list" markers and map
 * type tags and to flatten doubled brackets. It is then read with an adapter chosen from
 * ActionsTypeToken's type. Blank input, malformed JSON, a JSON null and any exception all end in a
 * null result.
 */
package app.injection.singletons

import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseActionsApiBean
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.JsonParser
import app.json2.JsonParser as JsonUtils
import app.json2.TypeToken
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/** Parses the transcript actions response. */
class ActionsResponseParser() : JsonParser<AddCompletedCourseActionsApiBean> {
    class ActionsTypeToken : TypeToken<AddCompletedCourseActionsApiBean>()

    override fun parse(json: String): AddCompletedCourseActionsApiBean? {
        var apiBean: AddCompletedCourseActionsApiBean? = null
        try {
            if (json.isNullOrBlank())
                return null
            else {
                // These are plain text replacements over the whole body, string values included.
                // For example ["list",[{"a":1}]] becomes [[{"a":1}]] after the first step, then
                // [{"a":1}]] and finally [{"a":1}].
                val str = json.replace("\"list\",", "")
                    .replace("[[", "[")
                    .replace("]]", "]")
                    .replace("\"@type\":\"map\",", "")
                val moshi = JsonUtils.getMoshi()
                val reader: JsonReader?
                reader = JsonReader.of(Buffer().writeUtf8(str))
                var listMyData: Any?
                try {
                    val token = ActionsTypeToken()
                    val type = token.type
                    // A ParameterizedType token has its one or two type arguments applied to the
                    // bean class, each wildcard replaced by its first upper bound. Any other type
                    // gets a plain adapter for the bean class.
                    val adapter = when (type) {
                        is ParameterizedType -> {
                            if (type.getActualTypeArguments().size == 1) {
                               val updatedType=when(val listType = type.actualTypeArguments.first()){
                                   is WildcardType -> listType.upperBounds.first()
                                   else -> listType
                               }
                                moshi.adapter<AddCompletedCourseActionsApiBean>(
                                    Types.newParameterizedType(
                                        AddCompletedCourseActionsApiBean::class.java,
                                        updatedType
                                    )
                                )
                            } else {
                                var targetType=when(val listType1 = type.actualTypeArguments[0]){
                                    is WildcardType -> listType1.upperBounds.first()
                                    else -> listType1
                                }
                                val targetType2=when(val listType2 = type.actualTypeArguments[1]){
                                    is WildcardType -> listType2.upperBounds.first()
                                    else -> listType2
                                }
                                moshi.adapter<AddCompletedCourseActionsApiBean>(
                                    Types.newParameterizedType(
                                        AddCompletedCourseActionsApiBean::class.java,
                                        targetType,
                                        targetType2
                                    )
                                )
                            }
                        }

                        else -> moshi.adapter(AddCompletedCourseActionsApiBean::class.java)
                    }
                    // nullSafe makes a JSON null read as null rather than fail. That null is
                    // turned into a JsonDataException, so it takes the same path as malformed data
                    // and leaves listMyData null.
                    listMyData = adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    listMyData = null
                } catch (e: java.lang.Exception) {
                    listMyData = null
                }
                apiBean = listMyData as AddCompletedCourseActionsApiBean?
            }
        } catch (ex: Exception) {
            // Errors thrown outside the inner try land here, and apiBean stays null.
            ex.printStackTrace()
        }
        return apiBean
    }
}
