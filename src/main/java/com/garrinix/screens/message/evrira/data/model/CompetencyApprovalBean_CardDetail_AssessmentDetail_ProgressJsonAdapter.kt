/*
 * Converts between JSON objects and CompetencyApprovalBean.CardDetail.AssessmentDetail.Progress,
 * which holds an Int level, two Strings and a list of BehaviorIndicator. fromJson walks the
 * object's keys, fills one nullable local per known key through adapters fetched from Moshi at
 * construction, and builds Progress at the end. toJson writes the four properties back under the
 * same names. The list is read and written as one JSON array by an adapter Moshi builds around the
 * BehaviorIndicator element type.
 */
package com.garrinix.screens.message.evrira.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A `JsonAdapter` for
 * [CompetencyApprovalBean.CardDetail.AssessmentDetail.Progress] with Moshi.
 */
public class CompetencyApprovalBean_CardDetail_AssessmentDetail_ProgressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompetencyApprovalBean.CardDetail.AssessmentDetail.Progress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("heldLevelValue", "comments",
      "date", "behaviorIndicators")

  /**
   * javaObjectType gives the boxed Integer type, which matches the nullable heldLevelValue. The
   * primitive int type would describe a value that can't be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "heldLevelValue")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comments")

  private val nullableListOfBehaviorIndicatorAdapter:
      JsonAdapter<List<CompetencyApprovalBean.BehaviorIndicator>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CompetencyApprovalBean.BehaviorIndicator::class.java), emptySet(), "behaviorIndicators")

  public override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("CompetencyApprovalBean.CardDetail.AssessmentDetail.Progress")
      append(')') 
      }

  public override
      fun fromJson(reader: JsonReader): CompetencyApprovalBean.CardDetail.AssessmentDetail.Progress {
    var heldLevelValue: Int? = null
    var comments: String? = null
    // date is kept as the raw JSON string, with no parsing or format check in this adapter.
    var date: String? = null
    var behaviorIndicators: List<CompetencyApprovalBean.BehaviorIndicator>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> heldLevelValue = nullableIntAdapter.fromJson(reader)
        1 -> comments = nullableStringAdapter.fromJson(reader)
        2 -> date = nullableStringAdapter.fromJson(reader)
        // This single call consumes the whole behaviorIndicators array, so the next hasNext sees
        // the key after it.
        3 -> behaviorIndicators = nullableListOfBehaviorIndicatorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompetencyApprovalBean.CardDetail.AssessmentDetail.Progress(
        heldLevelValue = heldLevelValue,
        comments = comments,
        date = date,
        behaviorIndicators = behaviorIndicators
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: CompetencyApprovalBean.CardDetail.AssessmentDetail.Progress?)
      {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Whether a null heldLevelValue still produces this name in the output depends on the writer's
    // serializeNulls setting, not on this adapter.
    writer.name("heldLevelValue")
    nullableIntAdapter.toJson(writer, value_.heldLevelValue)
    writer.name("comments")
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("behaviorIndicators")
    nullableListOfBehaviorIndicatorAdapter.toJson(writer, value_.behaviorIndicators)
    writer.endObject()
  }
}
