/*
 * Serializable topic entry of three nullable strings.
 */
package detailviewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are snake_case; label maps to topic_name, not topic_label.
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.detailviewmodel.Skill")
data class Skill(
    @SerialName("topic_id")
    val topicID: String?,
    @SerialName("topic_label")
    val topicLabel: String?,
    @SerialName("topic_name")
    val label: String?,
)
