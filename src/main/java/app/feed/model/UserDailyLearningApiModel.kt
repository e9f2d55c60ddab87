/*
 * Wraps a daily-learning response: a state string plus an optional list of cards.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.UserDailyLearningApiModel")
data class UserDailyLearningApiModel(
    val state: String?,
    val cards: List<Card>?,
)
