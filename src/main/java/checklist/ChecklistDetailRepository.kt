/*
 * Loads a held checklist's transfer detail and exposes it as LiveData of a Resource.
 * fetchTransferDetail wraps one GET request in a ComputableLiveData. The success callback parses
 * the body through the delegated parser. Whichever callback runs overwrites the default error that
 * compute otherwise returns.
 */
package checklist

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.R
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil

/**
 * JsonParser is implemented by delegation, so parse here calls ChecklistDetailParser.parse and
 * gets null on any parse failure.
 */
class ChecklistDetailRepository(
    private val appExecutors: AppExecutors,
    private val parser: ChecklistDetailParser
): SabaMobileRequest(), JsonParser<ChecklistDetailBean> by parser {

    private val transferDetailUrlFormat = "/Nimbus/api/common/heldchecklist/transferdetail/%s"

    /**
     * For id hc1 this gives /Nimbus/api/common/heldchecklist/transferdetail/hc1, with the id
     * inserted into the path as is.
     */
    private fun buildTransferDetailUrl(checklistID: String): String {
        return String.format(transferDetailUrlFormat, checklistID)
    }

    fun fetchTransferDetail(id: String): LiveData<Resource<ChecklistDetailBean>> {
        return object : ComputableLiveData<Resource<ChecklistDetailBean>>(appExecutors) {
            override fun compute(): Resource<ChecklistDetailBean> {
                // result is read right after sendRequest returns, so it changes only if a callback
                // runs before then. Otherwise this placeholder error is returned.
                var result: Resource<ChecklistDetailBean> = Resource.error(Throwable("errorMessage"))

                sendRequest(
                    buildTransferDetailUrl(id),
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
                            val data = parse(response)
                            result = if (data != null) {
                                Resource.success(data)
                            } else {
                                // A null parse and a request error both surface the same localized
                                // unable_to_parse_response message.
                                Resource.error(Throwable(AppContext.get().getString(R.string.unable_to_parse_response)))
                            }
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(Throwable(AppContext.get().getString(R.string.unable_to_parse_response)))
                        }
                    }
                )
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }
}
