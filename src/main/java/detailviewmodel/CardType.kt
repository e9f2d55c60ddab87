package detailviewmodel

/**
 * A card's resolved type and subtype.
 */
data class CardType(
    val cardTypeEnum: CardTypeEnum,
    val cardSubTypeEnum: CardSubTypeEnum
)
