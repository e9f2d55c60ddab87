/*
 * Converts SessionBean objects to and from JSON objects with Moshi, one key per constructor
 * parameter. Reading walks the object once and matches each key against a fixed name table by its
 * index. Each value goes into a local, and a required key that holds JSON null fails at once.
 * After the object closes, any required value still unset raises an error. A bit mask recording
 * which of the seven nullable keys appeared then chooses between the primary constructor and a
 * defaults constructor found by reflection and cached across calls. Writing emits every property
 * in the same fixed key order.
 */
package com.garrinix.screens.admin.instructor.instructorClassDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.model2.LocalizedDate
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only while the fields below are initialised, to look up one delegate
 * adapter per value type, so it is not kept after construction.
 */
@kotlin.Suppress("DEPRECATION", "unused")
class SessionBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionBean>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the when branches in fromJson. For the seven nullable keys it is also the mask bit that gets
     * cleared (for example "code" is index 13, bit 0x2000), so reordering or inserting names
     * breaks both the dispatch and the mask check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attendanceCount", "totalLearnersCount",
        "isSessionConductedYet", "id", "ownerId", "title", "assignmentId", "startDate", "startTime", "endTime",
        "duration", "durationString", "hasInstructorGeneratedAccessCode", "code", "resourcesJson",
        "prevSessionDuration", "invalid", "durationLimitExceed", "editMode", "markPresent", "displayHours",
        "displayMins", "defaultHours", "defaultMins", "enteredHours", "enteredMins", "isLeadAction", "actionURL",
        "vleExtId", "vleProvId", "assignmentType")

    /**
     * One delegate serves every non-null Int property, both when reading and when writing; the
     * last argument only names a property for Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(),
        "attendanceCount")

    /**
     * Looked up by the primitive boolean type and shared by all eight non-null Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "isSessionConductedYet")

    /**
     * Shared by every non-null String property; a JSON null read through it is rejected in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Resolved from the Moshi instance, so building this adapter fails if that instance cannot
     * supply an adapter for LocalizedDate.
     */
    private val dateAdapter: JsonAdapter<LocalizedDate> = moshi.adapter(LocalizedDate::class.java,
        kotlin.collections.emptySet(), "startDate")

    /**
     * Same String lookup as stringAdapter but typed as nullable, so the optional keys can hold
     * JSON null without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "code")

    /**
     * Looked up by the boxed Boolean type so that null is a legal value for isLeadAction.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        kotlin.collections.emptySet(), "isLeadAction")

    /**
     * Boxed Int lookup, so assignmentType can be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        kotlin.collections.emptySet(), "assignmentType")

    /**
     * Caches the synthetic defaults constructor after its first lookup. Two threads racing may
     * each look it up; the reference stored by either one is used afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<SessionBean>? = null

    /**
     * The capacity 33 is the exact length of "GeneratedJsonAdapter(SessionBean)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SessionBean").append(')')
    }

    /**
     * Consumes exactly one JSON object from the reader and returns a new SessionBean, or throws
     * when a required key is absent or null.
     */
    override fun fromJson(reader: JsonReader): SessionBean {
        // A cleared bit marks a parameter with a default value that was read from the JSON.
        var mask = -1

        // Null in any of these locals means "key not seen yet". For a duplicated key the later
        // value overwrites the earlier one.
        var attendanceCount: Int? = null
        var totalLearnersCount: Int? = null
        var isSessionConductedYet: Boolean? = null
        var id: String? = null
        var ownerId: String? = null
        var title: String? = null
        var assignmentId: String? = null
        var startDate: LocalizedDate? = null
        var startTime: String? = null
        var endTime: String? = null
        var duration: Int? = null
        var durationString: String? = null
        var hasInstructorGeneratedAccessCode: Boolean? = null
        var code: String? = null
        var resourcesJson: String? = null
        var prevSessionDuration: String? = null
        var invalid: Boolean? = null
        var durationLimitExceed: Boolean? = null
        var editMode: Boolean? = null
        var markPresent: Boolean? = null
        var displayHours: String? = null
        var displayMins: String? = null
        var defaultHours: String? = null
        var defaultMins: String? = null
        var enteredHours: Int? = null
        var enteredMins: Int? = null
        var isLeadAction: Boolean? = null
        var actionURL: String? = null
        var vleExtId: String? = null
        var vleProvId: String? = null
        var assignmentType: Int? = null
        // Fails if the next token is not the start of an object, so this adapter never accepts a
        // bare null.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the next name in options, or -1 when the name is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its whole
                    // value are skipped before the loop moves on; unknown keys are ignored rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // Required keys follow one pattern. A key present with JSON null fails here with
                // unexpectedNull, while a key that never appears is only caught after the loop
                // with missingProperty.
                0 -> {
                    attendanceCount = intAdapter.fromJson(reader)
                    if (attendanceCount == null) {
                        throw Util.unexpectedNull(
                            "attendanceCount", "attendanceCount", reader)
                    }
                }

                1 -> {
                    totalLearnersCount = intAdapter.fromJson(reader)
                    if (totalLearnersCount == null) {
                        throw Util.unexpectedNull(
                            "totalLearnersCount", "totalLearnersCount", reader)
                    }
                }

                2 -> {
                    isSessionConductedYet = booleanAdapter.fromJson(reader)
                    if (isSessionConductedYet == null) {
                        throw Util.unexpectedNull(
                            "isSessionConductedYet", "isSessionConductedYet", reader)
                    }
                }

                3 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                4 -> {
                    ownerId = stringAdapter.fromJson(reader)
                    if (ownerId == null) {
                        throw Util.unexpectedNull("ownerId", "ownerId", reader)
                    }
                }

                5 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                6 -> {
                    assignmentId = stringAdapter.fromJson(reader)
                    if (assignmentId == null) {
                        throw Util.unexpectedNull(
                            "assignmentId", "assignmentId", reader)
                    }
                }

                7 -> {
                    // Dates are parsed by the delegate adapter; this adapter only adds the null
                    // check.
                    startDate = dateAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "startDate", reader)
                    }
                }

                8 -> {
                    // startTime and endTime stay plain strings and are not parsed or checked
                    // against each other here.
                    startTime = stringAdapter.fromJson(reader)
                    if (startTime == null) {
                        throw Util.unexpectedNull("startTime", "startTime", reader)
                    }
                }

                9 -> {
                    endTime = stringAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "endTime", reader)
                    }
                }

                10 -> {
                    duration = intAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }

                11 -> {
                    durationString = stringAdapter.fromJson(reader)
                    if (durationString == null) {
                        throw Util.unexpectedNull("durationString", "durationString", reader)
                    }
                }

                12 -> {
                    hasInstructorGeneratedAccessCode = booleanAdapter.fromJson(reader)
                    if (hasInstructorGeneratedAccessCode == null) {
                        throw Util.unexpectedNull(
                            "hasInstructorGeneratedAccessCode", "hasInstructorGeneratedAccessCode",
                            reader)
                    }
                }

                13 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is JSON null, so an explicit
                    // null counts as present. It then replaces whatever default SessionBean
                    // declares for code.
                    mask = mask and 0x00002000.inv()
                }

                14 -> {
                    resourcesJson = nullableStringAdapter.fromJson(reader)
                    // Bit 14 marks resourcesJson as supplied. Its text is stored as-is and is not
                    // parsed into resources here.
                    mask = mask and 0x00004000.inv()
                }

                15 -> {
                    prevSessionDuration = stringAdapter.fromJson(reader)
                    if (prevSessionDuration == null) {
                        throw Util.unexpectedNull(
                            "prevSessionDuration", "prevSessionDuration", reader)
                    }
                }

                16 -> {
                    invalid = booleanAdapter.fromJson(reader)
                    if (invalid == null) {
                        throw Util.unexpectedNull("invalid", "invalid", reader)
                    }
                }

                17 -> {
                    durationLimitExceed = booleanAdapter.fromJson(reader)
                    if (durationLimitExceed == null) {
                        throw Util.unexpectedNull("durationLimitExceed", "durationLimitExceed", reader)
                    }
                }

                18 -> {
                    editMode = booleanAdapter.fromJson(reader)
                    if (editMode == null) {
                        throw Util.unexpectedNull(
                            "editMode", "editMode", reader)
                    }
                }

                19 -> {
                    markPresent = booleanAdapter.fromJson(reader)
                    if (markPresent == null) {
                        throw Util.unexpectedNull(
                            "markPresent", "markPresent", reader)
                    }
                }

                20 -> {
                    displayHours = stringAdapter.fromJson(reader)
                    if (displayHours == null) {
                        throw Util.unexpectedNull(
                            "displayHours", "displayHours", reader)
                    }
                }

                21 -> {
                    displayMins = stringAdapter.fromJson(reader)
                    if (displayMins == null) {
                        throw Util.unexpectedNull(
                            "displayMins", "displayMins", reader)
                    }
                }

                22 -> {
                    defaultHours = stringAdapter.fromJson(reader)
                    if (defaultHours == null) {
                        throw Util.unexpectedNull(
                            "defaultHours", "defaultHours", reader)
                    }
                }

                23 -> {
                    defaultMins = stringAdapter.fromJson(reader)
                    if (defaultMins == null) {
                        throw Util.unexpectedNull(
                            "defaultMins", "defaultMins", reader)
                    }
                }

                24 -> {
                    enteredHours = intAdapter.fromJson(reader)
                    if (enteredHours == null) {
                        throw Util.unexpectedNull("enteredHours", "enteredHours", reader)
                    }
                }

                25 -> {
                    enteredMins = intAdapter.fromJson(reader)
                    if (enteredMins == null) {
                        throw Util.unexpectedNull("enteredMins", "enteredMins", reader)
                    }
                }

                26 -> {
                    isLeadAction = nullableBooleanAdapter.fromJson(reader)
                    // The index jumps from 14 to 26 because bit n always matches options index n;
                    // the required keys at 15 to 25 never touch the mask.
                    mask = mask and 0x04000000.inv()
                }

                27 -> {
                    actionURL = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x08000000.inv()
                }

                28 -> {
                    vleExtId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10000000.inv()
                }

                29 -> {
                    vleProvId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20000000.inv()
                }

                30 -> {
                    assignmentType = nullableIntAdapter.fromJson(reader)
                    // Bit 30 is the highest bit used. Bit 31, the sign bit, stays set, which is
                    // why the target mask value is negative.
                    mask = mask and 0x40000000.inv()
                }
            }
        }
        // Consumes the closing brace, so the reader is left after this object for its caller.
        reader.endObject()
        // If all seven nullable keys appeared, clearing 0x2000, 0x4000 and 0x7C000000 from -1
        // leaves ~0x7C006000, which is -2080399361, and the primary constructor is called. If
        // "code" and "actionURL" are absent, bits 13 and 27 stay set, the values differ, and the
        // defaults constructor is used so SessionBean applies its own defaults for those two.
        if (mask != -2080399361) {
            // Some parameters with default values were absent: use the synthetic defaults constructor.
            val localConstructorRef: Constructor<SessionBean> = this.constructorRef
                ?: SessionBean::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, LocalizedDate::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments go in declaration order: the 31 property values, then the mask telling the
            // constructor which defaults to apply, then null for the marker parameter. The
            // parameter type list above must match SessionBean's constructor exactly, or
            // getDeclaredConstructor fails. Required values are checked here too, so a missing one
            // throws before any object is built.
            return localConstructorRef.newInstance(
                if (attendanceCount == null) throw Util.missingProperty(
                    "attendanceCount", "attendanceCount",
                    reader) else attendanceCount,
                if (totalLearnersCount == null) throw Util.missingProperty(
                    "totalLearnersCount",
                    "totalLearnersCount", reader) else totalLearnersCount,
                if (isSessionConductedYet == null) throw Util.missingProperty(
                    "isSessionConductedYet", "isSessionConductedYet", reader) else isSessionConductedYet,
                id ?: throw Util.missingProperty(
                    "id", "id", reader),
                ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                assignmentId ?: throw Util.missingProperty("assignmentId", "assignmentId", reader),
                startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                if (duration == null) throw Util.missingProperty("duration", "duration", reader) else duration,
                durationString ?: throw Util.missingProperty("durationString", "durationString",
                    reader),
                if (hasInstructorGeneratedAccessCode == null) throw Util.missingProperty(
                    "hasInstructorGeneratedAccessCode",
                    "hasInstructorGeneratedAccessCode", reader) else hasInstructorGeneratedAccessCode,
                code,
                resourcesJson,
                prevSessionDuration ?: throw Util.missingProperty("prevSessionDuration",
                    "prevSessionDuration", reader),
                if (invalid == null) throw Util.missingProperty("invalid", "invalid", reader) else invalid,
                if (durationLimitExceed == null) throw Util.missingProperty("durationLimitExceed",
                    "durationLimitExceed", reader) else durationLimitExceed,
                if (editMode == null) throw Util.missingProperty("editMode", "editMode", reader) else editMode,
                if (markPresent == null) throw Util.missingProperty(
                    "markPresent", "markPresent", reader) else markPresent,
                displayHours ?: throw Util.missingProperty("displayHours", "displayHours",
                    reader),
                displayMins ?: throw Util.missingProperty("displayMins", "displayMins", reader),
                defaultHours ?: throw Util.missingProperty("defaultHours", "defaultHours",
                    reader),
                defaultMins ?: throw Util.missingProperty("defaultMins", "defaultMins", reader),
                if (enteredHours == null) throw Util.missingProperty("enteredHours", "enteredHours", reader) else enteredHours,
                if (enteredMins == null) throw Util.missingProperty("enteredMins", "enteredMins", reader) else enteredMins,
                isLeadAction,
                actionURL,
                vleExtId,
                vleProvId,
                assignmentType,
                mask,
                null)
        } else {
            // Every parameter with a default value was present: call the primary constructor.
            return SessionBean(
                attendanceCount = attendanceCount ?: throw Util.missingProperty(
                    "attendanceCount",
                    "attendanceCount", reader),
                totalLearnersCount = totalLearnersCount ?: throw Util.missingProperty("totalLearnersCount",
                    "totalLearnersCount", reader),
                isSessionConductedYet = isSessionConductedYet ?: throw Util.missingProperty(
                    "isSessionConductedYet", "isSessionConductedYet", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId",
                    reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                assignmentId = assignmentId ?: throw Util.missingProperty("assignmentId",
                    "assignmentId", reader),
                startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                durationString = durationString ?: throw Util.missingProperty("durationString",
                    "durationString", reader),
                hasInstructorGeneratedAccessCode =
                        hasInstructorGeneratedAccessCode ?: throw Util.missingProperty(
                            "hasInstructorGeneratedAccessCode",
                            "hasInstructorGeneratedAccessCode", reader),
                code = code,
                resourcesJson = resourcesJson,
                prevSessionDuration = prevSessionDuration ?: throw Util.missingProperty("prevSessionDuration",
                    "prevSessionDuration", reader),
                invalid = invalid ?: throw Util.missingProperty("invalid", "invalid", reader),
                durationLimitExceed = durationLimitExceed ?: throw Util.missingProperty("durationLimitExceed",
                    "durationLimitExceed", reader),
                editMode = editMode ?: throw Util.missingProperty("editMode", "editMode", reader),
                markPresent = markPresent ?: throw Util.missingProperty("markPresent", "markPresent",
                    reader),
                displayHours = displayHours ?: throw Util.missingProperty("displayHours", "displayHours",
                    reader),
                displayMins = displayMins ?: throw Util.missingProperty("displayMins", "displayMins", reader),
                defaultHours = defaultHours ?: throw Util.missingProperty("defaultHours", "defaultHours",
                    reader),
                defaultMins = defaultMins ?: throw Util.missingProperty("defaultMins", "defaultMins", reader),
                enteredHours = enteredHours ?: throw Util.missingProperty("enteredHours", "enteredHours",
                    reader),
                enteredMins = enteredMins ?: throw Util.missingProperty("enteredMins", "enteredMins",
                    reader),
                isLeadAction = isLeadAction,
                actionURL = actionURL,
                vleExtId = vleExtId,
                vleProvId = vleProvId,
                assignmentType = assignmentType
            )
        }
    }

    /**
     * Writes one JSON object with every property of value_. It rejects null itself instead of
     * writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SessionBean?) {
        // Null is allowed only through a wrapper such as nullSafe; called directly, this adapter
        // always expects an object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, so output from this adapter is
        // read back by fixed-index matching without extra lookups.
        writer.beginObject()
        writer.name("attendanceCount")

        intAdapter.toJson(writer, value_.attendanceCount)
        writer.name("totalLearnersCount")

        intAdapter.toJson(writer, value_.totalLearnersCount)
        writer.name("isSessionConductedYet")

        booleanAdapter.toJson(writer, value_.isSessionConductedYet)
        writer.name("id")

        stringAdapter.toJson(writer, value_.id)
        writer.name("ownerId")

        stringAdapter.toJson(writer, value_.ownerId)
        writer.name("title")

        stringAdapter.toJson(writer, value_.title)
        writer.name("assignmentId")

        stringAdapter.toJson(writer, value_.assignmentId)
        writer.name("startDate")

        // The date is written by the same delegate that parses it, so the round trip keeps the
        // delegate's format.
        dateAdapter.toJson(writer, value_.startDate)
        writer.name("startTime")

        stringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")

        stringAdapter.toJson(writer, value_.endTime)
        writer.name("duration")

        intAdapter.toJson(writer, value_.duration)
        writer.name("durationString")

        stringAdapter.toJson(writer, value_.durationString)
        writer.name("hasInstructorGeneratedAccessCode")

        booleanAdapter.toJson(writer, value_.hasInstructorGeneratedAccessCode)
        writer.name("code")

        // For a null code the name is written and then a null value. Whether the key appears in
        // the output at all depends on the writer's serializeNulls setting. When it is dropped,
        // reading that output back takes the defaults path for the key.
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("resourcesJson")

        nullableStringAdapter.toJson(writer, value_.resourcesJson)
        writer.name("prevSessionDuration")

        stringAdapter.toJson(writer, value_.prevSessionDuration)
        writer.name("invalid")

        booleanAdapter.toJson(writer, value_.invalid)
        writer.name("durationLimitExceed")

        booleanAdapter.toJson(writer, value_.durationLimitExceed)
        writer.name("editMode")

        booleanAdapter.toJson(writer, value_.editMode)
        writer.name("markPresent")

        // markPresent and the other Boolean flags are written as literal true or false, never as
        // null.
        booleanAdapter.toJson(writer, value_.markPresent)
        writer.name("displayHours")

        stringAdapter.toJson(writer, value_.displayHours)
        writer.name("displayMins")

        stringAdapter.toJson(writer, value_.displayMins)
        writer.name("defaultHours")

        stringAdapter.toJson(writer, value_.defaultHours)
        writer.name("defaultMins")

        stringAdapter.toJson(writer, value_.defaultMins)
        writer.name("enteredHours")

        // enteredHours and enteredMins are written as numbers, while displayHours, displayMins,
        // defaultHours and defaultMins above are written as strings.
        intAdapter.toJson(writer, value_.enteredHours)
        writer.name("enteredMins")

        intAdapter.toJson(writer, value_.enteredMins)
        writer.name("isLeadAction")

        // The nullable tail (isLeadAction through assignmentType) is written last, matching
        // options indices 26 to 30.
        nullableBooleanAdapter.toJson(writer, value_.isLeadAction)
        writer.name("actionURL")

        nullableStringAdapter.toJson(writer, value_.actionURL)
        writer.name("vleExtId")

        nullableStringAdapter.toJson(writer, value_.vleExtId)
        writer.name("vleProvId")

        nullableStringAdapter.toJson(writer, value_.vleProvId)
        writer.name("assignmentType")

        nullableIntAdapter.toJson(writer, value_.assignmentType)
        // Closes the object. The writer must not already hold an open name, or this call fails.
        writer.endObject()
    }
}
