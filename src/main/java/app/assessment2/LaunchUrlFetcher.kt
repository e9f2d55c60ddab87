/*
 * Gets the player launch URL for an assessment and prepares the content session for it.
 * fetchLaunchUrl builds the request path, runs a GET inside a ComputableLiveData, and hands a
 * successful body to parseLaunchResponse. That method stores the URL and cookie data in the shared
 * ContentSession and the WebView CookieManager before returning the URL. Any request failure
 * becomes an error with the R.string.assessment text.
 */
package app.assessment2

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.content.ContentSession
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import java.net.URI
import org.json.JSONException
import org.json.JSONObject

/**
 * Fetch the launch URL for an assessment.
 */
class LaunchUrlFetcher(
    private val executors: AppExecutors
) : SabaMobileRequest() {

    fun fetchLaunchUrl(contextId: String, subscriptionId: String, activityId: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(executors) {
            override fun compute(): Resource<String> {
                var result: Resource<String> = Resource.error(Throwable("errorMessage"))
                // Context comes before subscription here, so context c1, subscription s1 and
                // activity a1 give
                // /Saba/api/content/player/launchurl/context/c1/subscription/s1/activity/a1.
                val baseUrl = String.format(urlTemplate, contextId, subscriptionId)
                sendRequest(appendActivityId(baseUrl, activityId), "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        result = parseLaunchResponse(response)
                    }

                    override fun onError(t: Throwable) {
                        result = Resource.error(Throwable(AppContext.getContext().getString(com.garrinix.mobile.R.string.assessment)))
                    }
                })
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }

    /**
     * fetchLaunchUrl always passes a non-null id, so on that path the activity segment is always
     * appended.
     */
    private fun appendActivityId(baseUrl: String, activityId: String?): String {
        return if (activityId != null) {
            "$baseUrl/activity/$activityId"
        } else {
            baseUrl
        }
    }

    private val urlTemplate = "/Saba/api/content/player/launchurl/context/%s/subscription/%s"

    private fun parseLaunchResponse(response: String): Resource<String> {
        var launchUrl = ""
        try {
            val json = JSONObject(response)
            // A missing launchURL throws JSONException, which leaves launchUrl empty and makes the
            // result an error. Once the URL has been read, later JSON failures are caught without
            // undoing success.
            launchUrl = json.getString("launchURL")
            ContentSession.getInstance().contentName = launchUrl
            // Without a cookieMap, any errorMsg is kept in responseData and contentUrl is cleared.
            if (json.isNull("cookieMap")) {
                if (!json.isNull("errorMsg")) {
                    val errorMsg = json.getString("errorMsg")
                    ContentSession.getInstance().responseData = errorMsg
                }
                ContentSession.getInstance().contentUrl = null
            } else {
                val contentCookieObj = json.getJSONObject("cookieMap")
                val csessionid = contentCookieObj.getString("csessionid")
                try {
                    // The cookie is scoped to the host of the stored server address. A failure
                    // here skips the cookie steps but still returns the URL.
                    val domain = URI(SecurePrefs.getInstance().getString("server")).host
                    val contentCookie = "csessionid=$csessionid; domain=$domain; path=/"
                    LogUtil.logLong("GetLaunchURL", "contentCookie domain = $domain")
                    ContentSession.getInstance().contentUrl = contentCookie
                    CookieManager.getInstance().setCookie(SecurePrefs.getInstance().getString("server"), contentCookie)
                    // flush writes the cookie store to persistent storage.
                    CookieManager.getInstance().flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return if (launchUrl != "") {
            Resource.success(launchUrl)
        } else {
            Resource.error(Throwable(AppContext.getContext().getString(com.garrinix.mobile.R.string.assessment)))
        }
    }

}
