/*
 * Sends a GET whose URL is chosen by a numeric flag and exposes the parsed response as
 * LiveData<Resource<String>>. fetchByFlag creates a FlagResourceLiveData whose compute sends the
 * request with a FlagCallback. The callback stores the parsed result and then, for flags 150 and
 * 148, writes a value from the response into AppshellConfiguration's funcBean.
 */
package app.di.course

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.util.AppshellConfiguration
import org.json.JSONObject

/**
 * Fetches a flag-dependent response (business-rule checks or course registration custom values).
 * Parsing is delegated to [parser].
 */
class FlagResponseFetcher(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<String>
) : SabaMobileRequest(), JsonParser<String> by parser {

    fun fetchByFlag(flag: Short): LiveData<Resource<String>> = FlagResourceLiveData(appExecutors, flag).liveData

    private inner class FlagResourceLiveData(
        executor: AppExecutors,
        private val flag: Short
    ) : ComputableLiveData<Resource<String>>(executor) {

        override fun compute(): Resource<String> {
            val callback = FlagCallback(flag)
            sendRequest(urlForFlag(flag), "GET", null, null, null, null, "application/json", true, null, null, false, true, callback)
            return callback.result
        }
    }

    /**
     * Only 148, 149 and 150 map to a path; any other flag gives null.
     */
    private fun urlForFlag(flag: Short): String? = when (flag.toInt()) {
        149 -> "/Saba/api/platform/security/businessrules?businessrule=40139:1"
        150 -> "/Saba/api/platform/security/businessrules?businessrule=40131:1"
        148 -> "/Saba/api/learning/course/getcourseregcustomval"
        else -> null
    }

    companion object {
        const val FLAG_SIZE = 8
    }

    private inner class FlagCallback(
        private val flag: Short
    ) : ApiCallback {
        var result: Resource<String> = Resource.error(Throwable("errorMessage"))

        override fun onSuccess(response: String) {
            val parsed = parse(response)
            result = if (parsed != null) Resource.success(parsed) else Resource.empty()
            // If a side effect below throws, onError runs and turns the success already stored in
            // result into an error.
            try {
                val json = JSONObject(response)
                // getBoolean throws when brvalue is missing or not boolean-like, which also ends
                // in an error result.
                when (flag.toInt()) {
                    // If "40131:1" is absent or null, the stored rule is left unchanged. Otherwise brvalue
                    // is stored as "true" or "false". Flag 149 has no side effect.
                    150 -> json.takeIf { !it.isNull("40131:1") }
                        ?.getJSONObject("40131:1")
                        ?.let { AppshellConfiguration.getInstance().funcBean.setBusinessRule40131(it.getBoolean("brvalue").toString()) }
                    148 -> {
                        // The first key is skipped; the second one holds the flag value.
                        val keys = json.keys()
                        // An object with no keys makes next throw NoSuchElementException, which
                        // the catch turns into an error result; which key counts as second depends
                        // on the order that keys returns.
                        keys.next()
                        if (keys.hasNext()) {
                            AppshellConfiguration.getInstance().funcBean.setCourseRegCustomValue(json.getBoolean(keys.next()))
                        }
                    }
                }
            } catch (e: Exception) {
                onError(e)
            }
        }

        override fun onError(t: Throwable) {
            result = Resource.error(t)
        }
    }
}
