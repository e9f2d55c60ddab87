/*
 * Sends a DELETE for a task id without a handler and stores the outcome in errorMessage. Success
 * stores an empty string, and a database error from the server stores its text. Any other failure
 * stores the connectivity error string.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.spc.R;
import com.garrinix.util.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removes a brilalor task; the outcome is read later through getErrorMessage instead of a
 * handler.
 */
public class RemoveTaskRequest extends SabaMobileRequest {

    private static String removeTaskUrl = "/Saba/api/performance/brilalor/removetask/";
    /**
     * Null while no result has arrived, empty after success and non-empty text after a failure.
     */
    private String errorMessage;

    public RemoveTaskRequest(String id) {
        super(removeTaskUrl + id, "DELETE", true, null, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        this.errorMessage = "";
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    protected void logError(String errorMessage) {
        // Only a SabaDBException object with an errorMessage string is read; any other shape,
        // including non-JSON text, falls through to the catch.
        try {
            JSONObject errorJson = new JSONObject(errorMessage);
            JSONObject dbException = errorJson.getJSONObject("SabaDBException");
            this.errorMessage = dbException.getString("errorMessage");
        } catch (JSONException je) {
            je.printStackTrace();
            this.errorMessage = AppContext.getInstance().getString(R.string.ID_INTERNET_CONNECTIVITY_EXCEPTION);
        }
    }

}
