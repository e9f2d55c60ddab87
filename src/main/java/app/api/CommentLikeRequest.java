/*
 * Likes a social resource with a POST, or removes the like with a DELETE on the same likes URL.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

public class CommentLikeRequest extends SabaMobileRequest {
    
    private static String basePath = "/Saba/api/sabasocial/social/resource/%s/likes ";

    public CommentLikeRequest(Boolean like, String resourceId, RemainingTimeFormatter formatter) {
        // A like value of true sends POST and false sends DELETE; the resource id fills the %s of
        // the path.
        super(String.format(basePath, resourceId), like ? "POST" : "DELETE", false, formatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
    }

    @Override
    protected void logError(String error) {
        // The unparsed error body is both logged and shown to the user as it came.
        LogUtil.logLong("CommentLikeUnlike", "errorMessage = " + error);
        AppshellConfiguration.getInstance().getSpcActivity().showAlert(error);
    }
}
