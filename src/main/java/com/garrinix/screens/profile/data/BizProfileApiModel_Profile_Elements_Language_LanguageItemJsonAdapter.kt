/*
 * Handles the nested language object inside a language entry, three string keys (id, displayName,
 * name) that all go through one String adapter. fromJson leaves missing keys null, skips unknown
 * ones and keeps the last value when a key repeats. toJson always writes all three keys in options
 * order and throws on a null item.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileApiModel_Profile_Elements_Language_LanguageItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BizProfileApiModel.Profile.Elements.Language.LanguageItem>() {

    /**
     * The order here fixes the indexes 0, 1 and 2 that fromJson branches on, so it has to change
     * together with those branches.
     */
    private val options = JsonReader.Options.of(
        "id",
        "displayName",
        "name"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(
        reader: JsonReader
    ): BizProfileApiModel.Profile.Elements.Language.LanguageItem {
        var id: String? = null
        var displayName: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> displayName = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BizProfileApiModel.Profile.Elements.Language.LanguageItem(
            id = id,
            displayName = displayName,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value: BizProfileApiModel.Profile.Elements.Language.LanguageItem?) {
        // A null item can't be written directly. Callers needing JSON null use this adapter's
        // nullSafe() form.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value?.id)

        writer.name("displayName")
        stringAdapter.toJson(writer, value?.displayName)

        writer.name("name")
        stringAdapter.toJson(writer, value?.name)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BizProfileApiModel.Profile.Elements.Language.LanguageItem)"
}
