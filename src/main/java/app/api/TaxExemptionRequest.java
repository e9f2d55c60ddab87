/*
 * Posts an empty body to a cart tax endpoint for an order. The call exempts tax, applies tax, or
 * exempts tax with a payment type chosen from a course type code. With a handler, the result goes
 * to render. Without one, a success is kept in a static field read through getCachedResponse, and
 * a failure with a JSON errorMessage is shown as an alert on the shared activity.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TaxExemptionRequest extends SabaMobileRequest {

    private static String logTag = "TaxExemptionRequest";
    private static String exemptTaxUrl = "/Saba/api/learning/order/cart/exempttax/";
    private static String applyTaxUrl = "/Saba/api/learning/order/cart/applytax/";

    private static String buildTaxUrl(String nizoOrderId, boolean isExempt) {
        return isExempt ? exemptTaxUrl + nizoOrderId : applyTaxUrl + nizoOrderId;
    }

    /**
     * Static, so the latest success without a handler overwrites any earlier one, whichever
     * instance stored it.
     */
    private static String cachedResponse;

    /**
     * Course type 2 maps to PurchaseOrder and 12 to SubscriptionOrder; any other value returns
     * null, and that null is passed to the base constructor as the URL.
     */
    private static String buildPaymentUrl(String nizoOrderId, short courseType) {
        switch (courseType) {
            case 2:
                return exemptTaxUrl + nizoOrderId + "?paymentType=PurchaseOrder";
            case 12:
                return exemptTaxUrl + nizoOrderId + "?paymentType=SubscriptionOrder";
        }
        return null;
    }

    public static String getCachedResponse() {
        return cachedResponse;
    }

    public TaxExemptionRequest(String nizoOrderId, boolean isExempt, boolean isAuth, RemainingTimeFormatter handler) {
        super(buildTaxUrl(nizoOrderId, isExempt), "POST", "", isAuth, handler, false);
    }

    /**
     * This form passes false for the base flag that the other constructor takes from isAuth.
     */
    public TaxExemptionRequest(String nizoOrderId, short courseType, RemainingTimeFormatter handler) {
        super(buildPaymentUrl(nizoOrderId, courseType), "POST", "", false, handler, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        if (handler != null) {
            handler.render(response);
        } else {
            cachedResponse = response;
        }
    }

    @Override
    protected void logError(String errorMessage) {

    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter handler) {
        super.onError(errorMessage, e, handler);
        LogUtil.logLong(logTag, "errorMessage = " + errorMessage);

        if (handler != null) {
            // With a handler, render gets the fixed text "ErrorMessage" rather than the server
            // body.
            handler.render("ErrorMessage");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(errorMessage);
                if (!jsonObject.isNull("errorMessage")) {
                    BaseActivity baseActivity = AppshellConfiguration.getInstance().getSpcActivity();
                    String msg = jsonObject.getString("errorMessage");
                    baseActivity.showAlert(msg);
                    return;
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }
}
