/*
 * Stores the outcome of a discussed-topics update in the shared Ref: a success stores Success
 * holding the association id and ignores the response body, while a failure stores an error
 * resource.
 */
package app.performance

import app.core.ApiCallback
import app.core.Resource
import app.core.Success
import kotlin.jvm.internal.Ref

class DiscussedTopicsCallback(private val result: Ref.ObjectRef<Resource<String>>, private val associationId: String) : ApiCallback {

    override fun onSuccess(response: String) {
        result.element = Success(associationId)
    }

    override fun onError(t: Throwable) {
        result.element = Resource.ResourceFactory.error(t)
    }

}
