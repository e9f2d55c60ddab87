/*
 * Converts TimRecommendationItem to and from a JSON object with eight keys. Reading makes one pass
 * over the keys and fills local nullables. An explicit null for any required string or for
 * imageUrlErrorDrawable is rejected as soon as it is read, and any required string that never
 * appeared is rejected after the object closes. A bit mask tracks whether imageUrlErrorDrawable
 * was supplied; if it was not, a cached reflective defaults constructor applies its declared
 * default. Writing emits all eight keys in declaration order.
 */
package com.garrinix.screens.recommendation.data.model

import com.garrinix.screens.recommendation.data.model.TimRecommendationItem.Action
import com.garrinix.screens.recommendation.data.model.TimRecommendationItem.ExtendedData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimRecommendationItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<TimRecommendationItem>() {
    /**
     * selectName indices follow this order, which matches both the when branches in fromJson and
     * the constructor parameter positions 0 to 7 that the mask bits refer to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actions", "itemId", "itemType",
            "name", "recommendationId", "description", "extendedData", "imageUrlErrorDrawable")

    private val actionsAdapter: JsonAdapter<List<Action>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
                    Action::class.java), emptySet(), "actions")

    /**
     * One String adapter serves all four required strings: itemId, itemType, name and
     * recommendationId. Its result can be null, so each read is checked by hand.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "itemId")

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
                    emptySet(), "description")

    private val extendedDataAdapter: JsonAdapter<ExtendedData?> = moshi.adapter(ExtendedData::class.java,
                    emptySet(), "extendedData")

    private val imageUrlErrorDrawableAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
                    emptySet(), "imageUrlErrorDrawable")

    @Volatile
    private var constructorRef: Constructor<TimRecommendationItem>? = null

    /**
     * Capacity 43 equals the result length: 21 for the prefix, 21 for TimRecommendationItem and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TimRecommendationItem").append(')') }

    override fun fromJson(reader: JsonReader): TimRecommendationItem {
        // Starts at 0 so the defaults constructor, which takes a primitive int, gets a value even
        // when the key is absent; the mask then tells it to use the declared default instead.
        var imageUrlErrorDrawable: Int? = 0
        reader.beginObject()

        // Bit mask of parameters that still need their default value.
        var mask0 = -1
        var actions: List<Action>? = null
        var itemId: String? = null
        var itemType: String? = null
        var name: String? = null
        var recommendationId: String? = null
        var description: String? = null
        var extendedData: ExtendedData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> actions = actionsAdapter.fromJson(reader)
                1 -> {
                    itemId = stringAdapter.fromJson(reader)
                    // An explicit null for a required key fails here, with the reader's current
                    // path, instead of being reported later as missing.
                    if (itemId == null) {
                        throw Util.unexpectedNull("itemId", "itemId", reader)
                    }
                }
                2 -> {
                    itemType = stringAdapter.fromJson(reader)
                    if (itemType == null) {
                        throw Util.unexpectedNull("itemType", "itemType", reader)
                    }
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                4 -> {
                    recommendationId = stringAdapter.fromJson(reader)
                    if (recommendationId == null) {
                        throw Util.unexpectedNull("recommendationId", "recommendationId", reader)
                    }
                }
                5 -> description = descriptionAdapter.fromJson(reader)
                6 -> extendedData = extendedDataAdapter.fromJson(reader)
                7 -> {
                    imageUrlErrorDrawable = imageUrlErrorDrawableAdapter.fromJson(reader)
                    if (imageUrlErrorDrawable == null) {
                        throw Util.unexpectedNull("imageUrlErrorDrawable", "imageUrlErrorDrawable", reader)
                    }
                    // Clears bit 7, the position of imageUrlErrorDrawable among the constructor
                    // parameters: 1 shl 7 is 128, and -1 and -129 gives -129.
                    mask0 = mask0 and -129
                }
            }
        }
        reader.endObject()
        // -129 means every defaulted parameter was supplied, so the plain constructor can be used;
        // the checks below catch required keys that never appeared at all.
        if (mask0 == -129) {
            if (itemId == null) {
                throw Util.missingProperty("itemId", "itemId", reader)
            }
            if (itemType == null) {
                throw Util.missingProperty("itemType", "itemType", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (recommendationId == null) {
                throw Util.missingProperty("recommendationId", "recommendationId", reader)
            }
            return TimRecommendationItem(
                actions = actions,
                itemId = itemId,
                itemType = itemType,
                name = name,
                recommendationId = recommendationId,
                description = description,
                extendedData = extendedData,
                imageUrlErrorDrawable = imageUrlErrorDrawable!!
            )
        }
        // Use the synthetic defaults constructor so missing values get their defaults.
        var constructor = constructorRef
        if (constructor == null) {
            // The argument list matches the synthetic constructor: the eight properties, an int
            // mask and the marker. If the data class's properties change, this list must change
            // too, or getDeclaredConstructor throws NoSuchMethodException.
            constructor =
                    TimRecommendationItem::class.java.getDeclaredConstructor(java.util.List::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java,
                            ExtendedData::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // These are the same presence checks as on the direct path; on this path
        // imageUrlErrorDrawable was absent, so it is still 0 and mask0 is still -1.
        if (itemId == null) {
            throw Util.missingProperty("itemId", "itemId", reader)
        }
        if (itemType == null) {
            throw Util.missingProperty("itemType", "itemType", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (recommendationId == null) {
            throw Util.missingProperty("recommendationId", "recommendationId", reader)
        }
        // The trailing null fills the marker parameter. mask0 = -1 sets every bit, but only
        // parameters that declare a default are affected, which here is only
        // imageUrlErrorDrawable.
        return constructor.newInstance(actions, itemId, itemType, name, recommendationId,
                description, extendedData, imageUrlErrorDrawable, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TimRecommendationItem?) {
        // Null input throws instead of writing JSON null; callers must wrap the adapter with
        // nullSafe to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()

        // actions, description and extendedData are written through their adapters even when null,
        // so whether they appear depends on the writer's serializeNulls setting.
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)

        writer.name("itemId")
        stringAdapter.toJson(writer, value.itemId)

        writer.name("itemType")
        stringAdapter.toJson(writer, value.itemType)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("recommendationId")
        stringAdapter.toJson(writer, value.recommendationId)

        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)

        writer.name("extendedData")
        extendedDataAdapter.toJson(writer, value.extendedData)

        writer.name("imageUrlErrorDrawable")
        // imageUrlErrorDrawable is always written, so reading this output back takes the
        // direct-constructor path.
        imageUrlErrorDrawableAdapter.toJson(writer, value.imageUrlErrorDrawable)

        writer.endObject()
    }
}
