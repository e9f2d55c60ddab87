/*
 * Converts Price to and from JSON. amountString is read as text, while amount goes through Moshi's
 * adapter for Any, so its Kotlin type depends on the JSON it meets. Unknown keys are skipped, and
 * absent keys stay null.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderDetailResponseModel_OrderDetail_PriceJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderDetailResponseModel.OrderDetail.Price>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "amountString", "amount"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "amountString"
        )

    /**
     * Moshi's Any adapter turns a JSON number into a Double, a string into a String, an object
     * into a Map and an array into a List; for example, "amount": 25 is read back as 25.0. When
     * writing, it picks an adapter from the runtime class of the value.
     */
    private val objectAdapter: JsonAdapter<Any> = moshi.adapter(
        Any::class.java,
        emptySet(), "amount"
    )


    override fun fromJson(reader: JsonReader): OrderDetailResponseModel.OrderDetail.Price {
        reader.beginObject()


        var amountString: String? = null
        // Holds whatever shape the Any adapter produced, so code reading Price.amount must check
        // its type before using it as a number.
        var amount: Any? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> amountString = stringAdapter.fromJson(reader)
                1 -> amount = objectAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OrderDetailResponseModel.OrderDetail.Price(
            amountString,
            amount
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailResponseModel.OrderDetail.Price?) {

        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("amountString")
        stringAdapter.toJson(writer, value_.amountString)

        writer.name("amount")
        objectAdapter.toJson(writer, value_.amount)

        writer.endObject()

    }

    override fun toString(): String {
        // The capacity of 64 equals the 21-character prefix, the 42-character type name and the
        // closing parenthesis.
        return buildString(64) {
            append("GeneratedJsonAdapter(")
                .append("OrderDetailResponseModel.OrderDetail.Price")
                .append(')')
        }
    }
}
