/*
 * Fetches one business rule by numeric id and, when its value is present, stores the boolean in
 * the app's functional settings through a fixed id-to-setter switch. The constructor sends the
 * request only when the configuration says business rules should be fetched. buildUrl records the
 * id in a field while the constructor builds the request, and onResponse uses that id both to find
 * the rule's key in the reply and to pick the setter.
 */
package app.api;

import android.os.Handler;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.AppshellConfiguration;

import org.json.JSONObject;

public class BusinessRuleRequest3 extends SabaMobileRequest {

    private int businessRuleId;

    public BusinessRuleRequest3(int businessRuleId) {
        AppshellConfiguration config = AppshellConfiguration.getInstance();
        // When shouldFetchBusinessRules returns false, no request is sent from this constructor.
        if (config.shouldFetchBusinessRules()) {
            sendRequest(buildUrl(businessRuleId),httpMethod(businessRuleId),null,null,null,null,"application/json",false,"",null, false,false,null);
        }
    }

    private Handler.Callback callback = null;

    private String buildUrl(int businessRuleId) {
        // onResponse needs this id to build the lookup key. buildUrl runs inside the sendRequest
        // argument list, so the field is set before the request goes out.
        this.businessRuleId = businessRuleId;
        // For id 40087 the query is businessrule=40087:1, and the reply is then looked up under
        // the key "40087:1".
        return String.format("/Saba/api/platform/security/businessrules?businessrule=%s:1",businessRuleId);
    }

    private String httpMethod(int businessRuleId) {
        return "GET";
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        try {
            JSONObject jsonObjectMap = new JSONObject(json);
            // An absent or JSON-null entry leaves every setting unchanged.
            if(!jsonObjectMap.isNull(businessRuleId+":1")) {
                JSONObject secretQObj = jsonObjectMap.getJSONObject(businessRuleId+":1");
                // getBoolean throws when brvalue is missing or cannot be read as a boolean, and
                // the broad catch below then skips the update.
                boolean brvalue = secretQObj.getBoolean("brvalue");
                switch (businessRuleId) {
                    case 30155:
                        AppshellConfiguration.getInstance().getFuncBean().setDelegateApprovalsEnabled(brvalue);
                        break;
                    case 40087:
                        AppshellConfiguration.getInstance().getFuncBean().setReportsEnabled(brvalue);
                        break;
                    case 40088:
                        AppshellConfiguration.getInstance().getFuncBean().setReviewEnabled(brvalue);
                        break;
                    case 40186:
                        AppshellConfiguration.getInstance().getFuncBean().setShowAutomatedIdp(brvalue);
                        break;
                    case 40205:
                        AppshellConfiguration.getInstance().getFuncBean().setShowCoachingInTeam(brvalue);
                        break;
                    // Ids outside these five cases are fetched, but their value is discarded.
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void logError(String errorMessage) {
        super.logError(errorMessage);
    }

    @Override
    protected void onError(String s, Exception e, RemainingTimeFormatter callback) {
        super.onError(s, e, callback);
    }
}
