/*
 * Reads and writes a Location as a JSON object with the string fields displayName, id and name,
 * all handled by one String adapter from Moshi. Missing names stay null, unrecognised names are
 * skipped along with their values, and writing emits the three names in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.InternalWorkHistory.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_InternalWorkHistory_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Location>() {
  /**
   * A name's position in this list is the branch number it selects in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * The capacity 83 is 21 prefix characters, 61 for the type path and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(83) {
      append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.InternalWorkHistory.Location")
      append(')') }

  override fun fromJson(reader: JsonReader): Location {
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
          // Drops the value of the unmatched name, nested content included, so reading continues
          // at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so an enclosing reader continues after this object.
    reader.endObject()
    return Location(
        displayName = displayName,
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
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
