/*
 * Converts an evaluation attachment response into TaskEvaluationAttachmentBean objects, giving
 * null for blank text or for any parse failure.
 */
package attachments2

import com.garrinix.screens.learning.taskMVVM.data.model.TaskEvaluationAttachmentBean
import app.core.JsonParser
import app.json2.JsonParser as MoshiJson

class TaskEvaluationAttachmentParser: JsonParser<List<TaskEvaluationAttachmentBean>?> {
    override fun parse(json: String): List<TaskEvaluationAttachmentBean>? {
        return try {
            if (json.isNotBlank()) {
                // Drop the "list" marker and flatten the nested array before parsing
                val mJson = json.replace("\"list\"," , "").replace("[[" , "[").replace("]]","]")
                // This uses the same flattening as the task admin parser: ["list",[{...}]] ends up
                // as [{...}] before Moshi reads it.
                return MoshiJson.fromJsonList(TaskEvaluationAttachmentBean::class, mJson)
            }else{
                // Blank input never reaches Moshi.
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
