/*
 * Reads the first TaskActionsBean from a list response, after the same wrapper flattening the
 * comments parser uses. Any exception is printed and gives null, as do blank input and an empty
 * list.
 */
package app.learning

import app.core.JsonParser
import app.json2.JsonParser as MoshiJson
import com.garrinix.screens.learning.taskMVVM.data.model.TaskActionsBean

class TaskActionsParser : JsonParser<TaskActionsBean?> {
    override fun parse(json: String): TaskActionsBean? {
        var instance: TaskActionsBean? = null

        try {

            if (json.isBlank()) return null
            val list: List<TaskActionsBean>? = MoshiJson.fromJsonList(TaskActionsBean::class, json.replace("\"list\",", "").replace("[[", "[").replace("]]", "]"))
            return if (!list.isNullOrEmpty()) list[0] else instance

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
