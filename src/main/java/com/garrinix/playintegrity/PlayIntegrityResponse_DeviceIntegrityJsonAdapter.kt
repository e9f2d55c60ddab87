/*
 * Converts DeviceIntegrity to and from a JSON object whose only known name,
 * deviceRecognitionVerdict, holds a list of strings. That list is read and written through a
 * List<String> adapter from Moshi. Other names are skipped while reading, and a missing list
 * leaves the field null.
 */
package com.garrinix.playintegrity

import com.garrinix.playintegrity.PlayIntegrityResponse.DeviceIntegrity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlayIntegrityResponse_DeviceIntegrityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceIntegrity>() {
  /**
   * Index 0 here corresponds to the only matching branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceRecognitionVerdict")

  private val listOfStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "deviceRecognitionVerdict")

  override fun fromJson(reader: JsonReader): DeviceIntegrity? {
    var deviceRecognitionVerdict: List<String?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"deviceRecognitionVerdict":["A","B"]} gives the list ["A","B"], and an empty
        // array gives an empty list rather than null.
        0 -> deviceRecognitionVerdict = listOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceIntegrity(
        deviceRecognitionVerdict = deviceRecognitionVerdict)
  }

  override fun toJson(writer: JsonWriter, value_: DeviceIntegrity?) {
    // Null is rejected only for the DeviceIntegrity itself. A null verdict list is handed to the
    // list adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceRecognitionVerdict")
    listOfStringAdapter.toJson(writer, value_.deviceRecognitionVerdict)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("PlayIntegrityResponse.DeviceIntegrity").append(')')
    }
}
