/*
 * Lets Moshi read and write unannotated ArrayList types as JSON arrays. The factory picks the raw
 * type and builds an element adapter from the collection's element type. An anonymous subclass
 * then supplies a new ArrayList for each decode.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * Only code inside this class, such as the companion's create function, can subclass it, because
 * the constructor is private.
 */
abstract class CollectionJsonAdapter<C : MutableCollection<T>, T> private constructor(
    private val elementAdapter: JsonAdapter<T>
) : JsonAdapter<C>() {

    abstract fun newCollection() : C

    /**
     * Each array element is decoded with the element adapter and added in order. A null element
     * fails the non-null assertion.
     */
    override fun fromJson(reader: JsonReader): C? {
        val result = newCollection()
        reader.beginArray()
        while (reader.hasNext()) {
            result?.add(elementAdapter.fromJson(reader)!!)
        }
        reader.endArray()
        return result
    }

    /**
     * Writes each element through the element adapter, inside a single JSON array.
     */
    override fun toJson(writer: JsonWriter, value: C?) {
        writer.beginArray()
        for (element in value!!) {
            elementAdapter.toJson(writer, element)
        }
        writer.endArray()
    }

    /**
     * Only elementAdapter is interpolated; ".collection()" is literal text after it.
     */
    override fun toString() = "$elementAdapter.collection()"

    companion object {

        // Handles only unannotated ArrayList types.
        private val FACTORY = JsonAdapter.Factory { type, annotations, moshi ->
            val rawType = Types.getRawType(type)
            // Any annotation on the type makes this factory decline, so other factories can handle
            // it.
            if (annotations.isNotEmpty()) return@Factory null

            // nullSafe makes JSON null and a null value pass through without reaching fromJson or
            // toJson.
            if (rawType == ArrayList::class.java) return@Factory create<Any>(type, moshi).nullSafe()

            null // Not a collection type.
        }

        fun getFactory(): JsonAdapter.Factory {
            return FACTORY
        }

        private fun <T> create(
            type: Type,
            moshi: Moshi
        ): JsonAdapter<MutableCollection<T>> {
            val elementAdapter: JsonAdapter<T> =
                moshi.adapter(Types.collectionElementType(type, Collection::class.java))
            return object : CollectionJsonAdapter<MutableCollection<T>, T>(elementAdapter) {
                override fun newCollection(): MutableCollection<T> {
                    return ArrayList()
                }
            }
        }
    }
}
