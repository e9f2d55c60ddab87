/*
 * Fetches order metadata from a fixed GET path and hands the raw response to the formatter's
 * render. Errors go to the base class's onError, which this override extends only with a log line;
 * logError is empty.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class OrderMetaRequest extends SabaMobileRequest {
    public OrderMetaRequest(RemainingTimeFormatter timeFormatter) {
        super("/Saba/api/learning/order/meta", "GET", false, timeFormatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        timeFormatter.render(response);
    }

    @Override
    protected void logError(String errorMessage) {
    }

    @Override
    protected void onError(String error, Exception cause, RemainingTimeFormatter timeFormatter) {
        super.onError(error, cause, timeFormatter);
        LogUtil.logLong("OrderMetaRequest", "errorMessage = " + error);
    }
}
