/*
 * Maps ClassListForSelectClassModel.Result.Delivery to and from a JSON object for the delivery
 * field of Result. Three names are matched by index against the option table, and their values go
 * through a shared Integer or String adapter. Unknown names are skipped, and absent ones stay
 * null.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClassListForSelectClassModel_Result_DeliveryJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClassListForSelectClassModel.Result.Delivery>() {
    /**
     * Index 0 is baseDeliveryType, 1 is displayName and 2 is id; the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseDeliveryType",
            "displayName",
            "id")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "baseDeliveryType")

    /**
     * Shared by displayName and id, because the lookup is by type only.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "displayName")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ClassListForSelectClassModel.Result.Delivery" + ")"
    }

    /**
     * An object such as {"displayName":"Online","extra":1} yields baseDeliveryType null,
     * displayName "Online" and id null, with extra skipped along with its value.
     */
    override fun fromJson(reader: JsonReader): ClassListForSelectClassModel.Result.Delivery {
        var baseDeliveryType: Int? = null
        var displayName: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> baseDeliveryType = integerAdapter.fromJson(reader)
                1 -> displayName = stringAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClassListForSelectClassModel.Result.Delivery(
                baseDeliveryType = baseDeliveryType,
                displayName = displayName,
                id = id
                )
    }

    /**
     * Null input throws, so a nullable Delivery must be written through nullSafe(); otherwise all
     * three names are written in option order.
     */
    override fun toJson(writer: JsonWriter, value_: ClassListForSelectClassModel.Result.Delivery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseDeliveryType")
        integerAdapter.toJson(writer, value_.baseDeliveryType)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
