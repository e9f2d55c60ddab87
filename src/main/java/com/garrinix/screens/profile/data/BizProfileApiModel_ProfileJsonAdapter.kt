/*
 * Maps the profile object to Profile by reading only its "elements" key and delegating that value
 * to the Elements adapter fetched from Moshi at construction. Writing follows the same single-key
 * path in reverse.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileApiModel_ProfileJsonAdapter(
  moshi: Moshi)
  : JsonAdapter<BizProfileApiModel.Profile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("elements")

  private val elementsAdapter: JsonAdapter<BizProfileApiModel.Profile.Elements?> =
      moshi.adapter(BizProfileApiModel.Profile.Elements::class.java, emptySet(),
      "elements")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BizProfileApiModel.Profile").append(')') }

  override fun fromJson(reader: JsonReader): BizProfileApiModel.Profile {
    // Stays null when "elements" is absent, so an empty object {} yields Profile(elements = null)
    // rather than an error.
    var elements: BizProfileApiModel.Profile.Elements? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> elements = elementsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BizProfileApiModel.Profile(
        elements = elements
    )
  }

  override fun toJson(writer: JsonWriter, value_: BizProfileApiModel.Profile?) {
    // Only a non-null Profile is accepted here; callers writing a nullable value need the nullSafe
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elements")
    elementsAdapter.toJson(writer, value_.elements)
    writer.endObject()
  }
}
