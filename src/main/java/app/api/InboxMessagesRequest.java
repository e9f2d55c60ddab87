/*
 * Fetches inbox messages with a caller-supplied preference string, renders them, and then creates
 * an UnreadInboxCountRequest with the same callback. On failure it logs the message and renders
 * the marker text API_Failed_Error in place of a response body.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.LogUtil;

/**
 * This API Requests Inbox and gets the messages
 */
public class InboxMessagesRequest extends SabaMobileRequest {

    private static String messagesPath= "/Saba/api/inbox/messages?preferences=";


    public InboxMessagesRequest(String preference, RemainingTimeFormatter callback) {
        super(getUrl(preference), "GET", false, callback, false);
    }

    private static String getUrl(String preferenceParam){
        return messagesPath + preferenceParam;
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        callback.render(responseText);
        // Passing the same callback lets the count response reach that callback's inner
        // Handler.Callback, when one is set.
        new UnreadInboxCountRequest(callback);
    }

    @Override
    protected void logError(String errorMessage)
    {
        LogUtil.logLong("InboxMessageGetRequest", "errorMessage = "+ errorMessage);
    }


    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter callback) {
        LogUtil.logLong("InboxMessageGetRequest", "errorMessage = "+ errorMessage);
        callback.render("API_Failed_Error");
    }
}
