/*
 * Converts BilledTo, an object holding a single displayName string, to and from JSON through
 * Moshi's String adapter.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderDetailResponseModel_OrderDetail_BilledToJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderDetailResponseModel.OrderDetail.BilledTo>() {

    /**
     * With a single name, selectName returns 0 for displayName and -1 for any other key, which
     * sends that key to the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayName"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "displayName"
        )


    override fun fromJson(reader: JsonReader): OrderDetailResponseModel.OrderDetail.BilledTo {
        reader.beginObject()


        // Stays null when the object has no displayName key; for example, {} yields
        // BilledTo(null).
        var displayName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> displayName = stringAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        return OrderDetailResponseModel.OrderDetail.BilledTo(
            displayName
        )
    }


    override fun toJson(writer: JsonWriter, value_: OrderDetailResponseModel.OrderDetail.BilledTo?) {

        // A null BilledTo is refused, so callers that may pass null must wrap this adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 67 covers the 21-character prefix, the 45-character type name and the
        // closing parenthesis.
        return buildString(67) {
            append("GeneratedJsonAdapter(")
                .append("OrderDetailResponseModel.OrderDetail.BilledTo")
                .append(')')
        }
    }
}
