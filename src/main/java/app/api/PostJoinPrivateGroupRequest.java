/*
 * Posts a request for a person to join a private group, with the group id in the path and the
 * person id in the query. For example, group 5 and user 9 give
 * .../group/5/member/sendrequesttojoin?personId=9. The response goes to render when a handler
 * exists, and errors are only logged.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class PostJoinPrivateGroupRequest extends SabaMobileRequest {

    public PostJoinPrivateGroupRequest(String id, String userId, RemainingTimeFormatter handler) {
        super(groupUrl + id + "/member/sendrequesttojoin?personId=" + userId, "POST", null, true, handler, false);
    }

    private static String groupUrl = "/Saba/api/platform/mobile/group/";

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        if (handler != null) {
            handler.render(response);
        }
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("PostJoinPrivateGroupReq", "errorMessage = " + errorMessage);
    }
}
