/*
 * Turns a GoalStructure Parent into JSON and back, with the keys "id" and "attributeList" handled
 * by a String adapter and an AttributeList adapter from the shared Moshi instance. While reading,
 * each known key clears one bit of mask0. Unknown keys are skipped along with their values. Once
 * the object closes, the mask picks one of two paths. If both keys were present, the primary
 * constructor is called. If either was absent, a reflected constructor is used, receiving the mask
 * and a null marker so the absent properties get their defaults. That constructor is resolved once
 * and stored in constructorRef.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GoalDetailResponse_GoalDetail_GoalStructure_ParentJsonAdapter(moshi: Moshi):
   JsonAdapter<GoalDetailResponse.GoalDetail.GoalStructure.Parent>() {
    /**
     * Index 0 is "id" and index 1 is "attributeList". Reordering these names would send each value
     * to the wrong branch below.
     */
    private val options: Options = Options.of("id", "attributeList")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val attributeListAdapter:
            JsonAdapter<GoalDetailResponse.GoalDetail.GoalStructure.AttributeList?> =
            moshi.adapter(GoalDetailResponse.GoalDetail.GoalStructure.AttributeList::class.java,
            emptySet(), "attributeList")

    @Volatile
    private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalStructure.Parent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"GoalDetailResponse.GoalDetail.GoalStructure.Parent"})"

    override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalStructure.Parent {
        reader.beginObject()

        var id: String? = null
        var attributeList: GoalDetailResponse.GoalDetail.GoalStructure.AttributeList? = null
        // -1 sets all bits. Bit 0 tracks "id" and bit 1 tracks "attributeList".
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id -> stringAdapter
                    id = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // attributeList -> attributeListAdapter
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
        // Both tracked bits clear gives -4. Example: an object with only "attributeList" leaves
        // mask0 at -1 & ~2 = -3. The reflected path then runs, and id falls back to its default.
        return if (mask0 == -4) {
            GoalDetailResponse.GoalDetail.GoalStructure.Parent(
                    id = id,
                    attributeList = attributeList
            )
        } else {
            // Argument types must match the constructor's parameter list exactly: the two
            // properties, then the int mask, then the DefaultConstructorMarker. Otherwise
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalStructure.Parent> =
                    this.constructorRef ?:
                    GoalDetailResponse.GoalDetail.GoalStructure.Parent::class.java.getDeclaredConstructor(java.lang.String::class.java,
                    GoalDetailResponse.GoalDetail.GoalStructure.AttributeList::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(id, attributeList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: GoalDetailResponse.GoalDetail.GoalStructure.Parent?) {
        // Passing null throws instead of writing a JSON null. Callers writing optional values
        // should use nullSafe() on this adapter.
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
