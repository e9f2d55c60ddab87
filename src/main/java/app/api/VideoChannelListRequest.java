/*
 * Fetches all channels for a user guid and renders the response text, while logError writes
 * failures to the log. On failure the base onError runs and then, when a callback is present, the
 * marker text API_Failed_Error is rendered instead of a body.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.LogUtil;

public class VideoChannelListRequest extends SabaMobileRequest {

    private static String buildUrl(String sabaGuid){
        return String.format("/Saba/api/sabasocial/channel/getallchannel/%s", sabaGuid);
    }

    public VideoChannelListRequest(String sabaGuid, RemainingTimeFormatter callback) {
        super(buildUrl(sabaGuid), "GET", false, callback, false);
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        // render
        callback.render(responseText);
    }

    @Override
    protected void logError(String errorMessage)
    {
        LogUtil.logLong("VideoChannelListRequest", "errorMessage = "+ errorMessage);
    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter callback) {
        super.onError(errorMessage, e, callback);
        if (callback != null) {
            callback.render("API_Failed_Error");
        }
    }

}
