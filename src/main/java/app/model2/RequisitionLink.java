/*
 * Reads a link from a JSON object: an optional requisition id plus a required display name and
 * key. toString writes the result out as JSON.
 */
package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

import app.json2.JsonParser;

public class RequisitionLink {
    private String requisitionId;
    String displayName;
    String key;

    public RequisitionLink(JSONObject en) {
        try {
            // isNull covers both a missing key and JSON null. A missing displayName throws before
            // key is read, which leaves key null as well.
            if (!en.isNull("requisitionId"))
                requisitionId = en.getString("requisitionId");

            displayName = en.getString("displayName");
            key = en.getString("key");
        }
        catch(JSONException je) {
            je.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(RequisitionLink.class).toJson(this);
    }
}
