/*
 * Converts between JSON objects and TimApiModel in both directions. The constructor gets one
 * delegate adapter per property type from the Moshi instance. fromJson and toJson then pass each
 * property's value to its delegate in the same fixed order. Every property is read as nullable, so
 * no key is required and any absent key leaves its value null.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TimApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TimApiModel>() {
    /**
     * selectName returns the position of a matched name in this list, so this order must match the
     * numeric branches in fromJson; reordering it would route values to the wrong delegate.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("canCurrentPersonAssessSkill", "ownerId", "recommenderStatus",
                "topItems", "groupedItems")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "canCurrentPersonAssessSkill")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ownerId")

    private val recommenderStatusAdapter: JsonAdapter<TimApiModel.RecommenderStatus?> =
            moshi.adapter(TimApiModel.RecommenderStatus::class.java, emptySet(), "recommenderStatus")

    private val topItemsAdapter: JsonAdapter<List<TimRecommendationItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TimRecommendationItem::class.java),
                    emptySet(), "topItems")

    private val groupedItemsAdapter: JsonAdapter<Map<String, List<TimRecommendationItem>>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Types.newParameterizedType(List::class.java,
                            TimRecommendationItem::class.java)), emptySet(), "groupedItems")

    /**
     * The capacity 33 is exactly the length of the result: 21 characters of prefix, 11 for
     * TimApiModel and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TimApiModel").append(')') }

    override fun fromJson(reader: JsonReader): TimApiModel {
        reader.beginObject()

        var canCurrentPersonAssessSkill: Boolean? = null
        var ownerId: String? = null
        var recommenderStatus: TimApiModel.RecommenderStatus? = null
        var topItems: List<TimRecommendationItem>? = null
        var groupedItems: Map<String, List<TimRecommendationItem>>? = null
        // If a key repeats, each occurrence is decoded and the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> canCurrentPersonAssessSkill = booleanAdapter.fromJson(reader)
                1 -> ownerId = stringAdapter.fromJson(reader)
                2 -> recommenderStatus = recommenderStatusAdapter.fromJson(reader)
                3 -> topItems = topItemsAdapter.fromJson(reader)
                4 -> groupedItems = groupedItemsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No presence or null checks happen, so an empty object {} yields a TimApiModel with all
        // five arguments null.
        return TimApiModel(canCurrentPersonAssessSkill, ownerId, recommenderStatus, topItems,
                groupedItems)
    }

    override fun toJson(writer: JsonWriter, value: TimApiModel?) {
        // Null is rejected instead of being written as JSON null; an adapter wrapped with nullSafe
        // handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()

        // All five names are written even when a value is null; whether a null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.name("canCurrentPersonAssessSkill")
        booleanAdapter.toJson(writer, value.canCurrentPersonAssessSkill)

        writer.name("ownerId")
        stringAdapter.toJson(writer, value.ownerId)

        writer.name("recommenderStatus")
        recommenderStatusAdapter.toJson(writer, value.recommenderStatus)

        writer.name("topItems")
        topItemsAdapter.toJson(writer, value.topItems)

        writer.name("groupedItems")
        groupedItemsAdapter.toJson(writer, value.groupedItems)

        writer.endObject()
    }
}
