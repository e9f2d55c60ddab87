/*
 * Sends a POST that adds one person to a group, with the group id in the path and the person id as
 * the personId query parameter, and no body. The raw response text goes to the callback's render
 * only when a callback is given.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class AddGroupMemberRequest extends SabaMobileRequest {
    private static String groupPath = "/Saba/api/platform/mobile/group/";

    public AddGroupMemberRequest(String groupId, String userId, RemainingTimeFormatter callback) {
        super(groupPath + groupId + "/member/add?personId=" + userId, "POST", null, true, callback, false);
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        if (callback != null) {
            callback.render(json);
        }

    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("PostJoinPublicGroupReq", "errorMessage = " + errorMessage);
    }
}
