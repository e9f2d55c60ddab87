/*
 * Turns a table-of-contents JSON response into a list of typed activity items, choosing the model
 * class from each activity's numeric type code. Missing sections or activities give null. Any
 * exception while reading the nested arrays is printed and also gives null.
 */
package app.injection2

import app.core.JsonParser
import app.model2.CourseAssignment
import app.model2.CourseItem
import app.model2.DetailedRecord
import app.model2.JsonJobDetails
import app.model2.SessionListing
import org.json.JSONObject

/**
 * Parses a table of contents response into its activity items.
 */
class TocResponseParser : JsonParser<ArrayList<CourseAssignment>?> {

    override fun parse(json: String): ArrayList<CourseAssignment>? {
        val `object`: JSONObject

        try {
            `object` = JSONObject(json)

            // Set to null whenever the sections or activities key is absent or holds JSON null,
            // since isNull is true in both cases.
            val activitiesList: ArrayList<CourseAssignment>?
            if (!`object`.isNull("sections")) {
                val sections = `object`.getJSONArray("sections")
                // The entries are held in the second element of the array
                val arraySection = sections.getJSONArray(1)
                // The section object is the first entry of that nested array; an index that does
                // not exist throws and ends in null.
                val jsonObjectSection = arraySection.getJSONObject(0)

                if (!jsonObjectSection.isNull("activities")) {
                    val activities = jsonObjectSection.getJSONArray("activities")
                    // As with sections, the activity objects sit in the second element of the
                    // activities array.
                    val arrayActivity = activities.getJSONArray(1)
                    // Sized to the activity count, but entries without a type or with an unlisted
                    // code are skipped, so the list can be shorter. An empty array gives an empty
                    // list rather than null.
                    activitiesList = ArrayList(arrayActivity.length())

                    for (i in 0 until arrayActivity.length()) {
                        val `object1` = arrayActivity.getJSONObject(i)

                        if (!`object1`.isNull("type")) {
                            // Each activity type code maps to its item model; other codes are skipped
                            when (`object1`.getInt("type")) {
                                0,
                                300,
                                400,
                                -> activitiesList.add(SessionListing(`object1`))

                                100,
                                500,
                                700,
                                -> activitiesList.add(CourseItem(`object1`))

                                200 -> activitiesList.add(JsonJobDetails(`object1`))
                                800 -> activitiesList.add(DetailedRecord(`object1`))
                            }
                        }
                    }
                } else {
                    activitiesList = null
                }
            } else {
                activitiesList = null
            }

            return activitiesList
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
