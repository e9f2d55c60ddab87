/*
 * Converts the OrderDetail object to and from JSON across sixteen keys: who is billed, flags for
 * payment options and payment methods, order status, the three price objects and the order number.
 * Nested objects go to the adapters for BilledTo, Price, TotalPrice and TotalDiscount, which are
 * taken from Moshi at construction. One Boolean adapter and one String adapter are reused for
 * every flag and every text key. fromJson fills one nullable local per key in whatever order the
 * keys arrive and builds the object after the closing brace, and toJson writes the keys back in
 * the order the options list them.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderDetailResponseModel_OrderDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderDetailResponseModel.OrderDetail>() {

    /**
     * There are sixteen names with indices 0 to 15, and selectName returns that index. Each number
     * in the when in fromJson must point at the same key, so inserting a name here shifts every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "billedTo",
        "canPayByPurchaseOrder",
        "canPayBySubscriptionOrder",
        "canPayByTrainingUnits",
        "dropRegistrationCustomFieldEnabled",
        "orderStatus",
        "packageorder",
        "paidWithInvoiceMe",
        "paidWithPurchaseOrders",
        "paidWithSubscriptionOrders",
        "paidWithTrainingUnits",
        "price",
        "totalPrice",
        "totalDiscount",
        "trainingUnitOrder",
        "orderNumber"
    )


    private val billedToAdapter: JsonAdapter<OrderDetailResponseModel.OrderDetail.BilledTo> = moshi.adapter(
        OrderDetailResponseModel.OrderDetail.BilledTo::class.java,
        emptySet(), "billedTo"
    )

    /**
     * javaObjectType asks for the boxed java.lang.Boolean instead of the primitive boolean so that
     * the value fits the nullable locals. This one adapter is reused for all ten flag keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "canPayByPurchaseOrder"
    )

    /**
     * Shared by orderStatus and orderNumber.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "orderStatus"
        )

    private val priceAdapter: JsonAdapter<OrderDetailResponseModel.OrderDetail.Price> = moshi.adapter(
        OrderDetailResponseModel.OrderDetail.Price::class.java,
        emptySet(), "price"
    )

    private val totalPriceAdapter: JsonAdapter<OrderDetailResponseModel.OrderDetail.TotalPrice> =
        moshi.adapter(
            OrderDetailResponseModel.OrderDetail.TotalPrice::class.java,
            emptySet(),
            "totalPrice"
        )

    private val totalDiscountAdapter: JsonAdapter<OrderDetailResponseModel.OrderDetail.TotalDiscount> =
        moshi.adapter(
            OrderDetailResponseModel.OrderDetail.TotalDiscount::class.java,
            emptySet(), "totalDiscount"
        )


    override fun fromJson(reader: JsonReader): OrderDetailResponseModel.OrderDetail {

        reader.beginObject()

        // Every local starts as null, so a key that is missing from the JSON reaches the
        // constructor as null, and a key that appears twice keeps the last value read.
        var billedTo: OrderDetailResponseModel.OrderDetail.BilledTo? = null
        var canPayByPurchaseOrder: Boolean? = null
        var canPayBySubscriptionOrder: Boolean? = null
        var canPayByTrainingUnits: Boolean? = null
        var dropRegistrationCustomFieldEnabled: Boolean? = null
        var orderStatus: String? = null
        var packageorder: Boolean?= null
        var paidWithInvoiceMe: Boolean? = null
        var paidWithPurchaseOrders: Boolean? = null
        var paidWithSubscriptionOrders: Boolean? = null
        var paidWithTrainingUnits: Boolean? = null
        var price: OrderDetailResponseModel.OrderDetail.Price? = null
        var totalPrice: OrderDetailResponseModel.OrderDetail.TotalPrice? = null
        var totalDiscount: OrderDetailResponseModel.OrderDetail.TotalDiscount? = null
        var trainingUnitOrder: Boolean? = null
        var orderNumber: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue. skipValue discards the whole value, including any nested object
                    // or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> billedTo = billedToAdapter.fromJson(reader)
                1 -> canPayByPurchaseOrder = booleanAdapter.fromJson(reader)
                2 -> canPayBySubscriptionOrder = booleanAdapter.fromJson(reader)
                3 -> canPayByTrainingUnits = booleanAdapter.fromJson(reader)
                4 -> dropRegistrationCustomFieldEnabled = booleanAdapter.fromJson(reader)
                5 -> orderStatus = stringAdapter.fromJson(reader)
                // The JSON key is spelled packageorder in all lower case, and toJson reads its
                // value from the property packageOrder.
                6 -> packageorder = booleanAdapter.fromJson(reader)
                7 -> paidWithInvoiceMe = booleanAdapter.fromJson(reader)
                8 -> paidWithPurchaseOrders = booleanAdapter.fromJson(reader)
                9 -> paidWithSubscriptionOrders = booleanAdapter.fromJson(reader)
                10 -> paidWithTrainingUnits = booleanAdapter.fromJson(reader)
                11 -> price = priceAdapter.fromJson(reader)
                12 -> totalPrice = totalPriceAdapter.fromJson(reader)
                13 -> totalDiscount = totalDiscountAdapter.fromJson(reader)
                14 -> trainingUnitOrder = booleanAdapter.fromJson(reader)
                15 -> orderNumber = stringAdapter.fromJson(reader)
            }
        }
        // endObject is valid only once hasNext is false, and it consumes the closing brace so that
        // the caller's reader sits just past this object.
        reader.endObject()
        return OrderDetailResponseModel.OrderDetail(
            billedTo,
            canPayByPurchaseOrder,
            canPayBySubscriptionOrder,
            canPayByTrainingUnits,
            dropRegistrationCustomFieldEnabled,
            orderStatus,
            packageorder,
            paidWithInvoiceMe,
            paidWithPurchaseOrders,
            paidWithSubscriptionOrders,
            paidWithTrainingUnits,
            price,
            totalPrice,
            totalDiscount,
            trainingUnitOrder,
            orderNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailResponseModel.OrderDetail?) {
        // Only a null OrderDetail at this level is rejected here; null nested values are handed to
        // the individual adapters.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("billedTo")
        billedToAdapter.toJson(writer, value_.billedTo)

        writer.name("canPayByPurchaseOrder")
        booleanAdapter.toJson(writer, value_.canPayByPurchaseOrder)

        writer.name("canPayBySubscriptionOrder")
        booleanAdapter.toJson(writer, value_.canPayBySubscriptionOrder)

        writer.name("canPayByTrainingUnits")
        booleanAdapter.toJson(writer, value_.canPayByTrainingUnits)

        writer.name("dropRegistrationCustomFieldEnabled")
        booleanAdapter.toJson(writer, value_.dropRegistrationCustomFieldEnabled)

        writer.name("orderStatus")
        stringAdapter.toJson(writer, value_.orderStatus)

        writer.name("packageorder")
        booleanAdapter.toJson(writer, value_.packageOrder)

        writer.name("paidWithInvoiceMe")
        booleanAdapter.toJson(writer, value_.paidWithInvoiceMe)


        writer.name("paidWithPurchaseOrders")
        booleanAdapter.toJson(writer, value_.paidWithPurchaseOrders)

        writer.name("paidWithSubscriptionOrders")
        booleanAdapter.toJson(writer, value_.paidWithSubscriptionOrders)


        writer.name("paidWithTrainingUnits")
        booleanAdapter.toJson(writer, value_.paidWithTrainingUnits)

        writer.name("price")
        priceAdapter.toJson(writer, value_.price)

        writer.name("totalPrice")
        totalPriceAdapter.toJson(writer, value_.totalPrice)

        writer.name("totalDiscount")
        totalDiscountAdapter.toJson(writer, value_.totalDiscount)

        writer.name("trainingUnitOrder")
        booleanAdapter.toJson(writer, value_.trainingUnitOrder)

        writer.name("orderNumber")
        stringAdapter.toJson(writer, value_.orderNumber)

        writer.endObject()

    }

    override fun toString(): String {
        // 58 is the exact length of the result: 21 for the prefix, 36 for the type name and 1 for
        // the closing parenthesis.
        return buildString(58) {
            append("GeneratedJsonAdapter(").append("OrderDetailResponseModel.OrderDetail")
                .append(')')
        }
    }
}
