/*
 * Posts a share request with the caller's args as the body and renders the raw JSON through the
 * formatter; logError does nothing.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class SocialShareRequest extends SabaMobileRequest {
	
	private static String pathToPostShare = "/Saba/api/sabasocial/share";
	@Override
	protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
		handler.render(jsonResponse);
	}
	@Override
	protected void logError(String errorMessage) {
	}

    public SocialShareRequest(String args, RemainingTimeFormatter handler) {
        super(pathToPostShare, "POST", args, false, handler, false);
    }

}
