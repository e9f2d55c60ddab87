/*
 * Adds a member guid to a channel by a POST with no body and renders the reply. On error it closes
 * progress and, when the body is JSON with a non-null SabaException.errorMessage, shows that text.
 * Any other error body produces no alert.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoSubscribeRequest extends SabaMobileRequest {

    /**
     * The slots take the channel id and then the member guid.
     */
    private static String membersPath = "/Saba/api/sabasocial/channel/%s/members/%s";


    private static String buildUrl(String id, String guid){
        return String.format(membersPath, id, guid);
    }

    public VideoSubscribeRequest(String id, String sabaGuid, RemainingTimeFormatter callback) {
        super(buildUrl(id, sabaGuid), "POST", false, callback, false);
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        // render
        callback.render(responseText);
    }

    @Override
    protected void logError(String errorMessage)
    {
        LogUtil.logLong("VideoSubscribeRequest", "errorMessage = "+ errorMessage);
        AppshellConfiguration.getInstance().getSpcActivity().dismissProgress();
        try
        {
            JSONObject jsonObj = new JSONObject(errorMessage);
            // isNull is also true for a missing key, so bodies without SabaException skip the
            // alert. A non-JSON body throws here and is only printed.
            if (!jsonObj.isNull("SabaException"))
            {
                JSONObject JSONObject = jsonObj.getJSONObject("SabaException");
                if (!JSONObject.isNull("errorMessage"))
                    AppshellConfiguration.getInstance().getSpcActivity().showAlert(JSONObject.getString("errorMessage"));
            }
        }
        catch(JSONException JSONException)
        {
            JSONException.printStackTrace();
        }
    }
}
