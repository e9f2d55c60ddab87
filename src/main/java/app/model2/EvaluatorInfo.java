/*
 * Reads an evaluator from a JSON object: its ids, type, names, email, roles and the date it was
 * requested on. Scalar fields come straight from JsonUtils lookups, the roles from a nested array,
 * and the request date through LocalizedDate. toString writes the result out as JSON.
 */
package app.model2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json2.JsonParser;

public class EvaluatorInfo {
    private String id;
    private String evaluatorId;
    private String evaluatorType;
    private String fullName;
    private String userName;
    private String email;
    private String[] roles;
    private LocalizedDate requestedOn;

    /**
     * A JSONException is only printed. The roles are read before requestedOn is assigned, so a
     * failure in the roles step leaves both roles and requestedOn null even when the date was
     * present.
     */
    public EvaluatorInfo(JSONObject obj) {
        try {
            this.email = (String) JsonUtils.getObject("email", obj);
            this.evaluatorType = (String) JsonUtils.getObject("evaluatorType", obj);
            this.evaluatorId = (String) JsonUtils.getObject("evaluatorId", obj);

            this.id = (String) JsonUtils.getObject("id", obj);
            this.userName = (String) JsonUtils.getObject("userName", obj);
            this.fullName = (String) JsonUtils.getObject("fullName", obj);

            final JSONObject jsonObject = (JSONObject) JsonUtils.getObject("requestedOn", obj);

            // the role values are read from the nested array at index 1
            final JSONArray jsonArray = ((JSONArray) JsonUtils.getObject("roles", obj)).getJSONArray(1);
            // org.json's getJSONArray throws JSONException when index 1 is absent or is not an
            // array. An empty inner array leaves roles null rather than a zero-length array.
            if(jsonArray != null && jsonArray.length() > 0) {
                roles = new String[jsonArray.length()];
                for(int i=0; i<jsonArray.length(); i++) {
                    roles[i] = jsonArray.getString(i);
                }
            }

            if (jsonObject != null) {
                requestedOn = new LocalizedDate(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString () {
        return JsonParser.getMoshi().adapter(EvaluatorInfo.class).toJson(this);
    }
}
