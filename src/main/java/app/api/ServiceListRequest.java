package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class ServiceListRequest extends SabaMobileRequest {
	
	/**
	 * The service id is fixed in the path. The handler is used without a null check on success.
	 */
	private static String pathToServiceListRequest = "/Saba/api/platform/marketplace/servc0000001c4316020141108ff091007fff/service/list";

	@Override
	protected void onResponse(String jsonResponse,
			RemainingTimeFormatter handler) {
		
		handler.render(jsonResponse);

	}
	@Override
	protected void logError(String errorMessage) {

	}

    public ServiceListRequest(RemainingTimeFormatter handler) {
        super(pathToServiceListRequest, "GET", false, handler, false);

    }

}
