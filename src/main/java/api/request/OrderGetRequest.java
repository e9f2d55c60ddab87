/*
 * Fetches an order by id and renders the body when a formatter is given; errors go to the base
 * handling.
 */
package api.request;

import app.handler.RemainingTimeFormatter;
import app.constants.SabaMobileRequest;

public class OrderGetRequest extends SabaMobileRequest {

	public OrderGetRequest(String orderId,
			short requestCode, RemainingTimeFormatter callback) {
		super(buildOrderUrl(orderId, requestCode), "GET", false, callback,false);
	}

	private static String buildOrderUrl(String orderId,
			short requestCode){
		String orderUrl = null;
		// Request code 140 adds ?dropDetails=true, 148 fetches the plain order, and any other code
		// leaves the URL null for the base constructor.
		switch (requestCode){
		case 140:
			orderUrl ="/Saba/api/learning/order/" +orderId+"?dropDetails=true";
			break;
		case 148:
			orderUrl ="/Saba/api/learning/order/" +orderId;
			break;
		}
		return orderUrl;
	}

	@Override
	protected void onResponse(String response, RemainingTimeFormatter callback){
		if (callback != null){
			callback.render(response);
		}
	}

	@Override
	protected void onError(String errorMessage, Exception e, RemainingTimeFormatter callback) {
		super.onError(errorMessage, e, callback);
	}
}
