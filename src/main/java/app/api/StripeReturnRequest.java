/*
 * Queues a POST from the constructor, passing cartId as the first argument of enqueueJsonRequest
 * along with an empty body. Results go to the stored callback. Success sends arg1 136 with the
 * response text, and an error sends arg1 137 once the base handling and logging have run. logError
 * only logs.
 */
package app.api;

import android.os.Handler;
import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class StripeReturnRequest extends SabaMobileRequest {
    /**
     * Assigned before the request is queued, so it is in place when the hooks run.
     */
    private Handler.Callback handler;

    public StripeReturnRequest(final String cartId, Handler.Callback handler) {
        this.handler = handler;
        enqueueJsonRequest(cartId, "POST", "", null, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        LogUtil.logLong("StripeReturnRequest", "processResponse = " + response);
        if (this.handler != null) {
            // Message.obtain takes a message from the platform pool rather than allocating a new
            // one.
            Message message = Message.obtain();
            message.arg1 = 136;
            message.obj = response;
            this.handler.handleMessage(message);
        }
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("StripeReturnRequest", "errorMessage = " + errorMessage);
    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter handler) {
        super.onError(errorMessage, e, handler);
        LogUtil.logLong("StripeReturnRequest", "errorMessage = " + errorMessage);
        if (this.handler != null) {
            Message message = Message.obtain();
            message.arg1 = 137;
            this.handler.handleMessage(message);
        }
    }
}
