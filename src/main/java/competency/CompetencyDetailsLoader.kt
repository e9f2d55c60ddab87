/*
 * Fetches the detail record for one competency with a GET and exposes it as LiveData holding a
 * Resource. fetchDetails formats the path and runs the request in a ComputableLiveData over
 * executors. It parses a successful body through CompetencyDetailsParser, to which JsonParser is
 * delegated. compute returns the local result as set by whichever callback ran before sendRequest
 * returned.
 */
package competency

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ApiCallback
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.R
import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil

class CompetencyDetailsLoader (private val executors: AppExecutors, private val parser: CompetencyDetailsParser) : SabaMobileRequest(),  JsonParser<CompetencyDetailsBean> by parser {

    private val urlTemplate = "/Saba/api/common/competency/%s/competencyDetail"

    /**
     * For example compID "C1" gives /Saba/api/common/competency/C1/competencyDetail, with the ID
     * inserted as given.
     */
    private fun formatUrl(compID: String): String {
        return String.format(urlTemplate, compID)
    }

    fun fetchDetails(compID:String): LiveData<Resource<CompetencyDetailsBean>> {
        return object : ComputableLiveData<Resource<CompetencyDetailsBean>>(executors) {
            override fun compute(): Resource<CompetencyDetailsBean> {
                // This is emitted unchanged if no callback updates result before sendRequest
                // returns.
                var result: Resource<CompetencyDetailsBean> = Resource.error(Throwable("errorMessage"))
                CompetencyDetailsLoader@ sendRequest(
                        formatUrl(compID),
                        "GET", null, null, null,
                        null,
                        "application/json", true,
                        null, null, false, true,
                        object : ApiCallback {
                            override fun onSuccess(response: String) {
                                // A null from parse, caused by a blank or unreadable body, is
                                // reported as the same localized error as a failed request.
                                val model = parse(response)
                                if(model !=null){
                                    result = Resource.success(model)
                                }else{
                                    result = Resource.error(Throwable(AppContext.getContext().getString(R.string.something_went)))
                                }

                            }

                            override fun onError(t: Throwable) {
                                // The throwable t is discarded in favour of the localized generic
                                // message.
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
