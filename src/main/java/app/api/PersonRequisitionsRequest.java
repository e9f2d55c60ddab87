/*
 * Fetches a person's active requisitions with a GET and renders the raw JSON. On error it renders
 * a localized string resource instead of the server text, so the formatter receives readable text
 * either way.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;

public class PersonRequisitionsRequest extends SabaMobileRequest {
    private static String pathToPerson = "/Saba/api/recruiting/person/";

    @Override
    protected void logError(String errorMessage) {

    }

    @Override
    protected void onResponse(String jsonResponse, RemainingTimeFormatter myConnectionsHandler) { myConnectionsHandler.render(jsonResponse); }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter handler) {
        super.onError(errorMessage, e, handler);
        if( handler != null) {
            // Needs a current activity to resolve the resource; the server's error text is not
            // passed on.
            String msg = AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.obj);
            handler.render(msg);
        }
    }

    public PersonRequisitionsRequest(String userId, RemainingTimeFormatter handler) {
        // Example: user u1 gives
        // /Saba/api/recruiting/person/u1/requisitions-mobile?status=ACTIVE&showRoles=false.
        super(pathToPerson + userId + "/requisitions-mobile?status=ACTIVE&showRoles=false", "GET", false, handler, false);
    }
}
