/*
 * Fetches the content endpoint through the inherited sendRequest and parses the body with an
 * injected parser. fetchContent turns whichever callback fires into a Resource and returns it
 * directly.
 */
package app.lxp.content

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.recommendation.data.model.LxpContentEndPointModel

class LxpContentRequest(private val parser: JsonParser<LxpContentEndPointModel>) :
    SabaMobileRequest(), JsonParser<LxpContentEndPointModel> {

    /**
     * Delegates to the injected parser, and the onSuccess callback below calls it.
     */
    override fun parse(json: String): LxpContentEndPointModel? {
        return parser.parse(json)
    }

    fun fetchContent(endpointUrl: String): Resource<LxpContentEndPointModel> {

        // This default is returned unchanged if neither callback has run by the time sendRequest
        // returns, because the value is read right after that call.
        var resource: Resource<LxpContentEndPointModel> = Resource.ResourceFactory.error(Throwable("errorMessage"))

        sendRequest(
            endpointUrl,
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
                    val parsed = parse(response)
                    // JSON that the parser turns into null is reported as loading, not error, and
                    // the paging source maps that to an empty final page.
                    resource = if (parsed != null) {
                        Resource.ResourceFactory.success(parsed)
                    } else Resource.ResourceFactory.loading()
                }

                override fun onError(t: Throwable) {
                    resource = Resource.ResourceFactory.error(t)
                }

            }
        )
        return resource
    }

}
