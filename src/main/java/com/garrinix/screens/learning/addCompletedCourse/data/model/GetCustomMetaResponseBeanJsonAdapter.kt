/*
 * Converts GetCustomMetaResponseBean to and from a JSON object whose COURSE and TRANSCRIPT arrays
 * both go through one Moshi adapter for List<CustomFieldListBean>. fromJson records which of the
 * two keys appeared in a bit mask. It builds the bean directly when both did, or through the
 * cached reflective default-argument constructor otherwise. toJson always writes both keys.
 */
package com.garrinix.screens.learning.addCompletedCourse.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GetCustomMetaResponseBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCustomMetaResponseBean>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "COURSE",
        "TRANSCRIPT",
    )

    /**
     * Built from a parameterized List type, so each array element is decoded by the adapter Moshi
     * supplies for CustomFieldListBean, and this one instance serves both keys.
     */
    private val listOfCustomFieldListBeanAdapter: JsonAdapter<List<CustomFieldListBean>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CustomFieldListBean::class.java,
        ),
        emptySet(),
        "courseComponentList",
    )

    /**
     * Capacity 47 is the exact length of GeneratedJsonAdapter(GetCustomMetaResponseBean).
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GetCustomMetaResponseBean").append(')')
    }

    /**
     * Looked up by reflection on the first fromJson call where a key is missing, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<GetCustomMetaResponseBean>? = null

    override fun fromJson(reader: JsonReader): GetCustomMetaResponseBean {
        var courseComponentList: List<CustomFieldListBean>? = null
        var transcriptComponentList: List<CustomFieldListBean>? = null

        // Bit 0 is cleared for COURSE and bit 1 for TRANSCRIPT, so a bit still set means that key
        // was absent.
        var bitMask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "COURSE": null clears the bit and stores null. A missing key instead leaves
                    // the emptyList() default.
                    courseComponentList = listOfCustomFieldListBeanAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    transcriptComponentList = listOfCustomFieldListBeanAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When both keys are present, the mask is 0xFFFFFFFC. If only TRANSCRIPT is present, the
        // mask is 0xFFFFFFFD, and with bit 0 still set the synthetic constructor gives
        // courseComponentList its empty-list default.
        return when (bitMask) {
            0xFFFFFFFC.toInt() -> { // All parameters present, call primary constructor.
                GetCustomMetaResponseBean(
                    courseComponentList = courseComponentList,
                    transcriptComponentList = transcriptComponentList,
                )
            }

            else -> { // Some parameters are absent, call synthetic constructor.
                (constructorRef ?:
                    GetCustomMetaResponseBean::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        Int::class.java,
                        DefaultConstructorMarker::class.java,
                    ).apply { constructorRef = this }
                    )
                    .newInstance(
                        courseComponentList,
                        transcriptComponentList,
                        bitMask,
                        null,
                    )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetCustomMetaResponseBean?,
    ) {
        // A null bean throws, so the adapter must be wrapped with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("COURSE")
        listOfCustomFieldListBeanAdapter.toJson(writer, value_.courseComponentList)
        writer.name("TRANSCRIPT")
        listOfCustomFieldListBeanAdapter.toJson(writer, value_.transcriptComponentList)
        writer.endObject()
    }
}
