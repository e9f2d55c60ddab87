/*
 * Accepts or declines an enrollment through a PUT with no body and exposes the outcome as
 * LiveData. ConfirmOfferingCallback fills a shared reference, and compute returns that reference.
 */
package app.learning3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import kotlin.jvm.internal.Ref

class ConfirmOfferingRepository(private val executors: AppExecutors) : SabaMobileRequest() {

    private fun buildConfirmUrl(offeringId: String, isAccepted: Boolean): String {
        // For offering e1, accepting gives .../enrollments/e1/actions/confirm?action=accept.
        // Declining gives action=decline plus the Registrations component and the DropRegistration
        // audit action.
        return "/Saba/api/learning/enrollments/$offeringId/actions/confirm?action" +
                if (isAccepted) "=accept"
                else "=decline&component=Registrations&auditAction=DropRegistration"
    }

    fun confirmOffering(
        offeringId: String,
        isAccepted: Boolean,
        headers: HashMap<String, String>?
    ): LiveData<Resource<Any>> {
        return object : ComputableLiveData<Resource<Any>>(executors) {
            override fun compute(): Resource<Any> {
                val result =
                    Ref.ObjectRef<Resource<Any>>().apply {
                        // Kept as the result if the callback has not written one when sendRequest
                        // returns.
                        element = Resource.error(Throwable("errorMessage"))
                    }

                // Caller headers, possibly null, are passed through unchanged, and the reply text
                // becomes the success value.
                sendRequest(
                    buildConfirmUrl(offeringId, isAccepted),
                    "PUT",
                    null,
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    headers,
                    false,
                    true,
                    ConfirmOfferingCallback(result)
                )

                return result.element
            }
        }.liveData
    }
}
