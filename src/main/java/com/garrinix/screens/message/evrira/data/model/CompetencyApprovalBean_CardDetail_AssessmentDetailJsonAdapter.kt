/*
 * Converts between JSON objects and CompetencyApprovalBean.CardDetail.AssessmentDetail, which
 * holds three String identifiers and a nested Progress. The strings share one adapter. The
 * Progress value is delegated to the adapter Moshi resolves for that type, so the nested object is
 * read and written in the same pass as its parent.
 */
package com.garrinix.screens.message.evrira.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [CompetencyApprovalBean.CardDetail.AssessmentDetail] with Moshi.
 */
public class CompetencyApprovalBean_CardDetail_AssessmentDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompetencyApprovalBean.CardDetail.AssessmentDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("assessorId", "assessmentType",
      "progress", "assessmentId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "assessorId")

  private val nullableProgressAdapter: JsonAdapter<CompetencyApprovalBean.CardDetail.AssessmentDetail.Progress?>
      = moshi.adapter(CompetencyApprovalBean.CardDetail.AssessmentDetail.Progress::class.java,
      emptySet(), "progress")

  /**
   * Capacity 72 equals the result's length: 21 for the prefix, 50 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("CompetencyApprovalBean.CardDetail.AssessmentDetail")
      append(')') 
      }

  public override
      fun fromJson(reader: JsonReader): CompetencyApprovalBean.CardDetail.AssessmentDetail {
    // With no required properties, a missing key is never an error here. It leaves the matching
    // local null, and the constructor receives that null.
    var assessorId: String? = null
    var assessmentType: String? = null
    var progress: CompetencyApprovalBean.CardDetail.AssessmentDetail.Progress? = null
    var assessmentId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> assessorId = nullableStringAdapter.fromJson(reader)
        1 -> assessmentType = nullableStringAdapter.fromJson(reader)
        2 -> progress = nullableProgressAdapter.fromJson(reader)
        3 -> assessmentId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompetencyApprovalBean.CardDetail.AssessmentDetail(
        assessorId = assessorId,
        assessmentType = assessmentType,
        progress = progress,
        assessmentId = assessmentId
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: CompetencyApprovalBean.CardDetail.AssessmentDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options list. fromJson does not depend on that
    // order, so it only shapes the output.
    writer.beginObject()
    writer.name("assessorId")
    nullableStringAdapter.toJson(writer, value_.assessorId)
    writer.name("assessmentType")
    nullableStringAdapter.toJson(writer, value_.assessmentType)
    writer.name("progress")
    // The Progress adapter writes its own nested object between the "progress" name and the next
    // name.
    nullableProgressAdapter.toJson(writer, value_.progress)
    writer.name("assessmentId")
    nullableStringAdapter.toJson(writer, value_.assessmentId)
    writer.endObject()
  }
}
