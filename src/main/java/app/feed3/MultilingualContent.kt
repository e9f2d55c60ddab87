/*
 * Serializable pair of a name and a flag, both nullable.
 */
package app.feed3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class's serial name is set explicitly instead of being taken from this package's qualified
 * name.
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.orgDetailAndUserInfo.MultilingualContent")
data class MultilingualContent(val name: String?, val value: Boolean?)
