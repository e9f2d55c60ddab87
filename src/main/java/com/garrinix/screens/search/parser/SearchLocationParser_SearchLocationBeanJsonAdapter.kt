/*
 * Reads and writes SearchLocationBean as a JSON object with one "data" key. The array and its Data
 * elements are handed to a Moshi list adapter, and any other keys are skipped on read.
 */
package com.garrinix.screens.search.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SearchLocationParser_SearchLocationBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchLocationParser.SearchLocationBean>() {
  /**
   * Built once so that selectName can match "data" as index 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<MutableList<SearchLocationParser.SearchLocationBean.Data?>?>
      = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      SearchLocationParser.SearchLocationBean.Data::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): SearchLocationParser.SearchLocationBean {
    // Stays null when the object has no "data" key; if the key repeats, the last value wins.
    var data: MutableList<SearchLocationParser.SearchLocationBean.Data?>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchLocationParser.SearchLocationBean(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchLocationParser.SearchLocationBean?) {
    // Writing rejects a null bean. "data" is always written, and null handling is left to
    // dataAdapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity passed to buildString only presizes the builder.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("SearchLocationParser.SearchLocationBean").append(')') }
}
