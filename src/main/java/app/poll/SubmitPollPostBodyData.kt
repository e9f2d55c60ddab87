/*
 * Serializable request body with a completion language and an answer map whose Int keys become
 * JSON string keys.
 */
package app.poll

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubmitPollPostBodyData(
    @SerialName("completion_language")
    val completionLanguage: String?,
    @SerialName("submitted_answer")
    val submittedAnswer: Map<Int, List<Int>?>
)
