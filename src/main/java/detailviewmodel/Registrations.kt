/*
 * Serializable registration record linking a training id to its registering user; every field
 * accepts null.
 */
package detailviewmodel

import app.feed3.UserInfoApiModel
import kotlinx.serialization.Serializable

@Serializable
data class Registrations(
    val id : String?,
    val state : String?,
    val registrationDate : String?,
    val registrationTime: String?,
    val trainingId: String?,
    val registerUser : UserInfoApiModel?
)
