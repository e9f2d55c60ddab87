/*
 * Converts between a JSON object and WeldeRenBean.LikeComments.Person, whose single author field
 * is optional. fromJson reads only "author", skips all other keys, and builds the Person even when
 * author is absent. toJson always writes an "author" entry.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST")
class WeldeRenBean_LikeComments_PersonJsonAdapter(moshi: Moshi) :
    JsonAdapter<WeldeRenBean.LikeComments.Person>() {
    private val options: JsonReader.Options = JsonReader.Options.of("author")
    private val authorAdapter: JsonAdapter<WeldeRenBean.LikeComments.Author> =
        moshi.adapter(WeldeRenBean.LikeComments.Author::class.java, emptySet(), "author")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "WeldeRenBean.LikeComments.Person" + ")"

    override fun fromJson(reader: JsonReader): WeldeRenBean.LikeComments.Person {
        reader.beginObject()
        var author: WeldeRenBean.LikeComments.Author? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                // Unlike the required fields in the sibling adapters, author has no null check, so
                // both a JSON null and a missing key leave it null.
                0 -> author = authorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // {} and {"author":null} both yield a Person with a null author; no exception is thrown
        // for either.
        return WeldeRenBean.LikeComments.Person(author)
    }

    override fun toJson(writer: JsonWriter, value: WeldeRenBean.LikeComments.Person?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        // The "author" name is written even when value.author is null; how that null is emitted is
        // decided by the child adapter.
        writer.beginObject()
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.endObject()
    }
}
