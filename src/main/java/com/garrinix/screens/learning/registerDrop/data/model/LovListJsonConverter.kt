/*
 * Turns a server JSON string into a list of Lov entries by changing the text with plain string
 * replacements and passing the result to a list parser.
 */
package com.garrinix.screens.learning.registerDrop.data.model

import app.core.JsonParser

class LovListJsonConverter : JsonParser<List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>> {

    override fun parse(json: String): List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>? {
        // Flatten the server's typed-list wrapper into a plain JSON array of objects
        val cleaned = json
            .replace("\"list\",", "")
            .replace("[[", "[")
            .replace("]]", "]")
            .replace("\"@type\":\"map\",", "")
        // Decoding goes through the app.json2 parser, not the JsonParser interface implemented
        // here.
        return app.json2.JsonParser
            .fromJsonList(RegistrationQuestionsModel.CustomField.ListOfVals.Lov::class, cleaned)
    }
}
