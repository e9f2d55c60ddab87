/*
 * Reads and writes a single language entry as ProfileACLModel.LanguageSection.Language. All ten
 * keys are strings handled by one shared nullable string adapter. fromJson gathers matched keys
 * into locals and skips the rest, so it accepts any subset of the keys, including none. toJson
 * writes all ten keys back in the options order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileACLModel_LanguageSection_LanguageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileACLModel.LanguageSection.Language>() {
    /**
     * The ten names map to indices 0 to 9 in fromJson; matching is case-sensitive, so the
     * capitalised ID suffixes must appear exactly as written here.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "readingLevel", "readingID", "speakingLevel",
            "speakingID", "writingLevel", "writingID",
            "notes",
            "language",
            "languageID")

    /**
     * Registered under the name id but used for every key of the entry.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ProfileACLModel.LanguageSection.Language {
        // Every local starts null, so an empty object {} builds a Language with all ten arguments
        // null.
        var id: String? = null
        var readingLevel: String? = null
        var readingID: String? = null
        var speakingLevel: String? = null
        var speakingID: String? = null
        var writingLevel: String? = null
        var writingID: String? = null
        var notes: String? = null
        var language: String? = null
        var languageID: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"language":"French","readingLevel":null} this returns 8, which stores "French",
            // then 1, which stores null; the other eight locals stay null.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    readingLevel = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    readingID = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    speakingLevel = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    speakingID = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    writingLevel = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    writingID = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    language = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    languageID = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // On -1 the unmatched name is still pending, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Passed by position; since all ten parameters are Strings, a change in the constructor's
        // order would compile and silently swap values.
        return ProfileACLModel.LanguageSection.Language(
            id,
            readingLevel,
            readingID,
            speakingLevel,
            speakingID,
            writingLevel,
            writingID,
            notes,
            language,
            languageID
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileACLModel.LanguageSection.Language?) {
        // A null entry throws instead of being written; the nullSafe() wrapper is needed for
        // nullable values.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Every key is written, null or not; serializeNulls on the writer decides whether null
        // pairs are kept.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("readingLevel")
        nullableStringAdapter.toJson(writer, value_.readingLevel)

        writer.name("readingID")
        nullableStringAdapter.toJson(writer, value_.readingID)

        writer.name("speakingLevel")
        nullableStringAdapter.toJson(writer, value_.speakingLevel)

        writer.name("speakingID")
        nullableStringAdapter.toJson(writer, value_.speakingID)

        writer.name("writingLevel")
        nullableStringAdapter.toJson(writer, value_.writingLevel)

        writer.name("writingID")
        nullableStringAdapter.toJson(writer, value_.writingID)

        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)

        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)

        writer.name("languageID")
        nullableStringAdapter.toJson(writer, value_.languageID)
        writer.endObject()
    }

    /**
     * The capacity of 62 is the exact length: 21 for the prefix, 40 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String =
        StringBuilder(62).append("GeneratedJsonAdapter(")
            .append("ProfileACLModel.LanguageSection.Language").append(')').toString()

}
