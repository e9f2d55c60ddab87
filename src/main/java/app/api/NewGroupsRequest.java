/*
 * Fetches new groups twenty at a time by GET, renders the raw response, and logs errors. The
 * constructor's limit argument becomes the beginindex value, so 40 asks for 20 items starting at
 * index 40.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class NewGroupsRequest extends SabaMobileRequest {
    private static String newGroupsPath = "/Saba/api/platform/mobile/newgroups?preferences=limit:20,beginindex:";

    public NewGroupsRequest(int limit, RemainingTimeFormatter timeFormatter) {
        super(newGroupsPath + limit, "GET", false, timeFormatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        timeFormatter.render(response);
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("GetNewGroupsRequest", "errorMessage = " + errorMessage);
    }
}
