/*
 * Registers one learner to one offering by POSTing a cart request and turning the reply into an
 * OrderDetailResponseModel wrapped in a Resource. reload drives the flow: orderBodyFor serializes
 * warningsToIgnore with Moshi and embeds it in one of two fixed JSON templates, sendRequest posts
 * the body, and onSuccess passes the reply to parseOrder. parseOrder removes "list" markers and
 * doubled brackets before Moshi reads the text. The private type tokens supply the Java types used
 * to pick each Moshi adapter. The outcome is held in a local variable that the callback assigns
 * and compute returns at its end.
 */
package app.learning.data

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.json2.MoshiProvider
import app.json2.TypeToken
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailResponseModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/**
 * Places the cart/order for a class and parses the resulting [OrderDetailResponseModel].
 */
class OrderRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    /**
     * Relative path; reload posts every order to it through sendRequest.
     */
    val orderUrl = "/Saba/api/learning/order"

    /** Builds the cart request JSON registering a learner to an offering. */
    private fun orderBodyFor(offeringId: String, learnerId: String, warningsToIgnore: List<String>?, forceRegister : Boolean): String {
        // Remains empty if the serialization below throws, because the catch block does nothing.
        var listWarningIgnore = ""
        val moshi = MoshiProvider.moshi
        try {
            val type = WarningListType().type
            // The adapter is chosen by how many type arguments WarningListType reports: one gives
            // List<arg>, otherwise the first two are used, and a non-parameterized type falls back
            // to a raw List adapter.
            val warningModelWrapper: JsonAdapter<List<*>> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    // Wildcard arguments are replaced by their upper bound so Moshi gets a concrete type
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, argument))
                } else {
                    var first = type.actualTypeArguments[0]
                    var second = type.actualTypeArguments[1]
                    if (first is WildcardType) {
                        first = first.upperBounds.first()
                    }
                    if (second is WildcardType) {
                        second = second.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, first, second))
                }
            } else {
                moshi.adapter(List::class.java)
            }
            // For example listOf("A","B") becomes ["A","B"], which is later embedded as
            // ["list",["A","B"]]; nullSafe writes null for a null list.
            listWarningIgnore =  warningModelWrapper.nullSafe().toJson(warningsToIgnore)
        }catch (e : java.lang.Exception ){

        }

        // Only the non-empty branch uses the forceRegister argument and the serialized warnings;
        // with no warnings the body sends warningsToIgnore as null and forceRegister as false,
        // whatever was passed.
        return if(!warningsToIgnore.isNullOrEmpty())
            """{"@type":"com.garrinix.learning.services.order.CartRequest","provider":true,"orderContact":"${learnerId}","cartItems":["list",[{"@type":"com.garrinix.learning.services.order.CartItem","partId":"${offeringId}","learnerId":"${learnerId}","provider":true,"warningsToIgnore":["list",${listWarningIgnore}],"addToMandatoryList":false}]],"doValidateOnly":false,"billToContactOrg":false,"markWalkIn":true,"forceRegister":${forceRegister}}"""
        else
            """{"@type":"com.garrinix.learning.services.order.CartRequest","provider":true,"orderContact":"${learnerId}","cartItems":["list",[{"@type":"com.garrinix.learning.services.order.CartItem","partId":"${offeringId}","learnerId":"${learnerId}","provider":true,"warningsToIgnore":null,"addToMandatoryList":false}]],"doValidateOnly":false,"billToContactOrg":false,"markWalkIn":true,"forceRegister":false}"""
    }

    /** POSTs the order and returns the parsed response (array-unwrapped before parsing). */
    fun reload(offeringId: String, learnerId: String, warningsToIgnore: List<String>, forceRegister: Boolean): LiveData<Resource<OrderDetailResponseModel>> {
        return object : ComputableLiveData<Resource<OrderDetailResponseModel>>(appExecutors) {
            override fun compute(): Resource<OrderDetailResponseModel> {
                // Returned unchanged if no callback assigns data before sendRequest returns.
                var data = Resource.error<OrderDetailResponseModel>(Throwable("errorMessage"))
                sendRequest(
                    orderUrl,
                    "POST",
                    orderBodyFor(offeringId, learnerId, warningsToIgnore, forceRegister),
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

                        override fun onSuccess(response: String) {
                            // Only an empty body is reported as empty. A non-empty body is
                            // reported as success when it parses, and as an error otherwise.
                            data = if (response.isNotEmpty()) {
                                try {
                                    // parseOrder rethrows JsonDataException and lets other
                                    // exceptions propagate, so any parsing failure lands in the
                                    // catch below as an error resource.
                                    val parse = parseOrder(response)
                                    Resource.success(parse)
                                } catch (e: Exception) {
                                    Resource.error(e)
                                }
                            } else Resource.empty()

                        }

                        // A failure reported by sendRequest replaces the default error with its
                        // own throwable.
                        override fun onError(t: Throwable) {
                            data = Resource.error(t)
                        }

                    })
                return data
            }
        }.liveData
    }

    /** Unwraps the nested-array/array quirks in the order response, then parses to a detail model. */
    private fun parseOrder(response: String): OrderDetailResponseModel {
        // Plain text replacements over the whole body: ["list",[{...}]] loses "list", to become
        // [[{...}]] and then [{...}]. Every match is replaced, wherever in the text it appears.
        val replacePreHit = response.replace("\"list\",", "").replace("[[", "[").replace("]]", "]")
        val moshi = MoshiProvider.moshi
        // The reader is consumed by the single fromJson call below.
        val jsonReader = JsonReader.of(Buffer().writeUtf8(replacePreHit))
        return try {
            val type = OrderDetailType().type
            // Uses the same adapter choice as orderBodyFor, driven by OrderDetailType, with the
            // model class as the raw type.
            val orderWrap: JsonAdapter<OrderDetailResponseModel> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter<OrderDetailResponseModel>(Types.newParameterizedType(OrderDetailResponseModel::class.java, argument))
                } else {
                    var first = type.actualTypeArguments[0]
                    var second = type.actualTypeArguments[1]
                    if (first is WildcardType) {
                        first = first.upperBounds.first()
                    }
                    if (second is WildcardType) {
                        second = second.upperBounds.first()
                    }
                    moshi.adapter<OrderDetailResponseModel>(Types.newParameterizedType(OrderDetailResponseModel::class.java, first, second))
                }
            } else {
                moshi.adapter(OrderDetailResponseModel::class.java)
            }
            // nullSafe lets a JSON null literal produce null, which becomes JsonDataException and
            // is logged.
            orderWrap.nullSafe().fromJson(jsonReader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            // Only JsonDataException is logged here; it is rethrown so that reload records it as
            // an error.
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Type token read by parseOrder to pick the response adapter.
     */
    private class OrderDetailType : TypeToken<OrderDetailResponseModel>()
    /**
     * Type token for List<String>, read by orderBodyFor to pick the warnings adapter.
     */
    private class WarningListType : TypeToken<List<String>>()

}
