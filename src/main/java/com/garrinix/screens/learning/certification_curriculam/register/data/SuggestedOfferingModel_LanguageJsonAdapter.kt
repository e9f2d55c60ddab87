/*
 * Converts the nested Language value to and from a JSON object with the keys displayName and id,
 * using one String adapter for both. fromJson collects the values by option index and builds the
 * value after endObject, and toJson emits the keys in the same order.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.garrinix.screens.learning.certification_curriculam.register.data.SuggestedOfferingModel.Language
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuggestedOfferingModel_LanguageJsonAdapter(moshi: Moshi) : JsonAdapter<Language>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * 53 equals 21 + 31 + 1, the exact length of the built name.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SuggestedOfferingModel.Language").append(')') }

  /**
   * Missing keys leave displayName or id null, unknown keys are skipped, and a repeated key keeps
   * its last value.
   */
  override fun fromJson(reader: JsonReader): Language {
    var displayName: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Language(
        displayName = displayName,
        id = id
    )
  }

  /**
   * Rejects null with an exception before writing; wrap the adapter in nullSafe where a Language
   * may be absent.
   */
  override fun toJson(writer: JsonWriter, value_: Language?) {
    if(value_ == null){
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
