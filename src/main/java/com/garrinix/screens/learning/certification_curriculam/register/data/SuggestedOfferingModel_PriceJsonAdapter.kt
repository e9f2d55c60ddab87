/*
 * Converts SuggestedOfferingModel.Price to and from JSON. The amount key holds a list of strings,
 * the key named string fills priceDisplay, and any other key is skipped when reading.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class SuggestedOfferingModel_PriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedOfferingModel.Price>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "string")

  /**
   * The list adapter is built from List<String>, so each element goes through Moshi's String
   * adapter.
   */
  private val amountAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "amount")

  private val priceDisplayAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "priceDisplay")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): SuggestedOfferingModel.Price {
    // Both fields start null and stay null when their key is absent. If a key repeats, its last
    // value is kept.
    var amount: List<String>? = null
    var priceDisplay: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = amountAdapter.fromJson(reader)
        1 -> priceDisplay = priceDisplayAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestedOfferingModel.Price(
        amount = amount,
        priceDisplay = priceDisplay
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: SuggestedOfferingModel.Price?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    // priceDisplay is written back under the JSON name string, matching the read side, so the
    // value round-trips through the same key.
    writer.name("string")
    priceDisplayAdapter.toJson(writer, value_.priceDisplay)
    writer.endObject()
  }

  /**
   * 50 is the exact length of the result: 21 for GeneratedJsonAdapter(, 28 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SuggestedOfferingModel.Price").append(')') }
}
