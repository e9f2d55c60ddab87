/*
 * Serializable price record in which every field is nullable and the amount is kept as a string.
 */
package detailviewmodel

import kotlinx.serialization.Serializable

@Serializable
data class Price (val id : String?,
                  val amount: String?,
                  val currency : String?,
                  val symbol: String?)
