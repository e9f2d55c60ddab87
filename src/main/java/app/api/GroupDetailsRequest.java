/*
 * Gets one group with expand=all and passes the raw reply to the callback's render, so the
 * callback must be non-null. logError only writes the message to the log.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class GroupDetailsRequest extends SabaMobileRequest {

    private static String groupDetailsPath = "/Saba/api/platform/mobile/group/";

    public GroupDetailsRequest(String id, RemainingTimeFormatter callback) {
        super(groupDetailsPath + id + "?expand=all", "GET", false, callback, false);
    }


    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        callback.render(json);
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("GDR GetGroupDetailsReq", errorMessage);
    }
}
