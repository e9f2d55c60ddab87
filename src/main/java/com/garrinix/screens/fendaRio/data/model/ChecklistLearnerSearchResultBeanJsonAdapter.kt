/*
 * Converts a checklist learner row between JSON and ChecklistLearnerSearchResultBean with nullSafe
 * adapters, so an absent key and an explicit null both leave the property null. Unknown keys are
 * skipped, and a repeated key keeps its last value. Writing names the five keys in one fixed
 * order.
 */
package com.garrinix.screens.fendaRio.data.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** A learner row of a checklist on the evaluator dashboard; every field may be missing. */
class ChecklistLearnerSearchResultBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistLearnerSearchResultBean>() {
    /**
     * Order matters: selectName returns the index in this list, which the when branches below use.
     */
    private val options = JsonReader.Options.of("checklistName", "dueDate", "id", "imageUrl", "learnerChecklistDetails")
    private val string = moshi.adapter(String::class.java).nullSafe()
    private val date = moshi.adapter(SabaDateMoshi::class.java).nullSafe()
    private val details = moshi.adapter(LearnerChecklistDetails::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): ChecklistLearnerSearchResultBean {
        var name: String? = null; var due: SabaDateMoshi? = null; var id: String? = null; var image: String? = null
        var learner: LearnerChecklistDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = string.fromJson(reader)
                1 -> due = date.fromJson(reader)
                2 -> id = string.fromJson(reader)
                3 -> image = string.fromJson(reader)
                // The nested object is read by whichever LearnerChecklistDetails adapter the Moshi
                // instance supplies.
                4 -> learner = details.fromJson(reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ChecklistLearnerSearchResultBean(checklistName = name, dueDate = due, id = id, imageUrl = image,
            learnerChecklistDetails = learner)
    }

    override fun toJson(writer: JsonWriter, value: ChecklistLearnerSearchResultBean?) {
        // A null bean is written as a JSON null; null properties go through nullValue, which the
        // writer's serializeNulls setting may drop together with their names.
        if (value == null) { writer.nullValue(); return }
        writer.beginObject()
        writer.name("checklistName"); string.toJson(writer, value.checklistName)
        writer.name("dueDate"); date.toJson(writer, value.dueDate)
        writer.name("id"); string.toJson(writer, value.id)
        writer.name("imageUrl"); string.toJson(writer, value.imageUrl)
        writer.name("learnerChecklistDetails"); details.toJson(writer, value.learnerChecklistDetails)
        writer.endObject()
    }
}
