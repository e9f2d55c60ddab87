/*
 * Reads and writes a JobType as a JSON object with the string fields displayName, id and name,
 * using one String adapter from Moshi for all three. A missing name leaves its property null, an
 * unknown name is skipped, and writing emits the three names in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.InternalWorkHistory.JobType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_InternalWorkHistory_JobTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<JobType>() {
  /**
   * A name's position in this list is its branch number in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * The capacity 82 matches the output: 21 prefix characters, 60 for the type path and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(82) {
      append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.InternalWorkHistory.JobType")
      append(')') }

  override fun fromJson(reader: JsonReader): JobType {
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
          // Discards the unmatched name's value, including nested content, so the loop resumes at
          // the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so an enclosing reader continues after this object.
    reader.endObject()
    return JobType(
        displayName = displayName,
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: JobType?) {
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
}
