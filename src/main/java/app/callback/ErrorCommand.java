/*
 * Turns an error response into a Message. Both what and arg1 are 74 when the JSON has a non-null
 * "errorMessage", whose string goes in obj, or when the JSON can't be parsed; otherwise both are
 * 73. On 73 the cacheKey entry is removed from both the enrollments and the cache. The message is
 * delivered only when a callback is set.
 */
package app.callback;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;

import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.util.AppshellConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCommand extends RemainingTimeFormatter {
    private String cacheKey;

    public ErrorCommand(String cacheKey, Handler.Callback handler) {
        super(handler);
        this.cacheKey = cacheKey;
    }

    @Override
    public void render(Object data) {
        Message msg = new Message();
        msg.what = 73;
        msg.arg1 = 73;
        try {
            // Null or empty data keeps code 73, so the cached entry for cacheKey is still cleared.
            if (data != null) {
                String json = data.toString();
                if (json != null && !json.equals("")) {
                    JSONObject obj = new JSONObject(json);
                    if (!obj.isNull("errorMessage")) {
                        msg.arg1 = 74;
                        msg.what = 74;
                        msg.obj = JsonUtils.getString2("errorMessage", obj);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            msg.what = 74;
            msg.arg1 = 74;
        } finally {
            // Without an error message the cached entry is cleared
            if (msg.arg1 == 73) {
                AppshellConfiguration.getInstance().removeEnrollment(this.cacheKey);
                AppshellConfiguration.getInstance().removeFromCache(this.cacheKey);
                if (this.callback == null) {
                    // The analytics event is recorded only on the 73 path when there is no
                    // callback to notify.
                    AnalyticsUtil.INSTANCE.trackModule("syslv000000000003824");
                }
            }
            if (this.callback != null) {
                this.callback.handleMessage(msg);
            }
        }
    }
}
