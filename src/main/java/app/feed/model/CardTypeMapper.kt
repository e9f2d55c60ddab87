/*
 * Maps a card's raw type and subtype strings onto a CardType pair of enums in one when expression
 * checked top to bottom. Type tests ignore case, and a null or unrecognised type falls through to
 * UnknownCard with subtype None. Branch order decides the result for "media": its link and text
 * subtypes are caught before the general media branch.
 */
package app.feed.model

import detailviewmodel.CardSubTypeEnum
import detailviewmodel.CardType
import detailviewmodel.CardTypeEnum

/**
 * A null cardSubtype matches no subtype test, so every branch then yields CardSubTypeEnum.None.
 */
fun resolveCardType(
    cardType: String?,
    cardSubtype: String?
): CardType = when {
    // Must stay above the general media branch: ("MEDIA", "Link") stops here as WebUrlCard instead
    // of reaching UploadedContentCard.
    cardType.equals("media", true)
            && cardSubtype.equals("link", true) -> CardType(
        cardTypeEnum = CardTypeEnum.WebUrlCard,
        cardSubTypeEnum = CardSubTypeEnum.None
    )

    // Same rule: ("media", "text") becomes TextCard before the uploaded-content branch can claim
    // it.
    cardType.equals("media", true)
            && cardSubtype.equals("text", true) -> CardType(
        cardTypeEnum = CardTypeEnum.TextCard,
        cardSubTypeEnum = CardSubTypeEnum.None
    )

    cardType.equals("scorm", true) -> CardType(
        cardTypeEnum = CardTypeEnum.ScormCard,
        cardSubTypeEnum = when {
            cardSubtype.equals("link", true) -> CardSubTypeEnum.Link
            else -> CardSubTypeEnum.None
        }
    )

    cardType.equals("training", true) -> CardType(
        cardTypeEnum = CardTypeEnum.TrainingCard,
        cardSubTypeEnum = when {
            cardSubtype.equals("vilt", true) -> CardSubTypeEnum.VILT
            else -> CardSubTypeEnum.None
        }
    )

    // "pack" and "pathway" both give PathwayCard, and only the subtype "simple" keeps a subtype.
    cardType.equals("pack", true)
            || cardType.equals("pathway", true) -> CardType(
        cardTypeEnum = CardTypeEnum.PathwayCard,
        cardSubTypeEnum = when {
            cardSubtype.equals("simple", true) -> CardSubTypeEnum.Simple
            else -> CardSubTypeEnum.None
        }
    )

    cardType.equals("journey", true) -> CardType(
        cardTypeEnum = CardTypeEnum.JourneyCard,
        cardSubTypeEnum = CardSubTypeEnum.None
    )

    cardType.equals("poll", true) -> CardType(
        cardTypeEnum = CardTypeEnum.PollCard,
        cardSubTypeEnum = CardSubTypeEnum.None
    )

    cardType.equals("project", true) -> CardType(
        cardTypeEnum = CardTypeEnum.ProjectCard,
        cardSubTypeEnum = CardSubTypeEnum.None
    )

    cardType.equals("article", true) -> CardType(
        cardTypeEnum = CardTypeEnum.ArticleCard,
        cardSubTypeEnum = CardSubTypeEnum.None
    )

    cardType.equals("course", true) -> CardType(
        cardTypeEnum = CardTypeEnum.CourseCard,
        cardSubTypeEnum = CardSubTypeEnum.None
    )

    cardType.equals("quiz", true) -> CardType(
        cardTypeEnum = CardTypeEnum.QuizCard,
        cardSubTypeEnum = CardSubTypeEnum.None
    )

    cardType.equals("book", true) -> CardType(
        cardTypeEnum = CardTypeEnum.BookCard,
        cardSubTypeEnum = CardSubTypeEnum.None
    )

    cardType.equals("video_stream", true) -> CardType(
        cardTypeEnum = CardTypeEnum.VideoStreamCard,
        cardSubTypeEnum = CardSubTypeEnum.None
    )

    // Upload always has subtype None, though the media branch below gives the same card kind.
    cardType.equals("upload", true) -> CardType(
        cardTypeEnum = CardTypeEnum.UploadedContentCard,
        cardSubTypeEnum = CardSubTypeEnum.None
    )

    // Reached only for media subtypes other than link and text. Subtype matching here is
    // exact-case, so ("media", "pdf") gives PDF but ("media", "PDF") gives None.
    cardType.equals("media", true) -> CardType(
        cardTypeEnum = CardTypeEnum.UploadedContentCard,
        cardSubTypeEnum = when (cardSubtype) {
            "file" -> CardSubTypeEnum.File
            "audio" -> CardSubTypeEnum.Audio
            "image" -> CardSubTypeEnum.Image
            "video" -> CardSubTypeEnum.Video
            "doc" -> CardSubTypeEnum.DOC
            "pdf" -> CardSubTypeEnum.PDF
            "ppt" -> CardSubTypeEnum.PPT
            else -> CardSubTypeEnum.None
        }
    )

    else -> CardType(
        cardTypeEnum = CardTypeEnum.UnknownCard,
        cardSubTypeEnum = CardSubTypeEnum.None
    )
}
