/*
 * Holds the display data of one feed card for the UI. buildMetaLine reads its readableCardType,
 * skillLevel and displayDuration to form the meta line. Most flags are nullable Booleans, so null
 * has to be handled apart from false.
 */
package app.feed.model

/**
 * completionState, isCompleted, completedPercentage and dueDate are var and can change on an
 * existing instance. Other fields change only through copy.
 */
data class FeedItemUiModel(
    val id: String,
    val title: String,
    val cardMessage: String,
    val contentDesc: String,
    val skillLevel: String?,
    val slug: String,
    val cardType: String,
    val readableCardType: String,
    val cardImage: String?,
    val authorDetail: AuthorDetail?,
    val shareUrl: String,
    val publishedAt: String,
    val createdAt: String,
    val isOfficial: Boolean?,
    val averageRating: Float?,
    val isAssigned: Boolean?,
    val isSelfAssigned: Boolean?,
    val isBookmarked: Boolean?,
    val hidden: Boolean?,
    val isPublic: Boolean?,
    val isPaid: Boolean?,
    val paidByUser: Boolean?,
    val markFeatureDisabledForSource: Boolean?,
    var completionState: String?,
    var isCompleted: Boolean,
    val language: String,
    val displayDuration: String?,
    var completedPercentage: Int?,
    val showContent: Boolean?,
    val externalId: String?,
    val accessible: Boolean?,
    var dueDate: String?,
    val isContentSupported: Boolean?
)
