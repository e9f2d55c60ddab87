/*
 * Converts the Recommendation JSON object to and from
 * DashboardLearningsApiResponseBean.Recommendation. The object holds recommended items, page
 * counters and next/previous flags. fromJson reads each known key through a shared Int, Boolean or
 * list adapter and records in a bit mask which parameters with defaults were present. When all
 * five such keys were seen, it calls the constructor directly. Otherwise it calls the synthetic
 * defaults constructor by reflection, caching that Constructor in constructorRef. toJson writes
 * all six keys in the order of options.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class DashboardLearningsApiResponseBean_RecommendationJsonAdapter(moshi: Moshi) :
        JsonAdapter<DashboardLearningsApiResponseBean.Recommendation>() {
    /**
     * Positions 0 to 5 in this list are the when branches in fromJson, so reordering one without
     * the other sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPageNumber",
    "currentPageSize", "next", "previous", "recommendedItems", "size")

    /**
     * This single Int adapter is shared by currentPageNumber, currentPageSize and size.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "currentPageNumber")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "next")

    /**
     * Types.newParameterizedType builds List<RecommendedItem>, so Moshi picks an element-aware
     * list adapter rather than one for a raw List.
     */
    private val recommendedItemsAdapter:
            JsonAdapter<List<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem?>?>  =
                    moshi.adapter(Types.newParameterizedType(List::class.java,
                    DashboardLearningsApiResponseBean.Recommendation.RecommendedItem::class.java),
            emptySet(), "recommendedItems")

    @Volatile
    private var constructorRef:
            Constructor<DashboardLearningsApiResponseBean.Recommendation>? = null

    override fun fromJson(reader: JsonReader): DashboardLearningsApiResponseBean.Recommendation {
        reader.beginObject()
        // A set bit marks a parameter not read from JSON: bit 0 is currentPageNumber, 1
        // currentPageSize, 2 next, 3 previous and 5 size. Each branch clears its bit after a
        // successful read.
        var mask: Int = -1
        // For absent keys the reflective call receives these 0 and false values, but the bits
        // still set in mask tell the constructor to apply the declared defaults instead.
        var currentPageNumber: Int? = 0
        var currentPageSize: Int? = 0
        var next: Boolean? = false
        var previous: Boolean? = false
        var recommendedItems: List<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem?>?
                = null
        var size: Int? = 0
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name; skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for this non-null Int throws the exception built by
                    // unexpectedNull, which names the property and the reader's path. next,
                    // previous, currentPageSize and size are handled the same way.
                    currentPageNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "currentPageNumber", "currentPageNumber", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    currentPageSize = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "currentPageSize", "currentPageSize", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    next = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("next", "next",
                            reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    previous = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("previous",
                            "previous", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                // recommendedItems accepts null and clears no mask bit, so its presence does not
                // affect which constructor path is taken.
                4 -> recommendedItems = recommendedItemsAdapter.fromJson(reader)
                5 -> {
                    size = intAdapter.fromJson(reader) ?: throw unexpectedNull("size", "size",
                            reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffd0 is -1 with bits 0 to 3 and 5 cleared. For example, JSON holding only
        // currentPageNumber and size gives -1 & ~0x1 & ~0x20 = 0xffffffde, so the else branch runs
        // and defaults fill currentPageSize, next and previous.
        if (mask == 0xffffffd0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DashboardLearningsApiResponseBean.Recommendation(
                currentPageNumber = currentPageNumber!!,
                currentPageSize = currentPageSize!!,
                next = next!!,
                previous = previous!!,
                recommendedItems = recommendedItems,
                size = size!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor:
                    Constructor<DashboardLearningsApiResponseBean.Recommendation> =
                            this.constructorRef ?: DashboardLearningsApiResponseBean.Recommendation::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup's parameter types must mirror the Recommendation constructor,
                // followed by an Int mask and DefaultConstructorMarker, or getDeclaredConstructor
                // throws NoSuchMethodException.
                this.constructorRef = it
            }
            // The arguments follow that signature: the six property values, then mask, then null
            // for the marker slot.
            return localConstructor.newInstance(currentPageNumber, currentPageSize, next, previous,
                    recommendedItems,
                    size, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: DashboardLearningsApiResponseBean.Recommendation?) {
        // Null input is refused, so callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPageNumber")
        intAdapter.toJson(writer, value_.currentPageNumber)
        writer.name("currentPageSize")
        intAdapter.toJson(writer, value_.currentPageSize)
        writer.name("next")
        booleanAdapter.toJson(writer, value_.next)
        writer.name("previous")
        booleanAdapter.toJson(writer, value_.previous)
        writer.name("recommendedItems")
        recommendedItemsAdapter.toJson(writer, value_.recommendedItems)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.endObject()
    }

    /**
     * The capacity 70 is the 21-character prefix, plus 48 characters of type name, plus 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(70) {
            append("GeneratedJsonAdapter(").append("DashboardLearningsApiResponseBean.Recommendation").append(')')
        }
}
