/*
 * Sends a DELETE to remove a like from the item with the given id; both the response and error
 * hooks are empty, so this class returns no result to the caller.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class UnlikeRequest extends SabaMobileRequest {

    public UnlikeRequest(String id, RemainingTimeFormatter handler) {
        super(unlikeUrl + id, "DELETE", false, handler, false);
    }

    private static String unlikeUrl = "/Saba/api/sabasocial/socialWeb20Service/unlike/";

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
    }

    @Override
    protected void logError(String errorMessage) {

    }

}
