/*
 * Sends a person search as a POST whose JSON body the companion object builds by hand during the
 * super constructor call. The body sorts ascending by fname and combines, with AND, a person_id
 * condition using operator NI over an exclusion list and a search_text condition using operator
 * LI. The URL fixes page 1 with 50 results. The response string goes to the command's render
 * unparsed, and ImpressionRepository.searchPersons then reads the command's people.
 */
package di.factory

import app.constants.SabaMobileRequest
import app.handler.RemainingTimeFormatter
import com.garrinix.util.SecurePrefs
import app.model2.MediaTrack

class SearchPersonsRequest(
    excludePersons: ArrayList<MediaTrack>,
    searchText: String,
    sync: Boolean,
    command: RemainingTimeFormatter?
) : SabaMobileRequest(
    getUrl(),
    "POST",
    buildBodyInternal(excludePersons, searchText),
    sync,
    command,
    false
) {

    /**
     * Passes the raw response string to the command; when no command is given, the response is
     * dropped.
     */
    override fun onResponse(
        processResponse: String,
        reqCommand: RemainingTimeFormatter?
    ) {
        reqCommand?.render(processResponse)
    }

    companion object {

        /**
         * Builds the JSON text by concatenation, inserting the exclusion ids and the escaped
         * search text between fixed fragments.
         */
        fun buildBodyInternal(
            excludePersons: ArrayList<MediaTrack>,
            searchText: String
        ): String {

            // the current user is always excluded from the results
            val person = MediaTrack()
            person.setId(
                SecurePrefs.getInstance().getString("userId")
            )
            // Changes the caller's list itself, so the exclusion list always holds at least the
            // current user.
            excludePersons.add(person)

            var body =
                "{\"@type\": \"com.garrinix.rest.find.FindCriteria\", \"sortCriteria\": [   \"java.util.ArrayList\",   [      {        \"@type\": \"com.garrinix.rest.find.SortCriteria\",        \"sortBy\": \"fname\",        \"sortAscending\": true,        \"sortOrder\": 1      }    ]  ],  \"findCondition\": {    \"@type\": \"com.garrinix.rest.find.FindCondition\",    \"value\": null,    \"attributeName\": null,    \"operator\": \"AND\",    \"conditionList\": [      \"java.util.ArrayList\",      [" +
                        "        {          \"@type\": \"com.garrinix.rest.find.FindCondition\",          \"attributeName\": \"person_id\",          \"operator\": \"NI\",          \"value\": [\"list\",["

            // Writes each id as a quoted string with a comma after every entry but the last; for
            // example, ids a and b plus the current user u give "a","b","u".
            for (i in excludePersons.indices) {
                body += if (i == excludePersons.size - 1) {
                    "\"" + excludePersons[i].id + "\""
                } else {
                    "\"" + excludePersons[i].id + "\","
                }
            }

            // escape backslashes and quotes so the search text stays a valid JSON string
            val escapedSearchText = searchText
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")

            // Closes the id list and the person_id condition, then adds the search_text condition
            // and closes the remaining brackets of the body.
            body += "]]        }," +
                    "        {          \"@type\": \"com.garrinix.rest.find.FindCondition\",          \"value\": \"" + escapedSearchText +
                    "\",          \"attributeName\": \"search_text\",          \"operator\": \"LI\"        }      ]    ]  }}"

            return body
        }

        fun getUrl(): String {
            return "/Saba/api/platform/personSearchWithPicture/search?pageNum=1&pageSize=50"
        }
    }
}
