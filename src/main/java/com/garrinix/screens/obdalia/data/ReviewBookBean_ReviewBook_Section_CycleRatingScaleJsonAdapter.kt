/*
 * Converts ReviewBookBean.ReviewBook.Section.CycleRatingScale to and from JSON with Moshi; this
 * type is the element type of the cycleRatingScale and sectionRatingScale lists. Four delegates
 * cover its eleven keys: an untyped Any adapter and adapters for String, Double and Int. fromJson
 * collects values in nullable locals and builds the scale after the closing brace. toJson writes
 * the eleven keys back in table order.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewBookBean_ReviewBook_Section_CycleRatingScaleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewBookBean.ReviewBook.Section.CycleRatingScale>() {
  private val options: JsonReader.Options = JsonReader.Options.of("actualDistribPercentage",
      "correlatedLvlId", "correlatedLvlName", "correlatedLvlValue", "id", "maximumScore",
      "minimumScore", "name", "numberOfReviews", "percentage", "value")

  /**
   * Five fields are read as untyped values. Moshi's Object adapter turns a JSON number into a
   * Double, an object into a Map and an array into a List, so "numberOfReviews": 3 is stored as
   * 3.0.
   */
  private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "actualDistribPercentage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Used for maximumScore and minimumScore.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "maximumScore")

  /**
   * Used for percentage and value; a number such as 72.5 is not an integer and makes the reader
   * throw, unlike the Double-typed scores.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "percentage")

  /**
   * The capacity 72 is 21 characters of prefix, 50 for
   * "ReviewBookBean.ReviewBook.Section.CycleRatingScale" and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("ReviewBookBean.ReviewBook.Section.CycleRatingScale").append(')')
  }

  override fun fromJson(reader: JsonReader): ReviewBookBean.ReviewBook.Section.CycleRatingScale {
    var actualDistribPercentage: Any? = null
    var correlatedLvlId: Any? = null
    var correlatedLvlName: Any? = null
    var correlatedLvlValue: Any? = null
    var id: String? = null
    var maximumScore: Double? = null
    var minimumScore: Double? = null
    var name: String? = null
    var numberOfReviews: Any? = null
    var percentage: Int? = null
    var value: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options order: 0 to 3 and 8 go to the Any adapter, 4 and 7 to String, 5
      // and 6 to Double, and 9 and 10 to Int.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown key: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> actualDistribPercentage = objectAdapter.fromJson(reader)
        1 -> correlatedLvlId = objectAdapter.fromJson(reader)
        2 -> correlatedLvlName = objectAdapter.fromJson(reader)
        3 -> correlatedLvlValue = objectAdapter.fromJson(reader)
        4 -> id = stringAdapter.fromJson(reader)
        5 -> maximumScore = doubleAdapter.fromJson(reader)
        6 -> minimumScore = doubleAdapter.fromJson(reader)
        7 -> name = stringAdapter.fromJson(reader)
        8 -> numberOfReviews = objectAdapter.fromJson(reader)
        9 -> percentage = integerAdapter.fromJson(reader)
        10 -> value = integerAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ReviewBookBean.ReviewBook.Section.CycleRatingScale(
        actualDistribPercentage = actualDistribPercentage,
        correlatedLvlId = correlatedLvlId,
        correlatedLvlName = correlatedLvlName,
        correlatedLvlValue = correlatedLvlValue,
        id = id,
        maximumScore = maximumScore,
        minimumScore = minimumScore,
        name = name,
        numberOfReviews = numberOfReviews,
        percentage = percentage,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter,
      value: ReviewBookBean.ReviewBook.Section.CycleRatingScale?) {
    // A null scale is refused with NullPointerException; wrapping the adapter with nullSafe()
    // allows null scales to be written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actualDistribPercentage")
    // Writing an Any value dispatches on its runtime type, so a count read earlier as the Double
    // 3.0 is written back as the number 3.0.
    objectAdapter.toJson(writer, value.actualDistribPercentage)
    writer.name("correlatedLvlId")
    objectAdapter.toJson(writer, value.correlatedLvlId)
    writer.name("correlatedLvlName")
    objectAdapter.toJson(writer, value.correlatedLvlName)
    writer.name("correlatedLvlValue")
    objectAdapter.toJson(writer, value.correlatedLvlValue)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("maximumScore")
    doubleAdapter.toJson(writer, value.maximumScore)
    writer.name("minimumScore")
    doubleAdapter.toJson(writer, value.minimumScore)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("numberOfReviews")
    objectAdapter.toJson(writer, value.numberOfReviews)
    writer.name("percentage")
    integerAdapter.toJson(writer, value.percentage)
    writer.name("value")
    integerAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
