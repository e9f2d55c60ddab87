/*
 * Converts JSON objects with the keys "callbackFn", "headers", "onpostselect" and "onpreselect" to
 * MetadataDTO values and back. The callback and select fields share one adapter for Any, so
 * whatever JSON shape they hold is passed through untyped, while headers is read as a list of
 * strings. Reading matches keys by index in the options table and skips unknown ones, and writing
 * emits the four names in the same fixed order.
 */
package com.garrinix.screens.search.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchLocationParser_SearchLocationBean_MetadataDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchLocationParser.SearchLocationBean.MetadataDTO>() {
  /**
   * Index 0 to 3 correspond to the branches in fromJson, so reordering these names means changing
   * those branches as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("callbackFn", "headers",
      "onpostselect", "onpreselect")

  /**
   * One adapter serves callbackFn, onpostselect and onpreselect, all of which are typed Any?.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "callbackFn")

  /**
   * Built from a parameterized List<String> type so that each element is read through a String
   * adapter.
   */
  private val stringListAdapter: JsonAdapter<List<String?>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "headers")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "SearchLocationParser.SearchLocationBean.MetadataDTO)"

  override fun fromJson(reader: JsonReader): SearchLocationParser.SearchLocationBean.MetadataDTO {
    // Any key missing from the input leaves its variable null when the DTO is built.
    var callbackFn: Any? = null
    var headers: List<String?>? = null
    var onpostselect: Any? = null
    var onpreselect: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> callbackFn = anyAdapter.fromJson(reader)
        1 -> headers = stringListAdapter.fromJson(reader)
        2 -> onpostselect = anyAdapter.fromJson(reader)
        3 -> onpreselect = anyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value of an unknown entry keeps the reader positioned
          // at the next name for the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchLocationParser.SearchLocationBean.MetadataDTO(
        callbackFn,
        headers,
        onpostselect,
        onpreselect
    )
  }

  override fun toJson(writer: JsonWriter,
      value: SearchLocationParser.SearchLocationBean.MetadataDTO?) {
    // A null value throws here rather than writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("callbackFn")
    anyAdapter.toJson(writer, value.callbackFn)
    writer.name("headers")
    stringListAdapter.toJson(writer, value.headers)
    writer.name("onpostselect")
    anyAdapter.toJson(writer, value.onpostselect)
    writer.name("onpreselect")
    anyAdapter.toJson(writer, value.onpreselect)
    writer.endObject()
  }
}
