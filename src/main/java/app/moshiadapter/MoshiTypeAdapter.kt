package app.moshiadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads and writes LinkedHashMap fields (which Moshi's own map adapter doesn't build) through the
 * map adapter of the same key and value types, keeping the order of the keys.
 */
class MoshiTypeAdapter : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        if (Types.getRawType(type) != LinkedHashMap::class.java) return null
        val args = (type as? ParameterizedType)?.actualTypeArguments ?: arrayOf<Type>(Any::class.java, Any::class.java)
        val mapAdapter: JsonAdapter<Map<Any?, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, args[0], args[1]))
        return object : JsonAdapter<LinkedHashMap<Any?, Any?>>() {
            override fun fromJson(reader: JsonReader): LinkedHashMap<Any?, Any?>? {
                return mapAdapter.fromJson(reader)?.let { LinkedHashMap(it) }
            }

            override fun toJson(writer: JsonWriter, value: LinkedHashMap<Any?, Any?>?) {
                mapAdapter.toJson(writer, value)
            }
        }.nullSafe()
    }
}
