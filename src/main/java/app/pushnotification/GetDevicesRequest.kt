/*
 * Fetches the device list from the user devices endpoint with an HTTP GET and returns it as
 * LiveData of Resource, holding the deviceCount and the parsed devices. compute calls sendRequest,
 * and the ApiCallback parses the body through the injected DeviceListParser. The result it stores
 * is returned once sendRequest comes back. The class counts as a JsonParser only because it passes
 * parse through to that parser.
 */
package app.pushnotification

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.JsonParser
import app.core.ComputableLiveData
import app.core.Resource

class GetDevicesRequest(private val appExecutors: AppExecutors,private val parser: DeviceListParser) : SabaMobileRequest(),
    JsonParser<Pair<String?, ArrayList<RegisterDeviceModel>?>?> {
    private val path: String = "/Saba/api/platform/pushnotification/user/devices"

    fun getDevices(): LiveData<Resource<Pair<String?, ArrayList<RegisterDeviceModel>?>>> {
        return object : ComputableLiveData<Resource<Pair<String?, ArrayList<RegisterDeviceModel>?>>>(appExecutors) {
            override fun compute(): Resource<Pair<String?, ArrayList<RegisterDeviceModel>?>> {
                var result: Resource<Pair<String?, ArrayList<RegisterDeviceModel>?>>? = null
                // path has no format slots, so String.format returns it unchanged.
                val url = String.format(path)
                sendRequest(
                    url,
                    "GET",
                    null,
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null,
                    false,
                    true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            try {
                                // Both a null model and a thrown exception give error, so callers
                                // can tell an unparseable body from a successful response.
                                val model = parse(response)
                                if (model != null) {
                                    result = Resource.success(model)
                                } else {
                                    result = Resource.error(Throwable("Unparseable device list response"))
                                }
                            } catch (exception: Exception) {
                                // Exceptions thrown by parse or by building the Resource end here
                                // as an error carrying that exception.
                                result = Resource.error(exception)
                            }
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    }
                )
                // A null result means no callback stored anything before sendRequest returned, so
                // a generic error takes its place.
                return result ?: Resource.error(Throwable("errorMessage"))
            }

        }.liveData
    }


    /**
     * The callback's parse call resolves to this override and so reaches the injected parser.
     */
    override fun parse(json: String): Pair<String?, ArrayList<RegisterDeviceModel>?>? {
        return parser.parse(json)
    }
}
