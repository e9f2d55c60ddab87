/*
 * Changes the user's password with a PUT whose body is assembled from the new password and the
 * chosen security questions and answers. A static block builds the extra headers once, and every
 * instance shares them. On success, the returned certificate and any new skip-TFA token are saved
 * in SecurePrefs, and the callback gets arg1 170. Unparsable responses and transport errors both
 * send arg1 1 with what 171 and the raw text as obj.
 */
package app.api;

import android.os.Handler;
import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.model2.SessionGroup;
import app.model2.SessionItem;

import com.garrinix.util.SecurePrefs;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordRequest extends SabaMobileRequest {
    private static final HashMap<String, String> extraHeaders = new HashMap<>();
    private final Handler.Callback callback;

    // Headers sent with every change-password call
    static {
        String skipTfa = SecurePrefs.getInstance().getString("skipTFA");
        if (skipTfa != null) {
            extraHeaders.put("skipTFA", skipTfa);
        }
        extraHeaders.put("deviceid", SecurePrefs.getInstance().getString("device_id"));
    }

    public ChangePasswordRequest(Handler.Callback callback, SessionGroup questions, String password, ArrayList<String> answers, HashMap<String, String> titleToLabel) {
        // No formatter is passed, so results reach the caller only through the Handler.Callback
        // stored below.
        super("/Saba/api/platform/password/v1/change", "PUT", buildChangePasswordBody(questions, password, answers, titleToLabel), false, null, extraHeaders, false);
        this.callback = callback;
    }

    private static String buildChangePasswordBody(SessionGroup questions, String password, ArrayList<String> answers, HashMap<String, String> titleToLabel) {
        String jsonString = "{  \"@type\": \"com.garrinix.rest.service.authentication.dto.ChangePasswordInputDto\",  \"userInformation\": " + buildUserInfoJson(password) + ",";
        ArrayList<SessionItem> items = questions.getItems();
        String jsonString2 = jsonString + "\"securityQuestionDTOS\": [\"list\",[";
        // With no items, the list is closed at once, giving an empty securityQuestionDTOS list.
        if (items == null || items.size() <= 0) {
            return jsonString2 + "]]" + "}";
        }
        // For each index i, answers.get(i) is a question title. It is used to look up the name and
        // id and is sent as displayName, while the answer text comes from titleToLabel keyed by
        // the label of item i. answers must hold at least getSize() entries.
        for (int i = 0; i < questions.getSize(); i++) {
            if (i > 0) {
                jsonString2 = jsonString2 + ",";
            }
            String jsonString3 = jsonString2 + "{\"@type\": \"com.garrinix.rest.service.authentication.dto.SecurityQuestionDTO\",";
            String jsonString4 = jsonString3 + "\"name\": \"" + findQuestionName(items, answers.get(i)) + "\",";
            String jsonString5 = jsonString4 + "\"id\": \"" + findQuestionId(items, answers.get(i)) + "\",";
            String jsonString6 = jsonString5 + "\"displayName\": \"" + answers.get(i) + "\",";
            jsonString2 = jsonString6 + "\"answer\": \"" + titleToLabel.get(items.get(i).getLabel()) + "\"}";
        }
        return jsonString2 + "]]" + "}";
    }

    /**
     * Returns the label of the first item whose title equals the question, or an empty string if
     * none matches. findQuestionName does the same but returns the item id.
     */
    private static String findQuestionId(ArrayList<SessionItem> items, String question) {
        for (int i = 0; i < items.size(); i++) {
            if (question.equals(items.get(i).getTitle())) {
                return items.get(i).getLabel();
            }
        }
        return "";
    }

    private static String findQuestionName(ArrayList<SessionItem> items, String question) {
        for (int i = 0; i < items.size(); i++) {
            if (question.equals(items.get(i).getTitle())) {
                return items.get(i).getId();
            }
        }
        return "";
    }

    private static String buildUserInfoJson(String password) {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("@type", "com.garrinix.rest.service.authentication.dto.UserInformation");
            userInfo.put("password", password);
        } catch (JSONException e) {
            // On a JSON error, the userInformation slot receives an empty string.
            return "";
        }
        return userInfo.toString();
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        Message msg = new Message();
        try {
            JSONObject responseObj = new JSONObject(response);
            String certificate = responseObj.getString("certificate");
            // The server may send the literal text null here, and that value is not stored.
            if (!certificate.equals("null")) {
                SecurePrefs.getInstance().putStringIfNotEmpty("SabaCertificate", certificate);
            }
            if (responseObj.has("skipTFAToken")) {
                SecurePrefs.getInstance().putString("skipTFA", responseObj.getString("skipTFAToken"));
            }
            msg.arg1 = 170;
        } catch (JSONException e) {
            msg.arg1 = 1;
            msg.what = 171;
            msg.obj = response;
        } finally {
            // The finally block calls the callback exactly once, whether parsing succeeded or
            // failed.
            this.callback.handleMessage(msg);
        }
    }

    @Override
    protected void logError(String errorMessage) {
        // Transport errors send the same arg1 1 and what 171 message as an unparsable response, so
        // the caller handles both the same way.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.what = 171;
        msg.obj = errorMessage;
        this.callback.handleMessage(msg);
    }
}
