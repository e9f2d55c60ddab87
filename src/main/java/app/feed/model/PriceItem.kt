/*
 * Serializable price record with the amount held as text beside its currency and symbol, all
 * nullable.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.PriceItem")
data class PriceItem(
    val id: Long?,
    val amount: String?,
    val currency: String?,
    val symbol: String?
)
