/*
 * Reads and writes a JobTypeReference as a JSON object with the string fields displayName, id and
 * name, all decoded and encoded by one shared String adapter. Absent names leave null, unknown
 * names are skipped with their values, and output always lists the three names in the options
 * order.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.InternalWorkHistory.JobTypeReference
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_InternalWorkHistory_JobTypeReferenceJsonAdapter(moshi: Moshi) :
    JsonAdapter<JobTypeReference>() {
  /**
   * Indices 0 to 2 here must match the branches in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * The capacity 91 is the full length: 21 for the prefix, 69 for the type path and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(91) {
      append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.InternalWorkHistory.JobTypeReference")
      append(')') }

  override fun fromJson(reader: JsonReader): JobTypeReference {
    var displayName: String? = null
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        // When a name repeats, the last value read is the one kept.
        2 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name has already been skipped, so this drops its value, including any
          // nested objects, before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JobTypeReference(
        displayName = displayName,
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: JobTypeReference?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes displayName, id and name even when they are null.
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
