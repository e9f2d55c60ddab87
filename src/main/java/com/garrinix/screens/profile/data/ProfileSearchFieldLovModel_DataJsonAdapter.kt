/*
 * Converts ProfileSearchFieldLovModel.Data to and from JSON objects with the keys id and uiname,
 * both required. One string adapter serves both keys. During reading, an explicit null for either
 * key throws at once, and a key absent from the object throws after the closing brace. Every
 * returned Data therefore holds two non-null strings, and unknown keys are skipped together with
 * their values.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileSearchFieldLovModel.Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileSearchFieldLovModel_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  /**
   * The position of each name here gives its selectName index, 0 for id and 1 for uiname, which
   * the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uiname")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): Data {
    reader.beginObject()

    var id: String? = null
    var uiname: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> uiname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uiname",
            "uiname", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a"} reaches this point with uiname still null, so missingProperty is thrown
    // for uiname.
    return Data(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        uiname = uiname ?: throw Util.missingProperty("uiname", "uiname", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("uiname")
    stringAdapter.toJson(writer, value_.uiname)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ProfileSearchFieldLovModel.Data").append(')')
    }
}
