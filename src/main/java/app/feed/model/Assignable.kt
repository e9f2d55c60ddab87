/*
 * Describes one feed card as decoded from JSON with kotlinx.serialization: a flat, mostly nullable
 * data class holding identity, display text, source and provider details, pricing flags, media and
 * file resources, and completion state.
 */
package app.feed.model

import detailviewmodel.FileStack
import detailviewmodel.Resource
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Every property except isAssessment has no default, so under default Json settings each key must
 * appear in the input; nullable ones may be null, but isBookmarked must be a real boolean. When
 * alternative names are enabled, cardSubtype accepts any of its three listed keys. isAssessment
 * may be omitted and stays mutable after decoding.
 */
@Serializable
data class Assignable(
    val id: String? ,
    val completedPercentage: Int?,
    @JsonNames("templateType","card_subtype","cardSubtype")
    val cardSubtype: String?,
    val cardType: String?,
    val state: String?,
    val slug: String?,
    val cardMessage: String?,
    val cardTitle: String?,
    val skillLevel: String?,
    val title: String?,
    val message: String?,
    val eclDurationMetadata: EclDurationMetadata?,
    val readableCardType: String?,
    val isBookmarked: Boolean,
    val eclSourceDisplayName: String?,
    val eclSourceTypeName: String?,
    val eclSourceLogoUrl: String?,
    val isEclSourcePrivate: Boolean?,
    val provider: String?,
    val providerImage: String?,
    val eclSourceCpeCredits: String?,
    val eclSourceCpeSubArea: String?,
    val promotion: Boolean?,
    val discount: Boolean?,
    val allowEnrollment: Boolean?,
    val displayDuration: String?,
    val resource: Resource?,
    val fileResources: List<FileResource>?,
    val defaultLanguage: String?,
    val completionState: String?,
    val filestack: List<FileStack>?,
    val markFeatureDisabledForSource: Boolean?,
    val translatedSkillLevel: String?,
    val translatedSkillLevelDesc: String?,
    val videoStream: VideoStream?,
    val hidden: Boolean?,
    val isPaid: Boolean?,
    val isPublic: Boolean?,
    val paidByUser: Boolean?,
    val author: Author?,
    var isAssessment: Boolean? = null,
)
