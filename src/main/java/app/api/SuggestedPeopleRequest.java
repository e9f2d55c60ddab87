package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class SuggestedPeopleRequest extends SabaMobileRequest {

    /**
     * The user id is read for each request, so a later change to prefs is seen.
     * Pages hold 20 entries, and index is the begin index.
     */
    private static String suggestedPeoplePath = "/Saba/api/platform/mobile/suggestedconnections?personId=";

    public SuggestedPeopleRequest(int index, RemainingTimeFormatter callback) {
        super(suggestedPeoplePath + prefs.getString("userId") + "&preferences=limit:20,beginindex:" + index, "GET", false, callback, false);
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        // Needs a non-null callback.
        callback.render(json);
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("GetSuggestedPeopleReq", "errorMessage = " + errorMessage);
    }

}
