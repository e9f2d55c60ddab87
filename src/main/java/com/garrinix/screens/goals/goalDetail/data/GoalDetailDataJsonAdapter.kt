/*
 * Converts GoalDetailData to and from a JSON object with the keys goalStructure, goalAssociation,
 * goalBasic and goalProgress, passing each value to a Moshi adapter for that section's type.
 * fromJson records which keys appeared in a bit mask. When all four appeared it calls the primary
 * constructor; otherwise it passes the mask to the defaults-aware constructor, found by reflection
 * once and then cached. toJson writes the four keys back in the same fixed order.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoalDetailData>() {
    /**
     * Each name's index here is the selectName result handled in fromJson, so reordering this list
     * means renumbering the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("goalStructure",
            "goalAssociation", "goalBasic", "goalProgress")

    private val goalStructureAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalStructure?> =
            moshi.adapter<GoalDetailResponse.GoalDetail.GoalStructure>(GoalDetailResponse.GoalDetail.GoalStructure::class.java,
            emptySet(), "goalStructure")

    private val goalAssociationAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation?> =
            moshi.adapter<GoalDetailResponse.GoalDetail.GoalAssociation>(GoalDetailResponse.GoalDetail.GoalAssociation::class.java,
            emptySet(), "goalAssociation")

    private val goalBasicAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalBasic?> =
            moshi.adapter<GoalDetailResponse.GoalDetail.GoalBasic>(GoalDetailResponse.GoalDetail.GoalBasic::class.java,
            emptySet(), "goalBasic")

    private val goalProgressAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress?> =
            moshi.adapter<GoalDetailResponse.GoalDetail.GoalProgress>(GoalDetailResponse.GoalDetail.GoalProgress::class.java,
            emptySet(), "goalProgress")

    @Volatile
    private var constructorCache: Constructor<GoalDetailData>? = null

    override fun fromJson(reader: JsonReader): GoalDetailData? {
        return reader.run {
            var goalStructure: GoalDetailResponse.GoalDetail.GoalStructure? = null
            var goalAssociation: GoalDetailResponse.GoalDetail.GoalAssociation? = null
            var goalBasic: GoalDetailResponse.GoalDetail.GoalBasic? = null
            var goalProgress: GoalDetailResponse.GoalDetail.GoalProgress? = null

            // A cleared bit marks a property that was present in the JSON
            var mask0 = -1
            beginObject()
            // Keys may come in any order; a repeated key is decoded again and the later value
            // replaces the earlier one.
            while (hasNext()) {
                when (selectName(this@GoalDetailDataJsonAdapter.options)) {
                    0 -> {
                        goalStructure = goalStructureAdapter.fromJson(this)
                        // Clears bit 0 for goalStructure, and bits 1, 2 and 3 follow for the next
                        // three keys. The bit is cleared whatever the value decodes to, so an
                        // explicit null counts as present.
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        goalAssociation = goalAssociationAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        goalBasic = goalBasicAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                    3 -> {
                        goalProgress = goalProgressAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                    -1 -> {
                        // Names outside the options list are consumed with their values, so the
                        // reader stays positioned on the next key.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Clearing all four bits leaves 0xfffffff0, the only value that takes the direct path.
            // Example: a body with only goalBasic gives -1 and 0xfffffffb = 0xfffffffb, so bits 0,
            // 1 and 3 stay set and those three properties get their defaults.
            if (mask0 == 0xfffffff0.toInt()) {
                @Suppress("USELESS_CAST")
                GoalDetailData(
                    goalStructure as GoalDetailResponse.GoalDetail.GoalStructure?,
                    goalAssociation as GoalDetailResponse.GoalDetail.GoalAssociation?,
                    goalBasic as GoalDetailResponse.GoalDetail.GoalBasic?,
                    goalProgress as GoalDetailResponse.GoalDetail.GoalProgress?
                )
            } else {
                // Missing properties fall back to their defaults through the synthetic constructor
                val localConstructor = constructorCache ?:
                        GoalDetailData::class.java.getDeclaredConstructor(
                        GoalDetailResponse.GoalDetail.GoalStructure::class.java,
                        GoalDetailResponse.GoalDetail.GoalAssociation::class.java,
                        GoalDetailResponse.GoalDetail.GoalBasic::class.java,
                        GoalDetailResponse.GoalDetail.GoalProgress::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
                // The set bits in the mask tell the constructor which arguments to replace with
                // defaults; the trailing null fills the marker parameter.
                localConstructor.newInstance(
                        goalStructure,
                        goalAssociation,
                        goalBasic,
                        goalProgress,
                        mask0,
                        null)

            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoalDetailData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A key is written for every property on each call, whatever its value.
        writer.beginObject()
        writer.name("goalStructure")
        goalStructureAdapter.toJson(writer, value_.goalStructure)
        writer.name("goalAssociation")
        goalAssociationAdapter.toJson(writer, value_.goalAssociation)
        writer.name("goalBasic")
        goalBasicAdapter.toJson(writer, value_.goalBasic)
        writer.name("goalProgress")
        goalProgressAdapter.toJson(writer, value_.goalProgress)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 matches the finished text: 21 characters of prefix, 14 of class name and 1
        // parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("GoalDetailData")
            append(')')
        }
    }
}
