/*
 * Pulls the QR code URL out of an enrollment reply. Every failure ends as the same localized
 * something_went_wrong error: a transport error, malformed JSON, a missing key or a null value.
 */
package app.learning3

import app.core.ApiCallback
import app.core.Resource
import com.garrinix.R
import com.garrinix.util.AppContext
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

class QrCodeCallback(
    private val resultRef: Ref.ObjectRef<Resource<String>>
) : ApiCallback {

    override fun onSuccess(response: String) {
        try {
            val json = JSONObject(response)
            val registrationInfo = json.getJSONObject("registrationInfo")
            val url = registrationInfo.getString("qrCodeURL")
            // org.json returns the text "null" for a JSON null, so
            // {"registrationInfo":{"qrCodeURL":null}} is rejected here instead of being passed on
            // as a URL.
            resultRef.element = if (url != null && url != "null") {
                Resource.success(url)
            } else {
                Resource.error(
                    Throwable(
                        AppContext.getContext().getString(R.string.something_went_wrong)
                    )
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            resultRef.element = Resource.error(
                Throwable(
                    AppContext.getContext().getString(R.string.something_went_wrong)
                )
            )
        }
    }

    override fun onError(t: Throwable) {
        // The incoming throwable's message is dropped in favour of the generic text.
        resultRef.element = Resource.error(
            Throwable(
                AppContext.getContext().getString(R.string.something_went_wrong)
            )
        )
    }
}
