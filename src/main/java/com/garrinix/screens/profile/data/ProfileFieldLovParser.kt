/*
 * Parses a list-of-values response that has no wrapping object. It deletes the "list" marker and
 * the "@type":"map" entries and collapses doubled brackets, then adds the deserialized items to
 * ProfileFieldLovModel.
 */
package com.garrinix.screens.profile.data

import app.json2.JsonParser

class ProfileFieldLovParser : app.core.JsonParser<ProfileFieldLovModel> {
    override fun parse(json: String): ProfileFieldLovModel {
        val updatedListString = json.replace("\"list\",", "")
                .replace("[[", "[").replace("]]", "]")
                .replace("\"@type\":\"map\",", "")

        val profileFieldLovModel = ProfileFieldLovModel()
        JsonParser.fromJsonList(ProfileFieldLovModel.Item::class, updatedListString)?.let {
            profileFieldLovModel.addAll(it)
        }
        return profileFieldLovModel
    }
}
