/*
 * Fetches assessment locale strings from the server on a background executor and hands them back
 * as LiveData. fetchLocales builds a LocalesFetchTask, whose compute picks a locale or language
 * URL, posts a tracking-key JSON body through the inherited sendRequest, and turns the callback
 * outcome into a Resource. Parsing goes through the repository's own parse, which hands off to the
 * injected JsonParser; LocalesJsonParser is one such parser, which strips the server's list and
 * map markers before mapping the array to items.
 */
package app.assessment

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import attachments.SabaMessage
import com.garrinix.screens.learning.evaluation.assessment.data.AssessLocalesModel
import com.garrinix.screens.learning.evaluation.assessment.data.AssessLocalesModel.AssessLocaleModelItem

//AssessLocalesRepository is the repository class for fetching locales from server. Base class is SabaMobileRequest and implements a JsonParser interface
class AssessLocalesRepository(private val executors: AppExecutors,
                              private val parser: JsonParser<AssessLocalesModel>)
    : SabaMobileRequest(), JsonParser<AssessLocalesModel> {

    //Fetches the locale strings from server, by localeId when given, else by languageId.
    fun fetchLocales(contextId:String, subscriptionId:String, languageId:String?, localeId:String?):LiveData<Resource<SabaMessage>>{
        return LocalesFetchTask(localeId, languageId, this, contextId, subscriptionId, executors).liveData
    }

    fun trackingKey(contextId: String, subscriptionId: String): String {
        // Fills a fixed JSON object with the two ids through %s, inserting them exactly as given;
        // e.g. contextId "c1" and subscriptionId "s9" give
        // {"@type":"com.saba.assessment.tracking.TrackingKey","contextId":"c1","subscriptionId":"s9"}.
        return String.format("{\"@type\":\"com.saba.assessment.tracking.TrackingKey\",\"contextId\":\"%s\",\"subscriptionId\":\"%s\"}", contextId, subscriptionId)
    }

    /**
     * Satisfies JsonParser by delegating to the injected parser, so the task's parsing step can be
     * swapped without changing this class.
     */
    override fun parse(json: String): AssessLocalesModel? {
        return parser.parse(json)
    }

    // This background task fetches the locale Json from the server and parses it into an AssessLocalesModel.
    private class LocalesFetchTask(private val localeId: String?, private val languageId: String?,
                                   private val assessLocalesRepository: AssessLocalesRepository, private val courseContextId: String,
                                   private val subscriptionId: String, appExecutors: AppExecutors) :
            ComputableLiveData<Resource<SabaMessage>>(appExecutors){

        override fun compute(): Resource<SabaMessage> {
            var responseData: Resource<SabaMessage> = Resource.error(Throwable("errorMessage"))
            // A non-null localeId takes priority; only when it is null is languageId used. E.g.
            // localeId "fr" gives /Saba/api/content/attempt/localestrings/fr, while localeId null
            // and languageId "2" gives /Saba/api/content/attempt/langstrings/2?mobileAPI=true.
            val localeUrl = if (localeId != null)
                "/Saba/api/content/attempt/localestrings/" + localeId
            else
                "/Saba/api/content/attempt/langstrings/" + languageId + "?mobileAPI=true"

            // The callbacks overwrite responseData, so compute returns whatever was assigned by
            // the time sendRequest returns, and the generic error stays if neither callback has
            // run by then.
            assessLocalesRepository.sendRequest(localeUrl, "POST",assessLocalesRepository.trackingKey(courseContextId, subscriptionId),
                    null, null, null, "application/json", true, null,
                    null,
                    false,
                    true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            // A null parse result is still wrapped as success, carrying a null
                            // model inside the SabaMessage.
                            val assessLocalesModel: AssessLocalesModel? = assessLocalesRepository.parse(response)
                            responseData= Resource.success(SabaMessage(375,0,0,assessLocalesModel))
                        }
                        override fun onError(t: Throwable) {
                            responseData= Resource.error(t)
                        }
                    })
            return responseData
        }
    }

    class LocalesJsonParser : JsonParser<AssessLocalesModel> {
        override fun parse(json: String): AssessLocalesModel {
            val localeModels: List<AssessLocaleModelItem>?
            val outputJson: String = json.replace("\"list\",", "")
                    .replace("[[", "[")
                    .replace("]]", "]")
                    .replace("\"@type\":\"map\",", "")

            localeModels = app.json2.JsonParser.fromJsonList(AssessLocaleModelItem::class, outputJson)
            val assessLocalesModel = AssessLocalesModel()
            // A null list leaves the model empty, so this parser never returns null.
            if (localeModels != null)
                assessLocalesModel.addAll(localeModels)

            return assessLocalesModel
        }
    }
}
