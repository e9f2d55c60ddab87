/*
 * Turns an activity-stream JSON response into ListItem comments, each with its author, likers,
 * content, creation date and a localized age text. parse walks object.comments.details[1], fills
 * one ListItem per entry and calls formatAge for the age. Likes by the signed-in user set a flag
 * instead of being listed. Any JSONException is caught, so callers get null rather than an
 * exception, and CommentsFetchCallback turns that null into an empty resource.
 */
package app.di.presenters

import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.SecurePrefs
import app.core.JsonParser
import app.model2.ListItem
import app.model2.MediaTrack as Person
import app.model2.LocalizedDate
import org.json.JSONException
import org.json.JSONObject

class CommentParser : JsonParser<List<ListItem>> {

    // Builds the age text from the largest non-zero unit, weeks first
    protected fun formatAge(ageObject: JSONObject?): String? {
        // Null input leaves buffer null, so the method returns null. A JSONException from a
        // missing count key returns the still-empty buffer.
        var buffer: StringBuffer? = null
        if (ageObject != null) {
            buffer = StringBuffer()
            try {
                val days = ageObject.getInt("days")
                val hours = ageObject.getInt("hrs")
                val minutes = ageObject.getInt("min")
                val weeks = ageObject.getInt("weeks")
                // Example: weeks 0, days 2, hrs 5, min 10 skips this branch and takes the days
                // one. That yields the days template with every %%N%% replaced by 2, and hours and
                // minutes are ignored.
                if (weeks > 0) {
                    val count = weeks.toString()
                    val template = AppContext.getContext().getString(R.string.template)!!
                    buffer.append(Regex("%%N%%").replace(template, count))
                    return buffer.toString()
                }
                if (days > 0) {
                    val count = days.toString()
                    val template = AppContext.getContext().getString(R.string.comment_parser_template)!!
                    buffer.append(Regex("%%N%%").replace(template, count))
                    return buffer.toString()
                }
                if (hours > 0) {
                    val count = hours.toString()
                    val template = AppContext.getContext().getString(R.string.comment_parser_template_2)!!
                    buffer.append(Regex("%%N%%").replace(template, count))
                    return buffer.toString()
                }
                if (minutes > 0) {
                    val count = minutes.toString()
                    val template = AppContext.getContext().getString(R.string.comment_parser_template_3)!!
                    buffer.append(Regex("%%N%%").replace(template, count))
                    return buffer.toString()
                }
                // Reached when all four counts are zero or negative, and this text carries no
                // number.
                buffer.append(AppContext.getContext().getString(R.string.comment_parser_append))
                return buffer.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return buffer?.toString()
    }

    override fun parse(json: String): List<ListItem>? {
        // Starts as an empty list, so a comments section with no entries returns an empty list,
        // not null.
        var list: ArrayList<ListItem>? = ArrayList()
        try {
            val jsonObject = JSONObject(json)
            if (!jsonObject.isNull("object") && !jsonObject.getJSONObject("object").isNull("comments")) {
                // Only the array at index 1 of details is read. A missing details key or a shorter
                // array throws, and the whole parse returns null.
                val comments = jsonObject.getJSONObject("object").getJSONObject("comments").getJSONArray("details")
                    .getJSONArray(1)
                list = ArrayList()
                for (i in 0 until comments.length()) {
                    val comment = comments.getJSONObject(i)
                    val item = ListItem()
                    // Every item gets the response's top-level id, not a per-comment id, and
                    // total is the length of this one array.
                    item.setId(jsonObject.getString("id"))
                    item.setTotal(comments.length())
                    val likes = ArrayList<Person>()
                    // Like details are read only when totalItems is non-zero. Otherwise likes
                    // stays empty and liked is left unset.
                    if (comment.getJSONObject("likes").getInt("totalItems") != 0) {
                        val likeDetails = comment.getJSONObject("likes").getJSONArray("details").getJSONArray(1)
                        for (j in 0 until likeDetails.length()) {
                            val liker = Person()
                            val likerObject = likeDetails.getJSONObject(j).getJSONObject("author")
                            liker.setId(likerObject.getString("internalId"))
                            liker.setName(likerObject.getString("name"))
                            liker.setImageUrl(likerObject.getJSONObject("image").getString("url"))
                            // The current user's own like is flagged instead of listed
                            if (liker.getId() == SecurePrefs.getInstance().getString("userId")) {
                                item.setLiked(true)
                            } else {
                                likes.add(liker)
                            }
                        }
                    }
                    item.setLikes(likes)
                    item.setValid(comment.getInt("valid"))
                    item.setParent(comment.getString("parent"))
                    item.setType(comment.getString("type"))
                    item.setSiblingId(comment.getString("siblingId"))
                    item.setContent(comment.getString("content"))
                    val author = Person()
                    val authorObject = comment.getJSONObject("author")
                    author.setId(authorObject.getString("internalId"))
                    author.setName(authorObject.getString("name"))
                    author.setImageUrl(authorObject.getJSONObject("image").getString("url"))
                    item.setAuthor(author)
                    comment.isNull("feedbackType")
                    // A missing age object throws here, so formatAge itself only sees a non-null
                    // object.
                    item.setAge(formatAge(comment.getJSONObject("age")))
                    val createdOn = comment.getJSONObject("createdOn")
                    // LocalizedDate is built from the raw createdOn JSON object.
                    item.setCreatedOn(LocalizedDate(createdOn))
                    list.add(item)
                }
            } else {
                // Null marks a response with no object or no comments field, and the fetch
                // callback reports it as empty.
                list = null
            }
            return list
        } catch (e: JSONException) {
            e.printStackTrace()
            // Items already built are dropped: one bad field anywhere yields null for the whole
            // response.
            return null
        }
    }
}
