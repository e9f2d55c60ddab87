/*
 * Converts GoalDetailResponse.GoalDetail to and from JSON. goalProgress is a list and the other
 * three keys are single objects, each handed to an adapter that Moshi supplies at construction.
 * fromJson clears one mask bit per key it sees and builds directly when all four keys appeared;
 * otherwise it calls the reflective defaults constructor, cached after the first lookup. toJson
 * writes the keys in the options order.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponse_GoalDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoalDetailResponse.GoalDetail>() {
    /**
     * Indexes 0 to 3 match mask bits 0 to 3 and the constructor's parameter order, which here puts
     * goalProgress second, unlike GoalDetailData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("goalStructure",
            "goalProgress", "goalAssociation", "goalBasic")

    private val goalStructureAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalStructure?> =
            moshi.adapter<GoalDetailResponse.GoalDetail.GoalStructure>(GoalDetailResponse.GoalDetail.GoalStructure::class.java,
            emptySet(), "goalStructure")

    /**
     * Built for the parameterized type List<GoalProgress>, so each array element is decoded with
     * the GoalProgress adapter that Moshi resolves.
     */
    private val goalProgressAdapter: JsonAdapter<List<GoalDetailResponse.GoalDetail.GoalProgress?>?> =
            moshi.adapter<List<GoalDetailResponse.GoalDetail.GoalProgress?>>(Types.newParameterizedType(List::class.java,
            GoalDetailResponse.GoalDetail.GoalProgress::class.java), emptySet(), "goalProgress")

    private val goalAssociationAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation?> =
            moshi.adapter<GoalDetailResponse.GoalDetail.GoalAssociation>(GoalDetailResponse.GoalDetail.GoalAssociation::class.java,
            emptySet(), "goalAssociation")

    private val goalBasicAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalBasic?> =
            moshi.adapter<GoalDetailResponse.GoalDetail.GoalBasic>(GoalDetailResponse.GoalDetail.GoalBasic::class.java,
            emptySet(), "goalBasic")

    @Volatile
    private var constructorCache: Constructor<GoalDetailResponse.GoalDetail>? = null

    override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail? {
        return reader.run {
            var goalStructure: GoalDetailResponse.GoalDetail.GoalStructure? = null
            var goalProgress: List<GoalDetailResponse.GoalDetail.GoalProgress?>? = null
            var goalAssociation: GoalDetailResponse.GoalDetail.GoalAssociation? = null
            var goalBasic: GoalDetailResponse.GoalDetail.GoalBasic? = null

            // A cleared bit marks a property that was present in the JSON
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                // Unmatched names return -1 and are skipped; a duplicate key overwrites the value
                // decoded earlier.
                when (selectName(this@GoalDetailResponse_GoalDetailJsonAdapter.options)) {
                    0 -> {
                        goalStructure = goalStructureAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        goalProgress = goalProgressAdapter.fromJson(this)
                        // Bit 1 marks goalProgress; an empty JSON array still clears it and yields
                        // an empty list rather than the default.
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        goalAssociation = goalAssociationAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                    3 -> {
                        goalBasic = goalBasicAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Example: keys goalStructure and goalBasic alone give -1 and 0xfffffffe and
            // 0xfffffff7 = 0xfffffff6, which fails this test, so goalProgress and goalAssociation,
            // whose bits 1 and 2 are still set, take their defaults.
            if (mask0 == 0xfffffff0.toInt()) {
                @Suppress("USELESS_CAST")
                GoalDetailResponse.GoalDetail(
                    goalStructure as GoalDetailResponse.GoalDetail.GoalStructure?,
                    goalProgress as List<GoalDetailResponse.GoalDetail.GoalProgress>?,
                    goalAssociation as GoalDetailResponse.GoalDetail.GoalAssociation?,
                    goalBasic as GoalDetailResponse.GoalDetail.GoalBasic?
                )
            } else {
                // Missing properties fall back to their defaults through the synthetic constructor
                val localConstructor = constructorCache ?:
                        GoalDetailResponse.GoalDetail::class.java.getDeclaredConstructor(
                        GoalDetailResponse.GoalDetail.GoalStructure::class.java,
                        List::class.java, GoalDetailResponse.GoalDetail.GoalAssociation::class.java,
                        GoalDetailResponse.GoalDetail.GoalBasic::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
                // Arguments follow the declared parameter order, then the mask and a null marker.
                // The reflective lookup above must list the same types, or getDeclaredConstructor
                // throws NoSuchMethodException.
                localConstructor.newInstance(
                        goalStructure,
                        goalProgress,
                        goalAssociation,
                        goalBasic,
                        mask0,
                        null)

            }
        }
    }

    /**
     * Writes a key for all four properties on every call, including those whose value is null.
     */
    override fun toJson(writer: JsonWriter, value_: GoalDetailResponse.GoalDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goalStructure")
        goalStructureAdapter.toJson(writer, value_.goalStructure)
        writer.name("goalProgress")
        goalProgressAdapter.toJson(writer, value_.goalProgress)
        writer.name("goalAssociation")
        goalAssociationAdapter.toJson(writer, value_.goalAssociation)
        writer.name("goalBasic")
        goalBasicAdapter.toJson(writer, value_.goalBasic)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 51 is 21 prefix characters, the 29-character type name and the closing
        // parenthesis.
        return buildString(51) {
            append("GeneratedJsonAdapter(")
            append("GoalDetailResponse.GoalDetail")
            append(')')
        }
    }
}
