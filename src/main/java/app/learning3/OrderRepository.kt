/*
 * Fetches an order by id and parses it through the injected parser into a SabaMessage Resource.
 * The numeric fetchType decides both the URL and the what/arg1 codes set on failure. A non-empty
 * body that parses gives success, and an empty body or a null parse gives empty. Network errors
 * are still reported as success, carrying the error text in obj.
 */
package app.learning3

import androidx.lifecycle.LiveData
import attachments.SabaMessage
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.constants.SabaMobileRequest

/**
 * Repository for Order JSON Response
 */
class OrderRepository(
        private val appExecutors: AppExecutors,
        private val parser: JsonParser<SabaMessage>
) : SabaMobileRequest(), JsonParser<SabaMessage> {

    private val orderBasePath: String = "/Acme/api/learning/order/"

    /**
     * 367 and 140 both add "?dropDetails=true", 148 uses the bare order path, and every other
     * value gives null.
     */
    private fun buildUrl(id: String, fetchType: Short): String? {
        return when (fetchType) {
            367.toShort(), 140.toShort() -> orderBasePath + id + "?dropDetails=true"
            148.toShort() -> orderBasePath + id
            else -> null
        }
    }

    fun getOrder(id: String, fetchType: Short): LiveData<Resource<SabaMessage>> {
        return object : ComputableLiveData<Resource<SabaMessage>>(appExecutors) {
            override fun compute(): Resource<SabaMessage> {
                var result: Resource<SabaMessage> = Resource.error(Throwable("errorMessage"))

                // For a fetchType other than 367, 140 or 148, buildUrl returns null, and that null
                // is what sendRequest receives as the URL.
                sendRequest(
                        buildUrl(id, fetchType),
                        "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        // An empty body skips the parser entirely and goes straight to empty.
                        if (response != "") {
                            val parsed = parse(response)
                            result = if (parsed != null)
                                Resource.success(parsed)
                            else
                                Resource.empty()
                        } else {
                            result = Resource.empty()
                        }
                    }

                    // Failures are emitted as success carrying a SabaMessage whose obj holds
                    // the error text, so observers must inspect what and arg1 rather than the
                    // status.
                    override fun onError(t: Throwable) {
                        // The failure is delivered as a message carrying the error text
                        val message = t.message
                        // A fresh SabaMessage is built, with obj holding t.message, which may be
                        // null.
                        val responseMessage = SabaMessage()
                        responseMessage.obj = message
                        // Only 148 and 140 set what and arg1, so for 367 they keep the
                        // SabaMessage defaults.
                        when (fetchType) {
                            148.toShort() -> {
                                // For 148, both fields are set to 52, and for 140 both are set to
                                // 74. Observers tell the two failure cases apart by these values.
                                responseMessage.what = 52
                                responseMessage.arg1 = 52
                            }
                            140.toShort() -> {
                                responseMessage.what = 74
                                responseMessage.arg1 = 74
                            }
                        }
                        result = Resource.success(responseMessage)
                    }
                })

                return result
            }
        }.liveData
    }

    /**
     * This forwards to the injected parser, so the parsing rules are whatever that parser
     * implements.
     */
    override fun parse(json: String): SabaMessage? {
        return parser.parse(json)
    }

}
