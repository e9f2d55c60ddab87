/*
 * Posts a review action message and, on success, reloads the review's inbox thread through a
 * NotificationItemParser wrapping the callback. The formatter is never given the response, and
 * logError does nothing.
 */
package app.api;

import android.os.Handler;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.response.NotificationItemParser;

public class ReviewActionRequest extends SabaMobileRequest {

    private static String path = "/Saba/api/performance/reviews/";
    private Handler.Callback callback;
    private String reviewId;

    /**
     * Example: review v1 with weight 3 gives /Saba/api/performance/reviews/v1/action?itemWeight=3.
     */
    public ReviewActionRequest(String data, String itemWeight, String message, RemainingTimeFormatter handler, Handler.Callback callback) {
        super(path + data + "/action?itemWeight=" + itemWeight, "POST", message, false, handler, false);
        this.reviewId = data;
        this.callback = callback;
    }

    /**
     * Leaves an empty query after the trailing ?, for example
     * /Saba/api/performance/reviews/v1/action?.
     */
    public ReviewActionRequest(String data, String message, RemainingTimeFormatter handler, Handler.Callback callback) {
        super(path + data + "/action?" , "POST", message, false, handler, false);
        this.reviewId = data;
        this.callback = callback;
    }

    @Override
    protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
       // Nothing happens on success unless both the review id and the callback are set.
       if(reviewId != null && callback != null){
            new InboxThreadRequest(reviewId, new NotificationItemParser(callback), true);
        }
    }

    @Override
    protected void logError(String jsonResponse) {

    }
}
