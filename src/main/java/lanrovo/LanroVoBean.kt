package lanrovo

import app.model2.LocalizedDate

/**
 * Immutable row data for LanroVoAdapter; itemStatus picks the row styling.
 */
data class LanroVoBean(
    val itemId: String,
    val itemName: String,
    val itemStatus: String,
    val itemDisplayStatus: String,
    val dueDate: LocalizedDate,
    val actId: String,
    val hyperConnected: Boolean
)
