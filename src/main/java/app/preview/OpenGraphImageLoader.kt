/*
 * Fetches an image URL for an id from the open-graph image endpoint and exposes it as LiveData.
 * loadImage builds a ComputableLiveData with appExecutors. Its compute sends a GET to urlFormat
 * filled with the id and passes the body through parse to the injected OpenGraphJsonParser. A
 * parsed URL becomes success, a null parse becomes empty, and a request error becomes error.
 */
package app.preview

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.Resource
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import com.garrinix.util.LogUtil

class OpenGraphImageLoader (
        private val appExecutors: AppExecutors,
        private val parser: OpenGraphJsonParser
) : SabaMobileRequest(), JsonParser<String> {

    val urlFormat = "/Acme/api/acmesocial/opengraph/image/%s" ;


    override fun parse(json: String): String? {
        return parser.parse(json);
    }

    fun loadImage(id: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {

                // Starts as an error so compute always has something to return; only a callback
                // that has run by the time sendRequest returns changes what compute returns.
                var result: Resource<String> = Resource.error(Throwable("errorMessage"))
               sendRequest(String.format(urlFormat, id), "GET", null, null, null, null, "application/json", true,
                       null, null, false, true, object: ApiCallback {

                   override fun onSuccess(response: String) {
                      var imageURL = parse(response)
                       result = if (imageURL != null) {
                           Resource.success(imageURL)
                       } else {
                           Resource.empty()
                       }
                   }

                   override fun onError(t: Throwable) {
                       result = Resource.error(t)
                   }

               })

                LogUtil.logLong("result--------------", result.toString())

                return result
            }
        }.liveData

    }

}
