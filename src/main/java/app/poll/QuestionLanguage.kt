/*
 * Pairs a language value with the question text in that language.
 */
package app.poll

import kotlinx.serialization.Serializable

@Serializable
data class QuestionLanguage(
    val language: String?,
    val question: String?
)
