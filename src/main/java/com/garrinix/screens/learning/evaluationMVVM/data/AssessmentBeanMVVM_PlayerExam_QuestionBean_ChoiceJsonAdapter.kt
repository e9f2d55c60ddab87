/*
 * Converts a JSON object into a Choice and back with Moshi streaming calls. fromJson matches each
 * key against a fixed name table, reads its value through one of four delegate adapters, and skips
 * unknown keys. After the object closes it checks the required fields and picks a constructor. The
 * mask records whether "id" was read: if it was, the ordinary constructor is called directly; if
 * not, a reflective constructor that fills in id's declared default is looked up once and cached.
 * toJson writes all ten properties under fixed keys.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The four delegate adapters are resolved once from the given Moshi instance and reused for every
 * read and write.
 */
class AssessmentBeanMVVM_PlayerExam_QuestionBean_ChoiceJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("choiceFeedback",
            "choiceGroup", "correct", "html", "name", "ordinal", "text", "@type", "value", "id")

    /**
     * Used for the two fields that may be absent or null, choiceFeedback and name. stringAdapter1
     * reads the same JSON type, but its results are null-checked.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "choiceFeedback")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "choiceGroup")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "correct")

    private val stringAdapter1: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "html")

    @Volatile
    private var constructorRef: Constructor<Choice>? = null

    override fun fromJson(reader: JsonReader): Choice? {
        var result: Choice? = null
        reader.beginObject()
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask: Int = -1
        var choiceFeedback: String? = null
        var choiceGroup: Int? = null
        var correct: Boolean? = null
        var html: String? = null
        var name: String? = null
        var ordinal: Int? = null
        var text: String? = null
        var type: String? = null
        var value_: Int? = null
        var id: Int = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here is kept as null. A missing key gives null too, since the local
                // starts as null.
                0 -> choiceFeedback = stringAdapter.fromJson(reader)
                // An explicit JSON null for a required field throws at once, naming both the
                // property and its JSON key. An absent key is caught only after the loop.
                1 -> choiceGroup = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choiceGroup",
                        "choiceGroup", reader)
                2 -> correct = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correct", "correct",
                        reader)
                3 -> html = stringAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("html", "html", reader)
                4 -> name = stringAdapter.fromJson(reader)
                5 -> ordinal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordinal", "ordinal", reader)
                6 -> text = stringAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                7 -> type = stringAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("type", "@type", reader)
                8 -> {
                    value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                            reader)
                    continue
                }
                9 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // "id" was given, so its default is not needed
                    mask = mask and (1 shl 9).inv()
                    continue
                }
                -1 -> {
                    // Keys outside the table are discarded together with their whole value, nested
                    // objects included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -513 is -1 with bit 9 (value 512) cleared, which means id was read. For example, {"id":
        // 7, ...} takes this branch and calls the ordinary constructor with 7.
        if (mask == -513) {
            // Checks run in this order, so when several required fields are missing, only the
            // first one (choiceGroup before correct, and so on) is reported.
            choiceGroup ?: throw Util.missingProperty("choiceGroup", "choiceGroup", reader)

            correct ?: throw Util.missingProperty("correct", "correct", reader)

            html ?: throw Util.missingProperty("html", "html", reader)

            ordinal ?: throw Util.missingProperty("ordinal", "ordinal", reader)

            text ?: throw Util.missingProperty("text", "text", reader)

            type ?: throw Util.missingProperty("type", "@type", reader)

            value_ ?: throw Util.missingProperty("value__", "value", reader)

            result=AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice(choiceFeedback, choiceGroup , correct , html , name , ordinal , text , type , value_ , id)
            return result
        }
        // Kotlin's synthetic constructor takes the mask and a marker to fill in defaults
        val localConstructor: Constructor<Choice> = this.constructorRef ?: Choice::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        choiceGroup ?: throw Util.missingProperty("choiceGroup", "choiceGroup", reader)

        correct ?: throw Util.missingProperty("correct", "correct", reader)

        html ?: throw Util.missingProperty("html", "html", reader)

        ordinal ?: throw Util.missingProperty("ordinal", "ordinal", reader)

        text ?: throw Util.missingProperty("text", "text", reader)

        type ?: throw Util.missingProperty("type", "@type", reader)

        value_ ?: throw Util.missingProperty("value__", "value", reader)

        // The trailing null goes to the marker parameter. Arguments must follow the parameter list
        // looked up above: the ten properties, then the mask, then the marker.
        return localConstructor.newInstance(choiceFeedback, choiceGroup, correct, html, name, ordinal,
                text, type, value_, id, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Choice?) {
        // This adapter cannot write a null Choice; callers that may hold null need the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same spellings fromJson reads, including "@type" and "value",
        // so this adapter can read its own output back.
        writer.name("choiceFeedback")
        stringAdapter.toJson(writer, value.choiceFeedback)
        writer.name("choiceGroup")
        intAdapter.toJson(writer, value.choiceGroup)
        writer.name("correct")
        booleanAdapter.toJson(writer, value.correct)
        writer.name("html")
        stringAdapter1.toJson(writer, value.html)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("ordinal")
        intAdapter.toJson(writer, value.ordinal)
        writer.name("text")
        stringAdapter1.toJson(writer, value.text)
        writer.name("@type")
        stringAdapter1.toJson(writer, value.type)
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        // The number only sets the StringBuilder's initial capacity; the returned text is the same
        // whatever it is.
        val SDKVersion = 71
        val sdk = StringBuilder(SDKVersion)
        sdk.append("GeneratedJsonAdapter(").append("AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice").append(')')

        val sb = sdk.toString()
        return sb
    }
}
