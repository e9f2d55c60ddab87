/*
 * Requests the site configuration for the site saved in prefs. When the response carries a
 * non-null assetsURL, it saves that value back into prefs under assetUrl.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchAssetsUrlRequest extends SabaMobileRequest {

    public FetchAssetsUrlRequest() {
        super(buildUrl(), "GET", true, null, true);
    }
    private static String buildUrl()
    {
        String url = "/Saba/api/siteconfig?";
        // The stored site value follows the question mark directly, so it must already be in
        // query-string form.
        url += prefs.getString("site");

        return url;
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        try {
            JSONObject jsonResponse = new JSONObject(responseText);

            if (!jsonResponse.isNull("assetsURL")) {
                String assetsUrl = jsonResponse.getString("assetsURL");
                prefs.putString("assetUrl", assetsUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This override only logs the message. It neither calls the base onError nor touches prefs.
     */
    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter callback)
    {
        LogUtil.logLong("FetchAssetsUrl", "errorMessage = "+ errorMessage);
    }
}
