/*
 * Holds a quiz, the card action that launched it (StartQuiz unless given), and an optional
 * language.
 */
package calrolix

import detailviewmodel.CardAction
import detailviewmodel.QuizApiModel

data class ZalvoTraCardData(
    val quiz: QuizApiModel? = null,
    val cardActionResponsibleForQuizLaunch: CardAction? = CardAction.StartQuiz,
    val language: String? = null
)
