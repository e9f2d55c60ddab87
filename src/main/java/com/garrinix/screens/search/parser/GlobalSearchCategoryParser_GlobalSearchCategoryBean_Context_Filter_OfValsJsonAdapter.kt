/*
 * Converts JSON objects with the keys "@type", "displayValue" and "idValue" to OfVals values and
 * back, using one String adapter for all three fields. Reading matches each key by its index in a
 * prebuilt options table, and writing emits the three names in a fixed order.
 */
package com.garrinix.screens.search.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GlobalSearchCategoryParser_GlobalSearchCategoryBean_Context_Filter_OfValsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter.OfVals>() {
  private val options: JsonReader.Options = JsonReader.Options.of("@type", "displayValue",
      "idValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter.OfVals)"

  override fun fromJson(reader: JsonReader):
      GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter.OfVals {
    // A key absent from the input leaves its variable null, which then reaches the constructor,
    // and a key seen twice keeps its last value.
    var type: String? = null
    var displayValue: String? = null
    var idValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        1 -> displayValue = stringAdapter.fromJson(reader)
        2 -> idValue = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter.OfVals(
        type,
        displayValue,
        idValue
    )
  }

  override fun toJson(writer: JsonWriter,
      value: GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter.OfVals?) {
    // A null value throws instead of writing JSON null, so callers that need null output must use
    // the nullSafe() wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The type property is written under "@type", so the JSON name differs from the property name.
    writer.name("@type")
    stringAdapter.toJson(writer, value.type)
    writer.name("displayValue")
    stringAdapter.toJson(writer, value.displayValue)
    writer.name("idValue")
    stringAdapter.toJson(writer, value.idValue)
    writer.endObject()
  }
}
