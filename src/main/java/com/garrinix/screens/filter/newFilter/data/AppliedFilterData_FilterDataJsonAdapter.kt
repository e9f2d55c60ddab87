/*
 * Converts AppliedFilterData.FilterData to and from JSON with the keys filterKey, isApplied and
 * selectedFilter. filterKey and selectedFilter are required: a missing key throws missingProperty
 * and a JSON null throws unexpectedNull. Only isApplied has a default, and one mask bit records
 * whether it appeared. If it did, the normal constructor runs; otherwise a cached reflective call
 * to the Kotlin defaults constructor lets isApplied fall back to false. Writing always emits all
 * three keys.
 */
package com.garrinix.screens.filter.newFilter.data

import com.garrinix.screens.filter.newFilter.data.AppliedFilterData.FilterData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppliedFilterData_FilterDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppliedFilterData.FilterData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("filterKey", "isApplied",
      "selectedFilter")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "filterKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isApplied")

  /**
   * Moshi resolves the element adapter for FilterOption, so each selected option is read and
   * written by whatever adapter is registered for that type.
   */
  private val filterOptionListAdapter: JsonAdapter<List<FilterOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterOption::class.java),
      emptySet(), "selectedFilter")

  @Volatile
  private var constructorRef: Constructor<FilterData>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AppliedFilterData.FilterData").append(')') }

  override fun fromJson(reader: JsonReader): FilterData {
    var filterKey: String? = null
    // Starts at false to match the constructor default. When the mask bit stays set, the defaults
    // constructor ignores the value passed here.
    var isApplied = false
    var selectedFilter: List<FilterOption>? = null
    // Bit 1 stands for isApplied, the second constructor parameter; no other bit is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> filterKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterKey",
            "filterKey", reader)
        1 -> {
          isApplied = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isApplied",
              "isApplied", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> selectedFilter = filterOptionListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("selectedFilter", "selectedFilter", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared, which means isApplied was present. For example,
    // {"filterKey":"a","selectedFilter":[]} leaves mask0 at -1, so the reflective branch builds
    // the object with isApplied set to false.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FilterData(
        filterKey = filterKey ?: throw Util.missingProperty("filterKey", "filterKey", reader),
          isApplied = isApplied,
          selectedFilter = selectedFilter ?: throw Util.missingProperty("selectedFilter",
            "selectedFilter", reader)
        )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FilterData> = this.constructorRef ?:
          FilterData::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          filterKey ?: throw Util.missingProperty("filterKey", "filterKey", reader),
          isApplied,
          selectedFilter ?: throw Util.missingProperty("selectedFilter", "selectedFilter", reader),
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: FilterData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filterKey")
    stringAdapter.toJson(writer, value.filterKey)
    writer.name("isApplied")
    booleanAdapter.toJson(writer, value.isApplied)
    writer.name("selectedFilter")
    filterOptionListAdapter.toJson(writer, value.selectedFilter)
    writer.endObject()
  }
}
