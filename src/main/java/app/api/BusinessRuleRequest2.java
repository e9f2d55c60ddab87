/*
 * Fetches one of a small set of server settings, chosen by a short rule id, and stores the result
 * on the shared FuncBean from AppshellConfiguration. The constructor turns the id into a URL
 * through buildUrl. onResponse branches on the same id to pick which JSON key to read and which
 * setter to call, so a new rule needs a case in both places. The second constructor sends the same
 * URL as a POST with a body.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessRuleRequest2 extends SabaMobileRequest {
    /**
     * Kept so onResponse can tell which of the ids known to buildUrl this response belongs to.
     */
    private final short ruleId;

    public BusinessRuleRequest2(short ruleId) {
        super(buildUrl(ruleId), "GET", false, null, false);
        this.ruleId = ruleId;
    }

    public BusinessRuleRequest2(short ruleId, String body) {
        super(buildUrl(ruleId), "POST", body, false, null, false);
        this.ruleId = ruleId;
    }

    /**
     * Maps each supported id to its endpoint, and any other id yields null as the URL. Ids 149,
     * 150, 382, 383 and 384 ask the business-rules endpoint for one rule, whose key in the query
     * is the key onResponse later reads; 148 goes to a separate course endpoint.
     */
    private static String buildUrl(short ruleId) {
        if (ruleId == 149) {
            return "/Saba/api/platform/security/businessrules?businessrule=40139:1";
        }
        if (ruleId == 150) {
            return "/Saba/api/platform/security/businessrules?businessrule=40131:1";
        }
        if (ruleId == 148) {
            return "/Saba/api/learning/course/getcourseregcustomval";
        }
        if (ruleId == 382) {
            return "/Saba/api/platform/security/businessrules?businessrule=40142:1";
        }
        if (ruleId == 383) {
            return "/Saba/api/platform/security/businessrules?businessrule=40143:1";
        }
        if (ruleId == 384) {
            return "/Saba/api/platform/security/businessrules?businessrule=40144:1";
        }
        return null;
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
        LogUtil.logLong("Register_Drop_BR_Request", "jsonResponse = " + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            short rule = this.ruleId;
            // The rule branches read the object under the rule's key only when that key is present
            // and not JSON null, then take its brvalue boolean. Rule 150 is stored as the text
            // "true" or "false"; the others are stored as booleans.
            if (rule == 150) {
                if (!jsonObject.isNull("40131:1")) {
                    boolean value = jsonObject.getJSONObject("40131:1").getBoolean("brvalue");
                    AppshellConfiguration.getInstance().getFuncBean().setBusinessRule40131(String.valueOf(value));
                }
            } else if (rule == 148) {
                // For 148, the first key returned by the iterator is skipped and the boolean under
                // the second key is stored; with only one key, nothing is stored.
                Iterator<String> keys = jsonObject.keys();
                keys.next();
                if (keys.hasNext()) {
                    String next = keys.next();
                    AppshellConfiguration.getInstance().getFuncBean().setCourseRegCustomValue(jsonObject.getBoolean(next));
                }
            } else if (rule == 382) {
                if (!jsonObject.isNull("40142:1")) {
                    boolean value = jsonObject.getJSONObject("40142:1").getBoolean("brvalue");
                    AppshellConfiguration.getInstance().getFuncBean().setBusinessRule40142(value);
                }
            } else if (rule == 383) {
                if (!jsonObject.isNull("40143:1")) {
                    boolean value = jsonObject.getJSONObject("40143:1").getBoolean("brvalue");
                    AppshellConfiguration.getInstance().getFuncBean().setBusinessRule40143(value);
                }
            } else if (rule == 384 && !jsonObject.isNull("40144:1")) {
                boolean value = jsonObject.getJSONObject("40144:1").getBoolean("brvalue");
                AppshellConfiguration.getInstance().getFuncBean().setBusinessRule40144(value);
            }
        } catch (JSONException e) {
            // A non-JSON body, or a missing or non-boolean brvalue, lands here and leaves the
            // stored setting unchanged.
            e.printStackTrace();
        }
    }

    @Override
    protected void logError(String error) {
    }

    @Override
    protected void onError(String response, Exception exc, RemainingTimeFormatter remainingTimeFormatter) {
        // Base error handling runs first; the body is then logged under the same tag used for
        // responses.
        super.onError(response, exc, remainingTimeFormatter);
        LogUtil.logLong("Register_Drop_BR_Request", "errorMessage = " + response);
    }
}
