package impression

import android.os.Handler
import android.os.Message
import app.handler.RemainingTimeFormatter
import com.garrinix.screens.impression.data.ImpressionBean
import app.model2.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses a search in the impression cache
 */
class ImpressionSearchCommand : RemainingTimeFormatter {
    // TODO do I need to take in the handler??

    // true if there are more query-able records to load, false otherwise
    var hasMoreRecords = true
        /**
         * Starts true, so it reports more records until a response says otherwise.
         */
        private set

    private val hasMoreKey = "hasMoreRecords"
    private val searchResultsKey = "searchResults"

    // a list of all of the ImpressionBeans parsed
    val results = ArrayList<ImpressionBean>()


    /**
     * Creates a command with a callback.
     *
     * @param handler The callback used for messaging
     */
    constructor(handler: Handler.Callback) : super(handler) {
    }


    override fun render(dataObject: Any?) {
        val dataMsg: String

        // Results are cleared on every call, error calls included, so pages from different calls
        // never mix.
        try {
            // clear the previous list of results
            results.clear()

            if (dataObject is Message) {
                val errorMessage = Message()
                errorMessage.what = 1
                errorMessage.obj = (dataObject.obj as Exception).message
                callback.handleMessage(errorMessage)
                return
            }

            dataMsg = dataObject as String

            // create the JSONObject that is parsed by this command
            val responseObject = JSONObject(dataMsg)

            // find out whether or not there are more pages left to query
            hasMoreRecords = JsonUtils.getBoolean(hasMoreKey, responseObject)

            // JSONArray holding all (both) results from the query
            val searchResults = JsonUtils.getObject(searchResultsKey, responseObject) as JSONArray

            // Array containing the array of results, the rest of this is ignored
            val resultsArray = searchResults.getJSONArray(1)

            // One detail command is reused for all rows. Its result is read right after each
            // render, before the next row overwrites it.
            val detailCommand = ImpressionDetailCommand()

            // parse the array, notifying user of any errors that occur while doing so
            var index = 0
            // An empty rows array leaves results empty and hasMoreRecords as the response set it.
            while (index < resultsArray.length()) {
                // call the command to parse the impression result that was parsed
                val detail = resultsArray.getJSONObject(index)
                // Each row is re-serialised and parsed by the detail command, which accepts it
                // with or without the detail wrapper.
                detailCommand.render(detail.toString())
                results.add(detailCommand.result)
                index++
            }
        }
        catch (e: JSONException) {
            // If JSONObject provided within dataObject is not formatted properly
            val errorMessage = Message()
            errorMessage.what = 1
            errorMessage.obj = e
            callback.handleMessage(errorMessage)
        }
        catch (e: Exception) {
            // If parsing any piece of impression is not successful.
            val errorMessage = Message()
            errorMessage.what = 1
            errorMessage.obj = e
            callback.handleMessage(errorMessage)
        }

    }
}
