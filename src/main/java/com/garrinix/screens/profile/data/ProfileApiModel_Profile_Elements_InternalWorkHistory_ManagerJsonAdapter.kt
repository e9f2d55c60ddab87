/*
 * Reads and writes a Manager as a JSON object with the string fields displayName, id and name,
 * through one shared String adapter. Absent names leave their property null, unknown names are
 * skipped, and output lists the three names in the order of the options table.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.InternalWorkHistory.Manager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_InternalWorkHistory_ManagerJsonAdapter(moshi: Moshi) :
    JsonAdapter<Manager>() {
  /**
   * Branch numbers 0 to 2 in fromJson depend on the order of this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * The capacity 82 equals 21 prefix characters plus 60 for the type path plus 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(82) {
      append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.InternalWorkHistory.Manager")
      append(')') }

  override fun fromJson(reader: JsonReader): Manager {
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
          // Discards the unmatched name's value, including nested objects and arrays, so the next
          // loop pass reads a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so an enclosing reader resumes after this object.
    reader.endObject()
    return Manager(
        displayName = displayName,
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: Manager?) {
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
