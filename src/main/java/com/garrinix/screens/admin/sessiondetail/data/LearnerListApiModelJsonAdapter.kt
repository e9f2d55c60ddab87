/*
 * Reads and writes LearnerListApiModel as JSON with Moshi, handing the results array to a list
 * adapter that Moshi supplies for LearnerModel elements. A mask records whether the results key
 * appeared, and that chooses between the primary constructor and the default-argument one, whose
 * reflective lookup is cached in constructorRef.
 */
package com.garrinix.screens.admin.sessiondetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LearnerListApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LearnerListApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    private val nullableListOfLearnerModelAdapter:
            JsonAdapter<List<LearnerListApiModel.LearnerModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            LearnerListApiModel.LearnerModel::class.java), emptySet(), "results")

    @Volatile
    private var constructorRef: Constructor<LearnerListApiModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LearnerListApiModel)"

    override fun fromJson(reader: JsonReader): LearnerListApiModel {
        var results: List<LearnerListApiModel.LearnerModel>? = null
        // Bit 0 stands for results; while it is set, the default-argument constructor applies the
        // property's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = nullableListOfLearnerModelAdapter.fromJson(reader)
                    // The bit clears even when the value is JSON null, since only the presence of
                    // the key counts.
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"results": []} gives mask 0xfffffffe and LearnerListApiModel(emptyList); {}
        // keeps -1, so results takes its default of null.
        return if (mask == 0xfffffffe.toInt()) {
            LearnerListApiModel(results)
        } else {
            val localConstructor: Constructor<LearnerListApiModel> = constructorRef ?:
                    LearnerListApiModel::class.java.getDeclaredConstructor(MutableList::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
            // The trailing null fills the marker parameter that the synthetic constructor
            // signature requires.
            localConstructor.newInstance(results, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LearnerListApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        nullableListOfLearnerModelAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
