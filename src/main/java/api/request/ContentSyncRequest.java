/*
 * Posts a sync request body to a fixed content-sync path and keeps the raw response text in a
 * static field that any caller can read afterwards.
 */
package api.request;

import app.constants.SabaMobileRequest;

import app.handler.RemainingTimeFormatter;

public class ContentSyncRequest extends SabaMobileRequest {

    /**
     * Shared by all instances; it stays null until a response arrives and is overwritten by each
     * later one.
     */
    private static String lastSyncResponse = null;
    public static String SYNC_PATH = "/Saba/api/content/service/sync";

    public ContentSyncRequest(String request){
        super(SYNC_PATH, "POST", request, true , null, false);
    }

    public static String getLastSyncResponse(){
        return lastSyncResponse;
    }

    @Override
    protected void onResponse(String responseString, RemainingTimeFormatter callback) {
        lastSyncResponse = responseString;
    }

    @Override
    protected void logError(String errorMessage) {
    }
}
