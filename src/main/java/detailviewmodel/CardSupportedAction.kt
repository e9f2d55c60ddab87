/*
 * Card action with optional launch details; only cardAction is required, and inlineLaunch defaults
 * to true.
 */
package detailviewmodel

data class CardSupportedAction(
    val cardAction: CardAction,
    val cardActionType: CardActionType? = null,
    val url: String? = null,
    val fileName: String? = null,
    val fileStack: List<FileStack>? = null,
    val inlineLaunch: Boolean = true
)
