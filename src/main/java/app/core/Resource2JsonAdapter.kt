package app.core

import com.garrinix.helperJetpack.Status
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Moshi's adapter for [Resource2] (its @JsonClass), as its code generator writes it: the state,
 * the value in the adapter of the type argument, and the message. Beans that keep a load state
 * (the assessment question's loadState) read and write it through this.
 */
public class Resource2JsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Resource2<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state", "value", "info")

  private val statusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java, emptySet(), "state")

  private val nullableTAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "info")

  override fun toString(): String = "GeneratedJsonAdapter(Resource2)"

  override fun fromJson(reader: JsonReader): Resource2<T> {
    var state: Status? = null
    var value: T? = null
    var info: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> state = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        1 -> value = nullableTAdapter.fromJson(reader)
        2 -> info = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Resource2(state ?: throw Util.missingProperty("state", "state", reader), value, info)
  }

  override fun toJson(writer: JsonWriter, value_: Resource2<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    statusAdapter.toJson(writer, value_.state)
    writer.name("value")
    nullableTAdapter.toJson(writer, value_.value)
    writer.name("info")
    nullableStringAdapter.toJson(writer, value_.info)
    writer.endObject()
  }
}
