/*
 * Requests a device certificate on a background executor. fetchCertificate posts the caller's
 * postData to a URL built from the configured locale and a fixed valid value, and sends a header
 * map built from the user agent with the device id added. The response JSON is read at
 * sabaCertificate.certificate and that string becomes the success value; a malformed or
 * differently shaped body becomes an error Resource instead.
 */
package app.login

import androidx.lifecycle.LiveData
import app.constants.AppConstants
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.util.AppshellConfiguration
import org.json.JSONObject

//Requests the device certificate from the server, sending the device id as a header
class CertificateRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {
    private val deviceIdHeader: String = "device-id"

    //Build Cert request Url
    private fun buildCertUrl(): String {
        // The locale is read from the shared AppshellConfiguration singleton on every request, so
        // it follows the configuration at call time; e.g. locale en_US gives
        // /Saba/api/login/xpress/generateCert?locale=en_US&valid=300000000.
        val locale = AppshellConfiguration.getInstance().getSupportedLocaleStr()
        val valid = "300000000"
        return java.lang.String.format("/Saba/api/login/xpress/generateCert?locale=%s&valid=%s",
                locale,
                valid)
    }

    //Build Certificate Request Headers
    private fun buildHeaders(deviceID: String):HashMap<String, String> {
        // Starts from the configuration's request params for the user agent, then sets device-id,
        // which replaces any device-id entry already in that map.
        val headers: HashMap<String, String> = AppshellConfiguration.getInstance().buildRequestParams(
                AppConstants.userAgent, false, "User-Agent")
        headers[deviceIdHeader] = deviceID
        return headers
    }

    //Posts postData and returns the certificate taken from the response
    fun fetchCertificate(postData: String, deviceId: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // The generic error is returned unless a callback assigns something before
                // sendRequest returns.
                var responseData: Resource<String> = Resource.error(Throwable("errorMessage"))
                //Certificate related urls are used
                val url = buildCertUrl()
                sendRequest(url, "POST", postData, null, null, null, "application/json", true, null,
                        buildHeaders(deviceId),
                        true,
                        true,
                        object : ApiCallback {
                            override fun onSuccess(response: String) {
                                // Any JSON syntax error or missing key throws inside the try and
                                // is turned into an error Resource, so no exception leaves
                                // onSuccess; e.g. {"sabaCertificate":{"certificate":"abc"}} yields
                                // success("abc").
                                responseData = try {
                                    val jsonObject = JSONObject(response)
                                    val sabaCert = jsonObject.getJSONObject("sabaCertificate").getString("certificate")
                                    Resource.success(sabaCert)
                                } catch (e: Exception) {
                                    Resource.error(e)
                                }
                            }

                            override fun onError(t: Throwable) {
                                responseData = Resource.error(t)
                            }
                        }
                )

                return responseData
            }
        }.liveData
    }

    companion object {
        const val BUFFER_SIZE = 8
    }
}
