/*
 * Describes one poll question for kotlinx.serialization, nesting translated question texts, answer
 * options and attempts.
 */
package app.poll

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields have no defaults, so decoding needs every key present.
 */
@Serializable
data class PollItem(
    @SerialName("id")
    val id: Int,
    @SerialName("languages")
    val questionLanguages: List<QuestionLanguage>?,
    @SerialName("options")
    val pollOptionItems: List<PollOptionItem>?,
    @SerialName("attempts")
    val pollAttempts: List<PollAttempt>?,
    val mandatory: Boolean?,
    val questionType: String?,
    val questionAttemptsCount: Int?
)
