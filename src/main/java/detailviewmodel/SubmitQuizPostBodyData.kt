/*
 * Serializable quiz submission body whose snake_case JSON keys map to the two properties; each
 * submitted_answer entry may hold null.
 */
package detailviewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubmitQuizPostBodyData(
    @SerialName("completion_language")
    val completionLanguage: String?,
    @SerialName("submitted_answer")
    val submittedAnswer: Map<Long, List<Long>?>
)
