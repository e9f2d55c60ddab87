/*
 * Parses JSON into a RegistrationQuestionsModel. Blank input gives null; otherwise list and map
 * type markers are stripped by plain text replacement, and the text is parsed as a list. The first
 * element is returned, or null if the list is null or empty.
 */
package registration.parser

import app.core.JsonParser
import app.json2.JsonParser as JsonConverter
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel

class RegistrationQuestionsParser : JsonParser<RegistrationQuestionsModel> {
   override fun parse(json: String): RegistrationQuestionsModel? {
        if (json.isBlank())
             return null

       val jsonString = json.replace("\"list\",", "").replace("[[", "[").replace("]]", "]")
           .replace("\"@type\":\"map\",", "")

        val obj = JsonConverter.fromJsonList(RegistrationQuestionsModel::class, jsonString)
        return if (obj.isNullOrEmpty()) null else obj[0]
    }
}
