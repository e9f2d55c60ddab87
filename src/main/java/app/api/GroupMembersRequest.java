/*
 * Fetches one page of a group's members, ten per page, starting at the begin index given as the
 * path string. Replies are rendered raw to a callback that must be non-null. On failure the marker
 * "API_Failed_Error" is rendered when a callback exists.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class GroupMembersRequest extends SabaMobileRequest {

    private static String groupMembersPath = "/Saba/api/platform/mobile/group/";

    public GroupMembersRequest(String id, String path, RemainingTimeFormatter callback) {
        // For path "20" the query is preferences=limit:10,beginindex:20.
        super(groupMembersPath + id + "/member?preferences=limit:10,beginindex:" + path, "GET", false, callback, false);
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        callback.render(json);
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("GDR GetGroupMembersReq", errorMessage);
    }

    @Override
    protected void onError(String s, Exception e, RemainingTimeFormatter callback) {
        super.onError(s, e, callback);
        if (callback != null) {
            callback.render("API_Failed_Error");
        }
    }
}
