/*
 * Performs a GET against whatever endpoint it is given and returns a Resource of PlaylistResponse
 * directly rather than as LiveData, so the calling thread is up to the caller. The class
 * implements JsonParser only by delegating to the injected parser. The success callback calls that
 * parser to choose between empty and success.
 */
package app.playlist.remote

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.playlist.data.model.PlaylistResponse

class PlaylistFetcher(private val parser: JsonParser<PlaylistResponse>) : SabaMobileRequest(), JsonParser<PlaylistResponse> {

    fun fetch(endPointUrl: String): Resource<PlaylistResponse> {
        var result : Resource<PlaylistResponse> = Resource.error(Throwable("errorMessage"))
        sendRequest(endPointUrl,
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
                        // A null parse result becomes Resource.empty, keeping a body the parser
                        // rejects distinct from a transport failure, which becomes Resource.error.
                        val parsedResponse : PlaylistResponse? = parse(response)
                        result = when(parsedResponse){
                            null -> Resource.empty()
                            else -> Resource.success(parsedResponse)
                        }
                    }

                    override fun onError(t: Throwable) {
                        result = Resource.error(t)
                    }
                }
        )

        return result
    }

    override fun parse(json: String): PlaylistResponse? {
        return parser.parse(json)
    }
}
