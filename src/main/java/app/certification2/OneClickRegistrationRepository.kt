/*
 * Performs a one-click registration for a certification by POSTing a cart request, and turns the
 * order detail in the reply into a Resource delivered through LiveData. getOrderDetail formats the
 * URL from the learner and certification ids, builds the body with buildCartRequest and sends it
 * through the inherited sendRequest. Its callback passes a non-empty reply to parseOrderDetail.
 * That method flattens the server's wrapped lists in the raw text before Moshi reads it, and
 * throws on failure so the callback can wrap the error.
 */
package app.certification2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import okio.Buffer
import app.json2.MoshiProvider
import app.json2.TypeToken
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailResponseModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import org.json.JSONObject
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class OneClickRegistrationRepository(appExecutors: AppExecutors) : SabaMobileRequest() {
    private val executors = appExecutors
    /**
     * Has two %s slots, filled by getOrderDetail with the learner id first and then the
     * certification id; the ids are inserted as they are.
     */
    private val urlTemplate = "/Acme/api/learning/heldlearningevent/learner/%s/oneclickregistration?certificationid=%s"

    /**
     * JSONObject.quote adds the surrounding quotes and escapes the id, so an id such as ab"c is
     * written as "ab\"c" and the body stays valid JSON. The cart holds a single item for the same
     * learner, who is also the order contact.
     */
    private fun buildCartRequest(learnerId: String, certificateId: String): String {
        return "{\n" +
                "  \"@type\": \"com.garrinix.learning.services.order.CartRequest\",\n" +
                "  \"doValidateOnly\": false,\n" +
                "  \"orderContact\": ${JSONObject.quote(learnerId)},\n" +
                "  \"billToContactOrg\": true,\n" +
                "  \"cartItems\": [\n" +
                "    \"java.util.ArrayList\",\n" +
                "    [\n" +
                "      {\n" +
                "        \"@type\": \"com.garrinix.learning.services.order.CartItem\",\n" +
                "        \"learnerId\": ${JSONObject.quote(learnerId)},\n" +
                "        \"event\": {\n" +
                "          \"@type\": \"com.garrinix.learning.services.learningevent.LearningEventDetail\",\n" +
                "          \"id\": ${JSONObject.quote(certificateId)}\n" +
                "        }\n" +
                "      }\n" +
                "    ]\n" +
                "  ]\n" +
                "}"
    }

    /**
     * The three replacements act on the raw text wherever those character sequences occur. For
     * example, "items":["list",[{"a":1}]] becomes "items":[[{"a":1}]], then "items":[{"a":1}]],
     * then "items":[{"a":1}], which Moshi reads as a plain array.
     */
    private fun parseOrderDetail(response: String): OrderDetailResponseModel {

        val tempResponse = response
                .replace("\"list\",", "")
                .replace("[[", "[")
                .replace("]]", "]")

        val moshi = MoshiProvider.getMoshi()
        val json = Buffer().writeUtf8(tempResponse)
        val reader = JsonReader.of(json)
        var data: OrderDetailResponseModel? = null

        try {
            val jsonadapter: JsonAdapter<OrderDetailResponseModel>?
            val typeToken = object : TypeToken<OrderDetailResponseModel>() {}
            val token = typeToken.type
            // The adapter's type depends on what the TypeToken subclass reports. A parameterized
            // type is rebuilt over OrderDetailResponseModel from its one argument or its first
            // two, with any wildcard replaced by its first upper bound. Any other type falls back
            // to a plain class adapter.
            if (token is ParameterizedType) {

                if (token.actualTypeArguments.size == 1) {
                    val args = token.actualTypeArguments
                    var genericType: Type? = args.first()
                    if (genericType is WildcardType) {
                        val type = genericType
                        val upperBounds = type.upperBounds
                        genericType = upperBounds.first()
                    }
                    val rawType = OrderDetailResponseModel::class.java
                    val deeperType = Types.newParameterizedType(rawType, genericType)
                    jsonadapter = moshi.adapter<OrderDetailResponseModel>(deeperType)
                } else {
                    var firstTypeArg: Type? = token.actualTypeArguments[0]
                    var secondTypeArg: Type? = token.actualTypeArguments[1]
                    if (firstTypeArg is WildcardType) {
                        val type = firstTypeArg as WildcardType?
                        val upperBounds = type!!.upperBounds
                        firstTypeArg = upperBounds.first()
                    }
                    if (secondTypeArg is WildcardType) {
                        val type = secondTypeArg as WildcardType?
                        val upperBounds = type!!.upperBounds
                        secondTypeArg = upperBounds.first()
                    }

                    val rawType = OrderDetailResponseModel::class.java
                    val deeperType = Types.newParameterizedType(rawType, firstTypeArg, secondTypeArg)
                    jsonadapter = moshi.adapter<OrderDetailResponseModel>(deeperType)
                }
            } else {
                jsonadapter = moshi.adapter(OrderDetailResponseModel::class.java)
            }
            // A null result is logged through JsonDataException, while any other failure is
            // rethrown without logging.
            data = jsonadapter!!.nullSafe().fromJson(reader)
            // A JSON null body, which nullSafe decodes to null instead of failing on, ends up
            // here.
            if (data == null) {
                throw JsonDataException()
            }
        } catch (e: JsonDataException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            data = null
            throw e
        }

        // Never returns null: a failure is thrown to the caller.
        return data ?: OrderDetailResponseModel(null, null, null, null)
    }

    /**
     * Returns the liveData of a new ComputableLiveData built on the shared executors.
     */
    fun getOrderDetail(learnerId: String, certificateId: String): LiveData<Resource<OrderDetailResponseModel>> {
        return object : ComputableLiveData<Resource<OrderDetailResponseModel>>(executors) {
            /**
             * The returned value is whatever a callback assigned before sendRequest returned; if
             * neither callback has run by then, the initial error Resource is returned. A
             * non-empty reply yields success or the parse error, an empty reply yields
             * Resource.empty, and a request failure yields the Throwable given to onError.
             */
            override fun compute(): Resource<OrderDetailResponseModel> {
                val errorMessage = "errorMessage"
                var quizDataObject: Resource<OrderDetailResponseModel> = Resource.error(Throwable(errorMessage))

                val url = String.format(urlTemplate, learnerId, certificateId)

                sendRequest(url, "POST", buildCartRequest(learnerId, certificateId), null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        var data: OrderDetailResponseModel
                        if (response.isNotEmpty()) {
                            try {
                                data = parseOrderDetail(response)
                                quizDataObject = Resource.success(data)
                            } catch (e: Exception) {
                                quizDataObject = Resource.error(e)
                            }
                        } else {
                            quizDataObject = Resource.empty()
                        }
                    }

                    override fun onError(t: Throwable) {
                        quizDataObject = Resource.error(t)
                    }
                })
                return quizDataObject
            }
        }.liveData
    }
}
