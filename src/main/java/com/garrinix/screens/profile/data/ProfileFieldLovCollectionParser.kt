/*
 * Parses a list-of-values response. It takes the "Collection" array and removes the LinkedKeySet
 * type-marker strings as text. It then collapses doubled brackets so the items appear as one flat
 * list, and deserializes them into ProfileFieldLovModel.
 */
package com.garrinix.screens.profile.data

import app.json2.JsonParser
import org.json.JSONObject

class ProfileFieldLovCollectionParser : app.core.JsonParser<ProfileFieldLovModel> {
    override fun parse(json: String): ProfileFieldLovModel {
        val mainJsonObject = JSONObject(json)
        val collectionJsonArray = mainJsonObject.getJSONArray("Collection")
        val updatedListString = collectionJsonArray.toString().replace("\"java.util.LinkedHashMap\$LinkedKeySet\",", "")
                .replace("[[", "[").replace("]]", "]")

        val profileFieldLovModel = ProfileFieldLovModel()
        // A null list from fromJsonList leaves the model empty rather than failing.
        JsonParser.fromJsonList(ProfileFieldLovModel.Item::class, updatedListString)?.let {
            profileFieldLovModel.addAll(it)
        }
        return profileFieldLovModel
    }
}
