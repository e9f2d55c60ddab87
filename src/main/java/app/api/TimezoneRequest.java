/*
 * Gets the timezone data with a plain GET and renders the raw reply to the callback, which must be
 * non-null. logError only writes the message to the log under its own tag.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class TimezoneRequest extends SabaMobileRequest {

    private static String timezonePath = "/Saba/api/platform/mobile/timezone";

    public TimezoneRequest(RemainingTimeFormatter callback) {
        super(timezonePath, "GET", false, callback, false);
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        callback.render(json);
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("GetTimezoneRequest", "errorMessage = " + errorMessage);
    }

}
