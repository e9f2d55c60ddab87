/*
 * Issues a GET for a video by its guid and hands the raw response string to the given handler's
 * render. On error it runs the superclass handling, logs the message, then clears enrollments and
 * shows an error message on the activity held by AppshellConfiguration.
 */
package app.response;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

public class VideoRequest extends SabaMobileRequest {

    public VideoRequest(String guid, RemainingTimeFormatter responseHandler) {
        super(buildVideoPath(guid), "GET", false, responseHandler, false);
    }

    private static String buildVideoPath(String guidWithToken) {
        // The value is inserted with %s and is not URL-encoded, so it must already be valid as a
        // path segment.
        return String.format("/Saba/api/sabasocial/video/%s", guidWithToken);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter responseHandler) {
        responseHandler.render(response);
    }

    @Override
    protected void logError(String errorMessage) {
    }
    @Override
    protected void onError(String errorMessage, Exception ex, RemainingTimeFormatter responseHandler) {
        super.onError(errorMessage, ex, responseHandler);
        LogUtil.logLong("VideoRequest","errorMessage = " + errorMessage);
        AppshellConfiguration.getInstance().getSpcActivity().clearEnrollments();
        AppshellConfiguration.getInstance().getSpcActivity().showMessage(
                AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.m_msglife_portlet_error));
    }
}
