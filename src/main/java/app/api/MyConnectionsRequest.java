/*
 * Fetches a page of advisor connections with a GET, pages of 20 starting at a caller-given index,
 * and renders the raw JSON through the formatter.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.LogUtil;

public class MyConnectionsRequest extends SabaMobileRequest {

	private static String pathToMyConnectionsReq = "/Saba/api/platform/mobile/connection/";
	
	@Override
	protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) { handler.render(jsonResponse); }

	@Override
	protected void logError(String errorMessage) {
		LogUtil.logLong("MyConnectionsGetReq","errorMessage = "+errorMessage);
	}

    public MyConnectionsRequest(String args, String index, RemainingTimeFormatter handler) {
        // Example: args abc and index 40 give
        // /Saba/api/platform/mobile/connection/abc?preferences=type:advisor,limit:20,beginindex:40.
        super(pathToMyConnectionsReq+args+"?preferences=type:advisor,limit:20,beginindex:"+index, "GET", false, handler, false);
	}

}
