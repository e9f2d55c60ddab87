/*
 * Fetches the signed-in user's team order configuration with a GET and reports, through a
 * RemainingTimeFormatter command, whether adding to plan is enabled. The one-argument constructor
 * builds the URL from the stored userId and enqueues the request at once, while the no-argument
 * constructor enqueues nothing. onResponse checks the brameLiaTabStatus.addtoplan flag, flattens
 * list wrappers in the body and parses it into a TeamOrderConfigBean with the shared Moshi
 * instance. It then stores the result in AppshellConfiguration and renders "true". Every other
 * outcome, including onError, renders "false".
 */
package app.bramelia.network

import app.constants.SabaMobileRequest
import app.handler.RemainingTimeFormatter
import com.garrinix.screens.myteam.bramelia.data.TeamOrderConfigBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.json2.JsonParser
import org.json.JSONObject
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class TeamOrderConfigRequest : SabaMobileRequest {

    /**
     * The orderContact value is inserted without URL encoding.
     */
    private val urlTemplate: String =
        "/Saba/api/learning/order/cart/bulkorderconfig/teamorderconfig?orderContact=%s"

    constructor(requestCommand: RemainingTimeFormatter) : this() {
        enqueueRequest(buildUrl(), "GET", null, requestCommand, "application/json", false)
    }

    constructor() : super()

    private fun buildUrl(): String {

        // If getString returns null, %s writes the text "null" into the URL.
        val subURLText = arrayOf(SecurePrefs.getInstance().getString("userId"))
        return String.format(urlTemplate, *subURLText)
    }

    /**
     * The command is rendered exactly once. It gets "true" only when
     * brameLiaTabStatus.addtoplan is a boolean true and the config has been stored.
     */
    override fun onResponse(processResponse: String?, reqCommand: RemainingTimeFormatter) {
        var hasAddtoPlanRetValue = "false"
        try {
            if (processResponse != null) {
                val jsonObj = JSONObject(processResponse)
                // Checking has and isNull first means a missing or JSON-null status object skips
                // parsing without an exception, which leaves the flag at "false".
                if (jsonObj.has("brameLiaTabStatus") && !jsonObj.isNull("brameLiaTabStatus")) {
                    val brameLiaObjValue = jsonObj.getJSONObject("brameLiaTabStatus")
                    // org.json getBoolean also accepts the string "true" in any letter case. A
                    // value that is neither a boolean nor such a string throws, and the outer
                    // catch turns that into "false".
                    if (brameLiaObjValue.has("addtoplan") && !brameLiaObjValue.isNull("addtoplan")
                        && brameLiaObjValue.getBoolean("addtoplan")) {

                        // Strips list markers and one nesting level across the whole body:
                        // ["list",[{"a":1}]] becomes [[{"a":1}]] and then [{"a":1}]. The
                        // replacements also change matching text inside string values.
                        val responseToParse = processResponse.replace(
                            "\"list\",", "").replace(
                            "[[", "[").replace(
                            "]]", "]")

                        val gsonBuilder = JsonParser.moshi
                        val reader = JsonReader.of(Buffer().writeUtf8(responseToParse))

                        // A parse failure yields null instead of aborting, so the flag still
                        // becomes "true".
                        val teamOrderConfig: TeamOrderConfigBean? = try {
                            val type = TeamOrderConfigTypeToken().type
                            // Resolve the adapter, unwrapping wildcard type arguments to their upper bound
                            val adapter: JsonAdapter<TeamOrderConfigBean> = if (type is ParameterizedType) {
                                if (type.actualTypeArguments.size == 1) {
                                    var parameterType: Type = type.actualTypeArguments.first()
                                    if (parameterType is WildcardType) {
                                        parameterType = parameterType.upperBounds.first()
                                    }
                                    gsonBuilder.adapter(
                                        Types.newParameterizedType(TeamOrderConfigBean::class.java, parameterType)
                                    )
                                } else {
                                    var keyType: Type = type.actualTypeArguments[0]
                                    var valueType: Type = type.actualTypeArguments[1]
                                    if (keyType is WildcardType) {
                                        keyType = keyType.upperBounds.first()
                                    }
                                    if (valueType is WildcardType) {
                                        valueType = valueType.upperBounds.first()
                                    }
                                    gsonBuilder.adapter(
                                        Types.newParameterizedType(TeamOrderConfigBean::class.java, keyType, valueType)
                                    )
                                }
                            } else {
                                gsonBuilder.adapter(TeamOrderConfigBean::class.java)
                            }
                            adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                        } catch (e: JsonDataException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            null
                        }

                        // A null result is stored as well, replacing whatever configuration was
                        // set before.
                        AppshellConfiguration.getInstance().setTeamOrderConfig(teamOrderConfig)

                        hasAddtoPlanRetValue = "true"
                    }
                }
            }
        } catch (e: Exception) {
            // A malformed response is reported with the flag value reached so far
        } finally {
            // An exception thrown by render itself is not caught here and propagates out of
            // onResponse.
            reqCommand.render(hasAddtoPlanRetValue)
        }
    }

    override fun onError(
        errorMessage: String?, ex: Exception?, command: RemainingTimeFormatter?
    ) {
        super.onError(errorMessage, ex, command)
        // After the base handling, the command gets "false", unless the command is null, in which
        // case nothing is rendered.
        command?.render("false")
    }
}
