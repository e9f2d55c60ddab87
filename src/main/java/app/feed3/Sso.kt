/*
 * Holds one single sign-on option's display data, ordering position and login and logout URLs;
 * every field accepts a JSON null.
 */
package app.feed3

import kotlinx.serialization.Serializable

@Serializable
data class Sso(
    val id: Long?,
    val name: String?,
    val labelName: String?,
    val iconUrl: String?,
    val ssoName: String?,
    val position: Long?,
    val idpLogoutUrl: String?,
    val authenticationUrl: String?,
    val webAuthenticationUrl: String?,
)
