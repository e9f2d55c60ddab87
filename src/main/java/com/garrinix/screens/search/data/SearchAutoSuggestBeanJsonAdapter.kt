/*
 * Reads and writes SearchAutoSuggestBean as a JSON object with Moshi's streaming API.
 * resourceType, resourceId, resourceName and url are required, and an absent key or a JSON null
 * for any of them throws. autoSuggestKeyword may be absent or null. Two string adapters are
 * created once in the constructor and reused: stringAdapter handles the required fields and
 * nullableStringAdapter handles the keyword.
 */
package com.garrinix.screens.search.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchAutoSuggestBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SearchAutoSuggestBean>() {
    /**
     * The order of these names fixes the indexes that the when branches in fromJson depend on, so
     * reordering them requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "resourceType", "resourceId", "resourceName", "url", "autoSuggestKeyword")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "resourceType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "autoSuggestKeyword")

    override fun toJson(writer: JsonWriter, value_: SearchAutoSuggestBean?) {
        // The root value must not be null; wrap this adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("resourceType")
        // The four required properties are non-null in the bean, so these calls always write
        // strings.
        stringAdapter.toJson(writer, value_.resourceType)
        writer.name("resourceId")
        stringAdapter.toJson(writer, value_.resourceId)
        writer.name("resourceName")
        stringAdapter.toJson(writer, value_.resourceName)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("autoSuggestKeyword")
        // Writes JSON null when the keyword is null, so the key is always present in the output.
        nullableStringAdapter.toJson(writer, value_.autoSuggestKeyword)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SearchAutoSuggestBean {
        reader.beginObject()
        // The locals start as null so that, after the loop, a null shows a required key was never
        // seen.
        var resourceType: String? = null
        var resourceId: String? = null
        var resourceName: String? = null
        var url: String? = null
        var autoSuggestKeyword: String? = null
        while (reader.hasNext()) {
            // An index of -1 means an unknown key, which is skipped along with its value. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails at once, inside the loop,
                    // through unexpectedNull.
                    resourceType = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("resourceType", "resourceType", reader)
                }

                1 -> {
                    resourceId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("resourceId", "resourceId", reader)
                }

                2 -> {
                    resourceName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("resourceName", "resourceName", reader)
                }

                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("url", "url", reader)
                }

                // A null or absent keyword simply stays null.
                4 -> autoSuggestKeyword = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required keys are checked in this order, so only the first missing one is reported.
        // For example, {"resourceType":"a","resourceId":"b"} throws missingProperty for
        // resourceName.
        if (resourceType == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("resourceType", "resourceType", reader)
        }
        if (resourceId == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("resourceId", "resourceId", reader)
        }
        if (resourceName == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("resourceName", "resourceName", reader)
        }
        if (url == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("url", "url", reader)
        }
        // The checks above smart-cast the four required locals to non-null for the constructor.
        return SearchAutoSuggestBean(
                resourceType = resourceType,
                resourceId = resourceId,
                resourceName = resourceName,
                url = url,
                autoSuggestKeyword = autoSuggestKeyword
        )
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").
                append("SearchAutoSuggestBean").
        append(')')
    }}
