/*
 * Converts WalkinModel to and from a JSON object. fromJson visits each key once, stores each
 * string in a local and builds the model only after the object closes. toJson writes the three
 * keys in a fixed order. One string adapter serves all three fields.
 */
package com.garrinix.screens.admin.walkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalkinModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalkinModel>() {
  /**
   * selectName returns a key's position in this list, so 0, 1 and 2 must stay in step with the
   * branches in fromJson, and a key not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("iu", "fn", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  override fun fromJson(reader: JsonReader): WalkinModel {
    var url: String? = null
    var name: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here at once; a key that never appears fails only
        // at construction, and a repeated key keeps its last value.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "iu",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "fn",
            reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required key still unseen throws here, naming both the property and its JSON key, for
    // example url and iu.
    return WalkinModel(
        url = url ?: throw Util.missingProperty("url", "iu", reader),
        name = name ?: throw Util.missingProperty("name", "fn", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * Keys are always written as iu, fn, id, although fromJson accepts them in any order.
   */
  override fun toJson(writer: JsonWriter, value_: WalkinModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iu")
    stringAdapter.toJson(writer, value_.url)
    writer.name("fn")
    stringAdapter.toJson(writer, value_.name)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 33 is the exact length: 21 for the prefix, 11 for WalkinModel and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("WalkinModel").append(')')
  }
}
