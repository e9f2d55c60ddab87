/*
 * Posts a request that removes one person from a group, with the person id as a query parameter
 * and no body. onResponse ignores the reply and never renders to the callback.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class LeaveGroupRequest extends SabaMobileRequest {
    private static String groupPath = "/Saba/api/platform/mobile/group/";

    public LeaveGroupRequest(String groupId, String personId, RemainingTimeFormatter callback) {
        super(groupPath + groupId + "/member/remove?personId=" + personId, "POST", null, true, callback, false);
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {

    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("PostLeaveGroupRequest", "errorMessage = " + errorMessage);
    }
}
