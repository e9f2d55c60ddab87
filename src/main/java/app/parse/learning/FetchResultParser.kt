/*
 * Turns a JSON response into a SabaMessage whose codes and payload depend on the fetch type fixed
 * at construction. Types 367 and 140 both parse into an OrderChargeSummary and get what and arg1
 * set to 72 even when parsing throws. Type 148 answers the literal text "ErrorMessage" with code
 * 52 and a null payload. Otherwise it answers with code 51, an OrderDetails2 payload and the fetch
 * type in arg2. Any other type, or a failed 148 parse, yields a fresh untouched SabaMessage.
 */
package app.parse.learning

import app.core.JsonParser
import app.model2.OrderChargeSummary
import app.model2.OrderDetails2
import attachments.SabaMessage

class FetchResultParser(fetchType: Short) : JsonParser<SabaMessage> {

    private val fetchType: Short

    init {
        this.fetchType = fetchType
    }

    private fun buildRequest(json: String): OrderDetails2 {
        val returned = OrderDetails2()
        returned.populateFromJson(json)
        return returned
    }

    override fun parse(json: String): SabaMessage {
        if (fetchType == 367.toShort()) {
            val msg = SabaMessage()
            try {
                try {
                    val res = OrderChargeSummary()
                    res.parseResponse(json, fetchType)
                    msg.obj = res
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            } finally {
                msg.what = (72)
                msg.arg1 = (72)
                // Returning from finally hands back the tagged message even after parseResponse
                // threw; obj is then left unset.
                return msg
            }
        } else if (fetchType == 140.toShort()) {
            val msg = SabaMessage()
            try {
                try {
                    val res = OrderChargeSummary()
                    res.parseResponse(json, fetchType)
                    msg.obj = res
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            } finally {
                msg.what = (72)
                msg.arg1 = (72)
                return msg
            }
        } else if (fetchType == 148.toShort()) {
            if (json == "ErrorMessage") {
                val msg = SabaMessage()
                msg.what = (52)
                msg.arg1 = (52)
                msg.obj = null
                return msg
            } else {
                try {
                    val msg = SabaMessage()
                    msg.what = (51)
                    msg.arg1 = (51)
                    // arg2 carries the fetch type itself, which is always 148 on this path.
                    val result = this.fetchType.toInt()
                    msg.arg2 = (result)
                    msg.obj = buildRequest(json)
                    return msg
                } catch (e: Exception) {
                    // A failed OrderDetails2 build falls through to the empty message at the end.
                    e.printStackTrace()
                }

            }
        }
        return SabaMessage()
    }

}
