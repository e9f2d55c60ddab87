/*
 * Reads and writes the search response as a JSON object with one results key. The array under that
 * key goes to a list adapter that Moshi builds for Result elements, and that adapter hands each
 * element to the Result adapter. results may be null or absent.
 */
package com.garrinix.screens.admin.walkin.search.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchPersonApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchPersonApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * The list type is built at runtime from List and Result, because a Kotlin class literal cannot
   * carry the element type.
   */
  private val listOfResultAdapter: JsonAdapter<List<SearchPersonApiModel.Result>?> =
      moshi.adapter<List<SearchPersonApiModel.Result>?>(Types.newParameterizedType(
      List::class.java, SearchPersonApiModel.Result::class.java), emptySet(), "results")

  override fun fromJson(reader: JsonReader): SearchPersonApiModel {
    var results: List<SearchPersonApiModel.Result>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so a JSON null and a missing key both leave results null.
        0 -> results = listOfResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchPersonApiModel(results)
  }

  override fun toJson(writer: JsonWriter, value_: SearchPersonApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfResultAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  /**
   * 42 is 21 for the prefix, 20 for the type name and 1 for the bracket.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SearchPersonApiModel").append(')') }
}
