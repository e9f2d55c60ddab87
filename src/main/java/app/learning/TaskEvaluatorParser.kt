/*
 * Parses an evaluators JSON array into a list of TaskEvaluatorBean. It returns null for blank
 * input, and for any exception after printing its trace.
 */
package app.learning

import android.annotation.SuppressLint
import app.core.JsonParser
import app.json2.JsonParser as MoshiJson
import com.garrinix.screens.learning.taskMVVM.data.model.TaskEvaluatorBean

class TaskEvaluatorParser : JsonParser<List<TaskEvaluatorBean>> {

    @SuppressLint("LogNotTimber")
    override fun parse(json: String): List<TaskEvaluatorBean>? {

        return try {
            if (json.isBlank()) null
            else {
                // This text cleanup removes each "list", marker and collapses doubled brackets, so
                // ["list",[{...}]] becomes [{...}].
                val tempTransformedJsonString = json.replace("\"list\",","")
                    .replace("[[","[")
                    .replace("]]","]")
                MoshiJson.fromJsonList(
                    TaskEvaluatorBean::class,
                    tempTransformedJsonString
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }
}
