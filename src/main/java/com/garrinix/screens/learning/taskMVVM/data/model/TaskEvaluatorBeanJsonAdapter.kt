/*
 * Converts TaskEvaluatorBean to and from a JSON object through Moshi, with delegate adapters taken
 * from the Moshi instance passed in. Reading walks the object's keys, matches each against a fixed
 * name table to pick a delegate, and fills local variables, skipping unknown keys. A bit mask
 * records whether isChecked arrived: if it did, the primary constructor is called, otherwise a
 * cached reflective constructor that takes the mask lets the class supply its own default. Writing
 * emits the thirteen keys in one fixed order, and the JSON key personPictureURL maps to the
 * property pictureUrl in both directions.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskEvaluatorBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TaskEvaluatorBean>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches in fromJson (0 for roles through 12 for isChecked); reordering one side silently
     * swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roles",
            "requestedOn", "id", "fullName", "userName", "ownerId", "contextId", "email",
            "evaluatorType", "ownerVal", "evaluatorId", "personPictureURL", "isChecked")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "roles")

    private val nullableSabaDateMoshiAdapter: JsonAdapter<SabaDateMoshi?> =
            moshi.adapter(SabaDateMoshi::class.java, emptySet(), "requestedOn")

    /**
     * One nullable string adapter serves all ten string keys, from id through personPictureURL.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This is an adapter for the primitive boolean, and a null result from it is turned into
     * Util.unexpectedNull in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isChecked")

    /**
     * Holds the defaults-aware constructor after its first reflective lookup so later reads reuse
     * it; being volatile, a value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<TaskEvaluatorBean>? = null

    override fun fromJson(reader: JsonReader): TaskEvaluatorBean {
        var roles: List<String>? = null
        var requestedOn: SabaDateMoshi? = null
        var id: String? = null
        var fullName: String? = null
        var userName: String? = null
        var ownerId: String? = null
        var contextId: String? = null
        var email: String? = null
        var evaluatorType: String? = null
        var ownerVal: String? = null
        var evaluatorId: String? = null
        var personPictureURL: String? = null
        // This false is only a placeholder: if the key is absent, bit 12 of the mask stays set and
        // the constructor uses its declared default instead.
        var isChecked: Boolean? = false

        // All bits start set, and each set bit marks a parameter whose default should apply; only
        // bit 12 (0x1000, the thirteenth parameter, isChecked) is ever cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    roles = nullableListOfStringAdapter.fromJson(reader)
                }
                1 -> {
                    requestedOn = nullableSabaDateMoshiAdapter.fromJson(reader)
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    ownerId = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    contextId = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    evaluatorType = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    ownerVal = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    evaluatorId = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    personPictureURL = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    isChecked = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isChecked", "isChecked", reader)
                    // Clearing bit 12 turns -1 into -0x1001 (0xFFFFEFFF), the exact value the
                    // check after the loop compares against.
                    mask0 = mask0 and -0x1001
                }
                -1 -> {
                    // Keys not in options are dropped together with their whole value, so extra
                    // server fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly
        if (mask0 == -0x1001
        ) {
            // isChecked cannot be null here, because this branch needs bit 12 cleared, which
            // happens only after a non-null read.
            return TaskEvaluatorBean(
                    roles = roles,
                    requestedOn = requestedOn,
                    id = id,
                    fullName = fullName,
                    userName = userName,
                    ownerId = ownerId,
                    contextId = contextId,
                    email = email,
                    evaluatorType = evaluatorType,
                    ownerVal = ownerVal,
                    evaluatorId = evaluatorId,
                    pictureUrl = personPictureURL,
                    isChecked = isChecked as Boolean
            )
        } else {
            // The parameter list follows Kotlin's synthetic defaults constructor: the twelve
            // object parameters, the primitive boolean, an int mask, and the marker type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TaskEvaluatorBean> =
                    this.constructorRef ?: TaskEvaluatorBean::class.java.getDeclaredConstructor(
                            List::class.java, SabaDateMoshi::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // arguments to replace with defaults.
            return localConstructor.newInstance(
                    roles,
                    requestedOn,
                    id,
                    fullName,
                    userName,
                    ownerId,
                    contextId,
                    email,
                    evaluatorType,
                    ownerVal,
                    evaluatorId,
                    personPictureURL,
                    isChecked,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null bean is rejected rather than written as JSON null; callers that need null must use
     * the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: TaskEvaluatorBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every property is written, even when null; whether a null property's key actually
        // appears depends on the writer's serializeNulls setting.
        writer.name("roles")
        nullableListOfStringAdapter.toJson(writer, value_.roles)
        writer.name("requestedOn")
        nullableSabaDateMoshiAdapter.toJson(writer, value_.requestedOn)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("ownerId")
        nullableStringAdapter.toJson(writer, value_.ownerId)
        writer.name("contextId")
        nullableStringAdapter.toJson(writer, value_.contextId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("evaluatorType")
        nullableStringAdapter.toJson(writer, value_.evaluatorType)
        writer.name("ownerVal")
        nullableStringAdapter.toJson(writer, value_.ownerVal)
        writer.name("evaluatorId")
        nullableStringAdapter.toJson(writer, value_.evaluatorId)
        // The pictureUrl property goes back out under personPictureURL, so the key round-trips
        // through fromJson.
        writer.name("personPictureURL")
        nullableStringAdapter.toJson(writer, value_.pictureUrl)
        writer.name("isChecked")
        booleanAdapter.toJson(writer, value_.isChecked)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(TaskEvaluatorBean)"
}
