/*
 * Serializable feed model that wraps a nullable list of cards under a fixed serial name.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.TeamLearningApiModel")
data class TeamLearningApiModel(
    val cards: List<Card>?
)
