/*
 * Builds a LiveData whose computation POSTs a JSON body to the global catalog search endpoint and
 * turns the reply into a Resource of LearningBean. The caller's sort fragment is appended to a
 * fixed query string, and the request goes through the inherited sendRequest. The ApiCallback
 * writes its outcome into a local variable, which compute then returns. A success body is read
 * with the shared Moshi instance from JsonParser, and any parse failure becomes a localized
 * unable_to_parse error. A request failure becomes an error carrying the server's errorMessage
 * when one can be extracted.
 */
package app.bramelia.network

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.json2.JsonParser
import com.garrinix.R
import com.garrinix.screens.myteam.bramelia.data.LearningBean
import com.garrinix.util.AppContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import org.json.JSONObject
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class GlobalSearchCatalogRequest(private val executors: AppExecutors) : SabaMobileRequest() {

    /**
     * Paging and context are fixed at page 1, 50 results and manager context. The %s is filled
     * verbatim with no encoding, so callers pass a ready query fragment: "sortBy=name" gives
     * "...searchContext=manager&sortBy=name".
     */
    private val searchUrlTemplate =
        "/Saba/api/common/globalsearch/catalog?startPage=1&count=50&searchContext=manager&%s"

    private fun formatSearchUrl(sortBy: String): String {
        return String.format(searchUrlTemplate, sortBy)
    }

    fun searchCatalog(sortBy: String, postData: String): LiveData<Resource<LearningBean>> {
        return object : ComputableLiveData<Resource<LearningBean>>(executors) {
            override fun compute(): Resource<LearningBean> {
                // This placeholder is returned if neither callback has assigned a value by the
                // time sendRequest returns.
                var advList: Resource<LearningBean> = Resource.error(Throwable("errorMessage"))

                // postData is sent unchanged as the request body, with content type
                // application/json.
                sendRequest(formatSearchUrl(sortBy), "POST", postData, null, null, null,
                    "application/json", true, null, null, false, true, object : ApiCallback {
                        override fun onSuccess(response: String) {

                            val gsonBuilder = JsonParser.moshi
                            val reader = JsonReader.of(Buffer().writeUtf8(response))

                            advList = try {
                                // The branches below pick an adapter from the token's type: a
                                // ParameterizedType with one argument, one with two or more
                                // arguments, or a plain class.
                                val type = LearningBeanTypeToken().type
                                // Resolve the adapter, unwrapping wildcard type arguments to their upper bound
                                val adapter: JsonAdapter<LearningBean> = if (type is ParameterizedType) {
                                    if (type.actualTypeArguments.size == 1) {
                                        var parameterType: Type = type.actualTypeArguments.first()
                                        if (parameterType is WildcardType) {
                                            // Taking the upper bound turns "? extends X" into X
                                            // and a bare "?" into Object, so Moshi gets a concrete
                                            // type argument.
                                            parameterType = parameterType.upperBounds.first()
                                        }
                                        gsonBuilder.adapter(
                                            Types.newParameterizedType(LearningBean::class.java, parameterType)
                                        )
                                    } else {
                                        // Only the first two arguments are used and any extra ones
                                        // are dropped. A parameterized type with no arguments
                                        // would throw here and land in the generic catch.
                                        var keyType: Type = type.actualTypeArguments[0]
                                        var valueType: Type = type.actualTypeArguments[1]
                                        if (keyType is WildcardType) {
                                            keyType = keyType.upperBounds.first()
                                        }
                                        if (valueType is WildcardType) {
                                            valueType = valueType.upperBounds.first()
                                        }
                                        gsonBuilder.adapter(
                                            Types.newParameterizedType(LearningBean::class.java, keyType, valueType)
                                        )
                                    }
                                } else {
                                    gsonBuilder.adapter(LearningBean::class.java)
                                }
                                // nullSafe turns a JSON literal null into a Kotlin null instead of
                                // a failure. That null is raised as JsonDataException so it ends
                                // in the same unable_to_parse error.
                                val learningBean = adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()

                                Resource.success(learningBean)
                            } catch (e: JsonDataException) {
                                // JsonDataException covers JSON whose shape does not match
                                // LearningBean, as well as the null raised above. This is the only
                                // case that prints a stack trace.
                                e.printStackTrace()
                                Resource.error(Throwable(AppContext.context.getString(R.string.unable_to_parse)))
                            } catch (e: Exception) {
                                // Any other failure, such as malformed JSON rejected by the
                                // reader, gives the same message without logging.
                                Resource.error(Throwable(AppContext.context.getString(R.string.unable_to_parse)))
                            }
                        }

                        override fun onError(t: Throwable) {
                            advList = try {
                                // The throwable's message is treated as a JSON object, so
                                // {"errorMessage":"Denied"} yields an error with the message
                                // "Denied". A null message, a non-JSON message or a missing key
                                // all fall back to the original throwable.
                                val errorObject = t.message?.let { JSONObject(it) }
                                val errorMessage = errorObject?.getString("errorMessage")
                                if (errorMessage.isNullOrBlank()) {
                                    Resource.error(t)
                                } else {
                                    Resource.error(Throwable(errorMessage))
                                }

                            } catch (e: Exception) {
                                Resource.error(t)
                            }
                        }
                    })

                return advList
            }
        }.liveData
    }
}
