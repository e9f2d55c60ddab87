/*
 * Reads and writes PlayIntegrityResponse.RequestDetails as a JSON object with nonce,
 * requestPackageName and timestampMillis. Names may come in any order. Unknown names are skipped,
 * and absent names leave the field null, so no field is required. timestampMillis is a list of
 * nullable strings. Writing emits all three names in a fixed order.
 */
package com.garrinix.playintegrity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlayIntegrityResponse_RequestDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayIntegrityResponse.RequestDetails>() {
  /**
   * Name order sets the selectName indices 0, 1 and 2 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nonce", "requestPackageName",
      "timestampMillis")

  /**
   * One String adapter serves both nonce and requestPackageName.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nonce")

  private val stringListAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "timestampMillis")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PlayIntegrityResponse.RequestDetails").append(')') }

  override fun fromJson(reader: JsonReader): PlayIntegrityResponse.RequestDetails {
    reader.beginObject()

    var nonce: String? = null
    var requestPackageName: String? = null
    var timestampMillis: List<String?>? = null

    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and the value is then skipped.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated name overwrites the earlier value.
        0 -> nonce = this.stringAdapter.fromJson(reader)
        1 -> requestPackageName = this.stringAdapter.fromJson(reader)
        2 -> timestampMillis = this.stringListAdapter.fromJson(reader)
      }
    }

    reader.endObject()

    return PlayIntegrityResponse.RequestDetails(
        nonce = nonce,
        requestPackageName = requestPackageName,
        timestampMillis = timestampMillis
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlayIntegrityResponse.RequestDetails?) {
    // This adapter rejects a null bean; wrapping it in nullSafe handles null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("nonce")
    this.stringAdapter.toJson(writer, value_.nonce)

    writer.name("requestPackageName")
    this.stringAdapter.toJson(writer, value_.requestPackageName)

    writer.name("timestampMillis")
    this.stringListAdapter.toJson(writer, value_.timestampMillis)

    writer.endObject()
  }
}
