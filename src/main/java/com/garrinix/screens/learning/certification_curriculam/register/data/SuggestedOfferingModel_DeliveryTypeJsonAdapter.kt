/*
 * Maps the nested DeliveryType value to and from a JSON object with the keys baseDeliveryType,
 * displayName and id. A boxed Int adapter handles baseDeliveryType, and one String adapter serves
 * both displayName and id. fromJson fills locals by option index and builds the value after the
 * object closes, while toJson writes the keys in the same order.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.garrinix.screens.learning.certification_curriculam.register.data.SuggestedOfferingModel.DeliveryType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuggestedOfferingModel_DeliveryTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeliveryType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("baseDeliveryType", "displayName",
      "id")

  /**
   * Requested with the boxed Int class so baseDeliveryType can stay null; a JSON number with a
   * fractional part, such as 1.5, is rejected by Moshi's int reading instead of being truncated.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "baseDeliveryType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * 57 equals 21 + 35 + 1, the exact length of the built name.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SuggestedOfferingModel.DeliveryType").append(')') }

  /**
   * All three fields are nullable, so a missing key produces null rather than an error; unknown
   * keys are skipped with their values.
   */
  override fun fromJson(reader: JsonReader): DeliveryType {
    var baseDeliveryType: Int? = null
    var displayName: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> baseDeliveryType = integerAdapter.fromJson(reader)
        1 -> displayName = stringAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryType(
        baseDeliveryType = baseDeliveryType,
        displayName = displayName,
        id = id
    )
  }

  /**
   * Null input throws before beginObject, so nothing partial reaches the writer.
   */
  override fun toJson(writer: JsonWriter, value_: DeliveryType?) {
    if(value_ == null){
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("baseDeliveryType")
    integerAdapter.toJson(writer, value_.baseDeliveryType)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
