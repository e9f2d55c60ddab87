/*
 * Reads and writes a single Attribute as a JSON object, passing each field to a Moshi adapter that
 * is fetched once when this adapter is built. fromJson gathers values into local variables, skips
 * unknown keys, and uses a bit mask to record which of the seven constructor-defaulted fields were
 * present. When all seven were present it calls the plain constructor; otherwise it makes a cached
 * reflective call to Kotlin's defaults constructor, so absent fields take their declared defaults.
 * name is the only field that must be present and non-null. toJson writes all fields, including
 * the UI-state ones.
 */
package com.garrinix.screens.goals.createGoal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomValueModel_AttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomValueModel.Attribute>() {
    /**
     * The constructor is looked up lazily and cached. Volatile makes a lookup done by one thread
     * visible to other threads, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CustomValueModel.Attribute>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("description", "display",
        "displayName", "isProtected", "isRequired", "name", "type", "choices", "uiBooleanValue",
        "uiStringValue", "choiceSparseMap", "choiceId", "errorString", "defaultApiValue")

    /**
     * This one adapter serves every nullable String field except name: description, displayName,
     * type, uiStringValue, choiceId and errorString.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * The boxed Boolean type lets JSON null map to a null field instead of failing as a primitive
     * would.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "display")

    /**
     * name gets its own adapter field, but the non-null rule for name is enforced by the checks in
     * fromJson.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val choicesAdapter: JsonAdapter<CustomValueModel.Choices?> = moshi.adapter(
        CustomValueModel.Choices::class.java,
            emptySet(), "choices")

    private val choiceSparseMapAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
            Types.newParameterizedType(Map::class.java,
            String::class.java,
            String::class.java),
            emptySet(), "choiceSparseMap")

    /**
     * Declared as Any, the value is decoded into Moshi's generic representation, so a number
     * arrives as a Double.
     */
    private val defaultApiValueAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
            emptySet(), "defaultApiValue")

    override fun fromJson(reader: JsonReader): CustomValueModel.Attribute {
        var description: String? = null
        var display: Boolean? = null
        var displayName: String? = null
        var isProtected: Boolean? = null
        var isRequired: Boolean? = null
        var name: String? = null
        var type: String? = null
        var choices: CustomValueModel.Choices? = null
        var uiBooleanValue: Boolean? = null
        var uiStringValue: String? = null
        var choiceSparseMap: Map<String, String>? = null
        var choiceId: String? = null
        var errorString: String? = null
        var defaultApiValue: Any? = null
        // All bits start set. Bits 7 to 13 stand for constructor parameters 7 to 13, the ones with
        // defaults, and a bit is cleared when its key is present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader)
                1 -> display = booleanAdapter.fromJson(reader)
                2 -> displayName = stringAdapter.fromJson(reader)
                3 -> isProtected = booleanAdapter.fromJson(reader)
                4 -> isRequired = booleanAdapter.fromJson(reader)
                5 -> {
                    // A JSON null for name fails at once, while an absent name key is caught after
                    // the loop.
                    name = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                6 -> type = stringAdapter.fromJson(reader)
                7 -> {
                    choices = choicesAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // overrides the default.
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // An absent key leaves this bit set, so the constructor default false applies;
                    // an explicit JSON null stays null.
                    uiBooleanValue = booleanAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    uiStringValue = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    choiceSparseMap = choiceSparseMapAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    choiceId = stringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    errorString = stringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    defaultApiValue = defaultApiValueAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffc07f is -1 with bits 0x80 through 0x2000 cleared, which means all seven defaulted
        // keys were present. For example, if only choices and uiBooleanValue were present, the
        // mask is 0xfffffe7f, and the reflective path below is taken.
        if (mask == 0xffffc07f.toInt()) {
            // Every defaulted value was given explicitly, so no reflection is needed.
            return CustomValueModel.Attribute(
                description,
                display,
                displayName,
                isProtected,
                isRequired,
                name ?: throw Util.missingProperty("name", "name",
                    reader),
                type,
                choices,
                uiBooleanValue,
                uiStringValue,
                choiceSparseMap,
                choiceId,
                errorString,
                defaultApiValue
            )
        }

        // The parameter list matches the synthetic constructor Kotlin emits for default arguments:
        // the fourteen fields, an int mask and a marker type.
        val localConstructor: Constructor<CustomValueModel.Attribute> = this.constructorRef
                ?: CustomValueModel.Attribute::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    String::class.java, CustomValueModel.Choices::class.java,
                    Boolean::class.javaObjectType, String::class.java,
                    Map::class.java, String::class.java, String::class.java,
                    Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Bits still set in the mask tell the constructor to ignore the passed null and use the
        // declared default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            description,
            display,
            displayName,
            isProtected,
            isRequired,
            name ?: throw Util.missingProperty("name", "name", reader),
            type,
            choices,
            uiBooleanValue,
            uiStringValue,
            choiceSparseMap,
            choiceId,
            errorString,
            defaultApiValue,
            mask,
            null
        )
    }

    /**
     * All fourteen keys are written in declaration order, including the UI-state fields
     * uiBooleanValue through defaultApiValue.
     */
    override fun toJson(writer: JsonWriter, value: CustomValueModel.Attribute?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("display")
        booleanAdapter.toJson(writer, value.display)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("isProtected")
        booleanAdapter.toJson(writer, value.isProtected)
        writer.name("isRequired")
        booleanAdapter.toJson(writer, value.isRequired)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("choices")
        choicesAdapter.toJson(writer, value.choices)
        writer.name("uiBooleanValue")
        booleanAdapter.toJson(writer, value.uiBooleanValue)
        writer.name("uiStringValue")
        stringAdapter.toJson(writer, value.uiStringValue)
        writer.name("choiceSparseMap")
        choiceSparseMapAdapter.toJson(writer, value.choiceSparseMap)
        writer.name("choiceId")
        stringAdapter.toJson(writer, value.choiceId)
        writer.name("errorString")
        stringAdapter.toJson(writer, value.errorString)
        writer.name("defaultApiValue")
        defaultApiValueAdapter.toJson(writer, value.defaultApiValue)
        writer.endObject()
    }

    /**
     * The 48 is only the builder's starting capacity, and the result reads
     * GeneratedJsonAdapter(CustomValueModel.Attribute).
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("CustomValueModel.Attribute")
        append(')')
    }
}
