/*
 * Converts a direct-manager object between JSON and its model, reading the keys id, displayName
 * and name and writing them back in that order. One String adapter taken from the Moshi instance
 * handles every field. The options list fixes which index selectName returns for each key.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileApiModel_Profile_Elements_Person_DirectManagerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BizProfileApiModel.Profile.Elements.Person.DirectManager>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, so the list must stay aligned with the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): BizProfileApiModel.Profile.Elements.Person.DirectManager {
    var id: String? = null
    var displayName: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"id":"7","title":"x"} sets id through index 0, skips title through -1, and
      // leaves displayName and name null; if a key is repeated, the later value overwrites the
      // earlier one.
      when (reader.selectName(options)) {
  -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader)
        1 -> displayName = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BizProfileApiModel.Profile.Elements.Person.DirectManager(
        id = id,
        displayName = displayName,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value: BizProfileApiModel.Profile.Elements.Person.DirectManager?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(78) {
    append("GeneratedJsonAdapter(").append("BizProfileApiModel.Profile.Elements.Person.DirectManager").append(')')
  }
}
