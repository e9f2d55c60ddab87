/*
 * Converts SuggestedOfferingModel.Location to and from a JSON object with a single displayName
 * field, passing the string value through a Moshi String adapter. Other keys are skipped when
 * reading.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class SuggestedOfferingModel_LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedOfferingModel.Location>() {
  /**
   * Prebuilt name list. selectName returns 0 for displayName and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName")

  private val displayNameAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "displayName")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): SuggestedOfferingModel.Location {
    // A missing displayName key leaves the value null. If the key repeats, the last value wins.
    var displayName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = displayNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestedOfferingModel.Location(
        displayName = displayName
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: SuggestedOfferingModel.Location?) {
    // A null value is refused rather than written; wrapping the adapter with nullSafe() is how a
    // JSON null gets emitted.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    displayNameAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }

  /**
   * 53 is the exact length of the result: 21 for GeneratedJsonAdapter(, 31 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SuggestedOfferingModel.Location").append(')') }
}
