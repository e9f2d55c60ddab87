/*
 * Posts the given JSON to the device verification endpoint and renders whatever comes back, reply
 * or error text, to the callback when one is given. The receiver must tell the two apart by
 * content.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class ValidatePlayIntegrityRequest extends SabaMobileRequest {

    public ValidatePlayIntegrityRequest(String json, RemainingTimeFormatter callback) {
        super("/Saba/api/platform/device/verify/play", "POST", json, false, callback, true);
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        LogUtil.logLong("ValidatePlaIntegrityRequest", "processResponse = " + json);

        if(callback != null)
            callback.render(json);
    }

    @Override
    protected void onError(String s, Exception e, RemainingTimeFormatter callback) {
        super.onError(s, e, callback);
        if(callback!=null)
            callback.render(s);
    }
}
