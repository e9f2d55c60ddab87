/*
 * Reads and writes an Organization as a JSON object with the string fields displayName, id and
 * name, all through one String adapter from Moshi. Names not present stay null, unknown names are
 * skipped with their values, and writing emits the three names in the options order.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.InternalWorkHistory.Organization
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_InternalWorkHistory_OrganizationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Organization>() {
  /**
   * A name's index in this list is its branch number in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * The capacity 87 is exact: 21 characters for the prefix, 65 for the type path and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(87) {
      append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.InternalWorkHistory.Organization")
      append(')') }

  override fun fromJson(reader: JsonReader): Organization {
    var displayName: String? = null
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        // A repeated name overwrites the earlier value, so the last one read is kept.
        2 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the unmatched name's value, including nested content, so the loop resumes at the
          // next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so an enclosing reader continues after this object.
    reader.endObject()
    return Organization(
        displayName = displayName,
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: Organization?) {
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
