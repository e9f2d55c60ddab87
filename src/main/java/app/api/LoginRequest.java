/*
 * Logs a user in by posting a JSON body with user and password to either the mobile or the proxy
 * login path. The constructor first normalises and stores the server and clears the stored
 * certificate, then performLogin builds headers and the body and hands them to sendRequest.
 * Success renders the raw JSON; failure builds an android Message and delivers it straight to the
 * formatter's callback.
 */
package app.api;

import android.os.Message;

import app.constants.AppConstants;
import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends SabaMobileRequest {

    /**
     * Headers: the user agent, plus roleName when asProxy is set, skipTFA only when one is stored,
     * and the stored device id.
     */
    private void performLogin(String user, String pass, String server, RemainingTimeFormatter handler, boolean asProxy) {

        // loginPath looks only at asProxy, so user, password, server and site do not change the
        // URL.
        String loginUrl = loginPath(user, pass, server, prefs.getString("site"), asProxy);
        HashMap<String, String> mHeaders = AppshellConfiguration.getInstance().buildRequestParams(AppConstants.userAgent, false, "User-Agent");
        if(asProxy){
            mHeaders.put("roleName", "SupportAdmin(User)");
        }
        String skipTFA = SecurePrefs.getInstance().getString("skipTFA");
        if(skipTFA != null)
            mHeaders.put("skipTFA",skipTFA);

        mHeaders.put("deviceid",SecurePrefs.getInstance().getString("device_id"));
        // If building the JSON throws, args stays null and the request is still posted with no
        // body.
        String args = null;

        try {
        JSONObject argsJson = new JSONObject();
            argsJson.put("user", user);
            argsJson.put("password", pass);
            args = argsJson.toString();

        }
        catch(Exception e) {
        }
        postLogin(handler, mHeaders, loginUrl, args);
    }

    private void postLogin(RemainingTimeFormatter handler, HashMap<String, String> mHeaders, String loginUrl, String args) {
        super.sendRequest(loginUrl, "POST", args, null, null, handler, "application/json", true, "", mHeaders, false, false, null);
    }

    /**
     * Returns /Saba/api/login/proxylogin when asProxy is true, otherwise
     * /Saba/api/login/v1/mobile.
     */
    private static String loginPath(String user, String pass, String serverSet, String site, boolean asProxy) {
        return asProxy ? "/Saba/api/login/proxylogin" : "/Saba/api/login/v1/mobile";
    }

    @Override
	protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
		handler.render(jsonResponse);
	}

	@Override
	protected void onError(String errorMessage, Exception e, RemainingTimeFormatter handler) {
		// Calls the base logError rather than the base onError, then logs the message under its
		// own tag.
		super.logError(errorMessage);
		LogUtil.logLong("LoginGetRequest","errorMessage = "+errorMessage);
		// what 168 and arg1 163 are fixed; arg2 carries the login-failed string resource, and obj
		// is set only from a server message.
		Message msg = new Message();
		msg.arg1 = 163;
		msg.what = 168;

        try{
			msg.arg2 = R.string.login_failed_message;
			// An empty or null error leaves obj null. A body such as {"errorMessage":"Bad
			// password"} sets obj to Bad password, and a body that is not JSON is caught, leaving
			// obj null.
			if(errorMessage != null && !errorMessage.equals(""))
			{
				JSONObject json = new JSONObject(errorMessage);
				if(!json.isNull("errorMessage"))
				{
					msg.obj = json.getString("errorMessage");
				}
			}
		} catch (JSONException je){
			je.printStackTrace();
		}finally {
			// The message is delivered in every case, so the handler and its callback must be
			// non-null.
			handler.callback.handleMessage(msg);
        }
	}
    public LoginRequest(String user, String pass, String server, RemainingTimeFormatter handler, boolean asProxy) {
        String  serverSet = server != null ? server : prefs.getString("server");
        if(server != null) {
            serverSet = "https://" + server;
            prefs.putString("server", serverSet);
        }

        prefs.putString("SabaCertificate", null);

        performLogin(user, pass, serverSet, handler, asProxy);

	}

}
