/*
 * Holds one task comment with its owner, creation date and profile image. Every property is
 * nullable, so any key may be missing from the JSON without failing the parse.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskCommentsBean(@Json(name = "id")
  val id: String?,
  @Json(name = "owner")
  val owner: Owner?,
  @Json(name = "comment")
  val comment: String?,
  @Json(name = "createdOn")
  val createdOn: SabaDateMoshi?,
  @Json(name = "profileImage")
  val profileImage : String?) {

data class Owner(
	@Json(name = "id")
	val id: String?,
	@Json(name = "name")
	val name: String?,
	@Json(name = "type")
	val type: String?)}
