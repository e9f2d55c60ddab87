/*
 * Maps the comments response to a Resource through the request's parse and stores it in the shared
 * ObjectRef. A parsed list becomes success, null becomes empty, and a transport failure becomes
 * error.
 */
package app.di.presenters

import app.core.ApiCallback
import app.core.Resource
import kotlin.jvm.internal.Ref
import app.model2.ListItem

class CommentsFetchCallback(private val request: CommentsFetchRequest, private val result: Ref.ObjectRef<Resource<List<ListItem>>>) : ApiCallback {

    override fun onSuccess(response: String) {
        val items = this.request.parse(response)
        this.result.element = if (items != null) Resource.success(items) else Resource.empty()
    }

    override fun onError(t: Throwable) {
        this.result.element = Resource.error(t)
    }

}
