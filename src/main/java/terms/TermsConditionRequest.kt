/*
 * Fetches terms-and-conditions details for login and stores them in secure preferences. It then
 * reports success or failure to the command as the text true or false.
 */
package terms

import com.garrinix.util.SecurePrefs
import app.handler.RemainingTimeFormatter
import org.json.JSONObject
import app.constants.SabaMobileRequest

class TermsConditionRequest() :
    SabaMobileRequest() {
    private val endpoint = "/Acme/api/learning/termscondition/gettcforlogin"

    constructor(requestCommand: RemainingTimeFormatter) : this() {
        // Only this constructor sends the GET. The no-argument constructor builds the request
        // without queueing it.
        enqueueRequest(endpoint, "GET", null, requestCommand, "application/json", false)
    }

    override fun onResponse(processResponse: String?, reqCommand: RemainingTimeFormatter?) {
        val (tncId, touPageText, denialPageuri) = run {
            val  json =  if(processResponse!=null) JSONObject(processResponse) else null
            // A null body, or a missing or null id, stores three empty strings and overwrites any
            // earlier values.
            if (json!=null && !json.isNull("id")) {
                val tncId = json.getString("id").run {this}
                // The literal text null is treated the same as a missing value.
                val touPageText = if(!json.isNull("touPageText") && json.getString("touPageText")!="null") json.getString("touPageText").run {this} else ""
                val denialPageuri = if(!json.isNull("denialPageUrl")) json.getString("denialPageUrl").run {this} else ""
                Triple(tncId, touPageText, denialPageuri)
            } else Triple("", "", "")
        }
        SecurePrefs.getInstance().putString("tncId", tncId)
        SecurePrefs.getInstance().putString("touPageText", touPageText)
        SecurePrefs.getInstance().putString("denialPageUrl", denialPageuri)
        // This runs only after all three values have been stored.
        reqCommand?.render("true")
    }

    override fun onError(errorMessage: String?, ex: Exception?, command: RemainingTimeFormatter?) {
        super.onError(errorMessage, ex, command)
        command?.render("false")
    }

}
