/*
 * Builds a question label as an AnnotatedString; the bold span covers the whole text or none of
 * it.
 */
package composeutil

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/** A question's text, in bold when isBold is set. */
fun annotatedQuestionText(questionText: String, isBold: Boolean): AnnotatedString = buildAnnotatedString {
    if (isBold) {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(questionText) }
    } else {
        append(questionText)
    }
}
