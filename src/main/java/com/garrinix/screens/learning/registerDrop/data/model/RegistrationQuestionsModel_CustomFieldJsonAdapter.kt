/*
 * Turns a JSON object into RegistrationQuestionsModel.CustomField and back, resolving one Moshi
 * adapter per property type when the adapter is built. fromJson collects each value into a local,
 * rejects null for the four required properties, and tracks in a bit mask which of the five
 * defaulted properties were present. If all five appeared, it calls the primary constructor.
 * Otherwise it calls the Kotlin default-argument constructor by reflection, passing the mask so
 * that absent properties take their declared defaults. toJson writes all ten properties in
 * declaration order.
 */
package com.garrinix.screens.learning.registerDrop.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class `RegistrationQuestionsModel_CustomFieldJsonAdapter`(moshi: Moshi) : JsonAdapter<RegistrationQuestionsModel.CustomField>() {
    /**
     * A name's position in this list is both its selectName result and its constructor parameter
     * index, and the mask bits in fromJson (bit 5 for uiBooleanValue through bit 9 for
     * defaultApiValue) depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "isRequired", "listOfVals", "name",
            "type", "uiBooleanValue", "uiStringValue", "selectedLovId", "errorString","defaultApiValue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            kotlin.String::class.java,
            emptySet(), "displayName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            kotlin.Boolean::class.java,
            emptySet(), "isRequired")
    private val listOfValsAdapter: JsonAdapter<RegistrationQuestionsModel.CustomField.ListOfVals?> = moshi.adapter(
            RegistrationQuestionsModel.CustomField.ListOfVals::class.java,
            emptySet(), "listOfVals")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            kotlin.Int::class.java,
            emptySet(), "type")
    /**
     * The nullable adapters serve the five defaulted properties, where a JSON null is kept as null
     * rather than rejected.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            kotlin.Boolean::class.javaObjectType,
            emptySet(), "uiBooleanValue")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            kotlin.String::class.java,
            emptySet(), "uiStringValue")
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        kotlin.Any::class.java,
        emptySet(), "defaultApiValue")

    @Volatile
    private var constructorRef: Constructor<RegistrationQuestionsModel.CustomField>? = null
    override fun toString(): String = "GeneratedJsonAdapter(" + "RegistrationQuestionsModel.CustomField" + ")"

    override fun fromJson(reader: JsonReader): RegistrationQuestionsModel.CustomField {
        var displayName: String? = null
        var isRequired: Boolean? = null
        var listOfVals: RegistrationQuestionsModel.CustomField.ListOfVals? = null
        var name: String? = null
        var type: Int? = null
        var uiBooleanValue: Boolean? = null
        var uiStringValue: String? = null
        var selectedLovId: String? = null
        var errorString: String? = null
        var defaultApiValue: Any? = null

        // Starts with every bit set, and each defaulted property that is found clears its bit, so
        // a bit still set later tells the synthetic constructor to use that parameter's default.
        // Bits 0 to 4 stay set, but those parameters have no default, so they have no effect.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required property that is present but null is rejected here, while one that is
                // absent is caught later by missingProperty.
                0 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw Util.unexpectedNull("displayName", "displayName", reader)
                    }
                }
                1 -> {
                    isRequired = booleanAdapter.fromJson(reader)
                    if (isRequired == null) {
                        throw Util.unexpectedNull("isRequired", "isRequired", reader)
                    }
                }
                // listOfVals is neither required nor defaulted, so an absent key and a null value
                // both leave it null.
                2 -> {
                    listOfVals = listOfValsAdapter.fromJson(reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                4 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                5 -> {
                    uiBooleanValue = nullableBooleanAdapter.fromJson(reader)
                    // 0x20 is bit 5, matching index 5 in the options table, and clearing it marks
                    // uiBooleanValue as supplied even if its value was null.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    uiStringValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    selectedLovId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    errorString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    defaultApiValue = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every optional property was read, so the primary constructor can be used directly.
        return if (mask0 == 0xfffffc1f.toInt()) {
            // 0xfffffc1f is -1 with 0x3E0 (bits 5 to 9) cleared, and the elvis throws still run
            // here because a required key may never have appeared.
            RegistrationQuestionsModel.CustomField(
                    displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                    isRequired = isRequired ?: throw Util.missingProperty("isRequired", "isRequired", reader),
                    listOfVals = listOfVals,
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    uiBooleanValue = uiBooleanValue,
                    uiStringValue = uiStringValue,
                    selectedLovId = selectedLovId,
                    errorString = errorString,
                    defaultApiValue = defaultApiValue
            )
        } else {
            // The parameter list mirrors the synthetic constructor Kotlin emits for default
            // arguments: the ten properties with uiBooleanValue boxed, then the int mask and the
            // marker.
            val localConstructor: Constructor<RegistrationQuestionsModel.CustomField> = this.constructorRef
                    ?: RegistrationQuestionsModel.CustomField::class.java.getDeclaredConstructor(String::class.java,
                            kotlin.Boolean::class.javaPrimitiveType, RegistrationQuestionsModel.CustomField.ListOfVals::class.java,
                            String::class.java, kotlin.Int::class.javaPrimitiveType,
                            kotlin.Boolean::class.javaObjectType, String::class.java,
                            String::class.java, String::class.java, Any::class.java, kotlin.Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // If only uiBooleanValue is absent, mask0 is 0xfffffc1f or 0x20, which is 0xfffffc3f,
            // so the constructor applies the default false. An explicit null for that key would
            // instead have been stored as null.
            localConstructor.newInstance(
                    displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                    isRequired ?: throw Util.missingProperty("isRequired", "isRequired", reader),
                    listOfVals,
                    name ?: throw Util.missingProperty("name", "name", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    uiBooleanValue,
                    uiStringValue,
                    selectedLovId,
                    errorString,
                    defaultApiValue,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes required and nullable properties alike, so the UI-state fields set after parsing are
     * included, and null entries follow the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RegistrationQuestionsModel.CustomField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("isRequired")
        booleanAdapter.toJson(writer, value_.isRequired)
        writer.name("listOfVals")
        listOfValsAdapter.toJson(writer, value_.listOfVals)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("uiBooleanValue")
        nullableBooleanAdapter.toJson(writer, value_.uiBooleanValue)
        writer.name("uiStringValue")
        nullableStringAdapter.toJson(writer, value_.uiStringValue)
        writer.name("selectedLovId")
        nullableStringAdapter.toJson(writer, value_.selectedLovId)
        writer.name("errorString")
        nullableStringAdapter.toJson(writer, value_.errorString)
        writer.name("defaultApiValue")
        nullableAnyAdapter.toJson(writer, value_.defaultApiValue)
        writer.endObject()
    }
}
