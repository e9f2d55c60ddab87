/*
 * Builds a cart or walk-in registration body as a hand-assembled JSON string, POSTs it, and
 * exposes the outcome as LiveData<Resource<SabaMessage>>. fetchCart creates a CartResourceLiveData
 * whose compute picks the URL, builds the body and sends the request with a CartCallback. The
 * callback hands the response text to parse, which the class forwards to the injected parser
 * through delegation. compute returns whatever the callback holds once sendRequest returns, so the
 * preset error stands if neither callback method has run by then.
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
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs

/**
 * Fetches cart / walk-in registration data from the order endpoint.
 * Parsing is delegated to the injected [parser].
 */
class CartFetcher(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<SabaMessage>
) : SabaMobileRequest(), JsonParser<SabaMessage> by parser {

    /**
     * Walk-in requests go to orderPath and all others to cartPath; selectUrl is the only reader of
     * both.
     */
    private val cartPath = "/Saba/api/learning/order/cart"
    private val orderPath = "/Saba/api/learning/order"

    /**
     * walkinLearnerId is the order contact and learner for walk-ins, and it
     * is unused otherwise.
     */
    fun fetchCart(
        isWalkin: Boolean,
        partId: String?,
        walkinLearnerId: String?,
        warningsToIgnore: Array<String>?,
        forceRegister: Boolean
    ): LiveData<Resource<SabaMessage>> =
        CartResourceLiveData(appExecutors, isWalkin, partId, walkinLearnerId, warningsToIgnore, forceRegister).liveData

    /**
     * Carries fetchCart's arguments to compute; being an inner class, it reaches the outer
     * sendRequest, selectUrl, buildCartBody and parse.
     */
    private inner class CartResourceLiveData(
        executor: AppExecutors,
        private val isWalkin: Boolean,
        private val partId: String?,
        private val walkinLearnerId: String?,
        private val warningsToIgnore: Array<String>?,
        private val forceRegister: Boolean
    ) : ComputableLiveData<Resource<SabaMessage>>(executor) {

        override fun compute(): Resource<SabaMessage> {
            // A fresh callback per compute keeps each run's result apart; its result field is read
            // right after sendRequest returns.
            val callback = CartCallback()
            sendRequest(
                selectUrl(isWalkin),
                "POST",
                buildCartBody(isWalkin, partId, walkinLearnerId, warningsToIgnore, forceRegister),
                null, null, null,
                "application/json",
                true, null, null, false, true,
                callback
            )
            return callback.result
        }
    }

    private fun selectUrl(isWalkin: Boolean): String = if (isWalkin) orderPath else cartPath

    /**
     * Returns one of three JSON shapes: walk-in with no ignore list, walk-in with an ignore list,
     * or the regular cart for the stored user. Values are concatenated as they are, so a null
     * partId is written as the quoted text null.
     */
    private fun buildCartBody(
        isWalkin: Boolean,
        partId: String?,
        walkinLearnerId: String?,
        warningsToIgnore: Array<String>?,
        forceRegister: Boolean
    ): String {
        // Stays empty when no warnings are given, which yields an empty inner list on the paths
        // that send a warning list.
        var warningItems = ""
        return if (isWalkin) {
            // With no ignore list, the walk-in body sends warningsToIgnore as JSON null;
            // forceRegister and markWalkIn appear only in walk-in bodies.
            if (warningsToIgnore == null) {
                ("{\"@type\": \"com.garrinix.learning.services.order.CartRequest\",\"provider\": true,"
                        + "\"orderContact\": \"" + walkinLearnerId + "\","
                        + "\"cartItems\": [\"list\",[ "
                        + "{\"@type\": \"com.garrinix.learning.services.order.CartItem\",\"partId\": \"" + partId + "\","
                        + "\"learnerId\": \"" + walkinLearnerId + "\",\"provider\": true,"
                        + "\"warningsToIgnore\": null,\"addToMandatoryList\": false}]],"
                        + "\"doValidateOnly\": false,\"billToContactOrg\": false,"
                        + "\"markWalkIn\":true,"
                        + "\"forceRegister\":" + forceRegister + "}")
            } else {
                // Joins the ids as quoted, comma-separated items: for ["a", "b"] the loop builds
                // "a","b" with no comma after the last one, and an empty array leaves the list
                // empty.
                for (i in warningsToIgnore.indices) {
                    warningItems = "$warningItems${"\"" + warningsToIgnore[i] + "\""}"
                    if (i < warningsToIgnore.size - 1) warningItems += ","
                }
                ("{\"@type\": \"com.garrinix.learning.services.order.CartRequest\",\"provider\": true,"
                        + "\"orderContact\": \"" + walkinLearnerId + "\","
                        + "\"cartItems\": [\"list\",[ "
                        + "{\"@type\": \"com.garrinix.learning.services.order.CartItem\",\"partId\": \"" + partId + "\","
                        + "\"learnerId\": \"" + walkinLearnerId + "\",\"provider\": true,"
                        + "\"warningsToIgnore\": "
                        + " [\"list\",[" + warningItems + "]],"
                        + "\"addToMandatoryList\": false}]],"
                        + "\"doValidateOnly\": false,\"billToContactOrg\": false,\"markWalkIn\":true,\"forceRegister\":"
                        + forceRegister
                        + "}").also { LogUtil.logLong("RegistrationRequest", "postBody2------>$it") }
            }
        } else {
            val sp = SecurePrefs.getInstance()
            // The stored userId is both the order contact and the learner. walkinLearnerId is ignored
            // on this path.
            val userId = sp.getString("userId")
            // Unlike the walk-in path, a null ignore list still sends an empty java.util.ArrayList
            // wrapper rather than JSON null, and no forceRegister field is sent.
            if (warningsToIgnore != null) {
                for (i in warningsToIgnore.indices) {
                    warningItems = "$warningItems${"\"" + warningsToIgnore[i] + "\""}"
                    if (i < warningsToIgnore.size - 1) warningItems += ","
                }
            }
            ("{" +
                    "  \"@type\": \"com.garrinix.learning.services.order.CartRequest\"," +
                    "  \"orderContact\": \"" + userId + "\"," +
                    "  \"billToContactOrg\": true," +
                    "  \"cartItems\": [" +
                    "    \"list\"," +
                    "    [" +
                    "      {" +
                    "        \"@type\": \"com.garrinix.learning.services.order.CartItem\"," +
                    "        \"learnerId\": \"" + userId + "\"," +
                    "        \"partId\": \"" + partId + "\"," +
                    "        \"warningsToIgnore\": [" +
                    "          \"java.util.ArrayList\"," +
                    "          [" +
                    "            " + warningItems +
                    "          ]" +
                    "        ]," +
                    "        \"doValidateOnly\": false," +
                    "        \"isProvider\": false," +
                    "        \"orderAsynchronous\": false" +
                    "      }" +
                    "    ]" +
                    "  ]" +
                    "}")
        }
    }

    /**
     * Collects the request outcome in result, which starts as an error so that a run where no
     * callback fires still yields an error Resource.
     */
    private inner class CartCallback : ApiCallback {
        var result: Resource<SabaMessage> = Resource.error(Throwable("errorMessage"))

        override fun onSuccess(response: String) {
            val parsed = parse(response)
            // A null parse result is reported as Resource.empty rather than as a success.
            result = if (parsed != null) Resource.success(parsed) else Resource.empty()
        }

        /**
         * Replaces any earlier value, so the last callback to fire decides the result.
         */
        override fun onError(t: Throwable) {
            result = Resource.error(t)
        }
    }
}
