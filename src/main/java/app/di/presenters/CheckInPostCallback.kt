/*
 * Writes the check-in POST outcome into the shared ObjectRef: the response as success, or the
 * reported throwable as error.
 */
package app.di.presenters

import app.core.ApiCallback
import app.core.Resource
import kotlin.jvm.internal.Ref

class CheckInPostCallback(private val result: Ref.ObjectRef<Resource<String>>) : ApiCallback {
    override fun onSuccess(response: String) {
        this.result.element = Resource.success(response)
    }
    override fun onError(t: Throwable) {
        this.result.element = Resource.error(t)
    }
}
