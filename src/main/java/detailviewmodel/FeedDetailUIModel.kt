package detailviewmodel

import app.feed.model.AuthorDetail
import app.feed3.LanguageDetail
import app.poll.PollApiModel

/**
 * UI model holding the details of a feed card.
 */
data class FeedDetailUIModel(
    // Identity
    val id: String?,
    val slug: String,

    // Header
    val title: String,
    val cardImageURL: String?,
    val cardDescription: String?,
    val cardTypeDisplay: String?,
    val displayDuration: String?,

    val skillLevel: String?,

    // Author
    val author: AuthorDetail?,

    // Dates
    val publishedDate: String?,
    val dueDate: String?,
    val assignedBy: String?,

    // Taxonomy
    val skills:String?,
    val tags: String?,

    // Access & Status
    val isPublic: Boolean,
    val isPaid: Boolean,
    val paidByUser: Boolean,
    val hidden: Boolean,
    val language: LanguageDetail?,
    val supportedLanguage: List<LanguageDetail>,

    // Card type & resource URL
    val isContentAllowed: Boolean,
    val isSupportedCard: Boolean,
    val resourceUrl: String?,

    // Completion
    val isCompleted: Boolean,
    val completedPercentage: Int,
    val completionState: String,
    val supportedAction: List<CardSupportedAction>,
    val cardType: CardType,

    // Interactions
    val isLiked: Boolean,
    val isBookmarked: Boolean,
    val likeCount: Long,
    val commentCount: Long,

    // Ratings
    val rating: Long,
    val allRatings: Map<String, Int>,
    val userRating: Int,
    val totalRatingCount: Int,

    // Live Event
    val liveEventDetails: LiveEventDetails?,
    val isMarkCompleteAllowed : Boolean,
    //Quiz
    val quizDetails: QuizApiModel?,
    // Poll
    val pollDetails: PollApiModel?,
    val authorID: Long?,
    val loggedInUserImage: String?,
    val isUserNotPaidForCard: Boolean,
)
