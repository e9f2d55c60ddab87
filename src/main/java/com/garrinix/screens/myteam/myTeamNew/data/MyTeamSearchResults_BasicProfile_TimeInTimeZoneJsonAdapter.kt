/*
 * Reads and writes the two-key TimeInTimeZone object nested inside a BasicProfile. It uses the
 * same single-pass matching as the profile adapter: keys are found by index and unknown keys are
 * skipped. Both values go through one String adapter, and an absent key leaves its property null.
 */
package com.garrinix.screens.myteam.myTeamNew.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyTeamSearchResults_BasicProfile_TimeInTimeZoneJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyTeamSearchResults.BasicProfile.TimeInTimeZone>() {
  /**
   * Index 0 is locale and index 1 is timeInLocale; the when branches below rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locale", "timeInLocale")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locale")

  override fun fromJson(reader: JsonReader): MyTeamSearchResults.BasicProfile.TimeInTimeZone {
    var locale: String? = null
    // If "timeInLocale" appears twice, the second value replaces the first.
    var timeInLocale: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> locale = stringAdapter.fromJson(reader)
        1 -> timeInLocale = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MyTeamSearchResults.BasicProfile.TimeInTimeZone(
        locale = locale,
        timeInLocale = timeInLocale
    )
  }

  override fun toJson(writer: JsonWriter, value: MyTeamSearchResults.BasicProfile.TimeInTimeZone?) {
    // Null is refused here as in the profile adapter; wrapping with nullSafe() is the way to allow
    // it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locale")
    stringAdapter.toJson(writer, value.locale)
    writer.name("timeInLocale")
    stringAdapter.toJson(writer, value.timeInLocale)
    writer.endObject()
  }

  /**
   * A capacity of 69 is 21 for the prefix, 47 for the nested type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(69) { append("GeneratedJsonAdapter(").append("MyTeamSearchResults.BasicProfile.TimeInTimeZone").append(')') }
}
