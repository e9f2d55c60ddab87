/*
 * Requests the content info for one subscription id and builds a ContentInfo from the JSON object
 * in the reply. The result reaches observers as a LiveData Resource computed on appExecutors. A
 * successful request whose body fails to parse or convert becomes empty, while a failed request
 * becomes error.
 */
package app.learning3

import androidx.lifecycle.LiveData
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.model2.ContentInfo
import app.constants.SabaMobileRequest
import org.json.JSONObject

/**
 * Repository for /content/player/contentinfo API
 */
class SubscriptionRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val subscriptionBasePath: String = "/Acme/api/content/player/contentinfo/subscription/"

    fun getSubscription(subscriptionId: String): LiveData<Resource<ContentInfo>> {
        return object : ComputableLiveData<Resource<ContentInfo>>(appExecutors) {
            override fun compute(): Resource<ContentInfo> {
                var result: Resource<ContentInfo> = Resource.error(Throwable("errorMessage"))

                sendRequest(
                        subscriptionBasePath + subscriptionId,
                        "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        try {
                            val obj = JSONObject(response)
                            val contentInfo = ContentInfo(obj)
                            result = Resource.success(contentInfo)
                        } catch (e: Exception) {
                            result = Resource.empty()
                        }
                    }

                    override fun onError(t: Throwable) {
                        // Wrapping makes t the cause, and the new Throwable's message becomes
                        // t.toString(), which includes the class name of t.
                        result = Resource.error(Throwable(t))
                    }
                })

                return result
            }
        }.liveData
    }
}
