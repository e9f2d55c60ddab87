/*
 * Reads the vals object into a Person that holds two parallel lists: colNames as strings and
 * resultSet as untyped values. It writes them back under the same keys. Both keys are optional and
 * accept null, so a Person may hold null lists. All column lookups happen later, in Person's
 * getters.
 */
package com.garrinix.screens.admin.walkin.search.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchPersonApiModel_Result_PersonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchPersonApiModel.Result.Person>() {
  private val options: JsonReader.Options = JsonReader.Options.of("colNames", "resultSet")

  private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "colNames")

  /**
   * Moshi's untyped adapter yields String, Double for any number, Boolean, null, List or Map, so
   * the String casts in Person expect string cells.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter<List<Any>?>(
      Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "resultSet")

  override fun fromJson(reader: JsonReader): SearchPersonApiModel.Result.Person {
    var colNames: List<String>? = null
    var resultSet: List<Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value replaces the earlier one.
        0 -> colNames = listOfStringAdapter.fromJson(reader)
        1 -> resultSet = listOfAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchPersonApiModel.Result.Person(
        colNames = colNames,
        resultSet = resultSet
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchPersonApiModel.Result.Person?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("colNames")
    listOfStringAdapter.toJson(writer, value_.colNames)
    writer.name("resultSet")
    listOfAnyAdapter.toJson(writer, value_.resultSet)
    writer.endObject()
  }

  /**
   * 56 is 21 for the prefix, 34 for SearchPersonApiModel.Result.Person and 1 for the bracket.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SearchPersonApiModel.Result.Person").append(')') }
}
