/*
 * Requests one page of videos for a team's channel and passes the raw response text to the
 * listener. On failure the listener receives a fixed marker string in place of data.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class VideoChannelRequest2 extends SabaMobileRequest {

    /**
     * Paging goes through the preferences parameter. For example, teamId "T1", begIndex 20 and
     * limit 10 produce preferences=teamid:T1,beginindex:20,limit:10, with the ints written by %s
     * as plain decimals.
     */
    private static String buildChannelUrl(String teamId, int begIndex, int limit) {
        LogUtil.logLong("VideoChannelRequest", String.format("/Saba/api/sabasocial/video/getAllVideoAndCentraForChannel?expand=all&preferences=teamid:%s,beginindex:%s,limit:%s", teamId, begIndex, limit));

        return String.format("/Saba/api/sabasocial/video/getAllVideoAndCentraForChannel?expand=all&preferences=teamid:%s,beginindex:%s,limit:%s", teamId, begIndex, limit);
    }

    public VideoChannelRequest2(String teamId, int beginIndex, int limit, RemainingTimeFormatter listener) {
        super(buildChannelUrl(teamId, beginIndex, limit), "GET", false, listener, false);


    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter listener) {
        listener.render(responseText);
    }
    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("VideoChannelDetailRequest", "errorMessage = " + errorMessage);
    }
    @Override
    protected void onError(String errorMessage, Exception cause,
                           RemainingTimeFormatter listener) {
        super.onError(errorMessage, cause, listener);
        LogUtil.logLong("VideoChannelDetailRequest", "errorMessage = " + errorMessage);
        if(listener != null) {
        	// Listeners must check for this exact string to tell a failure apart from a response
        	// body.
        	listener.render("API_Failed_Error"); //method to render api failed error
        }
    }

}
