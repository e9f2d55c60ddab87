/*
 * Builds a list of RatingModel from a JSON array whose second element holds the review objects,
 * using org.json. A missing required field or a wrong shape throws JSONException, which is logged
 * and makes the whole result null.
 */
package app.activity

import app.core.JsonParser
import app.model2.LocalizedDate
import io.RatingModel
import org.json.JSONArray
import org.json.JSONException

class UserRatingJsonParser : JsonParser<ArrayList<RatingModel>> {
    override fun parse(json: String): ArrayList<RatingModel>? {
        try {
            // Index 1 is read, so input like ["list",[{...},{...}]] yields the inner array; an
            // array with fewer than two elements throws.
            val reviewArray = JSONArray(json).getJSONArray(1)

            val userRatingList = ArrayList<RatingModel>()
            for (i in 0 until reviewArray.length()) {
                val reviewObject = reviewArray.getJSONObject(i)
                // isNull is true for a missing key or a JSON null, so either date may be absent;
                // every other field read below is required.
                val updateDate = if (reviewObject.isNull("updateDate")) null
                else LocalizedDate(reviewObject.getJSONObject("updateDate"))
                val createDate = if (reviewObject.isNull("createDate")) null
                else LocalizedDate(reviewObject.getJSONObject("createDate"))
                val userId = reviewObject.getString("userId")
                val fullName = reviewObject.getString("fullName")
                // pictureUrl must be an object holding a url string, not a plain string.
                val pictureUrl =
                    reviewObject.getJSONObject("pictureUrl").getString("url")
                val ratingComment = reviewObject.getString("ratingComment")
                val rating = reviewObject.getDouble("rating")
                // The constructor takes rating before ratingComment and createDate before
                // updateDate, unlike the order the fields are read.
                userRatingList.add(
                    RatingModel(
                        userId,
                        fullName,
                        pictureUrl,
                        rating,
                        ratingComment,
                        createDate,
                        updateDate
                    )
                )
            }

            return userRatingList

        } catch (exception: JSONException) {
            // One bad entry discards the entries already parsed, since null is returned for the
            // whole array.
            exception.printStackTrace()
        }
        return null
    }
}
