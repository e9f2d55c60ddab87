/*
 * Posts a payment request body to one of two endpoints chosen by isPaypal. The raw text goes to
 * the formatter's render on both success and failure, so the receiver must tell the two apart by
 * content. The formatter is optional.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class PaymentLinkRequest extends SabaMobileRequest {
    private static String logTag = "PaymentLinkRequest";
    private static String paymentLinkPath = "/Saba/api/learning/payment/payment-link/";
    private static String paypalPath = "/Saba/api/learning/payment/paypal/";

    public PaymentLinkRequest(String request, boolean isPaypal, RemainingTimeFormatter timeFormatter) {
        super(selectPath(isPaypal), "POST", request, false, timeFormatter, false);
    }

    private static String selectPath(boolean isPaypal) {
        if (isPaypal) {
            return paypalPath;
        }
        return paymentLinkPath;
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        if (timeFormatter != null) {
            timeFormatter.render(response);
        }
    }

    @Override
    protected void logError(String errorMessage) {
    }

    @Override
    protected void onError(String error, Exception cause, RemainingTimeFormatter timeFormatter) {
        super.onError(error, cause, timeFormatter);
        LogUtil.logLong(logTag, "errorMessage = " + error);
        // The null check is needed because callers may pass no formatter, as onResponse also
        // allows.
        if (timeFormatter != null) {
            timeFormatter.render(error);
        }
    }
}
