/*
 * Loads a content player's table of contents for a context and subscription. It exposes the result
 * as LiveData of a Resource holding the URL-encoded id of the first item. fetchToc builds the URL,
 * sends a GET, and passes the response to parseTocResponse. That step also replaces the item list
 * in the shared ContentSession singleton as a side effect.
 */
package app.assessment2

import androidx.lifecycle.LiveData
import com.garrinix.util.LogUtil
import app.content.ContentSession
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import app.constants.SabaMobileRequest
import org.json.JSONObject
import app.registration.ContentItem

class ContentTocRepository(private val executors: AppExecutors) : SabaMobileRequest() {

    private val tocUrlFormat =
        "/Saba/api/content/player/toc/context/%s/subscription/%s"

    fun fetchToc(
        contextId: String,
        subscriptionId: String
    ): LiveData<Resource<String?>?> {
        return object : ComputableLiveData<Resource<String?>?>(executors) {
            override fun compute(): Resource<String?>? {
                // Returned unchanged if no callback assigns result before sendRequest returns.
                var result: Resource<String?>? = Resource.error(Throwable("errorMessage"))
                val url = String.format(tocUrlFormat, contextId, subscriptionId)

                sendRequest(
                    url, "GET", null, null, null, null,
                    "application/json", true, null, null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            result = parseTocResponse(response)
                        }
                        override fun onError(t: Throwable) {
                            // Network errors pass the original throwable through, unlike the parse
                            // path, which may wrap it.
                            result = Resource.error(t)
                        }
                    }
                )
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.getLiveData()
    }

    private fun parseTocResponse(response: String): Resource<String?>? {
        return try {
            val jsonObject = JSONObject(response)
            // The response must nest contentItem.children as an array of arrays, and only the
            // inner array at index 1 is read; a shorter or differently shaped response throws and
            // falls into the catch.
            val contentItem = jsonObject.get("contentItem") as JSONObject
            val children = contentItem.getJSONArray("children")
            val child = children.getJSONArray(1)
            val contentItemAr = arrayOfNulls<ContentItem>(child.length())

            for (j in 0 until child.length()) {
                val contentItemObject = child.getJSONObject(j).getJSONObject("contentItem")
                val item = ContentItem()
                // Only the id and title are copied; each item is marked initialized so later code
                // treats it as loaded.
                item.identifier = contentItemObject.getString("id")
                item.itemTitle = contentItemObject.getString("title")
                item.setInitialized(true)
                contentItemAr[j] = item
            }
            // The session's items are replaced before the first id is checked, so they are stored
            // even when the call then reports an error.
            ContentSession.getInstance().setItems(contentItemAr)
            // An empty inner array makes this index throw, which the catch turns into an error
            // Resource.
            val firstId = contentItemAr[0]?.getIdentifier()
            if (firstId != null) {
                Resource.success(urlEncode(firstId))
            } else {
                Resource.error(Throwable("errorMessage"))
            }
        } catch (e: Exception) {
            // A server error body is detected by substring, and its errorMessage becomes the
            // error's message.
            if (response.contains("errorCode")) {
                val errorJson = JSONObject(response)
                Resource.error(Throwable(Exception(errorJson.getString("errorMessage"))))
            } else {
                Resource.error(Throwable(e))
            }
        }
    }

    /**
     * URL-encodes with UTF-8 and returns the raw value if that encoding is reported unsupported.
     */
    private fun urlEncode(value: String): String {
        return try {
            URLEncoder.encode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            value
        }
    }
}
