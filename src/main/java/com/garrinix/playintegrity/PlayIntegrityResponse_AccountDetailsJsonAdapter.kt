/*
 * Converts AccountDetails to and from a JSON object with the single name appLicensingVerdict,
 * which is read and written through a String adapter taken from Moshi. Names other than that one
 * are skipped while reading. A verdict that is absent from the input leaves the field null.
 */
package com.garrinix.playintegrity

import com.garrinix.playintegrity.PlayIntegrityResponse.AccountDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlayIntegrityResponse_AccountDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appLicensingVerdict")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appLicensingVerdict")

  override fun fromJson(reader: JsonReader): AccountDetails? {
    var appLicensingVerdict: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"appLicensingVerdict":"V","x":[1]} yields a verdict of "V", and x is skipped
        // together with its array value.
        0 -> appLicensingVerdict = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} still produces an AccountDetails, with a null verdict.
    return AccountDetails(
        appLicensingVerdict = appLicensingVerdict
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountDetails?) {
    if (value_ == null) {
      // A null AccountDetails cannot be written through this adapter directly.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appLicensingVerdict")
    stringAdapter.toJson(writer, value_.appLicensingVerdict)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PlayIntegrityResponse.AccountDetails").append(')')
    }
}
