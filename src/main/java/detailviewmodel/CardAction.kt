package detailviewmodel

/**
 * An action a card offers on the detail screen and in the feeds.
 */
enum class CardAction {
    Launch,
    ScormLaunch,
    Register,
    Unregister,
    StartQuiz,
    RetakeQuiz,
    ReviewQuiz,
    SeeAttachmentOfQuiz,
    EmailReportOfQuiz,
    StartPoll,
    ViewResponses,
    ViewAttendee,
    LikeContent,
    BookmarkContent,
    UnBookmarkContent,
    MarkCompleted,
    Rate,
    CreateComment,
    UpdateComment,
    DeleteComment,
    ReportComment
}
