/*
 * Posts a body to get a video session token, with the vendor id appended to the query string. Both
 * the reply and the error text go to the callback, which must be non-null.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class VideoSessionTokenRequest extends SabaMobileRequest {
    private static String videoVendorPath = "/Saba/api/content/marketplace/videovendor/getVideoSessionToken?videovendor=";

    public VideoSessionTokenRequest(String body, String videoVendorId, RemainingTimeFormatter callback) {
        super(videoVendorPath + videoVendorId, "POST", body, false,callback,false);
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
            callback.render(json);
    }

    @Override
    protected void onError(String s, Exception e, RemainingTimeFormatter callback) {
        // super.onError is not called here, so any base-class error handling is skipped for this
        // request.
        callback.render(s);
    }
}
