/*
 * Reads and writes NavigatorBean as a two-key JSON object, with one string adapter serving both
 * keys. Neither constructor parameter has a default, so fromJson passes null for any key it never
 * saw. toJson writes activityId and then state.
 */
package com.garrinix.spc.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NavigatorBeanJsonAdapter(moshi: Moshi) : JsonAdapter<NavigatorBean>() {
  /**
   * Index 0 selects activityId and index 1 selects state in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activityId", "state")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "activityId")

  override fun toString(): String {
    val s = StringBuilder(35)
    .append("GeneratedJsonAdapter(")
    .append("NavigatorBean")
    .append(')')
    .toString()
    
    return s
  }

  public override fun fromJson(reader: JsonReader): NavigatorBean {
    reader.beginObject()
    var activityId: String? = null
    var state: String? = null
    while (reader.hasNext()) {
      // Each branch simply reassigns its local, so if a key repeats, its last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> activityId = stringAdapter.fromJson(reader)
        1 -> state = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    val result = NavigatorBean(
        activityId = activityId,
        state = state
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: NavigatorBean?) {
    if (value_ == null) {
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activityId")
    stringAdapter.toJson(writer, value_.activityId)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
