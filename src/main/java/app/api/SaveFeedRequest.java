/*
 * Posts the given JSON to the feed-saving endpoint without a callback. Response and error handling
 * both fall to the base class, because the two overrides only call super.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class SaveFeedRequest extends SabaMobileRequest {

    private static String saveFeedPath = "/Saba/api/content/lrsws/save/feed";

    public SaveFeedRequest(String json) {
        super(saveFeedPath, "POST", json, false, null, false);
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        super.onResponse(json, callback);
    }

    @Override
    protected void logError(String errorMessage) {
        super.logError(errorMessage);
    }

}
