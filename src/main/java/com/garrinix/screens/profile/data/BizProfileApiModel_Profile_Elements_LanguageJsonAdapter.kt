/*
 * Maps a language entry between JSON and BizProfileApiModel.Profile.Elements.Language. The entry
 * holds two plain strings, id and notes, three level objects and a nested language item, and each
 * part goes to an adapter fetched once from the same Moshi instance. fromJson fills one local per
 * matched key, skips unknown keys, keeps the last value of a repeated key, and builds the model
 * with null for anything absent. toJson writes the six keys back in options order, with the nested
 * parts written by their adapters.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileApiModel_Profile_Elements_LanguageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BizProfileApiModel.Profile.Elements.Language>() {

    /**
     * Indexes 0 to 5 here must line up with the when branches in fromJson. id and notes share
     * stringAdapter, and the other four keys each have their own adapter.
     */
    private val options = JsonReader.Options.of(
        "id",
        "readingLevel",
        "speakingLevel",
        "writingLevel",
        "notes",
        "language"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The level adapters are resolved from moshi when this adapter is built, so a nested level is
     * parsed by whatever adapter that Moshi returns for the type. The level adapters in this
     * package read an object such as {"value": "..."}, not a bare string.
     */
    private val readingLevelAdapter: JsonAdapter<BizProfileApiModel.Profile.Elements.Language.ReadingLevel?> =
        moshi.adapter(
            BizProfileApiModel.Profile.Elements.Language.ReadingLevel::class.java,
            emptySet(),
            "readingLevel"
        )

    private val speakingLevelAdapter: JsonAdapter<BizProfileApiModel.Profile.Elements.Language.SpeakingLevel?> =
        moshi.adapter(
            BizProfileApiModel.Profile.Elements.Language.SpeakingLevel::class.java,
            emptySet(),
            "speakingLevel"
        )

    private val writingLevelAdapter: JsonAdapter<BizProfileApiModel.Profile.Elements.Language.WritingLevel?> =
        moshi.adapter(
            BizProfileApiModel.Profile.Elements.Language.WritingLevel::class.java,
            emptySet(),
            "writingLevel"
        )

    /**
     * The language key holds a nested object with its own id. That id is separate from the outer
     * id read at index 0.
     */
    private val languageItemAdapter: JsonAdapter<BizProfileApiModel.Profile.Elements.Language.LanguageItem?> =
        moshi.adapter(
            BizProfileApiModel.Profile.Elements.Language.LanguageItem::class.java,
            emptySet(),
            "language"
        )

    override fun fromJson(
        reader: JsonReader
    ): BizProfileApiModel.Profile.Elements.Language {
        var id: String? = null
        var readingLevel: BizProfileApiModel.Profile.Elements.Language.ReadingLevel? = null
        var speakingLevel: BizProfileApiModel.Profile.Elements.Language.SpeakingLevel? = null
        var writingLevel: BizProfileApiModel.Profile.Elements.Language.WritingLevel? = null
        var notes: String? = null
        var language: BizProfileApiModel.Profile.Elements.Language.LanguageItem? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> readingLevel = readingLevelAdapter.fromJson(reader)
                2 -> speakingLevel = speakingLevelAdapter.fromJson(reader)
                3 -> writingLevel = writingLevelAdapter.fromJson(reader)
                4 -> notes = stringAdapter.fromJson(reader)
                5 -> language = languageItemAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BizProfileApiModel.Profile.Elements.Language(
            id = id,
            readingLevel = readingLevel,
            speakingLevel = speakingLevel,
            writingLevel = writingLevel,
            notes = notes,
            language = language
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BizProfileApiModel.Profile.Elements.Language?
    ) {
        // Writing a null entry fails with this exception, and only an adapter wrapped with
        // nullSafe() emits JSON null for it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value?.id)

        writer.name("readingLevel")
        readingLevelAdapter.toJson(writer, value?.readingLevel)

        writer.name("speakingLevel")
        speakingLevelAdapter.toJson(writer, value?.speakingLevel)

        writer.name("writingLevel")
        writingLevelAdapter.toJson(writer, value?.writingLevel)

        writer.name("notes")
        stringAdapter.toJson(writer, value?.notes)

        writer.name("language")
        languageItemAdapter.toJson(writer, value?.language)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BizProfileApiModel.Profile.Elements.Language)"
}
