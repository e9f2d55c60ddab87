/*
 * Converts DashBoardBean.SquareTile to and from JSON with Moshi. The three counts go through an
 * Int adapter and the two status strings through a String adapter. fromJson collects values in any
 * key order and skips unknown keys, then requires all five. toJson writes the five keys in a fixed
 * order and refuses a null tile.
 */
package com.garrinix.screens.dashboard.lgDashboard.data

import com.garrinix.screens.dashboard.lgDashboard.data.DashBoardBean.SquareTile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DashBoardBean_SquareTileJsonAdapter(moshi: Moshi) :
    JsonAdapter<SquareTile>() {

    /**
     * The position of each name in this list is the selectName result that the numbered when
     * branches in fromJson depend on.
     */
    private val options: JsonReader.Options= JsonReader.Options.of("totalCount",
            "countOn",
            "countOff",
            "statusOn",
            "statusOff")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
            "totalCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
            "statusOn")

    /**
     * Counts are taken as given, and nothing checks that countOn plus countOff equals totalCount.
     * For example, totalCount 5 with countOn 2 and countOff 1 yields a tile holding exactly those
     * values. The nullable locals mark keys that have not been read yet, and a repeated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): SquareTile {
        var totalCount: Int? = null
        var countOn: Int? = null
        var countOff: Int? = null
        var statusOn: String? = null
        var statusOff: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip both its name and its value
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a count that is present fails here through unexpectedNull
                // instead of defaulting to 0.
                0 -> totalCount = intAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)

                1 -> countOn = intAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("countOn", "countOn", reader)

                2 -> countOff = intAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("countOff", "countOff", reader)

                3 -> statusOn = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("statusOn", "statusOn", reader)

                4 -> statusOff = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("statusOff", "statusOff", reader)
            }
        }
        reader.endObject()
        // Missing keys are reported in this argument order. An object holding only statusOn and
        // statusOff therefore fails on totalCount first.
        return SquareTile(
                totalCount = totalCount ?: throw Util.missingProperty("totalCount",
                    "totalCount", reader),
                countOn = countOn ?: throw Util.missingProperty("countOn",
                    "countOn", reader),
                countOff = countOff ?: throw Util.missingProperty("countOff",
                    "countOff", reader),
                statusOn = statusOn ?: throw Util.missingProperty("statusOn",
                    "statusOn", reader),
                statusOff = statusOff ?: throw Util.missingProperty("statusOff",
                    "statusOff", reader)
        )
    }

    /**
     * The output key order is fixed by these calls, whatever order the keys had when the tile was
     * read.
     */
    override fun toJson(writer: JsonWriter, tile: SquareTile?) {
        if (tile == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        intAdapter.toJson(writer, tile.totalCount)
        writer.name("countOn")
        intAdapter.toJson(writer, tile.countOn)
        writer.name("countOff")
        intAdapter.toJson(writer, tile.countOff)
        writer.name("statusOn")
        stringAdapter.toJson(writer, tile.statusOn)
        writer.name("statusOff")
        stringAdapter.toJson(writer, tile.statusOff)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DashBoardBean.SquareTile" + ')'
    }
}
