/*
 * Raises a player event by posting a payload to a URL built from context, subscription, activity
 * and type, and records the outcome in public static fields. A success clears hasError. A failed
 * "preLaunch" event whose body mentions "errorCode" sets hasError and stores the server's
 * errorMessage. The type is kept in a static field, so logError checks the type of the most
 * recently built request.
 */
package api.request;

import app.handler.RemainingTimeFormatter;
import app.constants.SabaMobileRequest;

import org.json.JSONObject;

public class PlayerEventPostRequest extends SabaMobileRequest {
    private static String eventUrlTemplate = "/Saba/api/content/playerevent/raiseevent/event/eventType/context/{context}/subscription/{subscription}/activity/{activity}";
    public static boolean hasError;
    public static String errorMessage;
    private static String eventType;

    public PlayerEventPostRequest(String context, String subscription, String activityId, String type, String payload, RemainingTimeFormatter callback) {
        super(buildEventUrl(context, subscription, activityId, type), "POST", payload, true, callback,false);
    }

    private static String buildEventUrl(String context, String subscription, String activityId, String type){
        eventType = type;
        String playerEventUrl = "";
        // The literal "eventType" path segment is replaced by type, so type "preLaunch" gives
        // .../raiseevent/event/preLaunch/context/... .
        playerEventUrl = eventUrlTemplate
                .replace("{context}", context)
                .replace("{subscription}", subscription)
                .replace("eventType", type)
                .replace("{activity}", activityId);
        return playerEventUrl;
    }

    @Override
    protected void logError(String errorMessage) {
        super.logError(errorMessage);
        try {
            if (eventType.equals("preLaunch")) {
                if (errorMessage.contains("errorCode")) {
                    JSONObject jsonObject = new JSONObject(errorMessage);
                    errorMessage = jsonObject.getString("errorMessage");
                    // This assigns the static field; for other event types or error bodies,
                    // hasError keeps its previous value.
                    this.errorMessage = errorMessage;
                    hasError = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        hasError = false;
    }
}
