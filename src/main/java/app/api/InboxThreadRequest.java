/*
 * Fetches one inbox thread by id and renders the response text through the callback. Errors are
 * logged under the GetInboxThreadRequest tag, and isPrologOn is passed straight to the base
 * constructor.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.LogUtil;

/**
 * This API Requests Inbox Thread and gets the messages on it.
 */
public class InboxThreadRequest extends SabaMobileRequest {

    private static String inboxPath = "/Saba/api/inbox/";

    public InboxThreadRequest(String threadId, RemainingTimeFormatter callback, boolean isPrologOn) {
        super(getUrl(threadId), "GET", isPrologOn, callback, false);
    }

    private static String getUrl(String threadId){
        // The thread id is appended as a path segment exactly as given.
        return inboxPath + threadId;
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        // render
        callback.render(responseText);
    }

    @Override
    protected void logError(String errorMessage)
    {
        LogUtil.logLong("GetInboxThreadRequest", "errorMessage = "+ errorMessage);
    }
}
