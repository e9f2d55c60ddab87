/*
 * Converts RecommendationBean to and from a JSON object with the string keys id, title and type,
 * using one shared String adapter for all three. Reading matches each name against a prebuilt
 * options table and skips unknown keys. Every field must be present and non-null.
 */
package com.garrinix.screens.checkins.checkindetail.skillDetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RecommendationBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationBean>() {
  /**
   * The order here fixes the indexes 0, 1 and 2 that fromJson branches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): RecommendationBean {
    var id: String? = null
    var title: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options. A repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws only when a key was absent, since an explicit null was already rejected while
    // reading.
    return RecommendationBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendationBean?) {
    // Accepts only non-null values; nulls have to go through a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * The capacity 40 equals the result's length: 21 characters of prefix, 18 of the type name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("RecommendationBean").append(')') }
}
