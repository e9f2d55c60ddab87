/*
 * Reads one business rule, keyed 60051:1, and stores its boolean brvalue in the shared
 * configuration through setM2. The value arrives by one of two routes. onResponse also forwards it
 * to an optional Handler.Callback as a message with arg1 31. fetchBusinessRule returns LiveData
 * that is filled from a background executor. On a parse failure the LiveData route posts false,
 * while onResponse only prints the stack trace.
 */
package app.api;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.constants.SabaMobileRequest;
import app.core.ApiCallback;
import app.core.AppExecutors;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This API Requests Business Rules and gets the response
 */
public class BusinessRuleRequest extends SabaMobileRequest {

    /**
     * Optional listener. When it is null, onResponse only updates the configuration.
     */
    Handler.Callback callback;

    public BusinessRuleRequest(AppExecutors service) {
        this.service = service;
    }

    private AppExecutors service;

    /**
     * Static accessor for the executor holder, used by the anonymous callback in
     * fetchBusinessRule.
     */
    static AppExecutors getService(BusinessRuleRequest businessRuleRequest) {
        return businessRuleRequest.service;
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        try {
            JSONObject businessRulesJson = new JSONObject(responseText);
            // getJSONObject throws when the key is absent, so neither setM2 nor the message runs.
            JSONObject m2Json = businessRulesJson.getJSONObject("60051:1");

            // Get the Rule's value
            boolean isM2Value = m2Json.getBoolean("brvalue");

            AppshellConfiguration.getInstance().setM2(isM2Value);

            if (this.callback != null) {
                Message msg = new Message();
                msg.arg1 = 31;
                msg.obj = isM2Value;
                this.callback.handleMessage(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public LiveData<Boolean> fetchBusinessRule() {

        // Returned before the response arrives, so observers see a value only once postValue runs
        // on success or on error.
        final MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        sendRequest("/Saba/api/platform/security/businessrules?businessrule=60051:1", "GET", null, null, null, null, "application/json", true, null, null, false, true, new ApiCallback() {
            private void handleResponse(String responseText, final MutableLiveData<Boolean> liveData) {
                try {
                    JSONObject businessRulesJson = new JSONObject(responseText);
                    JSONObject m2Json = businessRulesJson.getJSONObject("60051:1");
                    boolean isM2Value = m2Json.getBoolean("brvalue");
                    AppshellConfiguration.getInstance().setM2(isM2Value);
                    liveData.postValue(isM2Value);

                } catch (JSONException e) {
                    e.printStackTrace();
                    liveData.postValue(false);
                }
            }

            @Override
            public void onSuccess(final String responseText) {
                // JSON parsing is moved onto the background executor, and postValue is used
                // because it may be called from any thread.
                BusinessRuleRequest.this.getService(BusinessRuleRequest.this).backgroundExecutor().execute(() -> handleResponse(responseText, liveData));
            }

            @Override
            public void onError(Throwable t) {
                // A failed request is reported as false, the same result as a malformed body.
                liveData.postValue(false);
            }
        });
        return liveData;
    }
}
