/*
 * Converts the ReviewBasicDetailData object to and from a JSON object with sixteen named keys.
 * Each key's position in the options table links it to one local variable in fromJson and to one
 * write step in toJson. Nested objects, the float list and the action map go to delegate adapters
 * that Moshi supplies when this adapter is built. Reading gathers values in locals and builds the
 * data object only after the closing brace, so keys missing from the input stay null. Writing
 * emits the same sixteen keys in the same order every time.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewBasicDetailBean_ReviewBasicDetailDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<ReviewBasicDetailBean.ReviewBasicDetailData>() {
  /**
   * The position of each name here is the index selectName returns, so inserting or reordering a
   * name means renumbering the branches in fromJson to match. Names are matched exactly, so a key
   * spelled "CycleId" counts as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cycleId", "cycleName", "cycleType",
      "formName", "isCanceled", "isRevoked", "reviewStatus", "reviewStatusKey", "cyclePeriodEnd",
      "cyclePeriodStart", "reviewee", "reviewOwner", "overallRatingLevel",
      "overallRatingLevelDetailDTO", "overallRatingValue", "actions")

  /**
   * One String adapter serves all six string keys. The last argument only names the field for
   * Moshi when it reports a failure to find an adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cycleId")

  /**
   * Uses the boxed Boolean type so that an absent flag is held as null rather than defaulting to
   * false. Shared by isCanceled and isRevoked.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCanceled")

  /**
   * Both period keys, start and end, decode into the CyclerPeriod type nested in
   * ReviewRatingInfoBean, so a change to that class changes this payload as well.
   */
  private val cyclerPeriodAdapter:
      JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod> =
      moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod::class.java, emptySet(),
      "cyclePeriodEnd")

  /**
   * Shared by reviewee and reviewOwner, which are read and written with the same JSON shape.
   */
  private val revieweeAdapter:
      JsonAdapter<ReviewBasicDetailBean.ReviewBasicDetailData.Reviewee> =
      moshi.adapter(ReviewBasicDetailBean.ReviewBasicDetailData.Reviewee::class.java, emptySet(),
      "reviewee")

  private val overallRatingLevelAdapter:
      JsonAdapter<ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevel?> =
      moshi.adapter(ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevel::class.java, emptySet(),
      "overallRatingLevel")

  private val overallRatingLevelDetailDTOAdapter:
      JsonAdapter<ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevelDetailDTO?> =
      moshi.adapter(ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevelDetailDTO::class.java,
      emptySet(), "overallRatingLevelDetailDTO")

  /**
   * Elements are Float, as the bean declares them.
   */
  private val floatListAdapter: JsonAdapter<List<Float>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Float::class.javaObjectType), emptySet(), "overallRatingValue")

  /**
   * Maps each string key under "actions" to a PerformAction.
   */
  private val performActionMapAdapter:
      JsonAdapter<Map<String, ReviewBasicDetailBean.ReviewBasicDetailData.PerformAction>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ReviewBasicDetailBean.ReviewBasicDetailData.PerformAction::class.java), emptySet(), "actions")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "ReviewBasicDetailBean.ReviewBasicDetailData)"

  /**
   * Reads one JSON object, and the reader must be at its opening brace or beginObject throws. Keys
   * may arrive in any order. A key that appears twice keeps its last value, and a key that never
   * appears leaves its variable null, so the result can have any of its fields null.
   */
  override fun fromJson(reader: JsonReader): ReviewBasicDetailBean.ReviewBasicDetailData {
    reader.beginObject()
    var cycleId: String? = null
    var cycleName: String? = null
    var cycleType: String? = null
    var formName: String? = null
    var isCanceled: Boolean? = null
    var isRevoked: Boolean? = null
    var reviewStatus: String? = null
    var reviewStatusKey: String? = null
    var cyclePeriodEnd: ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod? = null
    var cyclePeriodStart: ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod? = null
    var reviewee: ReviewBasicDetailBean.ReviewBasicDetailData.Reviewee? = null
    var reviewOwner: ReviewBasicDetailBean.ReviewBasicDetailData.Reviewee? = null
    var overallRatingLevel: ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevel? = null
    var overallRatingLevelDetailDTO:
        ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevelDetailDTO? = null
    var overallRatingValue: List<Float>? = null
    var actions: Map<String, ReviewBasicDetailBean.ReviewBasicDetailData.PerformAction>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // selectName returns -1 for a name not in options without consuming it, so the name is
          // skipped before its value. For example, {"cycleId":"a","extra":{"x":1}} skips the whole
          // extra object and keeps cycleId "a".
          reader.skipName()
          reader.skipValue()
        }
        0 -> cycleId = this.stringAdapter.fromJson(reader)
        1 -> cycleName = this.stringAdapter.fromJson(reader)
        2 -> cycleType = this.stringAdapter.fromJson(reader)
        3 -> formName = this.stringAdapter.fromJson(reader)
        4 -> isCanceled = this.booleanAdapter.fromJson(reader)
        5 -> isRevoked = this.booleanAdapter.fromJson(reader)
        6 -> reviewStatus = this.stringAdapter.fromJson(reader)
        7 -> reviewStatusKey = this.stringAdapter.fromJson(reader)
        8 -> cyclePeriodEnd = this.cyclerPeriodAdapter.fromJson(reader)
        9 -> cyclePeriodStart = this.cyclerPeriodAdapter.fromJson(reader)
        10 -> reviewee = this.revieweeAdapter.fromJson(reader)
        11 -> reviewOwner = this.revieweeAdapter.fromJson(reader)
        12 -> overallRatingLevel = this.overallRatingLevelAdapter.fromJson(reader)
        13 -> overallRatingLevelDetailDTO =
            this.overallRatingLevelDetailDTOAdapter.fromJson(reader)
        // A JSON array such as [3.5, 4] becomes the Float values 3.5f and 4.0f.
        14 -> overallRatingValue = this.floatListAdapter.fromJson(reader)
        15 -> actions = this.performActionMapAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Arguments are positional, so their order must match the constructor's parameter order
    // exactly. Neighbouring fields of the same type, such as cycleName and cycleType, would swap
    // silently if reordered here.
    return ReviewBasicDetailBean.ReviewBasicDetailData(
        cycleId,
        cycleName,
        cycleType,
        formName,
        isCanceled,
        isRevoked,
        reviewStatus,
        reviewStatusKey,
        cyclePeriodEnd,
        cyclePeriodStart,
        reviewee,
        reviewOwner,
        overallRatingLevel,
        overallRatingLevelDetailDTO,
        overallRatingValue,
        actions)
  }

  /**
   * Writes all sixteen keys in a fixed order, whichever of them were present when read. Whether a
   * null field appears as an explicit null or is left out depends on the writer's serializeNulls
   * setting. A null value itself is rejected with NullPointerException, so callers that may hold
   * null must go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ReviewBasicDetailBean.ReviewBasicDetailData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cycleId")
    this.stringAdapter.toJson(writer, value.cycleId)
    writer.name("cycleName")
    this.stringAdapter.toJson(writer, value.cycleName)
    writer.name("cycleType")
    this.stringAdapter.toJson(writer, value.cycleType)
    writer.name("formName")
    this.stringAdapter.toJson(writer, value.formName)
    writer.name("isCanceled")
    this.booleanAdapter.toJson(writer, value.isCanceled)
    writer.name("isRevoked")
    this.booleanAdapter.toJson(writer, value.isRevoked)
    writer.name("reviewStatus")
    this.stringAdapter.toJson(writer, value.reviewStatus)
    writer.name("reviewStatusKey")
    this.stringAdapter.toJson(writer, value.reviewStatusKey)
    writer.name("cyclePeriodEnd")
    this.cyclerPeriodAdapter.toJson(writer, value.cyclePeriodEnd)
    writer.name("cyclePeriodStart")
    this.cyclerPeriodAdapter.toJson(writer, value.cyclePeriodStart)
    writer.name("reviewee")
    this.revieweeAdapter.toJson(writer, value.reviewee)
    writer.name("reviewOwner")
    this.revieweeAdapter.toJson(writer, value.reviewOwner)
    writer.name("overallRatingLevel")
    this.overallRatingLevelAdapter.toJson(writer, value.overallRatingLevel)
    writer.name("overallRatingLevelDetailDTO")
    this.overallRatingLevelDetailDTOAdapter.toJson(writer, value.overallRatingLevelDetailDTO)
    writer.name("overallRatingValue")
    this.floatListAdapter.toJson(writer, value.overallRatingValue)
    writer.name("actions")
    this.performActionMapAdapter.toJson(writer, value.actions)
    writer.endObject()
  }
}
