/*
 * Fetches a single flag from the istaskprivate endpoint and saves it in SecurePrefs under
 * isNotePrivate; no formatter is used.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.SecurePrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class IsTaskPrivateRequest extends SabaMobileRequest {
    private static String isTaskPrivatePath = "/Saba/api/performance/brilalor/istaskprivate";

    public IsTaskPrivateRequest() {
        super(isTaskPrivatePath, "GET", false, null, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
        try {
            // getString stores a JSON true as the text "true"; a non-JSON body or a missing
            // Boolean key leaves the saved value as it was.
            SecurePrefs.getInstance().putString("isNotePrivate", new JSONObject(response).getString("Boolean"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void logError(String error) {
    }
}
