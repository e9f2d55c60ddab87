/*
 * Passes a response to its formatter. While a class-wide switch is on, it also collects that
 * response with two other saved values into a JSON object under three fixed keys. The switch is
 * static, so setMasterEnabled affects every instance at once.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailCaptureRequest extends SabaMobileRequest {
    private static String registrationDetailKey = "REGISTRATION_DETAIL";
    private static String learningDetailKey = "LEARNING_DETAIL";
    private static String learningBasicDetailKey = "LEARNING_BASIC_DETAIL";
    private static boolean masterEnabled = false;

    public static void setMasterEnabled(boolean flag) {
        masterEnabled = flag;
    }

    @Override
    protected void onResponse(String resultData, RemainingTimeFormatter remainingTimeFormatter) {
        if (remainingTimeFormatter != null) {
            remainingTimeFormatter.render(resultData);
        }
        boolean isEnabled = masterEnabled;
        // Both a non-null body and the switch are needed; otherwise render is the only step taken.
        if (resultData != null && isEnabled) {
            buildMasterJson(resultData, true, true);
        }
    }

    /**
     * LEARNING_DETAIL always comes from CachedValueHolder. LEARNING_BASIC_DETAIL comes from
     * SavedResponseHolder only when isPartialSave is true. REGISTRATION_DETAIL holds the response
     * only when isFlagEnabled is true.
     */
    public void buildMasterJson(String response, boolean isPartialSave, boolean isFlagEnabled) {
        JSONObject masterJson = new JSONObject();
        try {
            masterJson.put(learningDetailKey, CachedValueHolder.getCachedValue());
            if (isPartialSave) {
                LogUtil.logLong("CCDR", "buildMasterJSONObj:: saving 1st 2 responses");
                masterJson.put(learningBasicDetailKey, SavedResponseHolder.getSavedResponse());
            }
            if (isFlagEnabled) {
                LogUtil.logLong("CCDR", "buildMasterJSONObj:: saving all 3 responses");
                masterJson.put(registrationDetailKey, response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void logError(String errorMessage) {
    }

    @Override
    protected void onError(String errorMessage, Exception ex, RemainingTimeFormatter remainingTimeFormatter) {
        super.onError(errorMessage, ex, remainingTimeFormatter);
        if (masterEnabled) {
            // On failure, the same build runs with no response and isFlagEnabled false, so
            // REGISTRATION_DETAIL is left out.
            buildMasterJson(null, true, false);
        }
        if (remainingTimeFormatter != null) {
            remainingTimeFormatter.render("API_Failed_Error");
        }
    }
}
