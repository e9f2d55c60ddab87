/*
 * Fetches upcoming events by GET and renders the raw response. On error, the base handler and the
 * error text are both skipped. The formatter's own callback gets a bare Message with arg1 1 and
 * arg2 4, so the formatter and its callback must be non-null.
 */
package app.api;

import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class UpcomingEventsRequest extends SabaMobileRequest {
    private static String eventsPath = "/Saba/api/platform/mobile/events/upcoming";

    public UpcomingEventsRequest(RemainingTimeFormatter timeFormatter) {
        super(eventsPath, "GET", false, timeFormatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        timeFormatter.render(response);
    }

    @Override
    protected void onError(String errorMessage, Exception cause, RemainingTimeFormatter timeFormatter) {
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = 4;
        timeFormatter.callback.handleMessage(msg);
    }
}
