/*
 * Builds paged GET requests for a person's activity stream and passes the response text to the
 * callback's render method. Preferences are packed after the fixed limit as comma-separated
 * key:value pairs. Every constructor goes through buildUrl, with a limit of 10 unless a short
 * limit is given.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;

public class ActivityStreamRequest extends SabaMobileRequest {


    /**
     * Example: userId u1, filterValue ",objecttype:x", filterName "", type "new" and lastFeedTs
     * 123 give
     * /Saba/api/activitystream/person/u1?preferences=limit:10,objecttype:x,lastfeedts:123,type:new.
     * filterValue is appended right after the limit, so it must begin with its own comma.
     */
    private static String buildUrl(String userId, String filterValue, String filterName, String lastFeedTs, int size, String type, int limit){
        String url = "/Saba/api/activitystream/person/" + userId + "?preferences=limit:" + limit;

        // When the filter names no object type, the configured object-type string is added after a
        // comma.
        if(!filterValue.contains("objecttype:")) {
            filterValue = filterValue.concat("," + AppshellConfiguration.getInstance().getObjectTypeString(true));
        }
        StringBuffer urlBuffer = new StringBuffer(url + filterValue);
        if(type.equals("new")){
            urlBuffer.append(",lastfeedts:" + lastFeedTs);
            urlBuffer.append(",type:" + type);
        }

        // A non-empty page name adds the page, lastfeedts and size keys.
        if(!filterName.equals(""))
        {
            urlBuffer.append(",page:" + filterName);
            urlBuffer.append(",lastfeedts:" + lastFeedTs);
            urlBuffer.append(",size:" + size);
        }
        return urlBuffer.toString();
    }

    /**
     * This overload passes an empty page name, so buildUrl adds no paging keys.
     */
    public ActivityStreamRequest(String userId, String filterValue, int filterName, String lastFeedTs, int size, String type, RemainingTimeFormatter callback) {
        super(buildUrl(userId, filterValue, "", lastFeedTs, size, type, 10), "GET", false, callback, false);
    }

    public ActivityStreamRequest(String userId, String filterValue, String pageNumber, String lastFeedTs, int size, String type, RemainingTimeFormatter callback) {
        super(buildUrl(userId, filterValue, pageNumber, lastFeedTs, size, type, 10), "GET", false, callback, false);
    }

    /**
     * Only this overload lets the caller set the limit, and the short widens to buildUrl's int
     * parameter.
     */
    public ActivityStreamRequest(String userId, String filterValue, String pageNumber, String lastFeedTs, int size, String type, short limit, RemainingTimeFormatter callback) {
        super(buildUrl(userId, filterValue, pageNumber, lastFeedTs, size, type, limit), "GET", false, callback, false);
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        // render
        callback.render(responseText);
    }

    @Override
    protected void logError(String errorMessage)
    {
    }
}
