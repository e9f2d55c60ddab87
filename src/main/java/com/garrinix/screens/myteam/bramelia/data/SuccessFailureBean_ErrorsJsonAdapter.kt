/*
 * Converts between JSON and SuccessFailureBean.Errors with Moshi, reusing one String adapter for
 * both ids and a nullable one for the optional texts. fromJson records in a bit mask which
 * defaulted properties were read. When all of them were present, it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic defaults constructor, found by reflection and cached, so
 * absent properties get their declared defaults. toJson writes all five keys in a fixed order.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.garrinix.screens.myteam.bramelia.data.SuccessFailureBean.Errors
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class SuccessFailureBean_ErrorsJsonAdapter : com.squareup.moshi.JsonAdapter<Errors> {
    @Volatile
    private var constructorRef: Constructor<Errors>? = null
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("assigneeId", "learningEventId", "errWarnObj","assigneeName","learningTitle")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String>
    private val errWarnObjAdapter: com.squareup.moshi.JsonAdapter<Errors.ErrWarnObj>
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?>
    constructor(moshi: com.squareup.moshi.Moshi) : super() {
        this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "assigneeId")
        this.errWarnObjAdapter = moshi.adapter<Errors.ErrWarnObj>(Errors.ErrWarnObj::class.java,
                emptySet(), "errWarnObj")
        this.nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "assigneeName")
    }
    override fun fromJson(reader: com.squareup.moshi.JsonReader): Errors {
        var assigneeId: String? = null
        var learningEventId: String? = null
        var errWarnObj: Errors.ErrWarnObj? = null
        var assigneeName: String? = null
        var learningTitle: String? = null
        // Every bit starts set, meaning "use the default"; reading assigneeName clears bit 3 (0x8)
        // and reading learningTitle clears bit 4 (0x10).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> assigneeId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assigneeId",
                        "assigneeId", reader)
                1 -> learningEventId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("learningEventId",
                        "learningEventId", reader)
                // No null check is applied here, unlike the two ids.
                2 -> errWarnObj = this.errWarnObjAdapter.fromJson(reader)
                3->{
                    assigneeName=this.nullableStringAdapter.fromJson(reader)
                    mask0=mask0 and 0x00000008.inv()
                }
                4->{
                    learningTitle=this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality with ~0x18 means both bits were cleared, so every property has a value and the
        // primary constructor suffices. For example, if only assigneeName is present, mask0 is
        // ~0x8, which differs, so the defaults path runs with bit 4 still set and learningTitle
        // takes its default.
        return if (mask0 == 0x00000018.inv()) {
            Errors(
            assigneeId ?: throw Util.missingProperty("assigneeId", "assigneeId", reader),
            learningEventId ?: throw Util.missingProperty("learningEventId", "learningEventId", reader),
            errWarnObj,
            assigneeName,
            learningTitle
                    )
        }
        else {
            val localConstructor: Constructor<Errors>? = this.constructorRef
            // The types mirror the five constructor parameters plus the Int mask and the marker
            // that Kotlin adds to the synthetic defaults constructor; any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val constructorToUse =
                    localConstructor ?: Errors::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Errors.ErrWarnObj::class.java,String::class.java, String::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The ids are still checked before the call, so a missing id throws missingProperty on
            // this path too; the final null fills the marker slot.
            constructorToUse.newInstance(assigneeId ?: throw Util.missingProperty("assigneeId", "assigneeId", reader),
                    learningEventId ?: throw Util.missingProperty("learningEventId", "learningEventId", reader), errWarnObj,assigneeName,learningTitle,mask0, null)
        }
    }
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Errors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assigneeId")
        this.stringAdapter.toJson(writer, value_.assigneeId)
        writer.name("learningEventId")
        this.stringAdapter.toJson(writer, value_.learningEventId)
        writer.name("errWarnObj")
        this.errWarnObjAdapter.toJson(writer, value_.errWarnObj)
        writer.name("assigneeName")
        this.nullableStringAdapter.toJson(writer, value_.assigneeName)
        writer.name("learningTitle")
        this.nullableStringAdapter.toJson(writer, value_.learningTitle)
        writer.endObject()
    }
    /**
     * 47 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("SuccessFailureBean.Errors")
        append(')')
    }
}
