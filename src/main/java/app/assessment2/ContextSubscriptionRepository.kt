/*
 * Loads the context subscription for one id with a GET on a background executor and publishes it
 * as LiveData of a Resource. A successful body goes through the injected
 * ContextSubscriptionParser, which the repository also exposes as its own JsonParser
 * implementation. Errors become a Resource error, using the server's errorMessage field when the
 * failure message is JSON.
 */
package app.assessment2

import androidx.lifecycle.LiveData
import com.garrinix.screens.learning.evaluationMVVM.data.ContextSubscriptionBean
import com.garrinix.util.AppContext
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import org.json.JSONObject

internal class ContextSubscriptionRepository(
    private val executors: AppExecutors,
    private val beanParser: ContextSubscriptionParser
) : SabaMobileRequest(), JsonParser<ContextSubscriptionBean> {

    companion object {
        private const val contextUrlFormat = "/Saba/api/content/standalonecntuser/getcontextsubscription/%s"
    }

    fun getContextSubscription(
        id: String
    ): LiveData<Resource<ContextSubscriptionBean>> {
        return object :
            ComputableLiveData<Resource<ContextSubscriptionBean>>(executors) {
            override fun compute(): Resource<ContextSubscriptionBean> {
                // Stays as this localized default error when no callback runs before sendRequest
                // returns, or when onError gets a throwable with a null message.
                var result: Resource<ContextSubscriptionBean> =
                    Resource.error(Throwable(AppContext.context.getString(R.string.skill_detail_message)))
                // The id is inserted into the path as given, with no encoding.
                val path = contextUrlFormat.format(id)
                sendRequest(
                    path,
                    "GET",
                    null,
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null,
                    false,
                    true,
                    object : ApiCallback {
                        override fun onSuccess(responseString: String) {
                            val dataBean = parse(responseString)
                            result = if (dataBean != null) {
                                Resource.success(dataBean)
                            } else {
                                // A body that parses to null gives an empty resource, not an
                                // error.
                                Resource.empty()
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            throwable.message?.let { ms ->
                                try {
                                    // For example, a message of {"errorMessage":"Not found"}
                                    // yields an error with the text Not found; a non-JSON message,
                                    // or one without that key, falls back to the original
                                    // throwable.
                                    val rs = JSONObject(ms)
                                    val errorString = rs.getString("errorMessage")
                                    result = Resource.error(Throwable(errorString))
                                } catch (e: Exception) {
                                    result = Resource.error(throwable)
                                }
                            }
                        }
                    }
                )
                return result
            }
        }.liveData

    }

    override fun parse(json: String): ContextSubscriptionBean? {
        return beanParser.parse(json)
    }
}
