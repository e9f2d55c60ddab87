/*
 * Holds a user's account, profile, follower counts, roles, permissions and service keys as decoded
 * by kotlinx.serialization; every property is nullable, so a JSON null decodes without error.
 */
package app.feed3

import detailviewmodel.Avatarimages
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each JSON key matches its Kotlin property name except "avatarimages", which fills
 * avatarimageUrls.
 */
@Serializable
data class UserInfoApiModel(
  val id: Long?,
  val email: String?,
  val name: String?,
  val lastName: String?,
  val handle: String?,
  val isSuspended: Boolean?,
  @SerialName("avatarimages")
  val avatarimageUrls: Avatarimages?,
  val pictureUrl: String?,
  val followingCount: Long?,
  val followersCount: Long?,
  val roles: List<String>?,
  val rolesDefaultNames: List<String>?,
  val permissions: List<String>?,
  val onboardingCompleted: Boolean?,
  val step: Long?,
  val passwordChangeable: Boolean?,
  val filestackApiKey: String?,
  val pubnubKeys: PubnubKeys?,
  val filestackApp: String?,
  val filestackAppV2: String?,
  val profile: Profile?,
  val fullName: String?,
)
