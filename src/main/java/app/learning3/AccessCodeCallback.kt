/*
 * Turns the access-code validation reply into a Resource and stores it in the shared reference
 * that the requesting compute returns.
 */
package app.learning3

import app.core.ApiCallback
import app.core.Resource
import com.garrinix.util.ErrorParser
import kotlin.jvm.internal.Ref

class AccessCodeCallback<T>(
    private val validator: AccessCodeValidator<T>,
    private val resultRef: Ref.ObjectRef<Resource<T>>
) : ApiCallback {

    override fun onSuccess(response: String) {
        // A null parse result counts as an empty reply, not an error.
        val parsed = validator.parse(response)

        resultRef.element =
            if (parsed == null) {
                Resource.empty<T>()
            } else {
                Resource.success<T>(parsed)
            }
    }

    override fun onError(t: Throwable) {
        val parsedError = ErrorParser.getErrorMessage(t.message)
        // Falls back to the throwable's own message when ErrorParser yields null.
        val errorMessage = parsedError ?: t.message

        resultRef.element =
            Resource.error(Throwable(errorMessage))
    }
}
