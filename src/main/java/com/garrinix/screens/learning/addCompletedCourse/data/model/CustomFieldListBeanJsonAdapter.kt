/*
 * Converts CustomFieldListBean to and from a JSON object with eleven keys, passing values to Moshi
 * adapters for Attribute, String, Boolean and Any. These adapters are fetched once in the
 * constructor and shared by keys of the same type. fromJson reads the object in one pass and
 * tracks absent keys in a bit mask. It uses the primary constructor only when all eleven keys
 * appeared; otherwise it calls the synthetic default-argument constructor, found by reflection and
 * cached in constructorRef, so the bean's declared defaults apply. toJson writes every key in
 * declaration order.
 */
package com.garrinix.screens.learning.addCompletedCourse.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CustomFieldListBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomFieldListBean>() {

    /**
     * A name's position here is both the value selectName returns and its mask bit, so isLOV is 4
     * and clears 0x10; the order must match the cases below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attribute",
        "choices",
        "dataType",
        "defaultValue",
        "isLOV",
        "isProtected",
        "uiBooleanValue",
        "uiStringValue",
        "selectedLovId",
        "errorString",
        "defaultApiValue",
    )

    private val attributeAdapter: JsonAdapter<Attribute?> = moshi.adapter(
        Attribute::class.java,
        emptySet(),
        "attribute",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "choices",
    )

    /**
     * javaObjectType asks for the boxed Boolean, so the adapter is typed Boolean? and can pass
     * null into the nullable properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isLOV",
    )

    /**
     * Reads whatever JSON value defaultApiValue holds, and Moshi's Object adapter yields Map,
     * List, String, Double, Boolean or null, so a number comes back as Double.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "defaultApiValue",
    )

    /**
     * Cached reflective handle for the defaulting constructor, looked up only when some key is
     * missing.
     */
    @Volatile
    private var constructorRef: Constructor<CustomFieldListBean>? = null

    /**
     * Capacity 41 is the exact length of GeneratedJsonAdapter(CustomFieldListBean).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CustomFieldListBean").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomFieldListBean {
        var attribute: Attribute? = null
        var choices: String? = null
        var dataType: String? = null
        var defaultValue: String? = null
        var isLOV: Boolean? = null
        var isProtected: Boolean? = null
        var uiBooleanValue: Boolean? = null
        var uiStringValue: String? = null
        var selectedLovId: String? = null
        var errorString: String? = null
        var defaultApiValue: Any? = null

        // All bits start set and each case clears its own bit 0 to 10, so after the loop a set bit
        // among the low eleven means that key never appeared.
        var bitMask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value are skipped, so the reader lands on the
                    // next name or the object's end.
                    reader.skipValue()
                }

                0 -> {
                    // A present "attribute": null clears bit 0 and gives a null attribute. A
                    // missing key leaves the bit set, so the default Attribute() is used.
                    attribute = attributeAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    choices = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    dataType = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    defaultValue = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    isLOV = booleanAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    isProtected = booleanAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    uiBooleanValue = booleanAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    uiStringValue = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    selectedLovId = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    errorString = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    defaultApiValue = anyAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFBFF.toInt()
                }
            }
        }
        reader.endObject()

        // The parameter types passed to getDeclaredConstructor must follow the bean's declared
        // order, plus a trailing Int mask and DefaultConstructorMarker. Adding or moving a
        // property means updating that list, the options and the bits together.
        return when (bitMask) {
            // When all eleven keys are read, only the low eleven bits are clear, giving
            // 0xFFFFF800. An object with only attribute and isLOV gives 0xFFFFFFEE. The synthetic
            // constructor then fills choices, dataType and defaultValue with "", isProtected and
            // uiBooleanValue with false, and the last four properties with null.
            0xFFFFF800.toInt() -> { // All parameters present, call primary constructor.
                CustomFieldListBean(
                    attribute = attribute,
                    choices = choices,
                    dataType = dataType,
                    defaultValue = defaultValue,
                    isLOV = isLOV,
                    isProtected = isProtected,
                    uiBooleanValue = uiBooleanValue,
                    uiStringValue = uiStringValue,
                    selectedLovId = selectedLovId,
                    errorString = errorString,
                    defaultApiValue = defaultApiValue,
                )
            }

            else -> { // Some parameters are absent, call synthetic constructor.
                (constructorRef ?:
                    CustomFieldListBean::class.java.getDeclaredConstructor(
                        Attribute::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Any::class.java,
                        Int::class.java,
                        DefaultConstructorMarker::class.java,
                    )
                        .apply { constructorRef = this }
                    )
                    .newInstance(
                        attribute,
                        choices,
                        dataType,
                        defaultValue,
                        isLOV,
                        isProtected,
                        uiBooleanValue,
                        uiStringValue,
                        selectedLovId,
                        errorString,
                        defaultApiValue,
                        bitMask,
                        null,
                    )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CustomFieldListBean?,
    ) {
        // A null bean throws here, so the adapter must be wrapped with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including the mutable ones with no @Json, so their values
        // round-trip through fromJson, and the keys come out in the same order as options.
        writer.beginObject()
        writer.name("attribute")
        attributeAdapter.toJson(writer, value_.attribute)
        writer.name("choices")
        stringAdapter.toJson(writer, value_.choices)
        writer.name("dataType")
        stringAdapter.toJson(writer, value_.dataType)
        writer.name("defaultValue")
        stringAdapter.toJson(writer, value_.defaultValue)
        writer.name("isLOV")
        booleanAdapter.toJson(writer, value_.isLOV)
        writer.name("isProtected")
        booleanAdapter.toJson(writer, value_.isProtected)
        writer.name("uiBooleanValue")
        booleanAdapter.toJson(writer, value_.uiBooleanValue)
        writer.name("uiStringValue")
        stringAdapter.toJson(writer, value_.uiStringValue)
        writer.name("selectedLovId")
        stringAdapter.toJson(writer, value_.selectedLovId)
        writer.name("errorString")
        stringAdapter.toJson(writer, value_.errorString)
        writer.name("defaultApiValue")
        // The Any adapter writes defaultApiValue according to its runtime type.
        anyAdapter.toJson(writer, value_.defaultApiValue)
        writer.endObject()
    }


}
