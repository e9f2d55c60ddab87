/*
 * Gets a group's activity stream, with the preferences string appended unchanged as the query
 * value, and renders the raw reply to the callback, which must be non-null on success. On failure
 * it renders the fixed marker "API_Failed_Error" instead, so the receiver detects an error by
 * comparing against that text.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class GroupActivityRequest extends SabaMobileRequest {

    private static String groupActivityPath = "/Saba/api/activitystream/group/";

    public GroupActivityRequest(String id, String path, RemainingTimeFormatter callback) {
        super(groupActivityPath + id + "?preferences=" + path, "GET", false, callback, false);
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        callback.render(json);
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("GDR GetGroupActivityReq", errorMessage);
    }

    @Override
    protected void onError(String s, Exception e, RemainingTimeFormatter callback) {
        super.onError(s, e, callback);
        if (callback != null) {
            callback.render("API_Failed_Error");
        }
    }
}
