/*
 * Applies a subscription to an order by POST, with the order id in the query and cart mode on; for
 * example, id 77 gives ...applysubscription?orderId=77&cartMode=true. Both the response and the
 * error text go to the handler's render method, so render receives either kind of text. Errors are
 * also logged.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class SubscriptionOrderRequest extends SabaMobileRequest {

    private static String buildUrl(String nizoOrderId) {
        return String.format("/Saba/api/learning/order/applysubscription?orderId=%s&cartMode=true",
                nizoOrderId);
    }

    public SubscriptionOrderRequest(String nizoOrderId, RemainingTimeFormatter handler) {
        super(buildUrl(nizoOrderId), "POST", null, false, handler, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        if (handler != null) {
            handler.render(response);
        }
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("SubscriptionOrderRequest", "errorMessage = " + errorMessage);
    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter handler) {
        super.onError(errorMessage, e, handler);
        LogUtil.logLong("SubscriptionOrderRequest", "errorMessage = " + errorMessage);
        if (handler != null) {
            handler.render(errorMessage);
        }
    }
}
