/*
 * Converts InstructorClassBean to and from JSON by mapping eight keys onto its properties.
 * fromJson gathers each value into a local variable by its position in options and skips unknown
 * keys. Only after endObject does it check that id was seen, and then it calls the constructor.
 * toJson writes all eight keys in a fixed order. Adapters are shared across fields of the same
 * type, so both dates use one adapter.
 */
package com.garrinix.screens.admin.instructor.instructorClassList.data

import com.garrinix.screens.learning.certification_curriculam.register.data.SuggestedOfferingModel
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InstructorClassBeanJsonAdapter(moshi: Moshi) : JsonAdapter<InstructorClassBean>() {
    /**
     * The order matters: selectName returns an index into this list, and the when branches below
     * depend on it.
     */
    private val options = JsonReader.Options.of(
        "id",
        "startDate",
        "endDate",
        "offeringNumber",
        "name",
        "status",
        "statusNumValue",
        "location"
    )
    /**
     * The type here is the same String as in classNoAdapter; only the property name passed to the
     * lookup differs.
     */
    private val classIdAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "classId")
    private val startDateAdapter = moshi.adapter<SabaDateMoshi?>(SabaDateMoshi::class.java, emptySet(), "startDate")
    private val classNoAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "classNo")
    /**
     * javaObjectType asks for the boxed Integer adapter, which can carry a JSON null, unlike a
     * primitive int.
     */
    private val statusKeyAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "statusKey")
    private val locationAdapter =
        moshi.adapter<SuggestedOfferingModel.Location?>(SuggestedOfferingModel.Location::class.java, emptySet(), "location")

    override fun fromJson(reader: JsonReader): InstructorClassBean {
        reader.beginObject()
        var classId: String? = null
        var startDate: SabaDateMoshi? = null
        var endDate: SabaDateMoshi? = null
        var classNo: String? = null
        var name: String? = null
        var status: String? = null
        var statusKey: Int? = null
        var location: SuggestedOfferingModel.Location? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit {"id":null} throws here right away, while a missing id only fails
                // after the whole object has been read.
                0 -> classId = classIdAdapter.fromJson(reader)
                    ?: throw unexpectedNull("classId", "id", reader)
                1 -> startDate = startDateAdapter.fromJson(reader)
                // endDate reuses the startDate adapter because both fields are SabaDateMoshi.
                2 -> endDate = startDateAdapter.fromJson(reader)
                3 -> classNo = classNoAdapter.fromJson(reader)
                4 -> name = classNoAdapter.fromJson(reader)
                // name and status share the offeringNumber adapter because all three are nullable
                // strings.
                5 -> status = classNoAdapter.fromJson(reader)
                6 -> statusKey = statusKeyAdapter.fromJson(reader)
                7 -> location = locationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"c1","status":"Open"} yields classId c1 and status Open with
        // everything else null, while {"name":"X"} throws missingProperty for classId.
        return InstructorClassBean(
            classId ?: throw missingProperty("classId", "id", reader),
            startDate, endDate, classNo, name, status, statusKey, location
        )
    }

    override fun toJson(writer: JsonWriter, value: InstructorClassBean?) {
        if (value == null) {
            // Callers that may hold null should use nullSafe(), which writes a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        classIdAdapter.toJson(writer, value.classId)
        writer.name("startDate")
        // Whether a null optional field appears in the output depends on the writer's
        // serializeNulls setting.
        startDateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        startDateAdapter.toJson(writer, value.endDate)
        writer.name("offeringNumber")
        classNoAdapter.toJson(writer, value.classNo)
        writer.name("name")
        classNoAdapter.toJson(writer, value.name)
        writer.name("status")
        classNoAdapter.toJson(writer, value.status)
        writer.name("statusNumValue")
        statusKeyAdapter.toJson(writer, value.statusKey)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("InstructorClassBean")
                .append(')')
        }
    }
}
