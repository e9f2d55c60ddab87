/*
 * Turns the outcome of the announcements request into a Resource and writes it into the ref that
 * fetchAnnouncements returns from compute, replacing its default error.
 */
package announcements

import app.core.ApiCallback
import app.core.Resource
import com.garrinix.screens.announcements.AnnouncementsBean
import kotlin.jvm.internal.Ref

class AnnouncementsCallback(private val api: AnnouncementsApi,
                            private val result: Ref.ObjectRef<app.core.Resource<AnnouncementsBean>?>) :
        ApiCallback {
    override fun onSuccess(response: String) {
        api.parser.parse(response)?.also {
            result.element = app.core.Resource.ResourceFactory.success(it)
        }.also {
            // Here it is the parse result or null, so a body that parses to null becomes empty
            // rather than success.
            if (it == null) {
                result.element = app.core.Resource.ResourceFactory.empty()
            }
        }
    }

    override fun onError(error: Throwable) {
        result.element = app.core.Resource.ResourceFactory.error(error)
    }

}
