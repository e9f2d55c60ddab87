/*
 * Posts feedback, such as a like, on an activity-stream entry.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class PostLikeRequest extends SabaMobileRequest {

    /**
     * Api endpoint for entry like
     */
    private static String entryUrlBase = "/Saba/api/activitystream/entry/";

    public PostLikeRequest(String id, String postData, RemainingTimeFormatter listener) {
        // For example, id "42" targets /Saba/api/activitystream/entry/42/feedback, and postData is
        // sent as the body.
        super(entryUrlBase + id + "/feedback", "POST", postData, false, listener, false);
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter listener) {

    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("PostLikeReq", "errorMessage = " + errorMessage);
    }
}
