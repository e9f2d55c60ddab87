/*
 * Reads and writes LXPLaunchURLBean as a JSON object with five keys, all optional and nullable.
 * fromJson matches each key against a prebuilt option table and hands the value to the adapter for
 * that field's type. It builds the bean once the object ends. Keys it does not know are skipped,
 * and keys that never appear leave their field null. toJson writes all five keys in a fixed order
 * through the same adapters, and the three String fields share one adapter.
 */
package com.garrinix.screens.metime.contentLaunch.data

class LXPLaunchURLBeanJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<LXPLaunchURLBean>() {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "cookieMap",
            "errorMsg",
            "launchURL",
            "timeout",
            "@type"
        )

    private val cookieMapAdapter: com.squareup.moshi.JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            kotlin.collections.emptySet(),
            "cookieMap"
        )

    /**
     * Requested for Any, so errorMsg receives whatever Moshi's general object adapter produces,
     * such as a string, a map or a list.
     */
    private val errorMsgAdapter: com.squareup.moshi.JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, kotlin.collections.emptySet(), "errorMsg")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "launchURL")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): LXPLaunchURLBean {
        reader.beginObject()
        var cookieMap: Map<String, String>? = null
        var errorMsg: Any? = null
        var launchURL: String? = null
        var timeout: String? = null
        var type: String? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and the value must be consumed so the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cookieMap = cookieMapAdapter.fromJson(reader)
                }
                1 -> {
                    errorMsg = errorMsgAdapter.fromJson(reader)
                }
                2 -> {
                    launchURL = stringAdapter.fromJson(reader)
                }
                3 -> {
                    timeout = stringAdapter.fromJson(reader)
                }
                4 -> {
                    type = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return LXPLaunchURLBean(
            cookieMap,
            errorMsg,
            launchURL,
            timeout,
            type
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: LXPLaunchURLBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cookieMap")
        cookieMapAdapter.toJson(writer, value_.cookieMap)
        writer.name("errorMsg")
        errorMsgAdapter.toJson(writer, value_.errorMsg)
        writer.name("launchURL")
        stringAdapter.toJson(writer, value_.launchURL)
        writer.name("timeout")
        stringAdapter.toJson(writer, value_.timeout)
        writer.name("@type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 is the exact length of "GeneratedJsonAdapter(LXPLaunchURLBean)", which is 21
        // + 16 + 1 characters.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("LXPLaunchURLBean").append(')')
        }
    }
}
