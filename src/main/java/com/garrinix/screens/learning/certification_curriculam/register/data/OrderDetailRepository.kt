/*
 * Builds the JSON body for an order request from a menu section and the chosen offerings, posts it
 * to the order endpoint, and turns the reply into a Resource delivered through LiveData.
 * fetchOrderDetail is the public entry point. Inside ComputableLiveData.compute it gets the body
 * from buildRequestModel, sends it with sendRequest, and in the success callback passes the reply
 * text to decodeOrderDetail. decodeOrderDetail rewrites that text and then parses it with Moshi.
 * The callbacks write a local result that compute returns, so the outcome depends on a callback
 * having run by the time sendRequest returns.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.json2.JsonParser
import app.json2.TypeToken
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailRequestModel.CartItem
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailRequestModel.CustomValue
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailRequestModel.Event
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailRequestModel.LearningIntervention
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailRequestModel.LearningModule
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailRequestModel.Path
import com.garrinix.spc.bean.LearningInterventions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.model2.MenuSection
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Extends SabaMobileRequest to get sendRequest. appExecutors is used only to build the
 * ComputableLiveData in fetchOrderDetail.
 */
class OrderDetailRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    /**
     * Endpoint path that every fetchOrderDetail call posts to with POST.
     */
    val orderPath = "/Saba/api/learning/order"

    /**
     * Produces exactly one cart item whose tree mirrors pathBean: one Event carrying
     * certificateId, one Path, one LearningModule per entry and one LearningIntervention per
     * intervention in that entry. Only the keys of selectedItems are read; its values are never
     * used. customValues is placed in the request as given, null included.
     */
    private fun buildRequestModel(
        userId: String,
        certificateId: String,
        pathBean: MenuSection,
        selectedItems: Map<String, LearningInterventions>,
        customValues: List<CustomValue>?
    ): String {

        /**
         * building to list of "warningsToIgnore"
         * */
        val warningIds = LinkedHashSet<String>()
        // Collects the warning ids to ignore. Only warnErrors with errType 1 and a non-null
        // errWarnObj id count, and null entries, interventions and warnErrors are skipped. The
        // LinkedHashSet keeps first-seen order and drops repeats. Example: warnErrors (errType 1,
        // id A), (errType 2, id B) and (errType 1, id A) yield {A}.
        pathBean.entries?.forEach {
            it?.interventions?.forEach { lri ->
                lri?.warnErrors?.forEach { warnError ->
                    if(warnError?.errType == 1){
                        warnError.errWarnObj?.id?.let { warnError ->
                            warningIds.add(warnError)
                        }
                    }
                }
            }
        }

        val cartItems = mutableListOf<CartItem>()

        cartItems.add(CartItem(

                event = Event(
                        id = certificateId,
                        paths = mutableListOf<Path>().apply {
                            add(Path(
                                            id = pathBean.title,
                                            learningModules = mutableListOf<LearningModule>().apply {
                                                // Path and module selected flags are always true;
                                                // only the intervention level varies with
                                                // selectedItems. Example: an intervention with
                                                // offeringId O1 that is a key in selectedItems,
                                                // whose suggested offering has status 0 and
                                                // offeringId O2, gets selected true, addToOrder
                                                // false and selectedLearningItem O2.
                                                pathBean.entries?.forEach { eachMenu ->
                                                    add(LearningModule(
                                                            id = eachMenu.title,
                                                            learningInterventions = mutableListOf<LearningIntervention>().apply {
                                                                // Each intervention is marked selected when its
                                                                // offeringId is a key in selectedItems. addToOrder
                                                                // also requires the suggested offering's status to
                                                                // be -1. selectedLearningItem falls back to the
                                                                // intervention's own offeringId when there is no
                                                                // suggested offering.
                                                                eachMenu.interventions?.forEach { eachIntervention ->
                                                                    add(LearningIntervention(
                                                                            addToOrder = if(selectedItems.containsKey(eachIntervention.offeringId) && eachIntervention.suggestedOffering?.status == -1)
                                                                                true
                                                                            else
                                                                                false,
                                                                            id = eachIntervention.message,
                                                                            selected = if(selectedItems.containsKey(eachIntervention.offeringId)) true else false,
                                                                            selectedLearningItem = eachIntervention.suggestedOffering?.offeringId ?: eachIntervention.offeringId
                                                                    ))
                                                                }
                                                            },
                                                            selected = true
                                                    ))
                                                }
                                            },
                                            selected = true
                                    ))
                        }
                )
                        ,
                isGroup = true,
                learnerId = userId,
                warningsToIgnore = warningIds
        ))

        // Wraps the single cart item with order-level flags. userId fills orderContact here as
        // well as learnerId on the cart item.
        val requestBody = OrderDetailRequestModel(

            billToContactOrg = true,
            cartItems = cartItems,
                currencyId = "",
            customValues = customValues,
            doValidateOnly = false,
            orderContact = userId,
            tryTuPayment = true
    )

    // Returned as a JSON string so it can go straight into sendRequest as the body.
    return requestBody.toJson()
}

/**
 * Rewrites the raw text, picks a Moshi adapter from the type that OrderDetailResponseType
 * captures, and reads one value from a buffer over the rewritten text.
 */
private fun decodeOrderDetail(response: String): OrderDetailResponseModel? {
    var response = response
    // Strips the list marker and collapses doubled brackets before parsing. Example:
    // ["list",[{"a":1}]] becomes [[{"a":1}]] after this replace, [{"a":1}]] after the next one and
    // [{"a":1}] after the third. Each replace acts on every match anywhere in the body, including
    // inside string values.
    response = response.replace("\"list\"" + ",", "")
    response = response.replace("[[", "[")
    response = response.replace("]]", "]")
    val moshi = JsonParser.getMoshi()
    val buffer = Buffer().writeUtf8(response)
    val reader = JsonReader.of(buffer)
    var parsed: OrderDetailResponseModel? = null
    try {
        // The Java type from this token decides which of the three adapter branches below is
        // taken.
        val typeToken: TypeToken<OrderDetailResponseModel> = OrderDetailResponseType()
        val javaType: Type? = typeToken.type
        val jsonAdapter = when {
            // A parameterized type gets an adapter for OrderDetailResponseModel built with the
            // same type arguments. Any other type gets the plain class adapter.
            javaType is ParameterizedType -> with(javaType as ParameterizedType) {
                when {
                    actualTypeArguments.size == 1 -> {
                        /*
                       This block does avoid applying any 'Types.supertypeOf(java.lang.Object.class)'
                       if Wildcard type has no upperbounds, Example 'TypeToken<User<?>>' is parsed as
                       User<? extends Object>
                       */
                        var actualType: Type = actualTypeArguments.first()
                        // A wildcard argument is replaced by its first upper bound, so ? extends X
                        // resolves to X.
                        if (actualType is WildcardType) {
                            actualType = actualType.upperBounds.first()
                        }
                        moshi.adapter<OrderDetailResponseModel>(
                            Types.newParameterizedType(
                                OrderDetailResponseModel::class.java,
                                actualType
                            )
                        )
                    }
                    else -> {
                        // Lets for now assume that the ParameterizedType holds only two variable types
                        val actualTypeOne: Type = actualTypeArguments[0]
                        // Any argument count other than one takes this branch. Only indexes 0 and
                        // 1 are read, and each is unwrapped from a wildcard in the same way as the
                        // single-argument case.
                        val actualTypeTwo: Type = actualTypeArguments[1]

                    /*
                   This block does avoid applying any 'Types.supertypeOf(java.lang.Object.class)'
                   if Wildcard type has no upperbounds, Example 'TypeToken<AnyResponse<?, ?>>' is
                   parsed as 'AnyResponse<? extends Object, ? extends Object>
                   */
                        val actualType1 = if (actualTypeOne is WildcardType) {
                            val upperBounds = actualTypeOne.upperBounds
                            upperBounds.first()
                        } else {
                            actualTypeOne
                        }
                        val actualType2 = if (actualTypeTwo is WildcardType) {
                            val upperBounds = actualTypeTwo.upperBounds
                            upperBounds.first()
                        } else {
                            actualTypeTwo
                        }
                        moshi.adapter<OrderDetailResponseModel>(
                            Types.newParameterizedType(
                                OrderDetailResponseModel::class.java,
                                actualType1,
                                actualType2
                            )
                        )
                    }
                }
            }
            else -> moshi.adapter(OrderDetailResponseModel::class.java)
        }

        // A JSON null body is raised as JsonDataException. It is caught below like any other parse
        // error, leaving parsed null.
        val temp = jsonAdapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        parsed = temp as OrderDetailResponseModel
    }
    catch(e : JsonDataException){
        // Data errors, such as a value of the wrong JSON type or the null body raised above, are
        // only logged, and parsed stays null.
        e.printStackTrace()
    }
    catch(e: java.lang.Exception){
        throw e
    }

    // A JsonDataException returns null, which fetchOrderDetail reports as an empty result; any
    // other parse failure is thrown to the caller.
    return parsed
}

/**
 * Nothing is sent here directly. The request is made inside compute of the returned
 * ComputableLiveData, which is built with appExecutors. The LiveData then carries one Resource:
 * success with the model, empty, or error.
 */
fun fetchOrderDetail(
    userId: String,
    certificateId: String,
    pathBean: MenuSection,
    selectedItems: Map<String, LearningInterventions>,
    customValues: List<CustomValue>?
): LiveData<Resource<OrderDetailResponseModel>> {
    return object :
            ComputableLiveData<Resource<OrderDetailResponseModel>>(appExecutors) {
        override fun compute(): Resource<OrderDetailResponseModel> {
            // Fallback result: if neither callback has run by the time sendRequest returns,
            // compute reports this generic error.
            var result: Resource<OrderDetailResponseModel> = Resource.error(Throwable("errorMessage"))
            // Posts the body built from the same arguments as JSON, using the application/json
            // content type.
            sendRequest(
                orderPath,
                "POST",
                buildRequestModel(
                    userId = userId,
                    certificateId = certificateId,
                    pathBean = pathBean,
                    selectedItems = selectedItems,
                    customValues = customValues
                ),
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
                        // An empty body and a JsonDataException both become Resource.empty(); any
                        // other parse failure becomes an error.
                        result = if (response.isNotEmpty()) {
                            try {
                                val model = decodeOrderDetail(response)
                                if (model != null) Resource.success(model) else Resource.empty()
                            } catch (e: Exception) {
                                Resource.error(e)
                            }
                        } else {
                            Resource.empty()
                        }
                    }

                    // Whatever throwable sendRequest reports through onError is kept unchanged as
                    // the error.
                    override fun onError(t: Throwable) {
                        result = Resource.error(t)
                    }
                })
            // Read right after sendRequest returns, so only a callback that ran before then is
            // reflected here.
            return result
        }
    }.liveData
}

}
