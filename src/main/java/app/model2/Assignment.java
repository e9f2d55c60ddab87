/*
 * Reads an assignment from a JSON object: its assigned and target dates, and the display names of
 * its source and its learning event. Each nested object is looked up first. When present, it
 * becomes a LocalizedDate or is read for its displayName; otherwise the field stays null.
 */
package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

public class Assignment {
    private LocalizedDate assignedOn = null;
    private LocalizedDate targetDate = null;
    private String sourceName = null;
    private String learningEventName = null;

    /**
     * A JSONException during parsing is only printed, so the object is still built. Fields are
     * filled in the order assignedOn, targetDate, sourceName, learningEventName, so those set
     * before a failure keep their values and the later ones stay null.
     */
    public Assignment(JSONObject obj) {
        try {
            parse(obj);
        }
        catch(JSONException je) {
            je.printStackTrace();
        }
    }

    private void parse(JSONObject obj) throws JSONException {
        Object assignedOnObj = JsonUtils.getObject("assignedOn",obj);
        if (assignedOnObj != null)
            assignedOn = new LocalizedDate((JSONObject) assignedOnObj);

        Object targetDateObj = JsonUtils.getObject("targetDate",obj);
        if (targetDateObj != null)
            targetDate = new LocalizedDate((JSONObject) targetDateObj);

        Object sourceNameObj = JsonUtils.getObject("source",obj);
        if (sourceNameObj != null)
            sourceName = (String) JsonUtils.getObject("displayName",(JSONObject)sourceNameObj);

        Object leObj = JsonUtils.getObject("learningEvent",obj);
        if (leObj != null)
            learningEventName = (String) JsonUtils.getObject("displayName",(JSONObject)leObj);
    }

    public LocalizedDate getAssignedOn() { return assignedOn; }
    public LocalizedDate getTargetDate() { return targetDate; }
    public String getSourceName() { return sourceName; }
}
