/*
 * Adds, removes or updates a purchase-order payment on an order cart. The two constructors choose
 * the URL, method and body, and both success JSON and error text go to the formatter when it is
 * non-null.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.LogUtil;

public class PurchaseOrderPaymentRequest extends SabaMobileRequest {

	private static String pathToPaymentPost = "/Saba/api/learning/order/cart/%s/payment";
	private static String pathToPaymentDelete = "/Saba/api/learning/order/cart/%s/payment/%s";
    private static String pathToUpdatePaymentInfo = "/Saba/api/learning/order/cart/%s/payment/%s";
	static private String tag = "ApplyDeletePurchaseOrderRequest";
	
	 @Override
	    protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
	        if(handler != null)
	            handler.render(jsonResponse);
	    }
	 
	 
	/**
	 * The deletePO flag reaches both helpers as postPayment, and paymentId is always the body.
	 * With cart c1 and payment p1, true gives a POST to /Saba/api/learning/order/cart/c1/payment,
	 * and false gives a DELETE to /Saba/api/learning/order/cart/c1/payment/p1.
	 */
	public PurchaseOrderPaymentRequest(String cartId, String paymentId, boolean deletePO, RemainingTimeFormatter handler){
	    super(paymentUrl(cartId, paymentId, deletePO), getHttpMethod(deletePO), paymentId, false, handler, false);
	}

    private static String updatePaymentInfoUrl(String cartId, String paymentId) {
        return String.format(pathToUpdatePaymentInfo, cartId, paymentId);
    }

    /**
     * Sends params as the body of a PUT to the same per-payment path, for example
     * /Saba/api/learning/order/cart/c1/payment/p1.
     */
    public PurchaseOrderPaymentRequest(String cartId, String paymentId, String params, RemainingTimeFormatter handler) {
        super(updatePaymentInfoUrl(cartId, paymentId), "PUT", params, false,handler, false);
    }

    @Override
	protected void onError(String err, Exception e, RemainingTimeFormatter handler){
		super.onError(err, e, handler);
		LogUtil.logLong(tag, "errorMessage = " + err);
		if(handler != null)
			handler.render(err);
	}
	
	/**
	 * true maps to POST and false maps to DELETE.
	 */
	static private String getHttpMethod(boolean postPayment){
		return postPayment ? "POST" : "DELETE";
	}

	@Override
	protected void logError(String errorMessage) {
	}
	
	/**
	 * Only the false branch uses paymentId in the path.
	 */
	static private String paymentUrl(String cartId, String paymentId, boolean postPayment){
		
		String url ="";
		if(postPayment)
		{
			url = String.format(pathToPaymentPost, cartId);
		}
		else
		{
			url =String.format(pathToPaymentDelete, cartId, paymentId);
		}
		
		return url;
	}
}
