/*
 * Converts TotalPrice to and from JSON through a single amountString key, reading it with Moshi's
 * String adapter and skipping anything else the object contains.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderDetailResponseModel_OrderDetail_TotalPriceJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderDetailResponseModel.OrderDetail.TotalPrice>() {

    /**
     * With one name only, selectName gives 0 for amountString and -1 for anything else, which
     * routes that key to the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amountString"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "amountString"
        )

    override fun fromJson(reader: JsonReader): OrderDetailResponseModel.OrderDetail.TotalPrice {

        reader.beginObject()


        // Stays null when the key is missing. If amountString appears twice, the later value
        // overwrites the earlier one.
        var amountString: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> amountString = stringAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        return OrderDetailResponseModel.OrderDetail.TotalPrice(
            amountString
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailResponseModel.OrderDetail.TotalPrice?) {
        // Throws before beginObject, so a rejected null leaves the writer untouched.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("amountString")
        stringAdapter.toJson(writer, value_.amountString)

        writer.endObject()

    }

    override fun toString(): String {
        // The capacity of 69 covers the 21-character prefix, the 47-character type name and the
        // closing parenthesis.
        return buildString(69) {
            append("GeneratedJsonAdapter(")
                .append("OrderDetailResponseModel.OrderDetail.TotalPrice")
                .append(')')
        }
    }
}
