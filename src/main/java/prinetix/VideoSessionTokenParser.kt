/*
 * Turns the session-token response into a LearningItemBean, storing vendor fields in its generic
 * setters. The token is kept as the label, the player frame id as the name, and the playback url
 * as the status. The active flag marks failure. It is set true when the body holds an
 * errorMessage, when no url comes back, or when the JSON is malformed. It is set false only when a
 * non-blank url was read. Failures are never thrown to the caller.
 */
package prinetix

import app.core.JsonParser
import com.garrinix.R
import com.garrinix.util.AppContext
import app.model2.JsonUtils
import app.model2.LearningItemBean
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses the JSON payload returned by the video‑vendor API and maps it to a
 * [LearningItemBean].
 */
class VideoSessionTokenParser : JsonParser<LearningItemBean> {

    override fun parse(json: String): LearningItemBean {
        val learningBean = LearningItemBean()
        try {
            val response = JSONObject(json)
            // The presence of an errorMessage key alone decides the error branch, whatever its
            // value.
            if (!response.has("errorMessage")) {
                // getString throws JSONException when a key is missing, so an absent field stops
                // the mapping partway, and the catch below then marks the bean active.
                learningBean.setId(response.getString("videoId"))
                learningBean.setName(response.getString("playerFrameId"))
                learningBean.setCode(response.getString("playerId"))
                learningBean.setType(response.getString("accountId"))
                learningBean.setLabel(response.getString("token"))

                // optString returns an empty string when properties lacks url, which the blank
                // check below treats the same as no url.
                if (response.has("properties") && !response.isNull("properties")) {
                    learningBean.setStatus(response.getJSONObject("properties").optString("url"))
                }

                // A success response without a usable url is still a failure: active is set and
                // the group gets the localized invalidation message.
                if (learningBean.getStatus().isNullOrBlank()) {
                    learningBean.setActive(true)
                    learningBean.setGroup(AppContext.getContext().getString(R.string.invalidationToken))
                } else {
                    learningBean.setActive(false)
                }
            } else {
                // Server-reported errors put the server's message in the group, where the no-url
                // case puts the local string.
                learningBean.setActive(true)
                learningBean.setGroup(JsonUtils.getString("errorMessage", response))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // A parse failure sets only the flag, so no group message is set on this path.
            learningBean.setActive(true)
        }
        return learningBean
    }
}
