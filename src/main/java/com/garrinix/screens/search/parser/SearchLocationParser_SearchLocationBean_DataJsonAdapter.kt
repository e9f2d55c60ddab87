/*
 * Reads and writes SearchLocationBean.Data as a JSON object with the string keys "id" and
 * "uiname". One String adapter serves both keys, and unknown keys are skipped along with their
 * values.
 */
package com.garrinix.screens.search.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SearchLocationParser_SearchLocationBean_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchLocationParser.SearchLocationBean.Data>() {
  /**
   * The index order here decides the selectName branches: 0 is id and 1 is uiname.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uiname")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): SearchLocationParser.SearchLocationBean.Data {
    // Each field stays null when its key is absent; a repeated key keeps the last value.
    var id: String? = null
    var uiname: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> uiname = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchLocationParser.SearchLocationBean.Data(
        id = id,
        uiname = uiname
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchLocationParser.SearchLocationBean.Data?) {
    // A null Data is rejected. Both names are always written, and their values are passed to
    // stringAdapter whether they are null or not.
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

  /**
   * As in the bean adapter, the number only presizes the builder.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("SearchLocationParser.SearchLocationBean.Data").append(')') }
}
