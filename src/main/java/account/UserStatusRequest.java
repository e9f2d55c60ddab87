package account;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

/**
 * Asks whether the signed-in user is enabled; the answer is the plain text "true" or "false",
 * handed to the handler as it is.
 */
public class UserStatusRequest extends SabaMobileRequest {

    private static final String USER_STATUS_URL = "/Saba/api/platform/user/status";

    public UserStatusRequest(RemainingTimeFormatter handler) {
        super(USER_STATUS_URL, "GET", null, false, handler, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        handler.render(response);
    }
}
