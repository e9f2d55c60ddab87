/*
 * Builds detail-view display values: a language's text label, and whether a card's type is in a
 * fixed supported set.
 */
package detailviewmodel

import app.feed3.LanguageDetail
import detailviewmodel.CardTypeEnum

internal fun LanguageDetail.formatLanguage(): String {
    val nativeName = nativeName
    // Blank or null native name gives the label alone, or "" if label is null; otherwise label
    // "Spanish" with "Español" gives "Spanish (Español)".
    return if (nativeName.isNullOrBlank()) {
        label
    } else {
        "$label ($nativeName)"
    } ?: ""
}

/**
 * Checks if a given card type is supported by the detail view.
 */
internal fun CardType.isSupportedCardType(): Boolean {
    val types = listOf(
        CardTypeEnum.TextCard,
        CardTypeEnum.WebUrlCard,
        CardTypeEnum.UploadedContentCard, CardTypeEnum.ScormCard,
        CardTypeEnum.CourseCard,
        CardTypeEnum.TrainingCard,
        CardTypeEnum.QuizCard,
        CardTypeEnum.PollCard
    )
    // Any type outside these eight returns false.
    return types.contains(this.cardTypeEnum)
}
