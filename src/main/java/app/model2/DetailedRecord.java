/*
 * Builds a CourseAssignment from a JSON object, then parses its lists from the same object. Any
 * exception in that second step is printed and construction still completes.
 */
package app.model2;

import org.json.JSONObject;

public class DetailedRecord extends CourseAssignment {
    public DetailedRecord(JSONObject jo) {
        super(jo);
        try {
            parseLists(jo);
        }
        catch(Exception jse) {
            jse.printStackTrace();
        }
    }
}
