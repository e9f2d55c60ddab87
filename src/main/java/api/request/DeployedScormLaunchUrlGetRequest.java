/*
 * Fetches the launch URL of deployed SCORM content, keeps it in a static field and records it as
 * ContentSession's content name. When the response carries a cookieMap, a session cookie for the
 * launch host is stored in ContentSession and installed in the WebView CookieManager. Request
 * errors only show a generic message from the activity's string resources.
 */
package api.request;

import android.webkit.CookieManager;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import app.content.ContentSession;
import app.handler.RemainingTimeFormatter;
import app.constants.SabaMobileRequest;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class DeployedScormLaunchUrlGetRequest extends SabaMobileRequest {

    private static String launchUrl;

    public DeployedScormLaunchUrlGetRequest(String url, RemainingTimeFormatter callback) {
        super(url, "GET", true, callback,false);
    }

    public static String getLaunchUrl() {
        return launchUrl;
    }

    @Override
    protected void logError(String errorMessage) {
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
                    // The cookie is named csessionId, its domain is the launch URL's own host and
                    // path=/ makes it apply to every path on that host.
                    String contentCookie = "csessionId=" + sessionId + "; domain=" + new URI(launchUrl).getHost() + "; path=/";
                    LogUtil.logLong("GetLaunchUrlDeployedSCORM", "contentCookie set");

                    ContentSession.getInstance().setContentUrl(contentCookie);

                    CookieManager mCookieManager = CookieManager.getInstance();
                    mCookieManager.setCookie(launchUrl, contentCookie);
                    // flush writes the in-memory cookie store to persistent storage.
                    CookieManager.getInstance().flush();

                } catch (Exception e) {
                    // A launch URL that URI cannot parse, or a failure while setting the cookie,
                    // is swallowed; launchUrl and the content name are already set by then.
                    e.printStackTrace();
                }
            } else ContentSession.getInstance().setContentUrl(null);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
