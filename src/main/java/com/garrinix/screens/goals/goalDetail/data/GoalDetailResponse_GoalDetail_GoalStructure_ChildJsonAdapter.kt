/*
 * Reads and writes a GoalStructure Child as JSON through Moshi, handling the keys "id" and
 * "attributeList" and delegating each value to a nested adapter taken from the Moshi instance.
 * fromJson tracks which keys appeared in a bit mask. It then builds the object with the normal
 * constructor when both keys were seen. Otherwise it uses a reflected constructor that lets
 * missing properties fall back to their declared defaults. toJson always writes both keys, in the
 * same order.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GoalDetailResponse_GoalDetail_GoalStructure_ChildJsonAdapter(moshi: Moshi):
   JsonAdapter<GoalDetailResponse.GoalDetail.GoalStructure.Child>() {
    /**
     * The order here sets the indexes selectName returns: 0 for "id", 1 for "attributeList", and
     * -1 for any other name.
     */
    private val options: Options = Options.of("id", "attributeList")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val attributeListAdapter:
            JsonAdapter<GoalDetailResponse.GoalDetail.GoalStructure.AttributeList?> =
            moshi.adapter(GoalDetailResponse.GoalDetail.GoalStructure.AttributeList::class.java, emptySet(),
            "attributeList")

    @Volatile
    private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalStructure.Child>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"GoalDetailResponse.GoalDetail.GoalStructure.Child"})"

    override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalStructure.Child {
        reader.beginObject()

        var id: String? = null
        var attributeList: GoalDetailResponse.GoalDetail.GoalStructure.AttributeList? = null
        // Starts with every bit set. Reading "id" clears bit 0 and reading "attributeList" clears
        // bit 1, so a bit still set marks a missing key. A key given as JSON null still clears its
        // bit, and a repeated key overwrites the earlier value.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    attributeList = attributeListAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so this branch runs only when both keys were
        // present. If only "id" arrived, mask0 is -2, and the reflected constructor gets -2 so
        // attributeList takes its default.
        return if (mask0 == -4) {
            GoalDetailResponse.GoalDetail.GoalStructure.Child(
                    id = id,
                    attributeList = attributeList
            )
        } else {
            val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalStructure.Child> =
                    this.constructorRef ?:
                    GoalDetailResponse.GoalDetail.GoalStructure.Child::class.java.getDeclaredConstructor(String::class.java,
                    GoalDetailResponse.GoalDetail.GoalStructure.AttributeList::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(id, attributeList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: GoalDetailResponse.GoalDetail.GoalStructure.Child?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("attributeList")
        attributeListAdapter.toJson(writer, value_.attributeList)
        writer.endObject()
    }
}
