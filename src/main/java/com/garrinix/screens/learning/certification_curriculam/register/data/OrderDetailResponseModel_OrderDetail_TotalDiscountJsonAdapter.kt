/*
 * Converts TotalDiscount, an object with one amountString key, to and from JSON. Any other key in
 * the input is skipped, and only amountString is written back.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderDetailResponseModel_OrderDetail_TotalDiscountJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderDetailResponseModel.OrderDetail.TotalDiscount>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "amountString"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "amountString"
        )


    override fun fromJson(reader: JsonReader): OrderDetailResponseModel.OrderDetail.TotalDiscount {

        reader.beginObject()


        // Left null if amountString is absent; for example, {"other":1} yields TotalDiscount(null)
        // after the unknown key is skipped.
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
        // Runs after the loop has consumed every name and value inside the braces, so the reader
        // ends up just past this object.
        reader.endObject()
        return OrderDetailResponseModel.OrderDetail.TotalDiscount(
            amountString
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailResponseModel.OrderDetail.TotalDiscount?) {
        // Throws before beginObject, so a rejected null writes nothing to the writer.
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
        // The capacity of 72 is 21 for the prefix, 50 for the type name and 1 for the parenthesis.
        return buildString(72) {
            append("GeneratedJsonAdapter(")
                .append("OrderDetailResponseModel.OrderDetail.TotalDiscount")
                .append(')')
        }
    }
}
