/*
 * Turns a comment-listing response into ListingData by flattening its wrapper array and parsing
 * the rest as a list of TaskCommentsBean. A blank input or a null parse result yields null.
 */
package app.learning

import app.core.JsonParser
import app.json2.JsonParser as MoshiJson
import com.garrinix.screens.learning.taskMVVM.data.model.ListingData
import com.garrinix.screens.learning.taskMVVM.data.model.TaskCommentsBean
import org.json.JSONException

class CommentsParser : JsonParser<ListingData?> {
    override fun parse(json: String): ListingData? {
        var instance: ListingData? = null
        try {
            if (json.isBlank()) return null
            // Text such as ["list",[{...}]] becomes [{...}].
            val jsonArray: String = json.replace("\"list\",", "").replace("[[", "[").replace("]]", "]")

            val list: List<TaskCommentsBean>? = MoshiJson.fromJsonList(TaskCommentsBean::class, jsonArray)
            if (list != null) {
                // The second argument is null when fewer than 10 comments were parsed and 11
                // otherwise.
                instance = ListingData(list, if (list.size < 10) null else 11)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return instance
    }
}
