/*
 * Reads and writes a JobTitleType as a JSON object with the string fields key, type and value, all
 * through one shared string adapter. fromJson matches each key against the options table by index,
 * leaves absent fields null, skips unknown keys and keeps the last value of a repeated key, while
 * toJson writes all three keys in table order, each one even when null.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileApiModel_Profile_Elements_JobInfo_JobTitleTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileApiModel.Profile.Elements.JobInfo.JobTitleType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "type", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun fromJson(reader: JsonReader): ProfileApiModel.Profile.Elements.JobInfo.JobTitleType {
    var key: String? = null
    var type: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        2 -> value = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value of the unknown key, including any nested array or
          // object, so the next hasNext call sees the following name and not leftover tokens.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileApiModel.Profile.Elements.JobInfo.JobTitleType(
        key = key,
        type = type,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileApiModel.Profile.Elements.JobInfo.JobTitleType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity 75 is 21 characters for "GeneratedJsonAdapter(", 53 for the type name and 1 for
   * ")".
   */
  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.JobInfo.JobTitleType")
      append(')') }
}
