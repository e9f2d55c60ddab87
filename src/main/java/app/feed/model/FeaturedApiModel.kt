package app.feed.model

import kotlinx.serialization.Serializable

/**
 * Represents the structure of a featured api model response
 *
 * This model maps directly to API response
 *
 * @property cards The list of [Card] items in this model response
 */
@Serializable
data class FeaturedApiModel(
    val cards: List<Card>?,
)
