/*
 * Posts a body, with optional extra fields, through TranscriptRepository.postTranscript. The
 * parsed JSONObject is exposed as LiveData of Resource2 through a network-only bound resource.
 */
package app.util

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.injection.singletons.TranscriptParser
import app.injection.singletons.TranscriptRepository
import org.json.JSONObject

class JsonPostRepository(private val appExecutors: AppExecutors) {

    /**
     * postBody and fields are passed on unchanged, including a null map. A new
     * TranscriptRepository and TranscriptParser are built each time createCall runs.
     */
    fun fetchJson(postBody: String, fields: HashMap<String, String>?): LiveData<Resource2<JSONObject>> {
        return object: NetworkOnlyBoundResource<JSONObject>() {
            override fun createCall(): LiveData<Resource<JSONObject>> {
                val jsonRepository = TranscriptRepository(
                    appExecutors,
                    TranscriptParser()
                )
                return jsonRepository.postTranscript(postBody, fields)
            }
        }.result
    }

}
