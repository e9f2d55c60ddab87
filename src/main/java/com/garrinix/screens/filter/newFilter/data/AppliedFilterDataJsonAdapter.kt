/*
 * Converts AppliedFilterData to and from a JSON object whose single key, appliedFilterList, holds
 * an array of FilterData. The array itself is handled by the list adapter that Moshi resolves for
 * List<FilterData>. Unknown keys are skipped.
 */
package com.garrinix.screens.filter.newFilter.data

import com.garrinix.screens.filter.newFilter.data.AppliedFilterData.FilterData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppliedFilterDataJsonAdapter(moshi: Moshi) : JsonAdapter<AppliedFilterData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appliedFilterList")

  private val listAdapter: JsonAdapter<List<FilterData>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, FilterData::class.java), emptySet(), "appliedFilterList")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AppliedFilterData").append(')') }

  override fun fromJson(reader: JsonReader): AppliedFilterData {
    var appliedFilterList: List<FilterData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the list throws unexpectedNull here, while a missing key is
        // caught after the loop.
        0 -> appliedFilterList = listAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("appliedFilterList", "appliedFilterList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The property has no default, so an object without appliedFilterList throws missingProperty
    // rather than producing an empty list.
    return AppliedFilterData(
        appliedFilterList = appliedFilterList ?:
            throw Util.missingProperty("appliedFilterList", "appliedFilterList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AppliedFilterData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appliedFilterList")
    // Each element is passed to the FilterData adapter that Moshi supplies for the list type.
    listAdapter.toJson(writer, value.appliedFilterList)
    writer.endObject()
  }
}
