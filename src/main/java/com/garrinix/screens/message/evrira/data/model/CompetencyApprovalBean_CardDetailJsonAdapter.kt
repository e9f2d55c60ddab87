/*
 * Converts between JSON objects and CompetencyApprovalBean.CardDetail, whose two properties are a
 * nested AssessmentDetail and a list of Approver. Neither is parsed here: each value is handed to
 * an adapter Moshi resolves for that type when this adapter is constructed. The nested shapes are
 * therefore whatever those adapters accept and produce.
 */
package com.garrinix.screens.message.evrira.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A `JsonAdapter` for [CompetencyApprovalBean.CardDetail] with Moshi.
 */
public class CompetencyApprovalBean_CardDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompetencyApprovalBean.CardDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("assessmentDetails", "approvers")

  private val nullableAssessmentDetailAdapter: JsonAdapter<CompetencyApprovalBean.CardDetail.AssessmentDetail?>
      = moshi.adapter(CompetencyApprovalBean.CardDetail.AssessmentDetail::class.java, emptySet(),
      "assessmentDetails")

  /**
   * Types.newParameterizedType builds the runtime type List<Approver>, because List::class.java
   * alone carries no element type for Moshi to find an element adapter with.
   */
  private val nullableListOfApproverAdapter: JsonAdapter<List<CompetencyApprovalBean.CardDetail.Approver>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      CompetencyApprovalBean.CardDetail.Approver::class.java), emptySet(), "approvers")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CompetencyApprovalBean.CardDetail")
      append(')') 
      }

  public override fun fromJson(reader: JsonReader): CompetencyApprovalBean.CardDetail {
    var assessmentDetails: CompetencyApprovalBean.CardDetail.AssessmentDetail? = null
    var approvers: List<CompetencyApprovalBean.CardDetail.Approver>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> assessmentDetails = nullableAssessmentDetailAdapter.fromJson(reader)
        // The list adapter reads the whole JSON array in one call, and the result is kept as is,
        // or left null when the key is missing.
        1 -> approvers = nullableListOfApproverAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompetencyApprovalBean.CardDetail(
        assessmentDetails = assessmentDetails,
        approvers = approvers
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CompetencyApprovalBean.CardDetail?) {
    // This method cannot write null itself, and the message points callers to nullSafe(), which
    // handles a null value before delegating here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assessmentDetails")
    nullableAssessmentDetailAdapter.toJson(writer, value_.assessmentDetails)
    writer.name("approvers")
    nullableListOfApproverAdapter.toJson(writer, value_.approvers)
    writer.endObject()
  }
}
