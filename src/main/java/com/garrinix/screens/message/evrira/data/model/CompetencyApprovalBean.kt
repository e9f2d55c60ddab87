/*
 * Moshi data model for a competency approval payload: three level numbers, a list of behaviour
 * indicators, cards that pair an assessment with its approvers, and people details. Every
 * JSON-backed property is nullable, so a missing key becomes null rather than an error.
 * BehaviorIndicator is used both at the top level and inside each assessment's Progress.
 * Properties marked @Transient are not read from or written to JSON; they start null and are
 * mutable.
 */
package com.garrinix.screens.message.evrira.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true asks Moshi codegen for an adapter; the adapter in this package builds
 * this class from its six JSON keys.
 */
@JsonClass(generateAdapter = true)
data class CompetencyApprovalBean(

  @Json(name = "currentLevel") val currentLevel: Int?,
  @Json(name = "assessedLevel") val assessedLevel: Int?,
  @Json(name = "requiredLevel") val requiredLevel: Int?,
  @Json(name = "behaviorIndicators") val behaviorIndicators: List<BehaviorIndicator>?,
  @Json(name = "cardDetailList") val cardDetailList: List<CardDetail>?,
  @Json(name = "personDetailList") val personDetailList: List<PersonDetail>?

) {
  @JsonClass(generateAdapter = true)
  data class BehaviorIndicator(
    @Json(name = "competencyLevelValue") val competencyLevelValue: Int?,
    @Json(name = "competencyLevelId") val competencyLevelId: String?,
    @Json(name = "competencyLevelName") val competencyLevelName: String?,
    @Json(name = "comments") val comments: String?,
    @Transient var compNewAssessValue: Int? = null,
    @Transient var biWeight: Int? = null
  )

  @JsonClass(generateAdapter = true)
  data class CardDetail(
    @Json(name = "assessmentDetails") val assessmentDetails: AssessmentDetail?,
    @Json(name = "approvers") val approvers: List<Approver>?
  ) {
    /**
     * personDetail is not part of the JSON. An approver can be linked to a PersonDetail only by
     * assigning it after parsing.
     */
    @JsonClass(generateAdapter = true)
    data class Approver(
      @Json(name = "approverId") val approverId: String?,
      @Json(name = "approvalStatus") val approvalStatus: String?,
      @Json(name = "assessmentDetails") val assessmentDetails: AssessmentDetail?,
      @Json(name = "approvalStatusValue") val approvalStatusValue: String?,
      @Transient var personDetail: PersonDetail? = null
    )

    /**
     * Unlike the other nested types, these properties are var, so a parsed assessment can be
     * changed in place.
     */
    @JsonClass(generateAdapter = true)
    data class AssessmentDetail(
      @Json(name = "assessorId") var assessorId: String?,
      @Json(name = "assessmentType") var assessmentType: String?,
      @Json(name = "progress") var progress: Progress?,
      @Json(name = "assessmentId") var assessmentId: String?
    ) {
      @JsonClass(generateAdapter = true)
      data class Progress(
        @Json(name = "heldLevelValue") val heldLevelValue: Int?,
        @Json(name = "comments") val comments: String?,
        @Json(name = "date") val date: String?,
        @Json(name = "behaviorIndicators") val behaviorIndicators: List<BehaviorIndicator>?
      )
    }
  }

  /**
   * PersonDetail has no transient fields, so every property round-trips through JSON.
   */
  @JsonClass(generateAdapter = true)
  data class PersonDetail(
    @Json(name = "personId") val personId: String?,
    @Json(name = "profilePictureUrl") val profilePictureUrl: String?,
    @Json(name = "jobTitle") val jobTitle: String?,
    @Json(name = "name") val name: String?
  )
}
