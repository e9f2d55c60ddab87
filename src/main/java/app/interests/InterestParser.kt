/*
 * Turns a popular-tags JSON page into a PageResult of MeTimeInterest entries by reading a page
 * number, a hasMore flag and a list of name and selected pairs. Empty input or any JSONException
 * gives null instead of a result.
 */
package app.interests

import app.core.JsonParser
import app.core.PageResult
import app.model2.JsonUtils
import com.garrinix.util.LogUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class InterestParser : JsonParser<PageResult<MeTimeInterest>?> {

    private val logTag = InterestParser::class.java.name

    override fun parse(json: String): PageResult<MeTimeInterest>? {
        try {
            // Empty input is rejected before JSONObject is built, so it yields null without
            // logging.
            if (json.isEmpty()) {
                return null
            }
            val `object` = JSONObject(json)
            // "pageno" and "tags" hold their value at index 1 of the array
            val pageno = JsonUtils.getObject("pageno", `object`) as JSONArray
            val pagenoObj = pageno.getInt(1)
            val hasMore = JsonUtils.getBoolean("hasMore", `object`)
            val tags = JsonUtils.getObject("tags", `object`) as JSONArray
            // Index 1 of tags is itself an array whose elements are objects, one per interest.
            val interestArray = tags.getJSONArray(1)
            val meTimeInterestBeans: MutableList<MeTimeInterest> = ArrayList()
            var i = 0
            val interestLength = interestArray.length()
            while (i < interestLength) {
                val interestObject = interestArray.getJSONObject(i)
                val name = JsonUtils.getString2("name", interestObject)
                val selected = JsonUtils.getBoolean("selected", interestObject)
                meTimeInterestBeans.add(MeTimeInterest(name!!, selected))
                i++
            }
            // Entries keep the response order, and the fourth PageResult argument is fixed at 0.
            return PageResult(meTimeInterestBeans, hasMore, pagenoObj, 0)
        } catch (e: JSONException) {
            LogUtil.logLong(logTag, e.message)
        }
        return null
    }
}
