/*
 * Sends order and cart requests through the inherited sendRequest and exposes each result as
 * LiveData. requestOrderLiveData builds an OrderRequestTask whose compute chooses the URL and HTTP
 * method. When orderType and postData are both present, it POSTs to the cart order URL for types
 * 140 and 148. Otherwise it sends requestType against the cart path, or DELETE against the order
 * path. Each callback parses the response with the injected parser and writes success, empty or
 * error into a local that compute returns, so the result reflects a callback only if that callback
 * runs before sendRequest returns.
 */
package app.di.course

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import attachments.SabaMessage

class OrderRequestService(
    appExecutors: AppExecutors,
    parser: JsonParser<SabaMessage>
) : SabaMobileRequest(), JsonParser<SabaMessage> {

    /**
     * parse delegates here, which lets the service itself be handed around as a JsonParser.
     */
    private val parser: JsonParser<SabaMessage> = parser
    private val appExecutors: AppExecutors = appExecutors

    private val cartOrderUrlTemplate: String =
        "/Saba/api/learning/order/cart/%ORDER_ID%?submitSynchronous=true"
    private val cartBasePath: String =
        "/Saba/api/learning/order/cart/"
    private val orderBasePath: String =
        "/Saba/api/learning/order/"

    /**
     * Fills %ORDER_ID% case-sensitively. For example, orderId "42" with type 140 gives
     * "/Saba/api/learning/order/cart/42?submitSynchronous=true". Type 148 also appends the two
     * payment flags, and any other type gives null.
     */
    private fun buildOrderUrl(orderId: String, orderType: Int): String? {
        // Narrowing to Short keeps only the low 16 bits, so 65676 wraps to 140 and matches. The
        // same narrowing in compute keeps the two switches in step.
        return when (orderType.toShort().toInt()) {
            140 -> cartOrderUrlTemplate.replace("%ORDER_ID%", orderId, false)
            148 -> cartOrderUrlTemplate.replace("%ORDER_ID%", orderId, false) + "&gatewayPaymentReq=false&payLater=false"
            else -> null
        }
    }

    override fun parse(jsonStr: String): SabaMessage? {
        return parser.parse(jsonStr)
    }

    fun requestOrderLiveData(
        orderId: String,
        orderType: Int?,
        postData: String?,
        requestType: String?
    ): LiveData<Resource<SabaMessage>> {
        // Every call makes a new task, so a separate request is built for each LiveData.
        return OrderRequestTask(orderType, postData, this, orderId, requestType, appExecutors).liveData
    }

    private class OrderRequestTask(
        private val orderType: Int?,
        private val postData: String?,
        private val owner: OrderRequestService,
        private val orderId: String,
        private val requestType: String?,
        appExecutors: AppExecutors
    ) : ComputableLiveData<Resource<SabaMessage>>(appExecutors) {

        override fun compute(): Resource<SabaMessage> {
            // This error stays in place when no request is made. For example, orderType 141 with a
            // postData present matches neither branch.
            var resource: Resource<SabaMessage> = Resource.ResourceFactory.error(Throwable("errorMessage"))
            if (orderType != null && postData != null) {
                // The 140 and 148 branches differ only in the URL that buildOrderUrl returns for
                // them.
                when (orderType.toShort().toInt()) {
                    140 -> {
                        owner.sendRequest(
                            owner.buildOrderUrl(orderId, orderType),
                            "POST", postData, null, null, null,
                            "application/json",
                            true, null, null, false, true,
                            object : ApiCallback {
                                override fun onSuccess(onSuccess: String) {
                                    val parse = owner.parse(onSuccess)
                                    // A null parse is reported as empty, not as an error.
                                    resource = if (parse != null) Resource.ResourceFactory.success(parse) else Resource.ResourceFactory.empty()
                                }

                                override fun onError(onError: Throwable) {
                                    resource = Resource.ResourceFactory.error(onError)
                                }
                            })
                    }
                    148 -> {
                        owner.sendRequest(
                            owner.buildOrderUrl(orderId, orderType),
                            "POST", postData, null, null, null,
                            "application/json",
                            true, null, null, false, true,
                            object : ApiCallback {
                                override fun onSuccess(onSuccess: String) {
                                    val parse = owner.parse(onSuccess)
                                    resource = if (parse != null) Resource.ResourceFactory.success(parse) else Resource.ResourceFactory.empty()
                                }

                                override fun onError(onError: Throwable) {
                                    resource = Resource.ResourceFactory.error(onError)
                                }
                            })
                    }
                }
            } else {
                // Reached when orderType or postData is null. The caller's method is sent to the
                // cart path with no body.
                if (requestType != null) {
                    owner.sendRequest(
                        owner.cartBasePath + orderId,
                        requestType, null, null, null, null,
                        "application/json",
                        true, null, null, false, true,
                        object : ApiCallback {
                            override fun onSuccess(onSuccess: String) {
                                val parse = owner.parse(onSuccess)
                                resource = if (parse != null) Resource.ResourceFactory.success(parse) else Resource.ResourceFactory.empty()
                            }

                            override fun onError(onError: Throwable) {
                                resource = Resource.ResourceFactory.error(onError)
                            }
                        })
                } else {
                    // With requestType also null, the fallback is a DELETE of the order itself.
                    owner.sendRequest(
                        owner.orderBasePath + orderId,
                        "DELETE", null, null, null, null,
                        "application/json",
                        true, null, null, false, true,
                        object : ApiCallback {
                            override fun onSuccess(onSuccess: String) {
                                val parse = owner.parse(onSuccess)
                                resource = if (parse != null) Resource.ResourceFactory.success(parse) else Resource.ResourceFactory.empty()
                            }

                            override fun onError(onError: Throwable) {
                                resource = Resource.ResourceFactory.error(onError)
                            }
                        })
                }
            }
            // Returns whatever the callbacks have written by this point, or the default error.
            return resource
        }
    }
}
