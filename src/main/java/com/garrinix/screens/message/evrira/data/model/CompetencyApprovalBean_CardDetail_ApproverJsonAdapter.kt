/*
 * Converts between JSON objects and CompetencyApprovalBean.CardDetail.Approver, which has three
 * String properties plus a nested AssessmentDetail. One String adapter instance serves all three
 * string keys. The AssessmentDetail value goes to the adapter Moshi resolves for that type at
 * construction. fromJson accepts the keys in any order and ignores unknown ones, while toJson
 * writes them in the options order.
 */
package com.garrinix.screens.message.evrira.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [CompetencyApprovalBean.CardDetail.Approver] with Moshi.
 */
public class CompetencyApprovalBean_CardDetail_ApproverJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompetencyApprovalBean.CardDetail.Approver>() {
  private val options: JsonReader.Options = JsonReader.Options.of("approverId", "approvalStatus",
      "assessmentDetails", "approvalStatusValue")

  /**
   * "approverId" is only the field name given at lookup. The same adapter also reads and writes
   * approvalStatus and approvalStatusValue.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "approverId")

  private val nullableAssessmentDetailAdapter: JsonAdapter<CompetencyApprovalBean.CardDetail.AssessmentDetail?>
      = moshi.adapter(CompetencyApprovalBean.CardDetail.AssessmentDetail::class.java, emptySet(),
      "assessmentDetails")

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("CompetencyApprovalBean.CardDetail.Approver")
      append(')') 
      }

  public override fun fromJson(reader: JsonReader): CompetencyApprovalBean.CardDetail.Approver {
    var approverId: String? = null
    var approvalStatus: String? = null
    var assessmentDetails: CompetencyApprovalBean.CardDetail.AssessmentDetail? = null
    var approvalStatusValue: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> approverId = nullableStringAdapter.fromJson(reader)
        1 -> approvalStatus = nullableStringAdapter.fromJson(reader)
        2 -> assessmentDetails = nullableAssessmentDetailAdapter.fromJson(reader)
        // Index 3 is "approvalStatusValue", the fourth entry in options. Reordering that list
        // without renumbering these branches would route values into the wrong local.
        3 -> approvalStatusValue = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays or objects included, so the loop
          // resumes at the next name. skipName must come first because a name that matched no
          // option has not been consumed yet.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompetencyApprovalBean.CardDetail.Approver(
        approverId = approverId,
        approvalStatus = approvalStatus,
        assessmentDetails = assessmentDetails,
        approvalStatusValue = approvalStatusValue
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CompetencyApprovalBean.CardDetail.Approver?)
      {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("approverId")
    nullableStringAdapter.toJson(writer, value_.approverId)
    writer.name("approvalStatus")
    nullableStringAdapter.toJson(writer, value_.approvalStatus)
    writer.name("assessmentDetails")
    nullableAssessmentDetailAdapter.toJson(writer, value_.assessmentDetails)
    writer.name("approvalStatusValue")
    nullableStringAdapter.toJson(writer, value_.approvalStatusValue)
    writer.endObject()
  }
}
