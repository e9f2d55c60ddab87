/*
 * Converts FilterBeanRight to and from a JSON object with the keys filterValue and filterId,
 * skipping any other keys. While reading, a bit mask records which keys appeared. If both
 * appeared, the normal constructor is called. Otherwise the Kotlin defaults constructor is looked
 * up once by reflection and cached, and it fills each missing string with its empty default.
 * Writing always emits both keys.
 */
package com.garrinix.screens.filter.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterBeanRightJsonAdapter(moshi: Moshi) : JsonAdapter<FilterBeanRight>() {
  private val options: JsonReader.Options = JsonReader.Options.of("filterValue", "filterId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "filterValue")

  /**
   * Set on the first use of the defaults constructor. Because the field is volatile, a value
   * stored by one thread is seen by the others, and at worst two threads repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FilterBeanRight>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FilterBeanRight").append(')') }

  override fun fromJson(reader: JsonReader): FilterBeanRight {
    var filterValue: String? = null
    var filterId: String? = null
    // Every bit starts set, and a bit is cleared when its property is read: bit 0 for filterValue
    // and bit 1 for filterId.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          filterValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterValue",
              "filterValue", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          filterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterId",
              "filterId", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with both low bits cleared. For example, JSON holding only filterValue
    // leaves mask0 at 0xfffffffe, so the reflective branch runs and filterId gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FilterBeanRight(
        filterValue = filterValue as String,
        filterId = filterId as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FilterBeanRight> = this.constructorRef ?:
          FilterBeanRight::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          filterValue,
          filterId,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: FilterBeanRight?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filterValue")
    stringAdapter.toJson(writer, value.filterValue)
    writer.name("filterId")
    stringAdapter.toJson(writer, value.filterId)
    writer.endObject()
  }
}
