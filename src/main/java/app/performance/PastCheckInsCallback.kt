/*
 * Stores the outcome of a past check-ins request. On success the body is parsed through the
 * fetcher, and a null parse result is stored as an empty resource rather than a success; on
 * failure an error resource is stored.
 */
package app.performance

import app.core.ApiCallback
import app.core.Resource
import kotlin.jvm.internal.Ref

class PastCheckInsCallback<O: Any>(private val fetcher: PastCheckInsFetcher<O>, private val result: Ref.ObjectRef<Resource<O>>) : ApiCallback {

    override fun onSuccess(response: String) {
        val content = fetcher.parse(response)
        result.element = content?.let { Resource.ResourceFactory.success(it) } ?: Resource.ResourceFactory.empty()
    }

    override fun onError(t: Throwable) {
        result.element = Resource.ResourceFactory.error(t)
    }

}
