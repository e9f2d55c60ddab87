/*
 * Builds a CourseAssignment from the JSON and then runs parseLists on the same object; a
 * JSONException from parseLists is printed and ignored, so the constructor still completes.
 */
package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonJobDetails extends CourseAssignment {

    public JsonJobDetails(JSONObject json) {
        super(json);
        try {
            parseLists(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
