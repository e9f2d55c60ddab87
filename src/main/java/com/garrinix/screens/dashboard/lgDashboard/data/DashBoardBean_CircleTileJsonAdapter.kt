/*
 * Converts DashBoardBean.CircleTile to and from JSON with Moshi. fromJson walks the object's keys
 * in any order and matches each against options. It decodes the seven strings through one shared
 * String adapter and the flag through a Boolean adapter. Once the object closes, all eight
 * properties must have been seen. toJson writes all eight keys in a fixed order and rejects a null
 * tile.
 */
package com.garrinix.screens.dashboard.lgDashboard.data

import com.garrinix.screens.dashboard.lgDashboard.data.DashBoardBean.CircleTile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DashBoardBean_CircleTileJsonAdapter(moshi: Moshi) :
    JsonAdapter<CircleTile>() {

    /**
     * The index of each name here is the value selectName returns, and it must match the numbered
     * when branches in fromJson. Reordering this list without renumbering those branches would put
     * values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemId",
            "itemName",
            "itemType",
            "itemStatus",
            "itemStatusKey",
            "itemDisplayStatus",
            "hyperConnected",
            "actId")

    /**
     * This single String adapter serves all seven string properties; "itemId" is only the name
     * passed with the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "itemId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "hyperConnected")

    /**
     * Each local starts as null, so a null after the loop means its key never appeared. A key seen
     * twice keeps its last value: an object with "itemId":"a" and later "itemId":"b" yields itemId
     * "b". Unknown keys do not affect the result.
     */
    override fun fromJson(reader: JsonReader): CircleTile {
        var itemId: String? = null
        var itemName: String? = null
        var itemType: String? = null
        var itemStatus: String? = null
        var itemStatusKey: String? = null
        var itemDisplayStatus: String? = null
        var hyperConnected: Boolean? = null
        var actId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip both its name and its value
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a key that is present fails here with unexpectedNull.
                // This is separate from the missingProperty failure for an absent key further
                // down.
                0 -> itemId = stringAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("itemId", "itemId", reader)

                1 -> itemName = stringAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("itemName", "itemName", reader)

                2 -> itemType = stringAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("itemType", "itemType", reader)

                3 -> itemStatus = stringAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("itemStatus", "itemStatus", reader)

                4 -> itemStatusKey = stringAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("itemStatusKey", "itemStatusKey", reader)

                5 -> itemDisplayStatus = stringAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("itemDisplayStatus", "itemDisplayStatus", reader)

                6 -> hyperConnected = booleanAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("hyperConnected", "hyperConnected", reader)

                7 -> actId = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("actId", "actId", reader)
            }
        }
        reader.endObject()
        // A property that is still null means its key was absent. Arguments are evaluated in the
        // order written, so the first missing one throws. For example, an object lacking both
        // itemType and actId reports itemType.
        return CircleTile(itemId = itemId ?: throw Util.missingProperty("itemId",
            "itemId", reader),
            itemName = itemName ?: throw Util.missingProperty("itemName",
                "itemName", reader),
            itemType = itemType ?: throw Util.missingProperty("itemType",
                "itemType", reader),
            itemStatus = itemStatus ?: throw Util.missingProperty("itemStatus",
                "itemStatus", reader),
            itemStatusKey = itemStatusKey ?: throw Util.missingProperty("itemStatusKey",
                "itemStatusKey", reader),
            itemDisplayStatus = itemDisplayStatus ?: throw Util.missingProperty("itemDisplayStatus",
                "itemDisplayStatus", reader),
            hyperConnected = hyperConnected ?: throw Util.missingProperty("hyperConnected",
                "hyperConnected", reader),
            actId = actId ?: throw Util.missingProperty(
                "actId",
                "actId",
                reader
            )
        )
    }

    /**
     * A null tile is rejected instead of being written as JSON null, so callers that need null
     * output must wrap this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CircleTile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("itemName")
        stringAdapter.toJson(writer, value_.itemName)
        writer.name("itemType")
        stringAdapter.toJson(writer, value_.itemType)
        writer.name("itemStatus")
        stringAdapter.toJson(writer, value_.itemStatus)
        writer.name("itemStatusKey")
        stringAdapter.toJson(writer, value_.itemStatusKey)
        writer.name("itemDisplayStatus")
        stringAdapter.toJson(writer, value_.itemDisplayStatus)
        writer.name("hyperConnected")
        booleanAdapter.toJson(writer, value_.hyperConnected)
        writer.name("actId")
        stringAdapter.toJson(writer, value_.actId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DashBoardBean.CircleTile" + ')'
    }
}
