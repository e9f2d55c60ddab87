/*
 * Converts MyTeamSearchResults to and from a JSON object with six keys, using four field adapters
 * taken from Moshi. fromJson tracks in a bit mask whether the two defaulted parameters, id and
 * isFromDirectManager, appeared. When both are present it calls the primary constructor; otherwise
 * it uses the default-argument constructor, found by reflection and cached after first use. The
 * three activity counts share one nullable Int adapter.
 */
package com.garrinix.screens.myteam.myTeamNew.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MyTeamSearchResultsJsonAdapter(moshi: Moshi) : JsonAdapter<MyTeamSearchResults>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isFromDirectManager",
            "basicProfile", "pendingActivitiesCnt", "upcomingActivitiesCnt",
            "overdueActivitiesCnt")

    /**
     * Because id is a non-null Int, a null result from this adapter leads to the unexpectedNull
     * error thrown in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFromDirectManager")

    private val nullableBasicProfileAdapter: JsonAdapter<MyTeamSearchResults.BasicProfile?> =
            moshi.adapter(MyTeamSearchResults.BasicProfile::class.java, emptySet(), "basicProfile")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "pendingActivitiesCnt")

    @Volatile
    private var constructorRef: Constructor<MyTeamSearchResults>? = null

    override fun fromJson(reader: JsonReader): MyTeamSearchResults {
        var id: Int? = 0
        var isFromDirectManager: Boolean? = null
        var basicProfile: MyTeamSearchResults.BasicProfile? = null
        var pendingActivitiesCnt: Int? = null
        var upcomingActivitiesCnt: Int? = null
        var overdueActivitiesCnt: Int? = null
        reader.beginObject()
        // Bit 0 stands for id and bit 1 for isFromDirectManager, and a set bit means the default
        // is used.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isFromDirectManager = nullableBooleanAdapter.fromJson(reader)
                    // The bit clears even for an explicit null, so {"isFromDirectManager":null}
                    // yields null, while an absent key yields the default false.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // An absent or null basicProfile or count stays null, since these parameters have
                // no defaults.
                2 -> basicProfile = nullableBasicProfileAdapter.fromJson(reader)
                3 -> pendingActivitiesCnt = nullableIntAdapter.fromJson(reader)
                4 -> upcomingActivitiesCnt = nullableIntAdapter.fromJson(reader)
                5 -> overdueActivitiesCnt = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffffc has bits 0 and 1 cleared. For example, {"id":5} gives 0xfffffffe,
        // so the reflective path runs and isFromDirectManager becomes false.
        return if (mask0 == 0xfffffffc.toInt()) {
            // id!! holds on this path because bit 0 clears only after a non-null read.
            MyTeamSearchResults(id!!, isFromDirectManager, basicProfile, pendingActivitiesCnt,
                upcomingActivitiesCnt, overdueActivitiesCnt)
        } else {
            // The parameter types must match the constructor exactly: a primitive int for id and
            // boxed types for the nullable fields, followed by the int mask and the marker type.
            val localConstructor: Constructor<MyTeamSearchResults> = this.constructorRef ?:
            MyTeamSearchResults::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType, MyTeamSearchResults.BasicProfile::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The trailing null fills the marker parameter, and the id and isFromDirectManager
            // values passed are ignored wherever their bits are set.
            localConstructor.newInstance(id, isFromDirectManager, basicProfile, pendingActivitiesCnt,
                upcomingActivitiesCnt, overdueActivitiesCnt, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MyTeamSearchResults?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The six keys are written in a fixed order, and each value, null or not, is handed to its
        // field adapter.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("isFromDirectManager")
        nullableBooleanAdapter.toJson(writer, value.isFromDirectManager)
        writer.name("basicProfile")
        nullableBasicProfileAdapter.toJson(writer, value.basicProfile)
        writer.name("pendingActivitiesCnt")
        nullableIntAdapter.toJson(writer, value.pendingActivitiesCnt)
        writer.name("upcomingActivitiesCnt")
        nullableIntAdapter.toJson(writer, value.upcomingActivitiesCnt)
        writer.name("overdueActivitiesCnt")
        nullableIntAdapter.toJson(writer, value.overdueActivitiesCnt)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the length of the built text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MyTeamSearchResults").append(')')
    }
}
