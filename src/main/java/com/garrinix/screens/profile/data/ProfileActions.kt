package com.garrinix.screens.profile.data

import reflect.b_2

/**
 * Both flags are non-null, so JSON missing either key cannot be read into this class.
 */
@b_2(generateAdapter = true)
data class ProfileActions(
  val canChangeProfilePicture: Boolean,
  val showQRCode: Boolean
)
