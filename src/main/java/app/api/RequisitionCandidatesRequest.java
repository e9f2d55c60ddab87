/*
 * Posts params to a requisition's candidates operation and renders the JSON response. On error it
 * renders a localized string resource, which needs a current activity.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;

public class RequisitionCandidatesRequest extends SabaMobileRequest {
	
	public static String requisitionCandidatesRequest = "/Saba/api/recruiting/requisition/";

	@Override
	protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
		handler.render(jsonResponse);
	}
	
	@Override
	protected void onError(String errorMessage, Exception e, RemainingTimeFormatter handler) {
		super.onError(errorMessage, e, handler);
		if(handler != null){
			// The server's error text is replaced by the resource string.
			String msg = AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.obj);
			handler.render(msg);
		}
	}
    public RequisitionCandidatesRequest(String reqId, String operation, String params, RemainingTimeFormatter handler) {
        // Example: requisition r1 and operation list give
        // /Saba/api/recruiting/requisition/r1/candidates/list?pageNum=1&pageSize=10, so the
        // request always asks for the first page of 10.
        super(requisitionCandidatesRequest + reqId + "/candidates/" + operation + "?pageNum=1&pageSize=10" , "POST", params, false, handler, false);
	}

	@Override
	protected void logError(String errorMessage) {

	}

}
