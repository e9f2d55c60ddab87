/*
 * Turns a JSON string into an AttachmentModel by removing list wrappers and map type markers with
 * plain text replacements, then reading what is left as a list of items; any exception during
 * parsing makes it return null.
 */
package com.garrinix.screens.learning.course.data

import app.core.JsonParser

class AttachmentModelParser : JsonParser<AttachmentModel> {
    override fun parse(json: String): AttachmentModel? {
        // Example: ["list",[{...}]] loses "list", to give [[{...}]], and the bracket replacements
        // then reduce it to [{...}].
        val cleanJson = json.replace("\"list\",", "")
            .replace("[[", "[")
            .replace("]]", "]")
            .replace("\"@type\":\"map\",", "")
            .replace("\"@type\":\"map\"", "")
        return try {
            val myList: List<AttachmentModel.AttachmentModelItem>? =
                app.json2.JsonParser.fromJsonList(
                    AttachmentModel.AttachmentModelItem::class,
                    cleanJson
                )

            val model = AttachmentModel()
            if (myList != null) {
                model.addAll(myList)
            }

            model
        } catch (e: Exception) {
            null
        }
    }
}
