/*
 * Reads and writes SuccessFailureBean.SuccessDetail as a JSON object with the keys learningEvent,
 * targetDate and totalAssign, passing each value to an adapter taken from the Moshi instance at
 * construction. fromJson accepts keys in any order, skips unknown ones and gathers values into
 * locals. It then builds the object directly when totalAssign was present, or through the
 * reflective default-arguments constructor when it was absent, so the class's own default applies.
 * That constructor is cached in a field shared by all calls, and toJson writes the three keys in
 * fixed order.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SuccessFailureBean_SuccessDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuccessFailureBean.SuccessDetail>() {
    /**
     * Index order here must match the 0, 1, 2 branches in fromJson; reordering the names without
     * the branches misassigns values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("learningEvent", "targetDate",
        "totalAssign")

    private val learningEventAdapter: JsonAdapter<SuccessFailureBean.SuccessDetail.LearningEvent> =
        moshi.adapter(SuccessFailureBean.SuccessDetail.LearningEvent::class.java, emptySet(),
        "learningEvent")

    private val targetDateAdapter: JsonAdapter<SabaDateMoshi?> =
        moshi.adapter(SabaDateMoshi::class.java, emptySet(), "targetDate")

    private val totalAssignAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "totalAssign")

    @Volatile
    private var constructorRef: Constructor<SuccessFailureBean.SuccessDetail>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SuccessFailureBean.SuccessDetail").append(')') }

    override fun fromJson(reader: JsonReader): SuccessFailureBean.SuccessDetail {
        var learningEvent: SuccessFailureBean.SuccessDetail.LearningEvent? = null
        var targetDate: SabaDateMoshi? = null
        var totalAssign: Int? = 0
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Drops the unknown key and its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here; an absent key is caught after the
                    // loop by missingProperty.
                    learningEvent = learningEventAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("learningEvent", "learningEvent", reader)
                }
                1 -> targetDate = targetDateAdapter.fromJson(reader)
                2 -> {
                    totalAssign = totalAssignAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalAssign", "totalAssign", reader)
                    // 0xfffffffb is -1 with the 4 bit off, so bit 2, for the third constructor
                    // parameter totalAssign, is marked as supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when totalAssign was read; with it absent, mask0 stays -1 and the else branch
        // lets the default apply.
        if (mask0 == 0xfffffffb.toInt()) {
            return SuccessFailureBean.SuccessDetail(
                learningEvent = learningEvent ?: throw
                        Util.missingProperty("learningEvent", "learningEvent", reader),
                targetDate = targetDate,
                totalAssign = totalAssign!!
            )
        } else {
            // Missing defaults are filled in through the synthetic default-arguments constructor
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef ?: SuccessFailureBean.SuccessDetail::class.java.getDeclaredConstructor(SuccessFailureBean.SuccessDetail.LearningEvent::class.java,
                    SabaDateMoshi::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: the three values, the mask, then null for
            // the marker parameter.
            return constructorRef.newInstance(
                learningEvent ?: throw Util.missingProperty("learningEvent", "learningEvent",
                        reader),
                targetDate,
                totalAssign,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SuccessFailureBean.SuccessDetail?) {
        // A null bean is rejected, so nullable use needs the nullSafe wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("learningEvent")
        this.learningEventAdapter.toJson(writer, value_.learningEvent)
        writer.name("targetDate")
        this.targetDateAdapter.toJson(writer, value_.targetDate)
        writer.name("totalAssign")
        this.totalAssignAdapter.toJson(writer, value_.totalAssign)
        writer.endObject()
    }
}
