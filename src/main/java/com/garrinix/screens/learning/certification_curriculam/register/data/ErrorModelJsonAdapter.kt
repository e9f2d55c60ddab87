/*
 * Converts ErrorModel to and from a JSON object with apiErrorCode, errorCode and errorMessage.
 * While reading, a bit mask records which of the three names were seen. When all three are present
 * the model is built directly; when any is missing it is built through Kotlin's default-argument
 * constructor, so the data class defaults apply. That constructor is found by reflection once and
 * kept for later calls.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorModelJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("apiErrorCode",
            "errorCode",
            "errorMessage")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "apiErrorCode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "errorMessage")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
     * both may look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ErrorModel" + ")"
    }

    override fun fromJson(reader: JsonReader): ErrorModel {
        var apiErrorCode: Int? = null
        var errorCode: Int? = null
        var errorMessage: String? = null
        reader.beginObject()
        // All bits start set, meaning every parameter takes its default; reading a field clears
        // its bit, so -2 clears bit 0, -3 clears bit 1 and -5 clears bit 2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiErrorCode = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    errorCode = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    errorMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared, so every field was read. If only errorMessage is
        // present, mask0 stays at -5, bits 0 and 1 remain set, and apiErrorCode and errorCode take
        // their defaults. A name present with a JSON null still clears its bit and keeps null
        // rather than the default.
        return if (mask0 == -8) {
            ErrorModel(
                    apiErrorCode = apiErrorCode,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                    )
        }
        else {
            // Missing fields fall back to the defaults through the synthetic constructor.
            val localConstructor: Constructor<ErrorModel> = this.constructorRef ?: ErrorModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the default-argument constructor signature: the three values, the
            // mask telling which ones to replace by defaults, and a null marker.
            localConstructor.newInstance(apiErrorCode, errorCode, errorMessage, mask0, null)
        }
    }

    /**
     * A null ErrorModel throws; otherwise all three names are written in order, with null values
     * passed on to their field adapters.
     */
    override fun toJson(writer: JsonWriter, value_: ErrorModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiErrorCode")
        integerAdapter.toJson(writer, value_.apiErrorCode)
        writer.name("errorCode")
        integerAdapter.toJson(writer, value_.errorCode)
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
