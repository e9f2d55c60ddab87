/*
 * Fetches the values of one fixed list and renders the response. On error it runs the base
 * onError, logs the message, and renders the raw error text through the same render call a success
 * uses.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.LogUtil;

public class MarkRejectReasonsRequest extends SabaMobileRequest {

    private static String rejectReasonsPath = "/Saba/api/list/listi000000000012003/values";

    public MarkRejectReasonsRequest(RemainingTimeFormatter callback) {
        super(getUrl(), "GET", false, callback, false);
    }

    private static String getUrl(){
        return rejectReasonsPath;
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        // render
        callback.render(responseText);
    }


    @Override
    protected void logError(String errorMessage)
    {
    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter callback) {
        // Because the error text goes to render, the receiver must tell a failure body apart from
        // a list.
        super.onError(errorMessage, e, callback);

        LogUtil.logLong("FetchMarkRejectReasonsRequest", "errorMessage = "+ errorMessage);
        callback.render(errorMessage);
    }
}
