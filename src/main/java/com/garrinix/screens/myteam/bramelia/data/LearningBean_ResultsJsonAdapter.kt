/*
 * Reads and writes LearningBean.Results as JSON. The four string fields are optional and nullable,
 * while isSelectedItem and selectedDueDate are extra keys that carry the transient selection
 * state. fromJson builds the result in its default unselected state with no due date. It then
 * applies those two values through their bindable setters so listeners see them. toJson writes all
 * six keys.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.squareup.moshi.internal.Util

class LearningBean_ResultsJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<LearningBean.Results>() {

    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "delivery_id",
            "name",
            "resource_type",
            "id",
            "isSelectedItem",
            "selectedDueDate"
            )

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "delivery_id")

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelectedItem")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): LearningBean.Results {
        // Marks whether selectedDueDate appeared at all, so an absent key and an explicit null are
        // told apart. Only a key that is present gets passed to the setter.
        var resultDueDate = false
        reader.beginObject()
        var deliveryId: String? = null
        var name: String? = null
        var resourceType: String? = null
        var id: String? = null
        var isSelectedItem: Boolean? = null
        var selectedDueDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    deliveryId = stringAdapter.fromJson(reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                }

                2 -> {
                    resourceType = stringAdapter.fromJson(reader)
                }

                3 -> {
                    id = stringAdapter.fromJson(reader)
                }
                4 -> {
                    isSelectedItem = booleanAdapter.fromJson(reader)
                    // A present isSelectedItem must be true or false; null is rejected rather than
                    // treated as unselected.
                    if (isSelectedItem == null) {
                        throw Util.unexpectedNull("isSelectedItem", "isSelectedItem", reader)
                    }
                }
                5->{
                    selectedDueDate = stringAdapter.fromJson(reader)
                    resultDueDate = true
                }
            }
        }
        reader.endObject()
        // Only the four JSON-backed values are passed positionally, so isSelected starts false and
        // dueDate starts null until the apply block runs.
        return LearningBean.Results(
            deliveryId,
            name,
            resourceType,
            id
        ).apply {
           // When the key was absent, the current value is assigned back, which the setter
           // ignores. A true value flips isSelected and notifies.
           this.isSelectedItem = isSelectedItem ?: this.isSelectedItem
           if (resultDueDate){
               this.selectedDueDate = selectedDueDate
           }
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: LearningBean.Results?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_id")
        stringAdapter.toJson(writer, value_.delivery_id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("resource_type")
        stringAdapter.toJson(writer, value_.resource_type)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isSelectedItem")
        booleanAdapter.toJson(writer, value_.isSelectedItem)
        writer.name("selectedDueDate")
        stringAdapter.toJson(writer, value_.selectedDueDate)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the length of "GeneratedJsonAdapter(LearningBean.Results)", which is 21 + 20 + 1.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("LearningBean.Results").append(')')
        }
    }
}
