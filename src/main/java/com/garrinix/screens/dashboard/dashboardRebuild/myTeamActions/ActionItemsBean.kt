package com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionItemsBean(
  @Json(name = "itemId")
  val itemId: String?,
  @Json(name = "itemName")
  val itemName: String?,
  @Json(name = "itemDesc")
  val itemDescription: String?,
  @Json(name = "itemType")
  val itemType: String?,
  @Json(name = "dueDate")
  val dueDate: DueDate?,
  @Json(name = "todoDefinitionId")
  val todoDefinitionId: String?,
  @Json(name = "assigneeId")
  val assigneeId: String?,
  @Json(name = "overdue")
  val overdue: Boolean,
  @Json(name = "pendingApproval")
  val pendingApproval: Boolean,
  @Json(name = "itemDisplayStatus")
  val itemDisplayStatus: String?,
  @Json(name = "todoCategory")
  val todoCategory: TodoCategoryBean,
  @Json(name = "additionalInfo")
  val additionalInfo: AdditionalInfoBean?
) {

  /**
   * Due date; the nested key is read as "DateWithLocale" with a capital D, and Moshi matches names
   * exactly.
   */
  @JsonClass(generateAdapter = true)
  data class DueDate(
    @Json(name = "locale")
    val locale: String?,
    @Json(name = "DateWithLocale")
    val dateWithLocale: DateWithLocale?
  ) {

    @JsonClass(generateAdapter = true)
    data class DateWithLocale(
      @Json(name = "locale")
      val locale: String?
    )
  }

  @JsonClass(generateAdapter = true)
  data class TodoCategoryBean(
    @Json(name = "categoryName")
    val categoryName: String?,
    @Json(name = "displayName")
    val displayName: String?,
    @Json(name = "key")
    val key: String?
  )

  /**
   * If isRegistration is absent, it falls back to false, but an explicit JSON null for it is
   * rejected. isExternalCourse is a nullable Boolean, so null stays distinct from false.
   */
  @JsonClass(generateAdapter = true)
  data class AdditionalInfoBean(
    @Json(name = "isRegistration")
    val isRegistration: Boolean = false,
    @Json(name = "offeringId")
    val offeringId: String?,
    @Json(name = "isExternalCourse")
    val isExternalCourse: Boolean?
  )
}
