/*
 * Holds two required flags, read and written through ProfileActionsJsonAdapter.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileActions(
  val canChangeProfilePicture: Boolean,
  val showQRCode: Boolean
)
