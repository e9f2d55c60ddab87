package detailviewmodel

/**
 * The kind of a card, resolved from its raw card type and subtype by app.feed.model.resolveCardType.
 */
enum class CardTypeEnum {
    TextCard,
    WebUrlCard,
    ScormCard,
    TrainingCard,
    PathwayCard,
    JourneyCard,
    PollCard,
    ProjectCard,
    ArticleCard,
    CourseCard,
    QuizCard,
    BookCard,
    VideoStreamCard,
    UploadedContentCard,
    UnknownCard;

    fun isTrainingCard(): Boolean = this == TrainingCard
}
