/*
 * Turns a task-detail JSON string into a TaskDetailBean, or null on blank input or any failure.
 * The text is first stripped of embedded type markers and doubled brackets. It is then read
 * through a Moshi adapter whose type comes from TaskDetailTypeToken's reported type. A
 * parameterized type has its arguments, with wildcards replaced by their first upper bound,
 * applied to TaskDetailBean; any other type uses the plain class adapter. Every exception is
 * caught inside parse, so callers only ever see a bean or null.
 */
package app.learning

import android.annotation.SuppressLint
import app.core.JsonParser
import app.json2.TypeToken
import com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class TaskDetailParser : JsonParser<TaskDetailBean> {
    /**
     * Its type property decides, in the when below, which adapter shape is built.
     */
    internal class TaskDetailTypeToken : TypeToken<TaskDetailBean>()

    @SuppressLint("LogNotTimber")
    override fun parse(json: String): TaskDetailBean? = try {

        /**
         * Blank input, such as "" or only whitespace, returns null before any parsing.
         */
        if (json.isBlank()) null
        else {
            // These are plain text replacements, not JSON-aware ones. Each quoted marker is
            // removed when a comma follows it, and every "[[" or "]]" collapses to one bracket, so
            // ["list",[{...}]] becomes [{...}]. The "@type":"map" pair is removed with its comma
            // first, so {"@type":"map","id":1} becomes {"id":1}.
            val cleanedJson = json.replace("\"list\",", "")
                .replace("\"java.util.LinkedList\",", "")
                .replace("\"java.math.BigDecimal\",", "")
                .replace("\"java.util.Arrays\$ArrayList\",", "")
                .replace("[[", "[")
                .replace("]]", "]")
                .replace("\"@type\":\"map\",", "")
                .replace("\"@type\":\"map\"", "")

            // This is the shared Moshi instance from app.json2.JsonParser, not the app.core
            // interface this class implements.
            val moshi = app.json2.JsonParser.moshi

            // The reader reads from an in-memory okio buffer holding the cleaned UTF-8 text.
            val reader = JsonReader.of(Buffer().writeUtf8(cleanedJson))

            try {
                val taskDetailTypeToken = TaskDetailTypeToken()

                // Use reflection to get the actual type from the generic superclass
                val actualTypeArguments = taskDetailTypeToken.type


                // The adapter depends on the runtime Type, since only a ParameterizedType has
                // arguments to rebuild.
                val adapter: JsonAdapter<TaskDetailBean> = when (actualTypeArguments) {
                    is ParameterizedType -> {
                        val typeArgCount = actualTypeArguments.actualTypeArguments.size

                        when {
                            // With exactly one argument, it becomes TaskDetailBean's single type
                            // argument.
                            typeArgCount == 1 -> {
                                var listType = actualTypeArguments.actualTypeArguments.first()
                                if (listType is WildcardType) {
                                    // A wildcard such as "? extends X" is replaced by its first
                                    // upper bound X before building the type.
                                    listType = listType.upperBounds.first()
                                }

                                val taskDetailType = Types.newParameterizedType(
                                    TaskDetailBean::class.java,
                                    listType
                                )

                                moshi.adapter<TaskDetailBean>(taskDetailType)
                            }
                            else -> {
                                // With two or more arguments, only the first two are read, and
                                // each is unwrapped from a wildcard the same way.
                                var islpType = actualTypeArguments.actualTypeArguments[0]
                                var listType = actualTypeArguments.actualTypeArguments[1]

                                if (islpType is WildcardType) {
                                    islpType = islpType.upperBounds.first()
                                }
                                if(listType is WildcardType){
                                    listType = listType.upperBounds.first()
                                }

                                val taskDetailType = Types.newParameterizedType(
                                    TaskDetailBean::class.java,
                                    islpType, listType
                                )

                                moshi.adapter<TaskDetailBean>(taskDetailType)
                            }
                        }
                    }
                    else -> {
                        // For a type that is not parameterized, such as a plain Class, Moshi's
                        // adapter for the TaskDetailBean class is used.
                        moshi.adapter(TaskDetailBean::class.java)
                    }
                }

                // Use nullSafe to handle potential null cases
                adapter.nullSafe().fromJson(reader)
                    ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                // Shape mismatches land here. A JSON null literal also lands here: nullSafe yields
                // null for it, and the elvis above turns that into JsonDataException. Both cases
                // print a trace and return null.
                e.printStackTrace()
                null
            } catch (e: Exception) {
                // Other failures, such as an IOException from the reader on malformed text, return
                // null without a trace.
                null
            }
        }
    } catch (e: Exception) {
        // This outer catch covers the string cleanup and setup that run before the inner try.
        e.printStackTrace()
        null
    }
}
