/*
 * Converts AttemptDetail to and from JSON with Moshi's streaming reader and writer, delegating
 * each property to an adapter for its value type that is obtained once from the Moshi instance at
 * construction. fromJson accepts keys in any order, skips unknown ones, and records in a bit mask
 * which defaulted constructor parameters actually appeared. That mask decides between calling the
 * primary constructor directly and calling Kotlin's synthetic default-argument constructor through
 * reflection, whose handle is cached in constructorRef. toJson writes all sixteen properties in
 * declaration order and rejects a null value.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * See [AttemptDetail]
 */
class AttemptDetailJsonAdapter(moshi: Moshi) : JsonAdapter<AttemptDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attemptId", "currentPage",
            "exitBtnClicked", "finishBtnClicked", "nextBtnClicked", "previousBtnClicked",
            "startBtnClicked", "timeSpent", "questions", "handleDisconnect", "questionTimeoutHandle",
            "examStartTime", "status", "autoSaveClicked", "@type", "unansQuesBtnClicked")
    /**
     * One adapter per value type is shared by every property of that type: stringAdapter serves
     * attemptId, status and type, and booleanAdapter serves all nine Boolean properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "attemptId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            setOf(), "currentPage")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            setOf(), "exitBtnClicked")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            setOf(), "timeSpent")
    private val questionsAdapter: JsonAdapter<List<QuestionAttemptBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, QuestionAttemptBean::class.java), setOf(),
                    "questions")
    /**
     * examStartTime is typed Any?, so its value is read and written as whatever generic structure
     * Moshi uses for Object, and JSON null is accepted.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, setOf(),
            "examStartTime")

    @Volatile
    private var constructorRef: Constructor<AttemptDetail>? = null

    override fun toString(): String {
        // 35 is the exact length of GeneratedJsonAdapter(AttemptDetail), so the builder never has
        // to grow.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("AttemptDetail").append(')')
        }
    }

    /**
     * A required key (attemptId, currentPage, timeSpent, questions) that is absent raises
     * missingProperty after the object ends; any key other than examStartTime that is present with
     * a null value raises unexpectedNull at once.
     */
    override fun fromJson(reader: JsonReader): AttemptDetail {
        reader.beginObject()
        var attemptId: String? = null
        var currentPage: Int? = null
        // These false values are only placeholders: when a key is absent its mask bit stays set
        // and the constructor default is used instead, so a missing handleDisconnect becomes true,
        // not false.
        var exitBtnClicked: Boolean? = false
        var finishBtnClicked: Boolean? = false
        var nextBtnClicked: Boolean? = false
        var previousBtnClicked: Boolean? = false
        var startBtnClicked: Boolean? = false
        var timeSpent: Long? = null
        var questions: List<QuestionAttemptBean>? = null
        var handleDisconnect: Boolean? = false
        var questionTimeoutHandle: Boolean? = false
        var examStartTime: Any? = null
        var status: String? = null
        var autoSaveClicked: Boolean? = false
        var type: String? = null
        var unansQuesBtnClicked: Boolean? = false
        // Bit i stands for constructor parameter i; starting from -1 every bit is set, meaning use
        // the default, and each defaulted key that is read clears its own bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    attemptId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("attemptId", "attemptId", reader)
                }
                1 -> {
                    currentPage = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("currentPage", "currentPage", reader)
                }
                2 -> {
                    exitBtnClicked = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("exitBtnClicked", "exitBtnClicked", reader)
                    // 0xfffffffb clears bit 2, the position of exitBtnClicked in the constructor;
                    // each case below clears the bit matching its own parameter position.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    finishBtnClicked = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("finishBtnClicked", "finishBtnClicked", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    nextBtnClicked = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("nextBtnClicked", "nextBtnClicked", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    previousBtnClicked = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("previousBtnClicked", "previousBtnClicked", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    startBtnClicked = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("startBtnClicked", "startBtnClicked", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    timeSpent = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timeSpent", "timeSpent", reader)
                }
                8 -> {
                    questions = questionsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("questions", "questions", reader)
                }
                9 -> {
                    handleDisconnect = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("handleDisconnect", "handleDisconnect", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    questionTimeoutHandle = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("questionTimeoutHandle", "questionTimeoutHandle", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // The only property read without a null check, since examStartTime is declared
                    // nullable.
                    examStartTime = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    status = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    autoSaveClicked = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("autoSaveClicked", "autoSaveClicked", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "@type", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    unansQuesBtnClicked = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("unansQuesBtnClicked", "unansQuesBtnClicked", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // -65149 is -1 with bits 2 to 6 and 9 to 15 cleared (124 + 65024 = 65148 subtracted),
        // which happens only when all twelve defaulted keys were present, so every value is known
        // and no reflection is needed.
        return if (mask0 == -65149) {
            AttemptDetail(
                    attemptId = attemptId ?: throw Util.missingProperty("attemptId", "attemptId", reader),
                    currentPage = currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
                    exitBtnClicked = exitBtnClicked!!,
                    finishBtnClicked = finishBtnClicked!!,
                    nextBtnClicked = nextBtnClicked!!,
                    previousBtnClicked = previousBtnClicked!!,
                    startBtnClicked = startBtnClicked!!,
                    timeSpent = timeSpent ?: throw Util.missingProperty("timeSpent", "timeSpent", reader),
                    questions = questions ?: throw Util.missingProperty("questions", "questions", reader),
                    handleDisconnect = handleDisconnect!!,
                    questionTimeoutHandle = questionTimeoutHandle!!,
                    examStartTime = examStartTime,
                    status = status as String,
                    autoSaveClicked = autoSaveClicked!!,
                    type = type as String,
                    unansQuesBtnClicked = unansQuesBtnClicked!!
            )
        } else {
            // The parameter list mirrors the primary constructor plus an Int mask and the
            // DefaultConstructorMarker, the signature Kotlin gives its synthetic default-argument
            // constructor; it must change whenever a property is added, removed or reordered.
            val localConstructor = this.constructorRef ?:
            AttemptDetail::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, List::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Any::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Values are passed by position; entries whose mask bit is still set are ignored in
            // favour of the declared defaults, and the trailing null fills the marker slot.
            localConstructor.newInstance(
                    attemptId ?: throw Util.missingProperty("attemptId", "attemptId", reader),
                    currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
                    exitBtnClicked,
                    finishBtnClicked,
                    nextBtnClicked,
                    previousBtnClicked,
                    startBtnClicked,
                    timeSpent ?: throw Util.missingProperty("timeSpent", "timeSpent", reader),
                    questions ?: throw Util.missingProperty("questions", "questions", reader),
                    handleDisconnect,
                    questionTimeoutHandle,
                    examStartTime,
                    status,
                    autoSaveClicked,
                    type,
                    unansQuesBtnClicked,
                    mask0,
                    null
            )
        }
    }

    /**
     * Emits every property, false flags included, under the same JSON names that options reads, so
     * this output can be read back by fromJson; whether a null examStartTime appears depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AttemptDetail?
    ) {
        // A null top-level value is refused here; callers needing null output wrap the adapter
        // with nullSafe(), as AttemptDetail.toString does.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attemptId")
        stringAdapter.toJson(writer, value_.attemptId)
        writer.name("currentPage")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("exitBtnClicked")
        booleanAdapter.toJson(writer, value_.exitBtnClicked)
        writer.name("finishBtnClicked")
        booleanAdapter.toJson(writer, value_.finishBtnClicked)
        writer.name("nextBtnClicked")
        booleanAdapter.toJson(writer, value_.nextBtnClicked)
        writer.name("previousBtnClicked")
        booleanAdapter.toJson(writer, value_.previousBtnClicked)
        writer.name("startBtnClicked")
        booleanAdapter.toJson(writer, value_.startBtnClicked)
        writer.name("timeSpent")
        longAdapter.toJson(writer, value_.timeSpent)
        writer.name("questions")
        questionsAdapter.toJson(writer, value_.questions)
        writer.name("handleDisconnect")
        booleanAdapter.toJson(writer, value_.handleDisconnect)
        writer.name("questionTimeoutHandle")
        booleanAdapter.toJson(writer, value_.questionTimeoutHandle)
        writer.name("examStartTime")
        anyAdapter.toJson(writer, value_.examStartTime)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("autoSaveClicked")
        booleanAdapter.toJson(writer, value_.autoSaveClicked)
        writer.name("@type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("unansQuesBtnClicked")
        booleanAdapter.toJson(writer, value_.unansQuesBtnClicked)
        writer.endObject()
    }
}
