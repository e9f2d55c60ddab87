/*
 * Converts ProfileModel.Language to and from a JSON object with five string keys: three levels,
 * notes and the language itself. Reading loops until the object ends, matches each name against
 * options and stores its value, skipping unknown names. Writing mirrors the same five keys in the
 * same order, so a written object reads back to the same field values.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileModel_LanguageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileModel.Language>() {
  /**
   * This order fixes the indices 0 to 4 used in fromJson, with language last at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("readingLevel", "speakingLevel",
      "writingLevel", "notes", "language")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "readingLevel")

  override fun fromJson(reader: JsonReader): ProfileModel.Language {
    var readingLevel: String? = null
    var speakingLevel: String? = null
    var writingLevel: String? = null
    var notes: String? = null
    var language: String? = null
    // beginObject throws if the next token is not an object, so a JSON array or string here fails
    // the parse.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> readingLevel = stringAdapter.fromJson(reader)
        1 -> speakingLevel = stringAdapter.fromJson(reader)
        2 -> writingLevel = stringAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value, so only the last notes entry survives.
        3 -> notes = stringAdapter.fromJson(reader)
        4 -> language = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileModel.Language(
        readingLevel = readingLevel,
        speakingLevel = speakingLevel,
        writingLevel = writingLevel,
        notes = notes,
        language = language
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileModel.Language?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("readingLevel")
    stringAdapter.toJson(writer, value_.readingLevel)
    writer.name("speakingLevel")
    stringAdapter.toJson(writer, value_.speakingLevel)
    writer.name("writingLevel")
    stringAdapter.toJson(writer, value_.writingLevel)
    writer.name("notes")
    stringAdapter.toJson(writer, value_.notes)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }

  /**
   * 43 = 21 for the prefix + 21 for ProfileModel.Language + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProfileModel.Language").append(')')
    }
}
