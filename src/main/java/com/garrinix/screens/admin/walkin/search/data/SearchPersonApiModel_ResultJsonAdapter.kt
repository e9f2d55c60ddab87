/*
 * Maps one element of the results array to a Result. The element is an object whose only
 * recognised key is vals, and the nested object under vals goes to the Person adapter. Writing
 * mirrors this with a single key. Other keys in the element are skipped.
 */
package com.garrinix.screens.admin.walkin.search.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchPersonApiModel_ResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchPersonApiModel.Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vals")

  private val personAdapter: JsonAdapter<SearchPersonApiModel.Result.Person> =
      moshi.adapter<SearchPersonApiModel.Result.Person>(SearchPersonApiModel.Result.Person::class.java,
      emptySet(), "vals")

  override fun fromJson(reader: JsonReader): SearchPersonApiModel.Result {
    var vals: SearchPersonApiModel.Result.Person? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // vals is required. A JSON null throws here, and an element without the key throws when
        // the Result is built, so one such element fails the whole results list.
        0 -> vals = personAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vals", "vals",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchPersonApiModel.Result(
        vals = vals ?: throw Util.missingProperty("vals", "vals", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchPersonApiModel.Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vals")
    personAdapter.toJson(writer, value_.vals)
    writer.endObject()
  }

  /**
   * 49 is 21 for the prefix, 27 for SearchPersonApiModel.Result and 1 for the bracket.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SearchPersonApiModel.Result").append(')') }
}
