package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps the overallRatingLevelDetailDTO object. All eleven fields are optional and default to null.
 */
class ReviewBasicDetailBean_ReviewBasicDetailData_OverallRatingLevelDetailDTOJsonAdapter(moshi: Moshi) :
  JsonAdapter<ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevelDetailDTO>() {
  /**
   * Branch numbers in fromJson follow these positions, from actualDistribPercentage at 0 to value
   * at 10. Keep the two in step when editing either.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actualDistribPercentage",
      "correlatedLvlId", "correlatedLvlName", "correlatedLvlValue", "numberOfReviews",
      "percentage", "id", "maximumScore", "minimumScore", "name", "value")

  /**
   * Seven fields use this adapter, including actualDistribPercentage, numberOfReviews and
   * percentage, so those are held as strings, not numbers.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "actualDistribPercentage")

  /**
   * Only maximumScore and minimumScore are floats, and value alone is read as Int.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "maximumScore")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "value")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevelDetailDTO)"

  override fun fromJson(reader: JsonReader):
      ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevelDetailDTO {
    reader.b()
    // A missing key leaves its field null, and a repeated key keeps the last one read.
    var actualDistribPercentage: String? = null
    var correlatedLvlId: String? = null
    var correlatedLvlName: String? = null
    var correlatedLvlValue: String? = null
    var numberOfReviews: String? = null
    var percentage: String? = null
    var id: String? = null
    var maximumScore: Float? = null
    var minimumScore: Float? = null
    var name: String? = null
    var value: Int? = null
    while (reader.e()) {
      when (reader.t(this.options)) {
        -1 -> {
          reader.v()
          reader.w()
        }
        0 -> actualDistribPercentage = this.stringAdapter.fromJson(reader)
        1 -> correlatedLvlId = this.stringAdapter.fromJson(reader)
        2 -> correlatedLvlName = this.stringAdapter.fromJson(reader)
        3 -> correlatedLvlValue = this.stringAdapter.fromJson(reader)
        4 -> numberOfReviews = this.stringAdapter.fromJson(reader)
        5 -> percentage = this.stringAdapter.fromJson(reader)
        6 -> id = this.stringAdapter.fromJson(reader)
        7 -> maximumScore = this.floatAdapter.fromJson(reader)
        8 -> minimumScore = this.floatAdapter.fromJson(reader)
        9 -> name = this.stringAdapter.fromJson(reader)
        10 -> value = this.integerAdapter.fromJson(reader)
      }
    }
    reader.d()
    return ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevelDetailDTO(
        actualDistribPercentage,
        correlatedLvlId,
        correlatedLvlName,
        correlatedLvlValue,
        numberOfReviews,
        percentage,
        id,
        maximumScore,
        minimumScore,
        name,
        value)
  }

  /**
   * Throws on a null value rather than writing JSON null, so wrap with nullSafe() for optional
   * values. Keys are written in the same order as options.
   */
  override fun toJson(writer: JsonWriter,
      value: ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevelDetailDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.b()
    writer.h("actualDistribPercentage")
    this.stringAdapter.toJson(writer, value.actualDistribPercentage)
    writer.h("correlatedLvlId")
    this.stringAdapter.toJson(writer, value.correlatedLvlId)
    writer.h("correlatedLvlName")
    this.stringAdapter.toJson(writer, value.correlatedLvlName)
    writer.h("correlatedLvlValue")
    this.stringAdapter.toJson(writer, value.correlatedLvlValue)
    writer.h("numberOfReviews")
    this.stringAdapter.toJson(writer, value.numberOfReviews)
    writer.h("percentage")
    this.stringAdapter.toJson(writer, value.percentage)
    writer.h("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.h("maximumScore")
    this.floatAdapter.toJson(writer, value.maximumScore)
    writer.h("minimumScore")
    this.floatAdapter.toJson(writer, value.minimumScore)
    writer.h("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.h("value")
    this.integerAdapter.toJson(writer, value.value)
    writer.e()
  }
}
