/*
 * Posts the caller's params to the marketplace video-vendor createVideo endpoint, with the vendor
 * fixed in the query string. It renders the success JSON, and the error text after the base
 * class's error handling, through the same formatter.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class CreateVideoRequest extends SabaMobileRequest {
	
	private static String pathToCreateVideoRequest = "/Saba/api/content/marketplace/videovendor/createVideo?videovendor=KALTURA";

	@Override
	protected void onResponse(String jsonResponse,
			RemainingTimeFormatter handler) {
		
		handler.render(jsonResponse);

	}
	
	@Override
	protected void onError(String errorMessage, Exception e, RemainingTimeFormatter handler) {
		super.onError(errorMessage, e, handler);
		// The formatter is used without a null check on both paths.
		handler.render(errorMessage);
	}

    public CreateVideoRequest(String params, RemainingTimeFormatter handler) {
        super(pathToCreateVideoRequest, "POST", params, false, handler, false);

    }

}
