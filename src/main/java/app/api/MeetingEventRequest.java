/*
 * Fetches one e-meeting event by id with a GET and renders the raw JSON through the formatter;
 * logError is overridden to do nothing.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class MeetingEventRequest extends SabaMobileRequest {
    public MeetingEventRequest(RemainingTimeFormatter handler, String id) {
        super("/Saba/api/platform/mobile/events/emeeting/"+id, "GET", false, handler, false);
    }

    @Override
	protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
		handler.render(jsonResponse);
	}

	@Override
	protected void logError(String errorMessage) {

	}
}
