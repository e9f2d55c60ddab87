/*
 * Enumerates the actions an lxp screen can dispatch. Among them are approval, registration, quiz
 * and poll actions, plus card actions such as likes, comments and bookmarks.
 */
package com.garrinix.screens.lxp

enum class LXPActions {
    EDIT_LANGUAGE,
    MARK_COMPLETE,
    APPROVE,
    REJECT,
    LAUNCH,
    MORE_DESCRIPTION,
    POP_BACK,
    GEN_ERROR,
    REGISTER,
    DE_REGISTER,
    VIEW_ATTENDEES,
    COPY_CLIPBOARD,
    NONE,
    START_QUIZ,
    RETAKE_QUIZ,
    REVIEW_QUIZ,
    EMAIL_REPORT_OF_QUIZ,
    SEE_QUIZ_ATTACHMENT,
    LIKE_CARD,
    COMMENT,
    RATING_CLICK,
    BOOKMARK,
    START_POLL,
    VIEW_RESPONSES
}
