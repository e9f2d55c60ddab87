/*
 * Posts a competency level change for an employee and exposes the outcome as LiveData holding a
 * Resource. submitChange builds the path with buildPath and sends postBody as a JSON POST inside a
 * ComputableLiveData over executors. On success it wraps the raw response string without parsing
 * it.
 */
package competency

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ApiCallback
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.R
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil

class CompetencyChangeLevelLoader(private val executors: AppExecutors) : SabaMobileRequest() {

    private val urlTemplate = "/Saba/api/common/competency/{compID}/competencyAssessmentApproval/{empID}"

    private val KEY_CHANGE_LEVEL ="?action=CHANGE_LEVEL"

    /**
     * The placeholders are filled by text replacement. The CHANGE_LEVEL action query is appended
     * only when isForApprove is true. For example ("C1","E2",true) gives
     * /Saba/api/common/competency/C1/competencyAssessmentApproval/E2?action=CHANGE_LEVEL, and
     * false leaves off the query.
     */
    private fun buildPath(compId:String, empID:String, isForApprove:Boolean): String {
        var url =  urlTemplate.replace("{compID}",compId)
                .replace("{empID}",empID)

        if(isForApprove){
            url += KEY_CHANGE_LEVEL
        }

        return  url

    }

    fun submitChange(compId:String, empID:String, isForApprove:Boolean,postBody:String): LiveData<Resource<Any>> {
        return object : ComputableLiveData<Resource<Any>>(executors) {
            override fun compute(): Resource<Any> {
                // This stays the result if neither callback has run by the time sendRequest
                // returns.
                var result: Resource<Any> = Resource.error(Throwable("errorMessage"))
                CompetencyChangeLevelLoader@ sendRequest(
                        buildPath(compId,empID,isForApprove),
                        "POST",postBody, null, null,
                        null,
                        "application/json", true,
                        null, null, false, true,
                        object : ApiCallback {
                            override fun onSuccess(response: String) {

                                // The body is stored as a String, so callers must cast or parse it
                                // themselves.
                                result = Resource.success(response)
                            }

                            override fun onError(t: Throwable) {
                                result = Resource
                                        .error(Throwable(AppContext.getContext().getString(R.string.something_went)))
                            }
                        })

                LogUtil.logLong("result--------------", result.toString())

                return result
            }
        }.liveData
    }

}
