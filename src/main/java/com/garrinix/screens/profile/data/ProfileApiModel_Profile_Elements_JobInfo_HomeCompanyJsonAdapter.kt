/*
 * Reads and writes a HomeCompany as a JSON object with the string fields displayName, id and name,
 * all handled by one shared string adapter. fromJson matches each key against the options table by
 * index, leaves absent fields null, skips unknown keys and keeps the last value of a repeated key,
 * while toJson writes all three keys in table order even when a value is null.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileApiModel_Profile_Elements_JobInfo_HomeCompanyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileApiModel.Profile.Elements.JobInfo.HomeCompany>() {
  /**
   * Index 0 is displayName, 1 is id and 2 is name, and the when branches in fromJson rely on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  override fun fromJson(reader: JsonReader): ProfileApiModel.Profile.Elements.JobInfo.HomeCompany {
    var displayName: String? = null
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileApiModel.Profile.Elements.JobInfo.HomeCompany(
        displayName = displayName,
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileApiModel.Profile.Elements.JobInfo.HomeCompany?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * The capacity 74 is 21 characters for "GeneratedJsonAdapter(", 52 for the type name and 1 for
   * ")".
   */
  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.JobInfo.HomeCompany")
      append(')') }
}
