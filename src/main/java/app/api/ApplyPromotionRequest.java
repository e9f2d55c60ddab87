/*
 * Applies a promotion to an order cart with a GET to a path built from the cart and promotion ids.
 * Both the raw JSON response and the error text go to the same formatter's render, so callers get
 * one entry point for success and failure.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.LogUtil;

public class ApplyPromotionRequest extends SabaMobileRequest {

    @Override
    protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
        // A null formatter is allowed, and the response is then dropped.
        if(handler != null)
            handler.render(jsonResponse);
    }

    public ApplyPromotionRequest(String cartId, String promoId, RemainingTimeFormatter handler){
    	super(requestUrl(cartId,promoId), "GET", null, false, handler, false);
    }
    
    @Override
	protected void onError(String err, Exception e, RemainingTimeFormatter handler){
    	super.onError(err, e, handler);
    	LogUtil.logLong("ApplyCouponCodeRequest", "errorMessage = " + err);
		if(handler != null){
			handler.render(err);
		}
    }

    /**
     * Example: cart c1 and promotion p9 give /Saba/api/learning/order/cart/c1/promotion/p9, with
     * the ids inserted as given.
     */
    private static String requestUrl(String cartId, String promoId) {
        return String.format("/Saba/api/learning/order/cart/%s/promotion/%s", cartId, promoId);
    }
}
