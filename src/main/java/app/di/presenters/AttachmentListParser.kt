/*
 * Turns an attachment list response into LearningActivity objects, reusing that model's fields:
 * the URL goes into label, the extension into kind, the creator name into hint, the creator id
 * into tag, the id into note, and the stream's content type into summary. Each entry's data is
 * read from its CustomMap object.
 */
package app.di.presenters

import app.core.JsonParser
import app.model2.LearningActivity
import org.json.JSONException
import org.json.JSONObject

class AttachmentListParser : JsonParser<ArrayList<LearningActivity>?>{
    override fun parse(json: String): ArrayList<LearningActivity>? {
        var list: ArrayList<LearningActivity> = ArrayList<LearningActivity>()
        try {
            // Only the element at index 1 of "ArrayList" is read; an empty array there gives an
            // empty list, not null.
            val attachmentsArray = JSONObject(json).getJSONArray("ArrayList").getJSONArray(1)
            for (index in 0 until attachmentsArray.length()) {
                var attachmentBean: LearningActivity = LearningActivity()
                val attachment = attachmentsArray.getJSONObject(index).getJSONObject("CustomMap")
                attachmentBean.label = attachment.getString("uRL")
                attachmentBean.kind = attachment.getString("extension")
                attachmentBean.name = attachment.getString("name")

                attachmentBean.setHint(attachment.getString("createdByName"))
                attachmentBean.setTag(attachment.getString("createdId"))
                attachmentBean.note = attachment.getString("id")
                attachmentBean.summary = attachment.getJSONObject("resourceStream").getString("contentType")
                list.add(attachmentBean)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
            // Any missing key or wrong type discards the whole list rather than returning the
            // entries parsed so far.
            return null
        }
        return list;
    }
}
