/*
 * Turns a TOC response into an LXPContentTOCBean, using the first content item's ID as the
 * activity ID and returning null on any failure.
 */
package app.lxp

import app.core.JsonParser
import app.registration.ContentItem
import org.json.JSONObject

/**
 * Parses the LXP content TOC from the given JSON string.
 */
class LxpContentTocParser : JsonParser<LXPContentTOCBean> {
    override fun parse(json: String): LXPContentTOCBean? {
        try {
            val launchSegment = JSONObject(json)["contentItem"] as JSONObject
            // Items are read from the second element of children, which is itself an array of
            // objects that each wrap a contentItem with an id and a title.
            val rawArray = launchSegment.getJSONArray("children").getJSONArray(1)
            val contentItems = rawArray.let {
                // The array is sized up front from the JSON array length
                Array<ContentItem?>(it.length()) { i ->
                    val contentItemObj = it.getJSONObject(i).getJSONObject("contentItem")
                    return@Array ContentItem().apply {
                        identifier = contentItemObj.getString("id")
                        itemTitle = contentItemObj.getString("title")
                        setInitialized(true)
                    }
                }
            }

            // An empty items array makes this index throw, and the catch below turns that into a
            // null result.
            contentItems[0]?.let { firstItem ->
                @Suppress("UNCHECKED_CAST")
                return LXPContentTOCBean(activityId = firstItem.identifier, contentItems = contentItems as Array<ContentItem>)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
