package impression

import android.os.Handler
import app.handler.RemainingTimeFormatter
import app.model2.JsonUtils
import app.model2.MediaTrack as Person
import org.json.JSONArray
import org.json.JSONObject

class PersonListCommand : RemainingTimeFormatter {

    // The list of parsed people
    val people = ArrayList<Person>()


    /**
     * Creates a PersonListCommand with a designated callback
     *
     * @param handler the callback to handle a message sent after a response is received.
     */
    constructor(handler: Handler.Callback?) : super(handler) {
    }



    override fun render(dataObject: Any?) {
        // The response is a top-level array whose element 1 holds the rows. Malformed JSON throws
        // out of render, since there is no catch.
        val jsonArr = JSONArray(dataObject.toString()).getJSONArray(1)
        // Clearing comes after the outer parse, so malformed input leaves the previous list
        // untouched.
        people.clear()

        // For an empty array the range 0..-1 is empty, so people stays empty.
        for (i in 0..jsonArr.length() - 1) {
            val element = jsonArr.getJSONObject(i)
            val person = Person()

            // The id is nested. The element's "id" is an object whose own "id" holds the value.
            person.id = JsonUtils.getString2("id", JsonUtils.getObject("id", element) as JSONObject)
            person.name = JsonUtils.getString2("fullName", element)
            person.firstName = JsonUtils.getString2("fname", element)
            person.lastName = JsonUtils.getString2("lname", element)
            person.imageUrl = JsonUtils.getString2("pictureURL", element)

            people.add(person)
        }
    }
}
