/*
 * Converts between JSON objects and ProfileACLModel.CentraMeeting with Moshi's streaming reader
 * and writer. fromJson reads the object's keys once, matches each against the prepared name list
 * and fills one local variable per field, then builds the model in a single constructor call.
 * toJson writes the same sixteen keys back in a fixed order. Fifteen fields share one String
 * adapter, and sectionDetail uses whatever adapter Moshi resolves for ProfileApiParser.Section;
 * both delegates are looked up once, when this adapter is constructed.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileACLModel_CentraMeetingJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProfileACLModel.CentraMeeting>() {
    /**
     * A name's position in this list is the index selectName returns, and the when branches in
     * fromJson depend on it. Inserting or reordering a name shifts every later index: moving "id"
     * ahead of "hostCode" would make branch 8 store the id value in hostCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meetingCapacity",
            "meetingCapacityUiLabel",
            "confCallNumber1",
            "confCallNumber1UiLabel",
            "confCallNumber2",
            "confCallNumber2UiLabel",
            "accessCode",
            "accessCodeUiLabel",
            "hostCode",
            "hostCodeUiLabel",
            "callInstructions",
            "callInstructionsUiLabel",
            "nickName",
            "nickNameUiLabel",
            "id",
            "sectionDetail")

    /**
     * This single adapter reads and writes every String field. The third argument names the field
     * for Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "meetingCapacity")
    private val sectionDetailAdapter: JsonAdapter<ProfileApiParser.Section> =  moshi.adapter(ProfileApiParser.Section::class.java, emptySet(), "sectionDetail")

    /**
     * Every field starts null and is set only if its key appears. So keys may come in any order,
     * absent keys stay null, and a repeated key keeps its last value. Example:
     * {"id":"7","extra":1,"nickName":"Desk"} selects 14, then -1, then 12, giving id "7", nickName
     * "Desk" and the other fourteen fields null.
     */
    override fun fromJson(reader: JsonReader): ProfileACLModel.CentraMeeting {
        reader.beginObject()

        var meetingCapacity: String? = null
        var meetingCapacityUiLabel: String? = null
        var confCallNumber1: String? = null
        var confCallNumber1UiLabel: String?=null
        var confCallNumber2: String? = null
        var confCallNumber2UiLabel: String? = null
        var accessCode: String? = null
        var accessCodeUiLabel: String? = null
        var hostCode: String? = null
        var hostCodeUiLabel: String? = null
        var callInstructions: String? = null
        var callInstructionsUiLabel: String? = null
        var nickName: String? = null
        var nickNameUiLabel: String? = null
        var id: String? = null
        var sectionDetail: ProfileApiParser.Section? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> meetingCapacity = stringAdapter.fromJson(reader)
                1 -> meetingCapacityUiLabel = stringAdapter.fromJson(reader)
                2 -> confCallNumber1 = stringAdapter.fromJson(reader)
                3 -> confCallNumber1UiLabel = stringAdapter.fromJson(reader)
                4 -> confCallNumber2 = stringAdapter.fromJson(reader)
                5 -> confCallNumber2UiLabel = stringAdapter.fromJson(reader)
                6 -> accessCode = stringAdapter.fromJson(reader)
                7 -> accessCodeUiLabel = stringAdapter.fromJson(reader)
                8 -> hostCode = stringAdapter.fromJson(reader)
                9 -> hostCodeUiLabel = stringAdapter.fromJson(reader)
                10 -> callInstructions = stringAdapter.fromJson(reader)
                11 -> callInstructionsUiLabel = stringAdapter.fromJson(reader)
                12 -> nickName = stringAdapter.fromJson(reader)
                13 -> nickNameUiLabel = stringAdapter.fromJson(reader)
                14 -> id = stringAdapter.fromJson(reader)
                15 -> sectionDetail = sectionDetailAdapter.fromJson(reader)

                -1 -> {
                    // On -1, selectName has not consumed the unlisted name. Both the name and its
                    // whole value, including any nested object or array, must be skipped to reach
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Arguments are positional, so this order must follow the CentraMeeting constructor's
        // parameter order. Swapping two adjacent String arguments would still compile and silently
        // exchange their values.
        return ProfileACLModel.CentraMeeting(meetingCapacity,meetingCapacityUiLabel,confCallNumber1,confCallNumber1UiLabel,confCallNumber2,
                confCallNumber2UiLabel,accessCode,accessCodeUiLabel,hostCode,hostCodeUiLabel,callInstructions,callInstructionsUiLabel, nickName,nickNameUiLabel,id,sectionDetail)
    }

    override fun toJson(writer: JsonWriter, value: ProfileACLModel.CentraMeeting?) {
        // Null is rejected with NullPointerException; callers that need nullable output wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name call must be followed by exactly one value written by a delegate adapter
        // before the next name, which is why the lines alternate in pairs.
        writer.beginObject()
        writer.name("meetingCapacity")
        stringAdapter.toJson(writer, value.meetingCapacity)
        writer.name("meetingCapacityUiLabel")
        stringAdapter.toJson(writer, value.meetingCapacityUiLabel)
        writer.name("confCallNumber1")
        stringAdapter.toJson(writer, value.confCallNumber1)
        writer.name("confCallNumber1UiLabel")
        stringAdapter.toJson(writer, value.confCallNumber1UiLabel)
        writer.name("confCallNumber2")
        stringAdapter.toJson(writer, value.confCallNumber2)
        writer.name("confCallNumber2UiLabel")
        stringAdapter.toJson(writer, value.confCallNumber2UiLabel)
        writer.name("accessCode")
        stringAdapter.toJson(writer, value.accessCode)
        writer.name("accessCodeUiLabel")
        stringAdapter.toJson(writer, value.accessCodeUiLabel)
        writer.name("hostCode")
        stringAdapter.toJson(writer, value.hostCode)
        writer.name("hostCodeUiLabel")
        stringAdapter.toJson(writer, value.hostCodeUiLabel)
        writer.name("callInstructions")
        stringAdapter.toJson(writer, value.callInstructions)
        writer.name("callInstructionsUiLabel")
        stringAdapter.toJson(writer, value.callInstructionsUiLabel)
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("nickNameUiLabel")
        stringAdapter.toJson(writer, value.nickNameUiLabel)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("sectionDetail")
        sectionDetailAdapter.toJson(writer, value.sectionDetail)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable label when it is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProfileACLModel.CentraMeeting)"
}
