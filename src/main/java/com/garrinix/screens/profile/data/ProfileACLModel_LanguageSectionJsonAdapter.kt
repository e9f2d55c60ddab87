/*
 * Converts the language section object to ProfileACLModel.LanguageSection and back. The optional
 * sectionDetail goes to a section adapter, and the required list key goes to a list adapter of
 * Language entries. The list key must be present and non-null, and fromJson throws otherwise.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProfileACLModel_LanguageSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileACLModel.LanguageSection>() {
    /**
     * Index 0 is sectionDetail and index 1 is list, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sectionDetail", "list")

    private val nullableSectionAdapter: JsonAdapter<ProfileApiParser.Section?> =
        moshi.adapter(ProfileApiParser.Section::class.java, emptySet(), "sectionDetail")

    private val listOfLanguageAdapter:
            JsonAdapter<List<ProfileACLModel.LanguageSection.Language>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, ProfileACLModel.LanguageSection.Language::class.java
            ), emptySet(), "list"
        )

    override fun fromJson(reader: JsonReader): ProfileACLModel.LanguageSection {
        var sectionDetail: ProfileApiParser.Section? = null
        var list: List<ProfileACLModel.LanguageSection.Language>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sectionDetail = nullableSectionAdapter.fromJson(reader)
                }

                // A JSON null for list fails at once with a JsonDataException that names the key
                // and the reader's path, instead of being stored.
                1 -> {
                    list = listOfLanguageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("list", "list", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject: if list never appeared, missingProperty throws, so {}
        // fails while {"list":[]} yields an empty language list.
        return ProfileACLModel.LanguageSection(
            sectionDetail, list ?: throw Util.missingProperty(
                "list", "list", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileACLModel.LanguageSection?) {
        // A null section throws; wrap the adapter with nullSafe() to write null values.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("sectionDetail")
        nullableSectionAdapter.toJson(writer, value_.sectionDetail)

        writer.name("list")
        // The list is always written, so output from this method satisfies the required-key check
        // in fromJson.
        listOfLanguageAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(53).append("GeneratedJsonAdapter(").append("ProfileACLModel.LanguageSection")
            .append(')').toString()

}
