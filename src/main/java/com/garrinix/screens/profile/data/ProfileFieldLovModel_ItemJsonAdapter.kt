/*
 * Converts Item records to and from JSON objects with the keys displayName, id and name, for use
 * through Moshi. Reading walks the object key by key, matches each name against a prebuilt option
 * table and collects values in local variables. It builds the Item only after the closing brace.
 * Writing emits the three keys in a fixed order using the same two string adapters.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileFieldLovModel.Item
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileFieldLovModel_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
  /**
   * Each position in this table is the index that selectName returns, so the when branches 0, 1
   * and 2 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): Item {
    reader.beginObject()

    var displayName: String? = null
    var id: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader)
        // An explicit JSON null for id throws here. An absent id key is caught after the loop
        // instead, so the two cases raise different errors.
        1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        2 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Item(
        displayName = displayName,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: Item?) {
    // A null Item cannot be written directly. Callers must wrap this adapter with nullSafe, as the
    // message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ProfileFieldLovModel.Item").append(')')
    }
}
