/*
 * Turns a field list-of-values response into a Resource. The response is parsed through the
 * fetcher, success is used for a non-null model, empty when parsing gives null, and error when the
 * request fails.
 */
package app.api3

import com.garrinix.screens.profile.data.ProfileFieldLovModel
import app.core.ApiCallback
import app.core.Resource
import kotlin.jvm.internal.Ref

class ProfileFieldLovCallback(
    private val fetcher: ProfileFieldLovFetcher,
    private val result: Ref.ObjectRef<Resource<ProfileFieldLovModel?>?>
) : ApiCallback {
    override fun onSuccess(response: String) {
        // Parsing goes through the fetcher, which delegates to its injected parser.
        val model = fetcher.parse(response)
        result.element = if (model != null)
            Resource.success<ProfileFieldLovModel?>(model)
        else
            Resource.empty<ProfileFieldLovModel?>()
    }

    override fun onError(t: Throwable) {
        result.element = Resource.error<ProfileFieldLovModel?>(t)
    }
}
