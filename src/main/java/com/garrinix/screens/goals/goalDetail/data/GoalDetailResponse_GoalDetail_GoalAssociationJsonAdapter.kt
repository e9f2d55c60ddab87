/*
 * Maps GoalAssociation to a JSON object with one key, learning, whose array Moshi decodes element
 * by element with the Learning adapter. As in the sibling adapters, fromJson tracks presence in a
 * one-bit mask and toJson writes the single key back.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponse_GoalDetail_GoalAssociationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("learning")

    /**
     * Parameterized as List<Learning>, so Moshi returns a collection adapter that hands each array
     * entry to the element adapter.
     */
    private val learningAdapter: JsonAdapter<List<GoalDetailResponse.GoalDetail.GoalAssociation.Learning?>?> =
            moshi.adapter<List<GoalDetailResponse.GoalDetail.GoalAssociation.Learning?>>(Types.newParameterizedType(List::class.java,
            GoalDetailResponse.GoalDetail.GoalAssociation.Learning::class.java), emptySet(),
            "learning")

    @Volatile
    private var constructorCache: Constructor<GoalDetailResponse.GoalDetail.GoalAssociation>? =
            null

    override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalAssociation? {
        return reader.run {
            var learning: List<GoalDetailResponse.GoalDetail.GoalAssociation.Learning?>? = null
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(this@GoalDetailResponse_GoalDetail_GoalAssociationJsonAdapter.options))
                        {
                    0 -> {
                        learning = learningAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // 0xfffffffe means learning appeared, even as an empty array or null. Any object
            // without it, including {}, keeps -1 and goes through the defaults constructor.
            if (mask0 == 0xfffffffe.toInt()) {
                @Suppress("USELESS_CAST")
                GoalDetailResponse.GoalDetail.GoalAssociation(
                    learning as List<GoalDetailResponse.GoalDetail.GoalAssociation.Learning>?
                )
            } else {
                // Missing properties fall back to their defaults through the synthetic constructor
                val localConstructor = constructorCache ?:
                        GoalDetailResponse.GoalDetail.GoalAssociation::class.java.getDeclaredConstructor(
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
                // Reflective call order is learning, then the mask, then null for the marker
                // parameter.
                localConstructor.newInstance(
                        learning,
                        mask0,
                        null)

            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoalDetailResponse.GoalDetail.GoalAssociation?)
            {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key name is written on every call, whatever the list holds.
        writer.beginObject()
        writer.name("learning")
        learningAdapter.toJson(writer, value_.learning)
        writer.endObject()
    }

    override fun toString(): String {
        // 67 = 21 prefix characters + 45 for the type name + 1 parenthesis.
        return buildString(67) {
            append("GeneratedJsonAdapter(")
            append("GoalDetailResponse.GoalDetail.GoalAssociation")
            append(')')
        }
    }
}
