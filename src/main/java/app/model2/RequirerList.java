/*
 * Loads a list of Assignment records from the path json[assignmentKey].requirers, where the
 * records sit in a nested array at index 1. A missing key at either level leaves the list empty. A
 * JSONException is printed, and records added before it are kept.
 */
package app.model2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequirerList {
    private ArrayList<Assignment> requirers = new ArrayList<>();

    public RequirerList(JSONObject json, String assignmentKey) {
        try {
            parseRequirers(json, assignmentKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseRequirers(JSONObject json, String assignmentKey) throws JSONException {
        Object data = JsonUtils.getObject(assignmentKey, json);
        if (data == null) {
            return;
        }
        data = JsonUtils.getObject("requirers", (JSONObject)data);
        if (data == null) {
            return;
        }
        JSONArray records = ((JSONArray)data).getJSONArray(1);
        for (int i = 0; i < records.length(); i ++) {
            JSONObject rec = records.getJSONObject(i);
            // Each record becomes an Assignment in input order, so getRequirer(i) returns the i-th
            // record.
            requirers.add(new Assignment(rec));
        }

    }

    public Assignment getRequirer(int index) {
        // Out-of-range indexes return null instead of throwing; with two requirers, getRequirer(2)
        // and getRequirer(-1) both return null.
        if (index < 0 || index >= requirers.size()) {
            return null;
        }
        return requirers.get(index);
    }

    public int getCount() {
        return requirers.size();
    }
}
