/*
 * Requests the player subscription info for a content id and parses the JSON body into a
 * ContentInfo. The result is kept in a static field shared by all instances and read through
 * getSubscription.
 */
package api.request;

import app.handler.RemainingTimeFormatter;
import app.model2.ContentInfo;
import app.constants.SabaMobileRequest;

import org.json.JSONObject;

public class ContentSubscriptionGetRequest extends SabaMobileRequest {

    private static ContentInfo subscription;

    public ContentSubscriptionGetRequest(String id, RemainingTimeFormatter callback) {
        super("/Saba/api/content/player/contentinfo/subscription/" + id, "GET", true, callback,false);
    }

    public static ContentInfo getSubscription() {
        return subscription;
    }

    @Override
    protected void logError(String errorMessage) {
        super.logError(errorMessage);
    }

    /**
     * callback is ignored; callers read the result through getSubscription().
     */
    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            subscription = new ContentInfo(jsonObject);
        } catch (Exception e) {
            // A parse failure only prints the trace, leaving the previous subscription, or null,
            // in place.
            e.printStackTrace();
        }
    }
}
