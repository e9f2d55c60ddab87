/*
 * Turns an attachment list response into TaskAdminAttachmentBean objects and returns null when the
 * text cannot be parsed.
 */
package attachments2

import com.garrinix.screens.learning.taskMVVM.data.model.TaskAdminAttachmentBean
import app.core.JsonParser
import app.json2.JsonParser as MoshiJson

class TaskAdminAttachmentParser: JsonParser<List<TaskAdminAttachmentBean>?> {
    override fun parse(json: String): List<TaskAdminAttachmentBean>? {
        return try {
            // Drop the "list" marker and flatten the nested array before parsing
            val mJson = json.replace("\"list\"," , "").replace("[[" , "[").replace("]]","]")
            // For example, ["list",[{...}]] becomes [[{...}]] and then [{...}], a plain array that
            // Moshi can read. The replacements act on the whole text.
            return MoshiJson.fromJsonList(TaskAdminAttachmentBean::class, mJson)
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }
}
