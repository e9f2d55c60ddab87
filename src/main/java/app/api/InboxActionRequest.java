/*
 * Posts an action body for one inbox item to that item's action path. On success it creates an
 * UnreadInboxCountRequest with a null callback.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

/**
 * This API posts an action on an inbox item.
 */
public class InboxActionRequest extends SabaMobileRequest {

    private static String actionPath = "/Saba/api/inbox/";

    public InboxActionRequest(String erpKey, String post, RemainingTimeFormatter callback, boolean isPrologOn) {
        super(getUrl(erpKey), "POST", post, isPrologOn, callback, false);
    }

    private static String getUrl(String erpKey){
        // Example: key ab gives /Saba/api/inbox/ab/action/, keeping the trailing slash.
        return actionPath + erpKey +"/action/";
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        // Fetch Unread count after action
        new UnreadInboxCountRequest(null);
    }

    @Override
    protected void logError(String errorMessage)
    {
    }

}
