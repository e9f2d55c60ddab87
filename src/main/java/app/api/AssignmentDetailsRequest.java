/*
 * Loads an assignment by id and, when the reply describes a registration module, sends a second
 * request for that module's task details from the same instance. The fields taskId, signedOff and
 * regModule carry state from the first reply to the second. The second reply is rendered with
 * those fields merged in, so one instance serves both calls through enqueueJsonRequest. Errors
 * reach the callback's handler as a Message with arg1 1 and the server's errorMessage text.
 */
package app.api;

import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;

import com.garrinix.util.AppshellConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignmentDetailsRequest extends SabaMobileRequest {

    private String taskId = null;
    private Boolean signedOff;
    RemainingTimeFormatter callback;
    boolean showProgress;
    JSONObject regModule;

    public AssignmentDetailsRequest(String id, RemainingTimeFormatter callback, boolean showStatus){
        this.callback = callback;
        this.showProgress = showStatus;

        String url = "/Saba/api/learning/enrollments/assignments/%s?getActions=true";

        String assignedRequestURL = String.format(url, id);

        enqueueJsonRequest(assignedRequestURL, "GET", null,callback,false);
    }

    @Override
    protected void onResponse(String json,RemainingTimeFormatter callback) {
        // This is a plain substring match on the raw text, so a reply that mentions this type name
        // anywhere takes the follow-up path instead of being rendered.
        if(json.contains("com.garrinix.learning.services.activities.RegistrationModule")){
            handleAssignment(json);
        } else {
            JSONObject responseObject = null;
            try {
                responseObject = new JSONObject(json);
                // These values are set by handleAssignment from an earlier reply; if no such reply
                // came first they still hold their initial values.
                responseObject.put("signedOff", signedOff);
                responseObject.put("taskId",taskId);
                responseObject.put("regModule",regModule);
                json = responseObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.render(json);

            // With showProgress set, the current activity is told 100 after the callback has
            // rendered.
            if (showProgress)
                AppshellConfiguration.getInstance().getSpcActivity().onSessionTick(100L);
        }
    }

    private void handleAssignment(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            // The reply must be an array whose second element is an array holding the module
            // object first. A missing index throws JSONException, and then no follow-up request is
            // sent.
            JSONObject moduleObject = (JSONObject) ((JSONArray)jsonArray.get(1)).get(0);
            taskId = JsonUtils.getString2("assignmentId", moduleObject);
            signedOff = (Boolean) JsonUtils.getObject("signedOff", moduleObject);
            regModule = moduleObject;
            String mUrl = "/Saba/api/learning/task/%s?get=detail";
            // The follow-up reply comes back to this instance's onResponse, where it is rendered
            // with the saved fields merged in unless it also contains the module type name.
            enqueueJsonRequest(String.format(mUrl,taskId),"GET",null,callback,false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void logError(String errorMessage) {
        // If the error body is not JSON, the message obj stays an empty string.
        String serverMessage="";
        try {
            JSONObject responseObject = new JSONObject(errorMessage);
            serverMessage = JsonUtils.getString2("errorMessage", responseObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message errorMsg = new Message();
        errorMsg.arg1 = 1;
        errorMsg.obj = serverMessage;
        callback.callback.handleMessage(errorMsg);
    }

}
