/*
 * Fetches the e-commerce settings, saves the raw reply in secure preferences under
 * ECOMMERCE_CONFIG, and installs a PaymentSettings built from that text in the app configuration.
 * On failure it installs a PaymentSettings made with the no-argument constructor, so a settings
 * object is set on success and on error.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.model2.PaymentSettings;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

public class EcommerceConfigRequest extends SabaMobileRequest {

    public EcommerceConfigRequest() {
        super("/Saba/api/platform/mobile/ecommerce/br", "GET", null, false, null, false);
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        LogUtil.logLong("EcommerceConfigRequest", "processResponse = " + json);
        // The raw text is stored before PaymentSettings is built from the same string.
        SecurePrefs.getInstance().putString("ECOMMERCE_CONFIG", json);
        PaymentSettings mPaymentSettings = new PaymentSettings(json);
        AppshellConfiguration.getInstance().setAppCallbacks(mPaymentSettings);
    }

    @Override
    protected void onError(String s, Exception e, RemainingTimeFormatter callback) {
        super.onError(s, e, callback);
        LogUtil.logLong("EcommerceConfigRequest", "errorMessage = " + s);
        PaymentSettings mPaymentSettings = new PaymentSettings();
        AppshellConfiguration.getInstance().setAppCallbacks(mPaymentSettings);
    }

}
