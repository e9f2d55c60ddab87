/*
 * Sends password calls over hand-built requests. fetchPasswordConfig issues a GET for the password
 * configuration, and updatePassword sends a PUT whose JSON body carries the user name, an optional
 * password and the security answers. Both calls run on the inherited executor and append the
 * supported locale to the URL. The constructor only stores the callback, and both onResponse and
 * logError forward a Message to it. arg1 is 169 for an empty response or for error code 120868.
 */
package app.api;

import android.os.Handler;
import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;
import app.model2.SessionGroup;
import app.model2.SessionItem;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordUpdateRequest extends SabaMobileRequest {

    private static final String logTag = "s0";
    private Handler.Callback handler;

    private static String passwordConfigUrl = "/Saba/api/platform/auth/password/config?locale=";
    private static String passwordUrl = "/Saba/api/platform/auth/password?locale=";

    public PasswordUpdateRequest(Handler.Callback handler) {
        this.handler = handler;
    }

    /**
     * Produces the password key and value as a JSON fragment without braces, so it can be spliced
     * into the hand-built body; for password ab the output is "password":"ab". A JSONException
     * gives an empty string.
     */
    private String encodePassword(String password) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("password", password);
            String passwordObject = jsonObject.toString();
            return jsonObject.toString().substring(1, passwordObject.length() - 1);
        } catch(JSONException e) {
            return "";
        }
    }

    /**
     * Builds the body by string concatenation. With no group, or a group with no items, it holds
     * only the type and the quoted user name. Otherwise it is rebuilt from the group's size, title
     * and code, and the userName field then comes from getCode rather than the userName argument.
     */
    private String buildSecretAnswerJson(SessionGroup q, boolean encodePassword, String userName, String password, HashMap<String, String> userAnswers) {
        String secretAnswersJson = "{\"@type\": \"com.garrinix.rest.service.authentication.dto.SecretQuestionAnswerDTO\",\"userName\": "+ JSONObject.quote(String.valueOf(userName));
        // if no question, just send username to server
        if (q != null) {
            ArrayList items = q.getItems();
            if (items != null && items.size() > 0) {

                // append the top part of the JSON
                secretAnswersJson = "{\"@type\": \"com.garrinix.rest.service.authentication.dto.SecretQuestionAnswerDTO\","
                        + "\"noOfSecurityQuestion\": " + q.getSize() + ",";

                secretAnswersJson += "\"emailId\": \"" + q.getTitle() + "\",";
                secretAnswersJson += "\"userName\": \"" + q.getCode() + "\",";

                // This flag is the encryptPassword value from updatePassword; when it is false, no
                // password field is written.
                if (encodePassword) {
                    secretAnswersJson += encodePassword(password) + ",";
                }

                // The list is a two-element array: the literal "list" first, then the array of
                // question objects.
                secretAnswersJson += "\"securityQuestionDTOList\": [\"list\",[";

                // append each question's response
                for (int i = 0; i < items.size(); i++) {
                    // The comma goes before each item after the first, so n items give n-1
                    // separators.
                    if (i > 0) {
                        secretAnswersJson += ",";
                    }
                    secretAnswersJson += "{\"@type\": \"com.garrinix.rest.service.authentication.dto.SecurityQuestionDTO\",";
                    secretAnswersJson += "\"name\": \"" + ((SessionItem)items.get(i)).getId() + "\",";
                    secretAnswersJson += "\"id\": \"" + ((SessionItem)items.get(i)).getLabel() + "\",";
                    secretAnswersJson += "\"displayName\": \"" + ((SessionItem)items.get(i)).getTitle() + "\",";
                    // Each answer is looked up by the item's label, which is also written as id,
                    // while name comes from getId; a missing answer becomes the quoted text "null"
                    // through String.valueOf.
                    secretAnswersJson += "\"answer\": " + JSONObject.quote(String.valueOf(userAnswers.get(((SessionItem)items.get(i)).getLabel()))) + "}";
                }
                // wrap up the Json
                secretAnswersJson += "]]";
            }
        }
        // Closes the outer object in both the short and the full form.
        secretAnswersJson += "}";
        return secretAnswersJson;
    }


    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        LogUtil.logLong(logTag, "processResponse = " + response);
        Message message = new Message();
        // An empty body is flagged with arg1 169; any other response leaves arg1 at its default of
        // 0, with the text in obj.
        if (response.equals("")) {
            message.arg1 = 169;
        }
        message.obj = response;
        this.handler.handleMessage(message);
    }

    /**
     * Sends only when encodePassword is false, and a true value makes the call do nothing;
     * encryptPassword is a separate flag that decides whether the password goes into the body.
     */
    public void updatePassword(boolean encodePassword, final SessionGroup q, final boolean encryptPassword, final String userName, final String password, final HashMap<String, String> answers) {

        if (!encodePassword) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    sendRequest(withLocale(getPasswordUrl()), "PUT", buildRequestBody(PasswordUpdateRequest.this,q, encryptPassword, userName, password, answers), null, null, null, "application/json", true, null, null, true, false, null);
                }
            });
        }

    }

    /**
     * As in updatePassword, the GET is sent only when the flag is false.
     */
    public void fetchPasswordConfig(boolean codePassword) {
        if (!codePassword) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    sendRequest(withLocale(getPasswordConfigUrl()), "GET", null, null, null, null, "application/json", true, null, null, true, false, null);
                }
            });
        }
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong(logTag, "errorMessage = " + errorMessage);
        Message message = new Message();
        message.arg1 = 1;
        message.obj = errorMessage;
        // arg1 starts at 1 and becomes 169 only for a JSON body whose errorCode is 120868;
        // non-JSON text keeps 1, and the callback still gets the raw text in obj.
        try {
            JSONObject json = new JSONObject(errorMessage);
            Object obj = JsonUtils.getObject("errorCode", json);
            if(obj != null && ((Integer)obj).intValue() == 120868) {
                message.arg1 = 169;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.handleMessage(message);
    }

    /**
     * Appends the supported locale string to a URL ending in "locale=", so a value fr gives
     * ...?locale=fr; an empty locale leaves the parameter blank.
     */
    static String withLocale(String url) {
        String language = AppshellConfiguration.getInstance().getSupportedLocaleStr();
        String locale = "";
        if (!language.equals(locale)) {
            url = url + language;
        }
        return url;
    }

    static String getPasswordConfigUrl() {
        return passwordConfigUrl;
    }

    static String getPasswordUrl() {
        return passwordUrl;
    }

    /**
     * Builds the body through the given instance's buildSecretAnswerJson, with encryptPassword
     * deciding whether the password field is included.
     */
    static String buildRequestBody(PasswordUpdateRequest passwordUpdateRequest, SessionGroup q, boolean encryptPassword, String userName, String password, HashMap<String, String> answers) {
        return passwordUpdateRequest.buildSecretAnswerJson(q, encryptPassword, userName, password, answers);
    }

}
