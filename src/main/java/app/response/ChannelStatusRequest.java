/*
 * Issues a GET for a channel's status and hands the raw response string to the given handler's
 * render. On error it runs the inherited handling, then logs, clears enrollments on the activity
 * and shows the alert message.
 */
package app.response;

import com.garrinix.spc.R;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class ChannelStatusRequest extends SabaMobileRequest {
	
	
	public ChannelStatusRequest(String groupId, String id,
			RemainingTimeFormatter handler) {
		super(buildUrl(groupId,id), "GET", true, handler, false);
	}

	/**
	 * Inserts both values unencoded, e.g. ("g1", "c7") gives
	 * "/Saba/api/sabasocial/channel/status/g1/c7".
	 */
	private static String buildUrl(String frm, String key) {
		return String.format("/Saba/api/sabasocial/channel/status/%s/%s", frm, key);
	}

	@Override
	protected void onResponse(String result,
			RemainingTimeFormatter handler) {
		// Parsing is left entirely to the handler, which receives the unmodified string.
		handler.render(result);
	}

	@Override
	protected void logError(String message) {
		LogUtil.logLong("VideoChannelActionRequest", "errorMessage = " + message);	
	}
	
	

	
	@Override
	protected void onError(String message, Exception e, RemainingTimeFormatter handler) {
		// The inherited error handling runs before the logging and UI steps below.
		super.onError(message, e, handler);
		LogUtil.logLong("VideoChannelActionRequest", "errorMessage = " + message);
		AppshellConfiguration.getInstance().getSpcActivity()
		.clearEnrollments();
		AppshellConfiguration.getInstance().getSpcActivity()
		.showMessage(AppshellConfiguration.getInstance().getSpcActivity()
				.getString(R.string.alert_msg));

	}
}
