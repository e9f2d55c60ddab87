/*
 * Fetches an enrollment's QR code URL with a GET and exposes it as LiveData. QrCodeCallback
 * reduces the reply to the URL or a generic error and writes it into a shared reference, which
 * compute returns.
 */
package app.learning3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import kotlin.jvm.internal.Ref

class QrCodeRepository(
    private val appExecutors: AppExecutors
) : SabaMobileRequest() {

    private val urlTemplate =
        "/Saba/api/learning/enrollments/%s/sections:qr"

    fun fetchQrCode(regId: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                val result = Ref.ObjectRef<Resource<String>>().apply {
                    // Returned unchanged if QrCodeCallback has not written a result by the time
                    // sendRequest returns.
                    element = Resource.error(Throwable("errorMessage"))
                }
                // For regId r1 the path is .../enrollments/r1/sections:qr.
                val url = String.format(
                    urlTemplate,
                    regId
                )
                // A GET with no body, so only the path identifies the registration.
                sendRequest(
                    url,
                    "GET",
                    null,
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null,
                    false,
                    true,
                    QrCodeCallback(result)
                )
                return result.element
            }
        }.liveData
    }
}
