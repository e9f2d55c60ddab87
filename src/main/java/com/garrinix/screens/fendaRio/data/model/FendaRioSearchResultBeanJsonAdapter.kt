/*
 * Converts a dashboard checklist row between JSON and FendaRioSearchResultBean. Every key is read
 * through a nullSafe adapter, with the counts and the flag read through boxed Integer and Boolean
 * adapters. Any of them may therefore be null except id, which is checked once the object ends.
 * Unknown keys are skipped, and writing names all seven keys in a fixed order.
 */
package com.garrinix.screens.fendaRio.data.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** A dashboard checklist row as the evaluator dashboard's search returns it; id is required. */
class FendaRioSearchResultBeanJsonAdapter(moshi: Moshi) : JsonAdapter<FendaRioSearchResultBean>() {
    /**
     * selectName returns the position in this list, so the order must match the when branches 0 to
     * 6.
     */
    private val options = JsonReader.Options.of(
        "checklistName", "dueDate", "id", "imageUrl", "learnerCount", "locationCount", "canAssignChecklist")
    private val string = moshi.adapter(String::class.java).nullSafe()
    private val date = moshi.adapter(SabaDateMoshi::class.java).nullSafe()
    private val int = moshi.adapter(Int::class.javaObjectType).nullSafe()
    private val bool = moshi.adapter(Boolean::class.javaObjectType).nullSafe()

    override fun fromJson(reader: JsonReader): FendaRioSearchResultBean {
        var name: String? = null; var due: SabaDateMoshi? = null; var id: String? = null; var image: String? = null
        var learners: Int? = null; var locations: Int? = null; var canAssign: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = string.fromJson(reader)
                1 -> due = date.fromJson(reader)
                2 -> id = string.fromJson(reader)
                3 -> image = string.fromJson(reader)
                4 -> learners = int.fromJson(reader)
                5 -> locations = int.fromJson(reader)
                6 -> canAssign = bool.fromJson(reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // An absent id and "id": null both end here, since the nullSafe string adapter returns
        // null for either; the error names the reader's path.
        return FendaRioSearchResultBean(checklistName = name, dueDate = due,
            id = id ?: throw com.squareup.moshi.JsonDataException("Required value 'id' missing at ${reader.path}"),
            imageUrl = image, learnerCount = learners, locationCount = locations, canAssignChecklist = canAssign)
    }

    override fun toJson(writer: JsonWriter, value: FendaRioSearchResultBean?) {
        // A null row becomes a JSON null; null counts or flags pass through nullValue, which
        // serializeNulls may drop.
        if (value == null) { writer.nullValue(); return }
        writer.beginObject()
        writer.name("checklistName"); string.toJson(writer, value.checklistName)
        writer.name("dueDate"); date.toJson(writer, value.dueDate)
        writer.name("id"); string.toJson(writer, value.id)
        writer.name("imageUrl"); string.toJson(writer, value.imageUrl)
        writer.name("learnerCount"); int.toJson(writer, value.learnerCount)
        writer.name("locationCount"); int.toJson(writer, value.locationCount)
        writer.name("canAssignChecklist"); bool.toJson(writer, value.canAssignChecklist)
        writer.endObject()
    }
}
