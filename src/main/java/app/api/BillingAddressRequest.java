/*
 * Calls the billing-address endpoint with an HTTP method the caller chooses, so one class serves
 * both reads and writes. The id is substituted into a format template. The response is logged,
 * then rendered if a formatter was given, and errors are only logged.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class BillingAddressRequest extends SabaMobileRequest {
    private static String billingAddressPathTemplate = "/Saba/api/learning/order/billingaddress/%s";

    public BillingAddressRequest(String method, String path, String payload, RemainingTimeFormatter timeFormatter) {
        // The argument called path is the user id put into the template; for example, u7 gives
        // .../order/billingaddress/u7.
        super(billingPath(path), method, payload, false, timeFormatter, false);
    }

    private static String billingPath(String userId) {
        return String.format(billingAddressPathTemplate, new Object[]{userId});
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        LogUtil.logLong("BillingAddressPaymentRequest", "processResponse = " + response);
        if (timeFormatter != null) {
            timeFormatter.render(response);
        }
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("BillingAddressPaymentRequest", "errorMessage = " + errorMessage);
    }
}
