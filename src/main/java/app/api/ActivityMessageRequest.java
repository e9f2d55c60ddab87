/*
 * Builds GET requests for one activity-stream resource identified by erpKey and hands the raw
 * response text to the callback's render method, while errors are only written to the log.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.LogUtil;

public class ActivityMessageRequest extends SabaMobileRequest {
    /**
     * Shared base path that already ends in a slash, so each URL builder appends the key directly
     * with no separator.
     */
    private static String resourcePath = "/Saba/api/activitystream/resource/";

    public ActivityMessageRequest(String erpKey, RemainingTimeFormatter callback) {
        super(getUrl(erpKey), "GET", false, callback, false);
    }

    public ActivityMessageRequest(String erpKey, boolean isAllComments, RemainingTimeFormatter callback) {
        super(getUrl1(erpKey), "GET", false, callback, false);
    }

    /**
     * Both URL builders ask for a comments limit of -50, but this one adds allcomments:true where
     * getUrl adds restorewithsecurity:true.
     */
    private static String getUrl1(String erpKey){
       return  resourcePath + erpKey+ "?preferences=commentslimit:-50,allcomments:true";
    }



    private static String getUrl(String erpKey){
        return  resourcePath + erpKey+ "?preferences=commentslimit:-50,restorewithsecurity:true";     }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        // render
        callback.render(responseText);
    }

    @Override
    protected void logError(String errorMessage)
    {
        LogUtil.logLong("GetActivityMessageReq", "errorMessage = "+ errorMessage);
    }
}
