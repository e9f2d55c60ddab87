/*
 * Reads and writes one nullable person object under the key person and ignores any other top-level
 * key. The person's contents are delegated to the Person adapter that Moshi supplies.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileModelJsonAdapter(moshi: Moshi) : JsonAdapter<BizProfileModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("person")

  /**
   * Obtained from the Moshi instance, so nested parsing goes through whatever adapter Moshi
   * resolves for BizProfileModel.Person.
   */
  private val personAdapter: JsonAdapter<BizProfileModel.Person?> =
        moshi.adapter(BizProfileModel.Person::class.java, emptySet(), "person")

  override fun fromJson(reader: JsonReader): BizProfileModel {
    var person: BizProfileModel.Person? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
  -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If person appears more than once, the last object read is kept; if it is missing, person
        // stays null.
        0 -> person = personAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BizProfileModel(
        person = person
    )
  }

  override fun toJson(writer: JsonWriter, value: BizProfileModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("person")
    personAdapter.toJson(writer, value.person)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("BizProfileModel").append(')')
  }
}
