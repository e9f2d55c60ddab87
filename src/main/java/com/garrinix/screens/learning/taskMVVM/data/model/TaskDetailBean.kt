/*
 * Holds the details of one task as read from JSON. Every property is nullable, so a missing key
 * leaves null instead of failing the parse.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * TaskDetailBeanJsonAdapter reads and writes these exact key names, including the uppercase URL in
 * "isURL" and "launchURL".
 */
@JsonClass(generateAdapter = true)
data class TaskDetailBean(  @Json(name = "mEnfEvalAttach")
  val mEnfEvalAttach: Boolean?,
  @Json(name = "imageUrl")
  val imageUrl: String?,
  @Json(name = "name")
  val name: String?,
  @Json(name = "id")
  val id: String?,
  @Json(name = "taskType")
  val taskType: String?,
  @Json(name = "taskNo")
  val taskNo: String?,
  @Json(name = "taskShortDescription")
  val taskShortDescription: String?,
  @Json(name = "isURL")
  val isURL: Boolean?,
  @Json(name = "description")
  val description: String?,
  @Json(name = "taskReferences")
  val taskReferences: String?,
  @Json(name = "objectives")
  val objectives: String?,
  @Json(name = "launchURL")
  val launchURL: String?)
