/*
 * Builds an action entry from one JSON object. It reads the id, name, action URL, an optional
 * enabled flag and the @type key through JsonUtils.getObject. Only the name, id and action URL
 * have getters and setters.
 */
package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionItem {

    int id;
    String name;
    String type;
    String actionUrl;
    boolean enabled;

    public ActionItem(JSONObject jsonObject) {
        // Each cast requires the value to arrive as the matching Java type. A JSONException stops
        // the reads where it happens: fields read before it keep their values and the rest stay at
        // their defaults.
        try {
            id = (int) app.model2.JsonUtils.getObject("id", jsonObject);
            name = (String) app.model2.JsonUtils.getObject("name", jsonObject);
            actionUrl = (String) app.model2.JsonUtils.getObject("actionURL", jsonObject);
            // The flag is read only when the key yields a non-null value, so a missing flag leaves
            // enabled false.
            if (app.model2.JsonUtils.getObject("enabled", jsonObject) != null) {
                enabled = (boolean) app.model2.JsonUtils.getObject("enabled", jsonObject);
            }
            type = (String) app.model2.JsonUtils.getObject("@type", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
