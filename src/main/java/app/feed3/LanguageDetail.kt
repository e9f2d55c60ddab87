/*
 * Serializable language description built with kotlinx.serialization.
 */
package app.feed3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class's serial name is set explicitly, not taken from this package. nativeName is read and
 * written under the key native_name.
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.orgDetailAndUserInfo.LanguageDetail")
data class LanguageDetail(
    val label: String?,
    val code: String,
    @SerialName("native_name")
    val nativeName: String?
)
