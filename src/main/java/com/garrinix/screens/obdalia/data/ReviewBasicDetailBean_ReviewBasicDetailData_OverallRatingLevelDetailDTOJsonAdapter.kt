/*
 * Converts the OverallRatingLevelDetailDTO object to and from a flat JSON object of eleven keys.
 * Most keys, including percentage and numberOfReviews, are held as strings; the two score bounds
 * are Float and value is Int, each type read through one shared delegate adapter. fromJson gathers
 * values into locals and builds the object at the end, leaving absent keys null. toJson writes
 * every key back in options order.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewBasicDetailBean_ReviewBasicDetailData_OverallRatingLevelDetailDTOJsonAdapter(moshi: Moshi) :
  JsonAdapter<ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevelDetailDTO>() {
  /**
   * Index order here is the branch numbering in fromJson. id and name sit among the string keys at
   * positions 6 and 9, so any new name must be added in step with a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actualDistribPercentage",
      "correlatedLvlId", "correlatedLvlName", "correlatedLvlValue", "numberOfReviews",
      "percentage", "id", "maximumScore", "minimumScore", "name", "value")

  /**
   * Reads every string-typed key. JsonReader.nextString also accepts a number token, so a payload
   * such as "numberOfReviews": 12 yields the string "12", which toJson later writes back as a
   * quoted string.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "actualDistribPercentage")

  /**
   * Shared by maximumScore and minimumScore.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "maximumScore")

  /**
   * value is decoded as a boxed Int. Moshi's int reading throws on a fractional number such as 2.5
   * rather than rounding it.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "value")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevelDetailDTO)"

  /**
   * Requires the reader to be at an object's opening brace. Unknown keys are skipped with their
   * whole value, and a repeated key keeps its last value. The eleven values are passed to the
   * constructor by position, so their order must match its parameters.
   */
  override fun fromJson(reader: JsonReader):
      ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevelDetailDTO {
    reader.beginObject()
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
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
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
    reader.endObject()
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
   * Rejects a null value with NullPointerException, then writes all eleven keys in options order.
   * Null fields follow the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter,
      value: ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevelDetailDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("actualDistribPercentage")
    this.stringAdapter.toJson(writer, value.actualDistribPercentage)
    writer.name("correlatedLvlId")
    this.stringAdapter.toJson(writer, value.correlatedLvlId)
    writer.name("correlatedLvlName")
    this.stringAdapter.toJson(writer, value.correlatedLvlName)
    writer.name("correlatedLvlValue")
    this.stringAdapter.toJson(writer, value.correlatedLvlValue)
    writer.name("numberOfReviews")
    this.stringAdapter.toJson(writer, value.numberOfReviews)
    writer.name("percentage")
    this.stringAdapter.toJson(writer, value.percentage)
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("maximumScore")
    this.floatAdapter.toJson(writer, value.maximumScore)
    writer.name("minimumScore")
    this.floatAdapter.toJson(writer, value.minimumScore)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("value")
    this.integerAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
