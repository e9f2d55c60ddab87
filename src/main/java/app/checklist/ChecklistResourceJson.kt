/*
 * Converts a checklist attachment's ResourceStream to and from JSON text with the app's shared
 * Moshi instance. Both directions build the adapter the same way from the type captured by a
 * TypeToken subclass. If that type is parameterized, wildcard arguments are replaced by their
 * first upper bound and rebuilt with Types.newParameterizedType. Otherwise the adapter comes
 * straight from the class. Failures are swallowed: toJson2 then returns an empty string and
 * fromJson returns null.
 */
package app.checklist

import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.json2.JsonParser
import app.json2.TypeToken
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ChecklistResourceJson {

    /* Captures the generic type of ResourceStream for toJson2 */
    class ResourceStreamToJsonType : TypeToken<ResourceStream>()

    /* Captures the generic type of ResourceStream for fromJson */
    class ResourceStreamFromJsonType : TypeToken<ResourceStream>()

    /**
     * Returns "" if adapter lookup or serialization throws, so callers cannot tell a failure from
     * empty output.
     */
    fun toJson2(someObjects: ResourceStream): String {
        var convertedString = ""
        val moshi = JsonParser.getMoshi()
        /* Create an adapter for the given type. */
        try {
            val jsonAdapter: JsonAdapter<ResourceStream>
            val type: Type? = ResourceStreamToJsonType().type
            when (type) {
                is ParameterizedType -> when {
                    // Any argument count other than one takes this branch and reads exactly the
                    // first two arguments.
                    type.getActualTypeArguments().size != 1 -> {
                        var argument0 = type.getActualTypeArguments().get(0)
                        var argument1 = type.getActualTypeArguments().get(1)
                        when (argument0) {
                            is WildcardType -> {
                                // A wildcard such as ? extends Foo becomes Foo, and a bare ?
                                // becomes Object, because Moshi needs a concrete type argument.
                                argument0 = argument0.getUpperBounds().first()
                            }
                        }
                        when (argument1) {
                            is WildcardType -> {
                                argument1 = argument1.getUpperBounds().first()
                            }
                        }
                        jsonAdapter = moshi.adapter<ResourceStream>(Types.newParameterizedType(ResourceStream::class.java, argument0, argument1))
                    }
                    else -> {
                        var argument = type.getActualTypeArguments().first()
                        when (argument) {
                            is WildcardType -> {
                                argument = argument.getUpperBounds().first()
                            }
                        }
                        jsonAdapter = moshi.adapter<ResourceStream>(Types.newParameterizedType(ResourceStream::class.java, argument))
                    }
                }
                else -> {
                    // Used when the captured type is a plain class, not a ParameterizedType.
                    jsonAdapter = moshi.adapter(ResourceStream::class.java)
                }
            }
            // nonNull makes the adapter reject a null value instead of writing JSON null.
            val adapter = jsonAdapter.nonNull()
            // Any exception here leaves convertedString empty, because the catch below does
            // nothing.
            convertedString = adapter.toJson(someObjects)
        } catch (e: Exception) {
        }
        return convertedString
    }

    fun fromJson(data: String?): ChecklistAttachmentModel.ResourceStream? {
        var someObjects: ChecklistAttachmentModel.ResourceStream? =
            null
        // Null or empty input returns null without creating a reader.
        if (data != null && !data.isEmpty()) {
            val moshi = JsonParser.getMoshi()
            // The string is wrapped in an okio Buffer because JsonReader.of reads from a
            // BufferedSource.
            val buffer = Buffer().writeUtf8(data)
            val jsonReader = JsonReader.of(buffer)
            try {
                val jsonAdapter: JsonAdapter<ChecklistAttachmentModel.ResourceStream>
                val type: Type? = ResourceStreamFromJsonType().type
                when (type) {
                    is ParameterizedType -> when {
                        type.getActualTypeArguments().size != 1 -> {
                            var argument0 = type.getActualTypeArguments().get(0)
                            var argument1 = type.getActualTypeArguments().get(1)
                            when (argument0) {
                                is WildcardType -> {
                                    argument0 = argument0.getUpperBounds().first()
                                }
                            }
                            when (argument1) {
                                is WildcardType -> {
                                    argument1 = argument1.getUpperBounds().first()
                                }
                            }
                            jsonAdapter =
                                moshi.adapter<ChecklistAttachmentModel.ResourceStream>(Types.newParameterizedType(ChecklistAttachmentModel.ResourceStream::class.java, argument0, argument1))
                        }
                        else -> {
                            var argument = type.getActualTypeArguments().first()
                            when (argument) {
                                is WildcardType -> {
                                    argument = argument.getUpperBounds().first()
                                }
                            }
                            jsonAdapter =
                                moshi.adapter<ChecklistAttachmentModel.ResourceStream>(Types.newParameterizedType(ChecklistAttachmentModel.ResourceStream::class.java, argument))
                        }
                    }
                    else -> {
                        jsonAdapter = moshi.adapter(
                            ChecklistAttachmentModel.ResourceStream::class.java)
                    }
                }
                // With nonNull, a JSON null body throws JsonDataException, which the first catch
                // logs before null is returned.
                val adapter = jsonAdapter.nonNull()
                // Any null result is turned into JsonDataException so it reaches the same logging
                // catch.
                someObjects = adapter.fromJson(jsonReader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                // Only data errors are printed; syntax errors such as JsonEncodingException are
                // IOExceptions, not JsonDataExceptions, so they fall to the silent catch, and both
                // paths return null.
                e.printStackTrace()
            } catch (e: Exception) {
            }
        }
        return someObjects
    }

}
