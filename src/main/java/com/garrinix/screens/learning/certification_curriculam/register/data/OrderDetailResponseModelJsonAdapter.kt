/*
 * Reads and writes the JSON object for OrderDetailResponseModel with Moshi, mapping the keys
 * orderDetail, orderId, errors and warnings to constructor arguments and back. The constructor
 * asks the Moshi instance for one adapter per value type, and fromJson and toJson hand each nested
 * value to those adapters instead of parsing it here. Reading accepts the keys in any order, skips
 * unknown keys and leaves absent ones null, while writing emits all four keys in a fixed order.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderDetailResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderDetailResponseModel>() {

    /**
     * The position of each name is the index that selectName returns, so this order must stay in
     * step with the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderDetail", "orderId", "errors", "warnings"
    )

    private val detailAdapter: JsonAdapter<OrderDetailResponseModel.OrderDetail> =
        moshi.adapter(
            OrderDetailResponseModel.OrderDetail::class.java,
            emptySet(), "orderDetail"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "orderId"
        )

    /**
     * One list adapter serves both errors and warnings because both hold List<WarnErrorModel>, and
     * Types.newParameterizedType keeps the element type that a plain class token would lose.
     */
    private val errorListAdapter: JsonAdapter<List<WarnErrorModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WarnErrorModel::class.java),
        emptySet(), "errorList"
    )


    override fun fromJson(reader: JsonReader): OrderDetailResponseModel {
        reader.beginObject()

        var orderDetail: OrderDetailResponseModel.OrderDetail? = null
        var orderId: String? = null
        var errors: List<WarnErrorModel>? = null
        var warnings: List<WarnErrorModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> orderDetail = detailAdapter.fromJson(reader)
                1 -> orderId = stringAdapter.fromJson(reader)
                2 -> errors = errorListAdapter.fromJson(reader)
                3 -> warnings = errorListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OrderDetailResponseModel(orderDetail, orderId, errors, warnings)
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailResponseModel?) {

        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("orderDetail")
        detailAdapter.toJson(writer, value_.orderDetail)

        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)

        writer.name("errors")
        // The Kotlin properties errorList and warningList go out under the keys errors and
        // warnings, which are the same names fromJson reads.
        errorListAdapter.toJson(writer, value_.errorList)

        writer.name("warnings")
        errorListAdapter.toJson(writer, value_.warningList)


        writer.endObject()

    }

    override fun toString(): String {
        // The capacity of 46 is the exact length of the result: 21 characters of prefix, 24 of
        // type name and the closing parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("OrderDetailResponseModel").append(')')
        }
    }
}
