/*
 * Pages through a user's groups by GET, sending pageSize as limit and memberIndex as beginindex,
 * and renders the raw response. For example, user u1 with index 20 and size 10 gives
 * .../mygroups/u1?preferences=limit:10,beginindex:20.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class MyGroupsRequest extends SabaMobileRequest {
    private static String myGroupsPathPrefix = "/Saba/api/platform/mobile/mygroups/";

    public MyGroupsRequest(String userId, int memberIndex, int pageSize, RemainingTimeFormatter timeFormatter) {
        super(myGroupsPathPrefix + userId + "?preferences=limit:" + pageSize + ",beginindex:" + memberIndex, "GET", false, timeFormatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        timeFormatter.render(response);
    }

    @Override
    protected void logError(String errorMessage) {
    }
}
