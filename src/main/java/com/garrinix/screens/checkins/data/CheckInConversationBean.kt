/*
 * Holds one check-in conversation decoded from JSON, where only conversationId and
 * checkInConversationStatus are required and all other fields may be null.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonClass
import app.model2.LocalizedDate
import app.model2.MediaTrack as Person

/**
 * Defaulted parameters such as the permission flags take false when their key is missing, and
 * selected is the only var, so it can be changed after decoding.
 */
@JsonClass(generateAdapter = true)
data class CheckInConversationBean(
  val conversationId: String,
  val checkInOfPerson: Person?,
  val checkInPersonManager: Person?,
  val checkInConversationStatus: Int,
  val numberOfTopics: Int?,
  val numberOfTopicComment: Int?,
  val checkInSummaryComment: String?,
  val checkInConversationTimeStr: String?,
  val topicDetailStr: String?,
  val startDate: LocalizedDate?,
  val endDate: LocalizedDate?,
  val checkInItems: ArrayList<CheckInsBean>?,
  var selected: Boolean? = false,
  val canEdit: Boolean? = false,
  val canAddTopic: Boolean? = false,
  val canStartCheckIn: Boolean? = false,
  val canEndCheckIn: Boolean? = false,
  val generateQuestions: Boolean? = false,
  val conversationStarter: Boolean? = false
)
