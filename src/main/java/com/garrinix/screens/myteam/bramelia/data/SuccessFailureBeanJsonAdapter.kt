/*
 * Converts between JSON and SuccessFailureBean with Moshi, handing each list property to a list
 * adapter that the Moshi instance supplies for its element type. Reading accepts keys in any order
 * and skips unknown ones. It builds the bean only after the object closes, and fails if either
 * list is missing or null. Writing always emits both keys in a fixed order. Moshi finds this class
 * by its name for a type marked @JsonClass(generateAdapter = true) and passes itself to the
 * constructor.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class SuccessFailureBeanJsonAdapter : com.squareup.moshi.JsonAdapter<SuccessFailureBean> {
    /**
     * Key indices match the when branches in fromJson: 0 is errors and 1 is successDetail.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("errors", "successDetail")
    private val listOfErrorsAdapter:
            com.squareup.moshi.JsonAdapter<List<SuccessFailureBean.Errors>>
    private val listOfSuccessDetailAdapter:
            com.squareup.moshi.JsonAdapter<List<SuccessFailureBean.SuccessDetail>>
    constructor(moshi: com.squareup.moshi.Moshi) : super() {
        this.listOfErrorsAdapter =
                moshi.adapter<List<SuccessFailureBean.Errors>>(
                        com.squareup.moshi.Types.newParameterizedType(List::class.java,
        SuccessFailureBean.Errors::class.java
        ),
        emptySet(), "errors")
        this.listOfSuccessDetailAdapter =
                moshi.adapter<List<SuccessFailureBean.SuccessDetail>>(
                        com.squareup.moshi.Types.newParameterizedType(List::class.java,
        SuccessFailureBean.SuccessDetail::class.java
        ),
        emptySet(), "successDetail")
    }
    override fun fromJson(reader: com.squareup.moshi.JsonReader): SuccessFailureBean {
        var errors: List<SuccessFailureBean.Errors>? = null
        var successDetail: List<SuccessFailureBean.SuccessDetail>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options; that branch discards the name and
            // its value, so extra keys are tolerated.
            when (reader.selectName(this.options)) {
                0 -> errors = this.listOfErrorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
                        "errors", reader)
                1 -> successDetail = this.listOfSuccessDetailAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("successDetail", "successDetail", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, so a key that never appeared throws missingProperty,
        // while an explicit JSON null was already rejected above with unexpectedNull.
        return SuccessFailureBean(
        errors ?: throw Util.missingProperty("errors", "errors", reader),
        successDetail ?: throw Util.missingProperty("successDetail", "successDetail", reader)
        )
    }
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: SuccessFailureBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        this.listOfErrorsAdapter.toJson(writer, value_.errors)
        writer.name("successDetail")
        this.listOfSuccessDetailAdapter.toJson(writer, value_.successDetail)
        writer.endObject()
    }
    /**
     * The capacity 40 is the exact length of "GeneratedJsonAdapter(SuccessFailureBean)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("SuccessFailureBean")
        append(')')
    }
}
