/*
 * Models the response to an order detail request: an order id, an optional detail block with
 * payment flags, prices and payer, and lists of errors and warnings. Every property is nullable,
 * so any key may be absent or null without failing the parse. Each @Json name gives the key on the
 * wire.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Errors and warnings share WarnErrorModel, and callers read them as errorList and warningList,
 * not by their JSON names.
 */
@JsonClass(generateAdapter = true)
data class OrderDetailResponseModel(
    @Json(name = "orderDetail") val orderDetail: OrderDetail?,
    @Json(name = "orderId") val orderId: String?,
    @Json(name = "errors") val errorList: List<WarnErrorModel>?,
    @Json(name = "warnings") val warningList: List<WarnErrorModel>?,

    ) {
    /**
     * The key "packageorder" is all lower case on the wire but maps to packageOrder; each Boolean
     * flag stays null, not false, when its key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class OrderDetail(
        @Json(name = "billedTo") val billedTo: BilledTo?,
        @Json(name = "canPayByPurchaseOrder") val canPayByPurchaseOrder: Boolean?,
        @Json(name = "canPayBySubscriptionOrder") val canPayBySubscriptionOrder: Boolean?,
        @Json(name = "canPayByTrainingUnits") val canPayByTrainingUnits: Boolean?,
        @Json(name = "dropRegistrationCustomFieldEnabled") val dropRegistrationCustomFieldEnabled: Boolean?,
        @Json(name = "orderStatus") val orderStatus: String?,
        @Json(name = "packageorder") val packageOrder: Boolean?,
        @Json(name = "paidWithInvoiceMe") val paidWithInvoiceMe: Boolean?,
        @Json(name = "paidWithPurchaseOrders") val paidWithPurchaseOrders: Boolean?,
        @Json(name = "paidWithSubscriptionOrders") val paidWithSubscriptionOrders: Boolean?,
        @Json(name = "paidWithTrainingUnits") val paidWithTrainingUnits: Boolean?,
        @Json(name = "price") val price: Price?,
        @Json(name = "totalPrice") val totalPrice: TotalPrice?,
        @Json(name = "totalDiscount") val totalDiscount: TotalDiscount?,
        @Json(name = "trainingUnitOrder") val trainingUnitOrder: Boolean?,
        @Json(name = "orderNumber") val orderNumber: String?
    ) {
        /**
         * amount is typed Any?, so Moshi gives whatever JSON value arrives, with a JSON number
         * becoming a Double, while amountString holds the text form.
         */
        @JsonClass(generateAdapter = true)
        data class Price(
            @Json(name = "amountString") val amountString: String?,
            @Json(name = "amount") val amount: Any?
        )

        /**
         * Unlike Price, this holds only the amount as text.
         */
        @JsonClass(generateAdapter = true)
        data class TotalPrice(
            @Json(name = "amountString") val amountString: String?,
        )

        /**
         * Holds only the discount amount as text.
         */
        @JsonClass(generateAdapter = true)
        data class TotalDiscount(
            @Json(name = "amountString") val amountString: String?,
        )

        /**
         * Only the payer's display name is read from the billedTo object.
         */
        @JsonClass(generateAdapter = true)
        data class BilledTo(
            @Json(name = "displayName") val displayName: String?,
        )
    }
}
