/*
 * Turns a JSON object into an ObdaLiaBean in one pass over its keys. The searchResults value goes
 * to a list adapter that is built once from the Moshi instance. Writing produces a single-key
 * object, and both directions expect the reader or writer to sit at an object boundary.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes ObdaLiaBean. Only "searchResults" is kept, and every other key is
 * skipped.
 */
class ObdaLiaBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ObdaLiaBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("searchResults")

  private val searchResultsAdapter: JsonAdapter<List<SearchResults>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchResults::class.java),
      emptySet(), "searchResult")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ObdaLiaBean").append(')')
  }

  override fun fromJson(reader: JsonReader): ObdaLiaBean {
    var searchResults: List<SearchResults>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for searchResults and -1 for any other key, whose name and value are
      // both skipped. A repeated searchResults overwrites the earlier list, and an absent one
      // leaves it null.
      when (reader.selectName(options)) {
        0 -> searchResults = searchResultsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ObdaLiaBean(searchResult = searchResults)
  }

  override fun toJson(writer: JsonWriter, value_: ObdaLiaBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchResults")
    searchResultsAdapter.toJson(writer, value_.searchResult)
    writer.endObject()
  }
}
