/*
 * Loads the sections of a playlist for one learner with an HTTP GET and exposes them as LiveData
 * of a PlaylistSectionResponse Resource. loadSections builds the URL from curID and learnerID, and
 * the ComputableLiveData's compute sends it through the inherited sendRequest. The success
 * callback hands the body to parse, which delegates to the injected PlaylistSectionParser.
 */
package app.playlist.remote

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.playlist.data.model.section.PlaylistSectionResponse

class PlaylistSectionRepository(private val executors: AppExecutors,
                                private val parser: PlaylistSectionParser) : SabaMobileRequest(), JsonParser<PlaylistSectionResponse> {

    fun loadSections(curID : String, learnerID : String): LiveData<Resource<PlaylistSectionResponse>> {
        return object : ComputableLiveData<Resource<PlaylistSectionResponse>>(executors) {

            override fun compute(): Resource<PlaylistSectionResponse> {
                var result : Resource<PlaylistSectionResponse> = Resource.error(Throwable("errorMessage"))
                sendRequest(buildSectionsUrl(curID,learnerID),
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
                                // PlaylistSectionParser returns null for blank or unreadable text,
                                // and that maps to Resource.empty rather than an error; transport
                                // failures still arrive as error(t).
                                val parsedResponse : PlaylistSectionResponse? = parse(response)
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
        }.liveData
    }

    private fun buildSectionsUrl(curID : String, learnerID : String): String {
        // The sections:(*) segment is kept literally, so curID 12 and learnerID 7 give
        // playlistservice/12/sections:(*)?learnerId=7, with neither id encoded.
        return String.format("/Acme/api/learning/playlistservice/%s/sections:(*)?learnerId=%s",curID,learnerID)
    }

    override fun parse(json: String): PlaylistSectionResponse? {
        return parser.parse(json)
    }
}
