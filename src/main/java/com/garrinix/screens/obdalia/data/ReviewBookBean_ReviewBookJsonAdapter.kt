/*
 * Converts ReviewBookBean.ReviewBook to and from JSON objects with Moshi. The constructor asks the
 * given Moshi instance for three delegate adapters: one for nullable Booleans, one for lists of
 * CycleRatingScale and one for lists of Section. Both fromJson and toJson route every field
 * through these delegates. fromJson matches keys against a fixed options table by index, collects
 * the values in nullable locals and builds the object after the closing brace is read. toJson
 * writes all fourteen keys in the same order as that table.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewBookBean_ReviewBookJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewBookBean.ReviewBook>() {
  /**
   * Each name's position in this list is the index selectName returns, and the when branches in
   * fromJson depend on that exact order, so inserting a key in the middle shifts every later
   * branch. The JSON key showFinalizeDateAndComment (index 12) fills the property
   * showFinalizeDateAndComments, and toJson writes the same JSON key back.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("canHaveRaterOverallScore",
      "canHaveReviewOverallScore", "canRevieweeSeeApprovalComments", "cycleRatingScale",
      "isGridViewForSkill", "isNewReviewHeaderEnabled", "isNumericRatingEnabled", "isWeightEnabled",
      "languageCheckOn", "rateInGrid", "sections", "showOverallScoreAsPercent",
      "showFinalizeDateAndComment", "mandateFinalizeDateAndComment")

  /**
   * One adapter serves all twelve Boolean fields; the field name passed here only labels lookup
   * errors.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canHaveRaterOverallScore")

  /**
   * Each element is decoded by whatever adapter the Moshi instance supplies for CycleRatingScale.
   */
  private val cycleRatingScaleListAdapter:
      JsonAdapter<List<ReviewBookBean.ReviewBook.Section.CycleRatingScale>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReviewBookBean.ReviewBook.Section.CycleRatingScale::class.java), emptySet(), "cycleRatingScale")

  private val sectionListAdapter:
      JsonAdapter<List<ReviewBookBean.ReviewBook.Section>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ReviewBookBean.ReviewBook.Section::class.java), emptySet(), "sections")

  /**
   * The capacity 47 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 25 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ReviewBookBean.ReviewBook").append(')')
  }

  override fun fromJson(reader: JsonReader): ReviewBookBean.ReviewBook {
    // Every local starts as null, so a key absent from the input reaches the constructor as null
    // instead of failing the parse.
    var canHaveRaterOverallScore: Boolean? = null
    var canHaveReviewOverallScore: Boolean? = null
    var canRevieweeSeeApprovalComments: Boolean? = null
    var cycleRatingScale: List<ReviewBookBean.ReviewBook.Section.CycleRatingScale>? = null
    var isGridViewForSkill: Boolean? = null
    var isNewReviewHeaderEnabled: Boolean? = null
    var isNumericRatingEnabled: Boolean? = null
    var isWeightEnabled: Boolean? = null
    var languageCheckOn: Boolean? = null
    var rateInGrid: Boolean? = null
    var sections: List<ReviewBookBean.ReviewBook.Section>? = null
    var showOverallScoreAsPercent: Boolean? = null
    var showFinalizeDateAndComments: Boolean? = null
    var mandateFinalizeDateAndComment: Boolean? = null
    // beginObject requires the next token to open an object, so a top-level JSON null or array
    // makes the reader throw here.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched key's index in options, or -1 without consuming the name,
      // which is why the unknown branch must call skipName before skipValue.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown key: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
        // If a key repeats, each later occurrence overwrites the value read earlier.
        0 -> canHaveRaterOverallScore = booleanAdapter.fromJson(reader)
        1 -> canHaveReviewOverallScore = booleanAdapter.fromJson(reader)
        2 -> canRevieweeSeeApprovalComments = booleanAdapter.fromJson(reader)
        3 -> cycleRatingScale = cycleRatingScaleListAdapter.fromJson(reader)
        4 -> isGridViewForSkill = booleanAdapter.fromJson(reader)
        5 -> isNewReviewHeaderEnabled = booleanAdapter.fromJson(reader)
        6 -> isNumericRatingEnabled = booleanAdapter.fromJson(reader)
        7 -> isWeightEnabled = booleanAdapter.fromJson(reader)
        8 -> languageCheckOn = booleanAdapter.fromJson(reader)
        9 -> rateInGrid = booleanAdapter.fromJson(reader)
        10 -> sections = sectionListAdapter.fromJson(reader)
        11 -> showOverallScoreAsPercent = booleanAdapter.fromJson(reader)
        12 -> showFinalizeDateAndComments = booleanAdapter.fromJson(reader)
        13 -> mandateFinalizeDateAndComment = booleanAdapter.fromJson(reader)
      }
    }
    // Consumes the closing brace, so a caller reading an enclosing array or object resumes at the
    // next token.
    reader.endObject()
    return ReviewBookBean.ReviewBook(
        canHaveRaterOverallScore = canHaveRaterOverallScore,
        canHaveReviewOverallScore = canHaveReviewOverallScore,
        canRevieweeSeeApprovalComments = canRevieweeSeeApprovalComments,
        cycleRatingScale = cycleRatingScale,
        isGridViewForSkill = isGridViewForSkill,
        isNewReviewHeaderEnabled = isNewReviewHeaderEnabled,
        isNumericRatingEnabled = isNumericRatingEnabled,
        isWeightEnabled = isWeightEnabled,
        languageCheckOn = languageCheckOn,
        rateInGrid = rateInGrid,
        sections = sections,
        showOverallScoreAsPercent = showOverallScoreAsPercent,
        showFinalizeDateAndComments = showFinalizeDateAndComments,
        mandateFinalizeDateAndComment = mandateFinalizeDateAndComment
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewBookBean.ReviewBook?) {
    // Null is rejected instead of being written as JSON null; callers that must write a nullable
    // ReviewBook need the nullSafe() wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its property is null; the writer's serializeNulls setting
    // decides whether such null pairs appear in the output.
    writer.name("canHaveRaterOverallScore")
    booleanAdapter.toJson(writer, value.canHaveRaterOverallScore)
    writer.name("canHaveReviewOverallScore")
    booleanAdapter.toJson(writer, value.canHaveReviewOverallScore)
    writer.name("canRevieweeSeeApprovalComments")
    booleanAdapter.toJson(writer, value.canRevieweeSeeApprovalComments)
    writer.name("cycleRatingScale")
    cycleRatingScaleListAdapter.toJson(writer, value.cycleRatingScale)
    writer.name("isGridViewForSkill")
    booleanAdapter.toJson(writer, value.isGridViewForSkill)
    writer.name("isNewReviewHeaderEnabled")
    booleanAdapter.toJson(writer, value.isNewReviewHeaderEnabled)
    writer.name("isNumericRatingEnabled")
    booleanAdapter.toJson(writer, value.isNumericRatingEnabled)
    writer.name("isWeightEnabled")
    booleanAdapter.toJson(writer, value.isWeightEnabled)
    writer.name("languageCheckOn")
    booleanAdapter.toJson(writer, value.languageCheckOn)
    writer.name("rateInGrid")
    booleanAdapter.toJson(writer, value.rateInGrid)
    writer.name("sections")
    sectionListAdapter.toJson(writer, value.sections)
    writer.name("showOverallScoreAsPercent")
    booleanAdapter.toJson(writer, value.showOverallScoreAsPercent)
    writer.name("showFinalizeDateAndComment")
    booleanAdapter.toJson(writer, value.showFinalizeDateAndComments)
    writer.name("mandateFinalizeDateAndComment")
    booleanAdapter.toJson(writer, value.mandateFinalizeDateAndComment)
    writer.endObject()
  }
}
