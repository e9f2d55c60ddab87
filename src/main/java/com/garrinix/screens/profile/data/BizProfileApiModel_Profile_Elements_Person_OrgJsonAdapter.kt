/*
 * Reads and writes an org object as JSON with the keys id, displayName and name, all nullable
 * strings served by one String adapter from the Moshi instance. fromJson fills local variables in
 * whatever order the keys arrive and builds the model once the object closes. toJson emits the
 * three keys in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileApiModel_Profile_Elements_Person_OrgJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BizProfileApiModel.Profile.Elements.Person.Org>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): BizProfileApiModel.Profile.Elements.Person.Org {
    var id: String? = null
    var displayName: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys outside the options list return -1, and both the name and the value are skipped, so
      // extra fields do not fail the parse; absent keys keep null.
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
    return BizProfileApiModel.Profile.Elements.Person.Org(
        id = id,
        displayName = displayName,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value: BizProfileApiModel.Profile.Elements.Person.Org?) {
    // Only a non-null model can be written; callers that may pass null must wrap this adapter with
    // nullSafe().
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

  override fun toString(): String = buildString(68) {
    append("GeneratedJsonAdapter(").append("BizProfileApiModel.Profile.Elements.Person.Org").append(')')
  }
}
