/*
 * Reads and writes a PlayIntegrityResponse as a JSON object through Moshi, handing each of the
 * four nested objects to its own adapter, which is fetched once from the Moshi instance at
 * construction. fromJson walks the object's names and matches each against a fixed option table,
 * whose index picks the nested adapter; names outside the table are skipped. Fields that never
 * appear stay null in the result. toJson writes the four names in a fixed order, each followed by
 * its nested value.
 */
package com.garrinix.playintegrity

import com.garrinix.playintegrity.PlayIntegrityResponse.AccountDetails
import com.garrinix.playintegrity.PlayIntegrityResponse.AppIntegrity
import com.garrinix.playintegrity.PlayIntegrityResponse.DeviceIntegrity
import com.garrinix.playintegrity.PlayIntegrityResponse.RequestDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlayIntegrityResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayIntegrityResponse>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so reordering
   * this list means reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountDetails", "appIntegrity",
      "deviceIntegrity", "requestDetails")

  private val accountDetailsAdapter: JsonAdapter<AccountDetails?> = moshi.adapter(AccountDetails::class.java,
      emptySet(), "accountDetails")

  private val appIntegrityAdapter: JsonAdapter<AppIntegrity?> = moshi.adapter(AppIntegrity::class.java,
      emptySet(), "appIntegrity")

  private val deviceIntegrityAdapter: JsonAdapter<DeviceIntegrity?> =
      moshi.adapter(DeviceIntegrity::class.java, emptySet(), "deviceIntegrity")

  private val requestDetailsAdapter: JsonAdapter<RequestDetails?> = moshi.adapter(RequestDetails::class.java,
      emptySet(), "requestDetails")

  override fun fromJson(reader: JsonReader): PlayIntegrityResponse? {
    var accountDetails: AccountDetails? = null
    var appIntegrity: AppIntegrity? = null
    var deviceIntegrity: DeviceIntegrity? = null
    var requestDetails: RequestDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"deviceIntegrity":{...},"extra":1}, selectName returns 2 for the first name
      // and -1 for "extra", so only deviceIntegrity is set.
      when (reader.selectName(options)) {
        0 -> accountDetails = accountDetailsAdapter.fromJson(reader)
        1 -> appIntegrity = appIntegrityAdapter.fromJson(reader)
        2 -> deviceIntegrity = deviceIntegrityAdapter.fromJson(reader)
        3 -> requestDetails = requestDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is skipped right after its name so that the next loop pass starts at
          // the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a known name occurs twice, the later value wins, because each match overwrites the local
    // variable.
    return PlayIntegrityResponse(
        accountDetails = accountDetails,
        appIntegrity = appIntegrity,
        deviceIntegrity = deviceIntegrity,
        requestDetails = requestDetails
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlayIntegrityResponse?) {
    if (value_ == null) {
      // Only the top-level value is rejected when null; null nested fields are passed on to their
      // adapters unchanged.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountDetails")
    accountDetailsAdapter.toJson(writer, value_.accountDetails)
    writer.name("appIntegrity")
    appIntegrityAdapter.toJson(writer, value_.appIntegrity)
    writer.name("deviceIntegrity")
    deviceIntegrityAdapter.toJson(writer, value_.deviceIntegrity)
    writer.name("requestDetails")
    requestDetailsAdapter.toJson(writer, value_.requestDetails)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PlayIntegrityResponse").append(')')
    }
}
