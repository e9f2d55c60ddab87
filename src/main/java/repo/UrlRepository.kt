/*
 * Builds a network-only load for a URL: NetworkOnlyBoundResource's createCall delegates to a new
 * JsonGetFetcher, and the resource's result LiveData is returned.
 */
package repo

import androidx.lifecycle.LiveData
import app.core.ApiResource
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource

class UrlRepository(private val appExecutors: AppExecutors) {

    fun loadUrl(url: String): LiveData<ApiResource<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return JsonGetFetcher(appExecutors).fetchJson(url)
            }
        }.result
    }
}
