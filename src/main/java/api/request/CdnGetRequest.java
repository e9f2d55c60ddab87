/*
 * Fetches content data from baseUrl, adding a "/cdn/true" suffix when the content item is flagged
 * as CDN. On success the body is rendered through the formatter. On failure an Android Message
 * with arg1 set to 12 goes to the handler callback held by the formatter instead.
 */
package api.request;

import app.handler.RemainingTimeFormatter;
import app.model2.CourseItem;
import app.constants.SabaMobileRequest;

import android.os.Message;

public class CdnGetRequest extends SabaMobileRequest {
    private CourseItem contentInfo;
    private boolean cdnEnabled;


        public CdnGetRequest(String baseUrl, CourseItem contentInfo, RemainingTimeFormatter callback, boolean cdnEnabled) {
            super(buildCdnUrl(baseUrl, contentInfo), "GET", true, callback,false);
            this.contentInfo = contentInfo;
            this.cdnEnabled = cdnEnabled;
        }

    /**
     * The CDN suffix depends only on contentInfo.isCdn(), not on the cdnEnabled constructor flag,
     * and contentInfo must be non-null.
     */
    private static String buildCdnUrl(String baseUrl, CourseItem contentInfo){
        String url = baseUrl;
        if (contentInfo.isCdn()){
            url = baseUrl + "/cdn/true";
        } else {
            url =baseUrl;
        }
        return url;

    }

    @Override
    protected void logError(String error) {
    }

    @Override
    protected void onError(String error, Exception e, RemainingTimeFormatter callback) {
        // A new Message is built here rather than taken from the pool, and only arg1 is set, so
        // what and arg2 stay 0.
        Message msg = new Message();
        msg.arg1 = 12;
        callback.callback.handleMessage(msg);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        callback.render(response);
    }
}
