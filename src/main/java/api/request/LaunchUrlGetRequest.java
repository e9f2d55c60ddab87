/*
 * Requests a content launch URL, optionally with a "/cdn/true" suffix, and records it in a static
 * field and as ContentSession's content name. If the response has a cookieMap, a csessionid cookie
 * scoped to the host of the stored "server" preference is saved in ContentSession and set in the
 * WebView CookieManager. Without a cookieMap, any errorMsg is saved as session response data and
 * the content URL is cleared. Request failures show a generic error message.
 */
package api.request;

import android.webkit.CookieManager;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import app.content.ContentSession;
import app.handler.RemainingTimeFormatter;
import app.constants.SabaMobileRequest;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchUrlGetRequest extends SabaMobileRequest {

    private static String launchUrl;

    public LaunchUrlGetRequest(boolean appendCDN, String url, RemainingTimeFormatter callback){
        super(buildUrl(appendCDN, url), "GET", true, callback,false);
    }

    private static String buildUrl(boolean appendCDN,  String baseUrl){
        String url = baseUrl;
        // appendCDN true turns "/x" into "/x/cdn/true", and false keeps the URL as given.
        if (appendCDN)
            url = baseUrl + "/cdn/true";
        else
            url = baseUrl;
        return url;
    }

    public static String getLaunchUrl() {
        return launchUrl;
    }

    @Override
    protected void logError(String errorMesage) {
        SPCActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
        activity.showMessage(activity.getResources().getString(R.string.lfserror));
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            launchUrl = jsonObject.getString("launchURL");

            ContentSession.getInstance().setContentName(launchUrl);

            if (!jsonObject.isNull("cookieMap")) {
                JSONObject cookie = jsonObject.getJSONObject("cookieMap");
                String sessionId = cookie.getString("csessionid");
                try {
                    // The domain comes from the stored server URL, not from the launch URL, and
                    // path=/ makes the cookie apply to every path on that server.
                    String contentCookie = "csessionid=" + sessionId + "; domain=" + new URI(SecurePrefs.getInstance().getString("server")).getHost() + "; path=/";
                    LogUtil.logLong("GetLaunchURL", "contentCookie set");
                    ContentSession.getInstance().setContentUrl(contentCookie);

                    CookieManager mCookieManager = CookieManager.getInstance();
                    mCookieManager.setCookie(SecurePrefs.getInstance().getString("server"), contentCookie);
                    // flush writes the cookie store to persistent storage.
                    CookieManager.getInstance().flush();

                } catch (Exception e) {
                    // Failures while building or setting the cookie are swallowed; launchUrl and
                    // the content name remain set.
                    e.printStackTrace();
                }
            } else {
                if (!jsonObject.isNull("errorMsg")) {
                    String error = jsonObject.getString("errorMsg");
                    ContentSession.getInstance().setResponseData(error);
                }
                // The content URL is cleared on this branch whether or not errorMsg was present.
                ContentSession.getInstance().setContentUrl(null);
            }

        } catch (JSONException e) {e.printStackTrace();}
    }
}
