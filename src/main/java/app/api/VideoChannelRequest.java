/*
 * Fetches one channel by id and renders the response text through the callback. On failure the
 * base onError runs and the message is logged. The shared activity then closes its progress
 * indicator and shows the generic alert_msg text.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

public class VideoChannelRequest extends SabaMobileRequest {


    private static String buildUrl(String id){
        return String.format("/Saba/api/sabasocial/channel/%s", id);
    }

    public VideoChannelRequest(String id, RemainingTimeFormatter callback) {
        super(
                buildUrl(id),
                "GET",
                false,
                callback,
                false);
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        // render
        callback.render(responseText);
    }

    @Override
    protected void logError(String errorMessage)
    {
        LogUtil.logLong("VideoChannelRequest", "errorMessage = "+ errorMessage);
    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter callback) {
        super.onError(errorMessage, e, callback);
        LogUtil.logLong("VideoChannelRequest", "errorMessage = "+ errorMessage);
        // Each of these calls fetches the activity again from the configuration singleton, so each
        // acts on whichever activity it holds at that moment.
        AppshellConfiguration.getInstance().getSpcActivity().dismissProgress();
        AppshellConfiguration.getInstance().getSpcActivity().showAlert(AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.alert_msg));
    }
}
