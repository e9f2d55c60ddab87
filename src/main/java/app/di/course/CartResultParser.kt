/*
 * Turns a cart or order response into a SabaMessage whose what and arg1 carry code 14 with the
 * order id and a Bundle of price, regID, approvalPending and orderItemId, code 16 with the
 * warnings left after filtering, or code 15 with the errors. Both warnings and errors are filtered
 * against the constructor's warningsToIgnore through parseWarnings. Errors are checked after
 * warnings, so an error result overwrites a warning result. The id getters fall back to an empty
 * string when the order detail is missing.
 */
package app.di.course

import android.os.Bundle
import app.core.JsonParser
import attachments.SabaMessage
import app.model2.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses the cart/registration API response into a `SabaMessage`.
 * Error warnings that should be silently ignored can be supplied via [warningsToIgnore].
 */
class CartResultParser(
    private val classId: String?,
    private val warningsToIgnore: Array<String>?
) : JsonParser<SabaMessage> {

    /** Warning id that signals approval is still pending. */
    private val approvalWarningId = "140507"

    /**
     * A JSONException is caught and printed, and the message is returned as it was filled up to
     * that point.
     */
    override fun parse(json: String): SabaMessage {
        val message = SabaMessage()
        try {
            val root = JSONObject(json)
            val orderID = JsonUtils.getObject("orderId", root) as String
            var warningsFound = false

            val warnings = JsonUtils.getObject("warnings", root)
            // The warnings value is an array whose element at index 1 holds the warning objects,
            // so index 0 is skipped.
            val warningObjs = warnings?.let { (it as JSONArray).getJSONArray(1) }
            if (warningObjs != null && warningObjs.length() > 0) {
                val warnArray = parseWarnings(warningObjs)
                // If every warning was on the ignore list, the response is handled like one with
                // no warnings and gets the full code 14 payload.
                if (warnArray.isEmpty()) {
                    message.what = 14
                    message.arg1 = 14
                    message.obj = orderID
                    val bundle = Bundle(4)
                    val orderDetail = JsonUtils.getObject("orderDetail", root) as JSONObject?
                    val priceJSONObject = orderDetail?.takeIf { !it.isNull("price") }?.getJSONObject("price")
                    if (priceJSONObject != null && !priceJSONObject.isNull("amount")) {
                        // The price is the integer at index 1 of amount; no price key is stored
                        // when price or amount is null or absent.
                        bundle.putInt("price", priceJSONObject.getJSONArray("amount").getInt(1))
                    }
                    bundle.putString("regID", getRegistrationId(root))
                    // Depends only on the caller's ignore list, not on anything in the response.
                    bundle.putBoolean("approvalPending", isApprovalPending())
                    bundle.putString("orderItemId", getOrderItemId(root))
                    message.data = bundle
                } else {
                    message.what = 16
                    message.arg1 = 16
                    message.obj = warnArray
                    if (classId != null) {
                        val bundle = Bundle(1)
                        bundle.putString("classID", classId)
                        message.data = bundle
                    }
                }
                // Set even when every warning was ignored, so the fallback block below does not
                // build the code 14 payload a second time.
                warningsFound = true
            }
            val erros = JsonUtils.getObject("errors", root)
            val errObjs = erros?.let { (it as JSONArray).getJSONArray(1) }
            // Runs after the warning block and overwrites what, arg1 and obj; data is replaced
            // only when classId is set, so otherwise a Bundle left by the warning block stays.
            if (errObjs != null && errObjs.length() > 0) {
                message.what = 15
                message.arg1 = 15
                // Errors reuse parseWarnings, so error ids on the ignore list are dropped too; if
                // all are dropped, obj is an empty array but the code stays 15.
                message.obj = parseWarnings(errObjs)
                if (classId != null) {
                    val bundle = Bundle(1)
                    bundle.putString("classID", classId)
                    message.data = bundle
                }
                warningsFound = true
            }

            if (!warningsFound) {
                message.what = 14
                message.arg1 = 14
                message.obj = orderID
                val bundle = Bundle(4)
                val orderDetail = JsonUtils.getObject("orderDetail", root) as JSONObject?
                val priceJSONObject = orderDetail?.takeIf { !it.isNull("price") }?.getJSONObject("price")
                if (priceJSONObject != null && !priceJSONObject.isNull("amount")) {
                    bundle.putInt("price", priceJSONObject.getJSONArray("amount").getInt(1))
                }
                bundle.putString("regID", getRegistrationId(root))

                bundle.putBoolean("approvalPending", isApprovalPending())
                bundle.putString("orderItemId", getOrderItemId(root))
                message.data = bundle
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return message
    }

    /**
     * Follows orderDetail.orderItems[1][0].id.id with opt lookups, so a missing or null step
     * yields an empty string instead of throwing.
     */
    private fun getOrderItemId(regResponse: JSONObject): String {
        return try {
            regResponse
                .takeIf { !it.isNull("orderDetail") }
                ?.optJSONObject("orderDetail")
                ?.optJSONArray("orderItems")
                ?.optJSONArray(1)
                ?.optJSONObject(0)
                ?.takeIf { !it.isNull("id") }
                ?.optJSONObject("id")
                ?.optString("id")
                ?: ""
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Follows orderDetail.orderItems[1][0].registration.id with get lookups, which throw on a
     * missing step; the catch turns that into an empty string, as does a JSON null orderDetail or
     * registration.
     */
    private fun getRegistrationId(regResponse: JSONObject): String {
        return try {
            regResponse
                .takeIf { !it.isNull("orderDetail") }
                ?.getJSONObject("orderDetail")
                ?.getJSONArray("orderItems")
                ?.getJSONArray(1)
                ?.getJSONObject(0)
                ?.takeIf { !it.isNull("registration") }
                ?.getJSONObject("registration")
                ?.getString("id")
                ?: ""
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * True only when warningsToIgnore contains approvalWarningId.
     */
    private fun isApprovalPending(): Boolean {
        var approvalPending = false
        if (warningsToIgnore != null) {
            for (id in warningsToIgnore) {
                if (id == approvalWarningId) {
                    approvalPending = true
                    break
                }
            }
        }
        return approvalPending
    }

    /**
     * Returns a String array of id and displayName for the warnings that are not ignored.
     */
    private fun parseWarnings(errWarnObjs: JSONArray): Array<Array<String?>> {
        val jsonArrayLength = errWarnObjs.length()
        // Keyed by id, so a repeated id gives one row holding the displayName of its last
        // occurrence, and HashMap order means rows need not follow the response order. Example:
        // entries A, B, A with ignore list [B] give the single row [A, displayName of the second
        // A]. Entries without an errWarnObj are skipped.
        val errWarnMap = HashMap<String, String>()
        for (i in 0 until jsonArrayLength) {
            val errWarnObjsJSONObject = JsonUtils.getObject("errWarnObj", errWarnObjs.getJSONObject(i)) ?: continue
            val errWarnObj = errWarnObjsJSONObject as JSONObject
            val id = JsonUtils.getObject("id", errWarnObj) as String
            var addToList = true
            if (warningsToIgnore != null) {
                for (ignoredWarning in warningsToIgnore) {
                    if (ignoredWarning == id) {
                        addToList = false
                        break
                    }
                }
            }
            if (addToList) {
                val name = JsonUtils.getObject("displayName", errWarnObj) as String
                errWarnMap[id] = name
            }
        }
        val errWarnArr = Array(errWarnMap.size) { arrayOfNulls<String>(2) }
        var row = 0
        for (id in errWarnMap.keys) {
            errWarnArr[row][0] = id
            errWarnArr[row][1] = errWarnMap[id]
            row++
        }
        return errWarnArr
    }
}
