/*
 * Posts a like to a path built by appending the caller's args. Success is ignored; on error it
 * logs, dismisses the current activity's progress and shows the generic alert string.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

public class SocialLikeRequest extends SabaMobileRequest {
	
	private static String pathToPostLike = "/Saba/api/sabasocial/socialWeb20Service/like/";
	@Override
	protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
	}
	@Override
	protected void logError(String errorMessage) {
		LogUtil.logLong("VideoDetailRequest","errorMessage = "+errorMessage);
		// Requires a current activity, since each call goes through getSpcActivity without a null
		// check.
		AppshellConfiguration.getInstance().getSpcActivity().dismissProgress();
		AppshellConfiguration.getInstance().getSpcActivity().showAlert(AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.alert_msg));
	}

    public SocialLikeRequest(String args, RemainingTimeFormatter handler) {
        super(pathToPostLike+args, "POST", false, handler, false);
    }

}
