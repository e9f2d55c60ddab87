/*
 * Looks up the programs owned by a given path id and returns them as LiveData of Resource holding
 * a list. loadPrograms posts a find-criteria body built by buildFindCriteria. On success,
 * parseProgramList flattens the wrapped response before decoding it. compute presets an error that
 * only a callback can replace.
 */
package app.certification

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.json2.JsonParser
import com.garrinix.screens.learning.certification_curriculam.register.data.BlendedProgramModel
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ProgramSearchRequest(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val searchPath = "/Saba/api/platform/programs/search?pageNum=1&pageSize=50"

    /**
     * JSONObject.quote escapes and quotes pathId, so an id such as a"b is embedded as "a\"b" and
     * cannot break the JSON. The criteria match ownerId equal to that id.
     */
    private fun buildFindCriteria(pathId: String): String = """{
  "@type": "com.garrinix.rest.find.FindCriteria",
  "sortCriteria": null,
  "findCondition": {
    "@type": "com.garrinix.rest.find.FindCondition",
    "attributeName": "ownerId",
    "operator": "EQ",
    "value": ${JSONObject.quote(pathId)},
    "conditionList": null
  }
}"""

    private fun parseProgramList(response: String): List<BlendedProgramModel> {
        // Strips the typed wrapper by plain text replacement over the whole body. ["list",[{...}]]
        // loses "list", to become [[{...}]], which collapses to [{...}], and each "@type":"map",
        // entry is dropped. The same replacements also apply to any matching text inside the
        // payload.
        val cleaned = response
            .replace("\"list\",", "")
            .replace("[[", "[")
            .replace("]]", "]")
            .replace("\"@type\":\"map\",", "")
        val list: List<BlendedProgramModel>? = JsonParser.fromJsonList(BlendedProgramModel::class, cleaned)
        // A decode that gives null still yields a success resource holding an empty list.
        return list ?: arrayListOf()
    }

    fun loadPrograms(pathId: String): LiveData<Resource<List<BlendedProgramModel>>> {
        return object :
            ComputableLiveData<Resource<List<BlendedProgramModel>>>(appExecutors) {

            private inner class ProgramSearchCallback(
                private val result: Ref.ObjectRef<Resource<List<BlendedProgramModel>>>
            ) : ApiCallback {
                override fun onSuccess(response: String) {
                    val programs = parseProgramList(response)
                    result.element = Resource.ResourceFactory.success(programs)
                }

                override fun onError(t: Throwable) {
                    result.element = Resource.ResourceFactory.error(t)
                }
            }

            override fun compute(): Resource<List<BlendedProgramModel>> {
                val result: Ref.ObjectRef<Resource<List<BlendedProgramModel>>> = Ref.ObjectRef()
                result.element = Resource.ResourceFactory.error(Throwable("errorMessage"))
                sendRequest(
                    searchPath,
                    "POST",
                    buildFindCriteria(pathId),
                    null, null, null,
                    "application/json",
                    true, null, null, false, true,
                    ProgramSearchCallback(result)
                )
                return result.element!!
            }
        }.liveData
    }
}
