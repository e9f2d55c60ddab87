package app.feed3

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** One organisation config entry: its name and its raw JSON value (an object holding "value"). */
@Serializable
data class ConfigItem(
    val name: String? = null,
    val value: JsonElement? = null,
)
