/*
 * Reads and writes a Language as a JSON object with six keys: id and notes go through one shared
 * string adapter, while the three level fields and the language item each have their own nested
 * adapter. fromJson accepts the keys in any order by matching them against the options table,
 * leaves absent ones null, skips unknown ones and keeps the last of a repeated key. toJson writes
 * all six keys in the table's order, each even when its value is null.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileApiModel_Profile_Elements_LanguageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileApiModel.Profile.Elements.Language>() {
  /**
   * Order matters here: "notes" is index 4, so that key lands in branch 4 of fromJson and is read
   * as a string, and reordering these names without the branches would misroute values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "readingLevel",
      "speakingLevel", "writingLevel", "notes", "language")

  /**
   * Shared by id at index 0 and notes at index 4.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val readingLevelAdapter:
      JsonAdapter<ProfileApiModel.Profile.Elements.Language.ReadingLevel> =
      moshi.adapter(ProfileApiModel.Profile.Elements.Language.ReadingLevel::class.java, emptySet(),
      "readingLevel")

  private val speakingLevelAdapter:
      JsonAdapter<ProfileApiModel.Profile.Elements.Language.SpeakingLevel> =
      moshi.adapter(ProfileApiModel.Profile.Elements.Language.SpeakingLevel::class.java,
      emptySet(), "speakingLevel")

  private val writingLevelAdapter:
      JsonAdapter<ProfileApiModel.Profile.Elements.Language.WritingLevel> =
      moshi.adapter(ProfileApiModel.Profile.Elements.Language.WritingLevel::class.java,
      emptySet(), "writingLevel")

  /**
   * The JSON key "language" is read into the local languageItem and passed on as the constructor
   * argument language, and toJson reads it back from the language property under the same key.
   */
  private val languageItemAdapter:
      JsonAdapter<ProfileApiModel.Profile.Elements.Language.LanguageItem> =
      moshi.adapter(ProfileApiModel.Profile.Elements.Language.LanguageItem::class.java,
      emptySet(), "language")

  override fun fromJson(reader: JsonReader): ProfileApiModel.Profile.Elements.Language {
    var id: String? = null
    var readingLevel: ProfileApiModel.Profile.Elements.Language.ReadingLevel? = null
    var speakingLevel: ProfileApiModel.Profile.Elements.Language.SpeakingLevel? = null
    var writingLevel: ProfileApiModel.Profile.Elements.Language.WritingLevel? = null
    var notes: String? = null
    var languageItem: ProfileApiModel.Profile.Elements.Language.LanguageItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> readingLevel = readingLevelAdapter.fromJson(reader)
        2 -> speakingLevel = speakingLevelAdapter.fromJson(reader)
        3 -> writingLevel = writingLevelAdapter.fromJson(reader)
        4 -> notes = stringAdapter.fromJson(reader)
        5 -> languageItem = languageItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so a caller's reader continues right after this
    // object.
    reader.endObject()
    return ProfileApiModel.Profile.Elements.Language(
        id = id,
        readingLevel = readingLevel,
        speakingLevel = speakingLevel,
        writingLevel = writingLevel,
        notes = notes,
        language = languageItem
    )
  }

  /**
   * A null Language makes this method throw NullPointerException and write nothing, not a JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: ProfileApiModel.Profile.Elements.Language?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("readingLevel")
    readingLevelAdapter.toJson(writer, value_.readingLevel)
    writer.name("speakingLevel")
    speakingLevelAdapter.toJson(writer, value_.speakingLevel)
    writer.name("writingLevel")
    writingLevelAdapter.toJson(writer, value_.writingLevel)
    writer.name("notes")
    stringAdapter.toJson(writer, value_.notes)
    writer.name("language")
    languageItemAdapter.toJson(writer, value_.language)
    writer.endObject()
  }

  /**
   * The capacity 63 is 21 characters for "GeneratedJsonAdapter(", 41 for the type name and 1 for
   * ")".
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.Language")
      append(')') }
}
