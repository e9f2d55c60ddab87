/*
 * Converts CheckInsHolder to and from a JSON object with two keys, handing each value to an
 * adapter obtained from the Moshi instance at construction. fromJson reads the keys in any order,
 * stores each known value and skips unknown ones. Only after the object closes does it check that
 * both keys appeared, and then it builds the holder. toJson writes both keys in a fixed order and
 * rejects a null holder.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class CheckInsHolderJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInsHolder>() {
    /**
     * Index order here must match the when branches in fromJson: position 0 is the conversation
     * and 1 is the agenda.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkInConversationBean",
            "listOfAgenda")

    private val checkInConversationBeanAdapter: JsonAdapter<CheckInConversationBean> =
            moshi.adapter(CheckInConversationBean::class.java, emptySet(),
                    "checkInConversationBean")

    /**
     * Types.newParameterizedType keeps the CheckInsBean element type, so Moshi reads each list
     * item with that type's adapter.
     */
    private val listOfAgendaAdapter: JsonAdapter<ArrayList<CheckInsBean>> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java, CheckInsBean::class.java),
                    emptySet(), "listOfAgenda")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CheckInsHolder {
        reader.beginObject()
        var checkInConversationBean: CheckInConversationBean? = null
        var listOfAgenda: ArrayList<CheckInsBean>? = null
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, and -1 means the key is not
            // in options.
            when (reader.selectName(options)) {
                0 -> {
                    checkInConversationBean = checkInConversationBeanAdapter.fromJson(reader)
                    if (checkInConversationBean == null) {
                        throw Util.unexpectedNull("checkInConversationBean",
                                "checkInConversationBean", reader)
                    }
                }
                1 -> {
                    listOfAgenda = listOfAgendaAdapter.fromJson(reader)
                    if (listOfAgenda == null) {
                        throw Util.unexpectedNull("listOfAgenda", "listOfAgenda", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is reported here, separately from an explicit JSON null, which already
        // failed inside the loop.
        if (checkInConversationBean == null) {
            throw Util.missingProperty("checkInConversationBean",
                    "checkInConversationBean", reader)
        }
        if (listOfAgenda == null) {
            throw Util.missingProperty("listOfAgenda", "listOfAgenda", reader)
        }
        return CheckInsHolder(checkInConversationBean, listOfAgenda)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CheckInsHolder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkInConversationBean")
        checkInConversationBeanAdapter.toJson(writer, value_.checkInConversationBean)
        writer.name("listOfAgenda")
        listOfAgendaAdapter.toJson(writer, value_.listOfAgenda)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of GeneratedJsonAdapter(CheckInsHolder): 21 + 14 + 1.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("CheckInsHolder").append(')')
        return sb.toString()

    }
}
