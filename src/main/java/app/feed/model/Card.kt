/*
 * Defines a feed card as a kotlinx.serialization data class that is decoded from JSON and carries
 * its content, source, pricing, media, author and per-user state. Almost every property is
 * nullable and none has a default, so the JSON configuration decides whether absent keys are
 * accepted. The class is identified by a fixed serial name rather than its Kotlin name.
 */
package app.feed.model

import detailviewmodel.FileStack
import detailviewmodel.Resource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * With the default Json configuration, every property is a required key, and a key may hold null
 * only on nullable properties. prices is non-null, so a null or missing prices fails decoding.
 * cardSubtype also decodes from templateType or card_subtype, and fileStack uses the key
 * filestack.
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.Card")
data class Card(
    val id: String?,
    val eclId: String?,
    val title: String?,
    val message: String?,
    val cardMessage: String?,
    val cardType: String?,
    @JsonNames("templateType", "card_subtype", "cardSubtype")
    val cardSubtype: String?,
    val slug: String?,
    val state: String?,
    val isOfficial: Boolean?,
    val provider: String?,
    val providerImage: String?,
    val readableCardType: String?,
    val shareUrl: String?,
    val averageRating: Float?,
    @SerialName("filestack")
    val fileStack: List<FileStack>?,
    val commentsCount: Long?,
    val publishedAt: String?,
    val createdAt: String?,
    val skillLevel: String?,
    val prices: List<PriceItem>,
    val isAssigned: Boolean?,
    val isSelfAssigned: Boolean?,
    val isBookmarked: Boolean?,
    val hidden: Boolean?,
    val isPublic: Boolean?,
    val isPaid: Boolean?,
    val markFeatureDisabledForSource: Boolean?,
    val completionState: String?,
    val isUpvoted: Boolean?,
    val language: String?,
    val eclDurationMetadata: EclDurationMetadata?,
    val author: Author?,
    val paymentEnabled: Boolean?,
    val paidByUser: Boolean?,
    val resource: Resource?,
    val fileResources: List<FileResource>?,
    val eclSourceDisplayName: String?,
    val eclSourceTypeName: String?,
    val eclSourceLogoUrl: String?,
    val isEclSourcePrivate: Boolean?,
    val eclSourceCpeCredits: String?,
    val eclSourceCpeSubArea: String?,
    val videoStream: VideoStream?,
    val isClone: Boolean?,
    val completedPercentage: Int?,
    val showContent: Boolean?,
    val displayDuration: String?,
    val cardTitle: String?,
    val externalId: String?,
    val cardLanguageState: String?,
    val eclSourceId: String?,
    val translatedSkillLevel: String?,
    val accessible: Boolean?,
    val isAssessment: Boolean?
)
