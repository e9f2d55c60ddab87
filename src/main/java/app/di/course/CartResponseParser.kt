/*
 * Turns a cart response body into a SabaMessage shaped by the paymentType fixed at construction.
 * The exact body "ErrorMessage" yields a message with what and arg1 set to 52 and no obj. For
 * other bodies arg1 is 51 and arg2 carries paymentType, while obj holds a registration id, an
 * OrderDetails or an OrderDetails2 depending on that type. Exceptions raised while reading the
 * body are printed rather than thrown.
 */
package app.di.course

import app.core.JsonParser
import app.model2.OrderDetails
import app.model2.OrderDetails2
import attachments.SabaMessage
import org.json.JSONException
import org.json.JSONObject

class CartResponseParser(private val paymentType: Int) : JsonParser<SabaMessage> {

    private fun parseTrackingModel(json: String): OrderDetails {
        val orderDetails = OrderDetails()
        orderDetails.parseOrderJson(json)
        return orderDetails
    }

    private fun parseUpdateModel(json: String): OrderDetails2 {
        val orderDetails2 = OrderDetails2()
        orderDetails2.populateFromJson(json)
        return orderDetails2
    }

    /**
     * Reads the id of the "registration" object at orderItems[1][0]. A missing key, a short array
     * or malformed JSON only prints the exception and returns the initial empty value.
     */
    private fun extractRegistrationId(json: String): String {
        var registrationId = ""
        try {
            val jsonObject = JSONObject(json)
                .getJSONArray("orderItems")
                .getJSONArray(1)
                .getJSONObject(0)
                .getJSONObject("registration")
            registrationId = jsonObject.getString("id")
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return registrationId
    }

    override fun parse(json: String): SabaMessage {
        // Only an exact match counts, so a JSON body that contains this word still goes through
        // normal parsing.
        if (json == "ErrorMessage") {
            val errorMessage = SabaMessage()
            val errorCode = 52
            errorMessage.what = errorCode
            errorMessage.arg1 = errorCode
            errorMessage.obj = null
            return errorMessage
        }
        // Type 146 returns before the body is read, leaving what and obj at whatever SabaMessage
        // starts with.
        if (paymentType == 146) {
            return SabaMessage().apply {
                arg1 = 51
                arg2 = paymentType
            }
        }
        return SabaMessage().apply {
            try {
                what = 51
                arg1 = 51
                arg2 = paymentType
                // Any type other than 144, 145 or 147 leaves obj unset. A failure inside the model
                // parsers is caught below, so what, arg1 and arg2 stay set.
                when (paymentType) {
                    144 -> obj = extractRegistrationId(json)
                    145 -> obj = parseTrackingModel(json)
                    147 -> obj = parseUpdateModel(json)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
