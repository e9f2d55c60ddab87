/*
 * Records the raw reply as a success, or the received throwable as an error, in the reference that
 * raiseEvent's compute returns.
 */
package app.learning3

import app.core.ApiCallback
import app.core.Resource
import kotlin.jvm.internal.Ref

class PlayerEventCallback(
    private val resultRef: Ref.ObjectRef<Resource<String>>
) : ApiCallback {

    override fun onSuccess(response: String) {
        resultRef.element = Resource.success(response)
    }

    override fun onError(t: Throwable) {
        resultRef.element = Resource.error(t)
    }
}
