/*
 * Sends a goal change with the caller's HTTP method, choosing either the goal URL or its progress
 * sub-URL from the action name. Success is signalled to the handler's callback with arg1 98.
 * onError builds a message with what 1 whose obj holds the best error text found in the JSON body.
 * logError shows an alert on the shared activity only when the body holds one of the two
 * recognised exception objects.
 */
package app.api;

import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class GoalUpdateRequest extends SabaMobileRequest {


	/**
	 * auth fills the same base-constructor slot that MessageReplyRequest uses for its data string.
	 */
	public GoalUpdateRequest(String auth, RemainingTimeFormatter handler, String id, String method, String action) {
		super(buildUrl(id, action), method, auth, true, handler, false);
	}

	private static String goalsUrl = "/Saba/api/performance/goals";

	/**
	 * Archive, unarchive and delete act on the goal itself, so id 42 with "delete_goal" gives
	 * /goals/42; any other action targets /goals/42/progress.
	 */
	private static String buildUrl(String id, String action) {
		if (action.equals("mark_archive") || action.equals("mark_unarchive")
				|| action.equals("delete_goal")) {
			return goalsUrl + "/" + id;
		}
		return goalsUrl + "/" + id + "/progress";
	}

	@Override
	protected void onResponse(String response, RemainingTimeFormatter handler) {

		if (handler.callback != null) {
			Message msg = new Message();
			msg.arg1 = 98;
			handler.callback.handleMessage(msg);
		}

	}

	@Override
	protected void logError(String errorMessage) {
		BaseActivity b = AppshellConfiguration.getInstance().getSpcActivity();
		try {
			String errMsg = null;

			JSONObject jsonObject = new JSONObject(errorMessage);

			JSONObject jsonError = null;
			// SabaException is checked before SabaDBException, so it wins when both are present;
			// with neither, no alert is shown and the progress indicator is left as it is.
			if (jsonObject.has("SabaException")) {
				jsonError = new JSONObject(errorMessage).getJSONObject("SabaException");
			} else if (jsonObject.has("SabaDBException")) {
				jsonError = new JSONObject(errorMessage).getJSONObject("SabaDBException");
			}

			if (jsonError == null) {
				return;
			}
			errMsg = jsonError.getString("errorMessage");

			b.dismissProgress();
			b.showAlert(errMsg);

		} catch (JSONException je) {
			je.printStackTrace();
		}

	}


	@Override
	protected void onError(String errorMessage, Exception e, RemainingTimeFormatter handler) {
		// No message is built unless both the handler and its callback exist.
		if (handler != null && handler.callback != null) {

			Message msg = new Message();
			msg.what = 1;
			try {
				JSONObject errorObject = new JSONObject(errorMessage);
				// A ConstraintViolationException message is preferred; otherwise the
				// SabaDBException text is used unless it is blank, and only then is the
				// SabaException text read.
				if (errorObject.has("ConstraintViolationException")) {
					msg.obj = JsonUtils.getString2("errorMessage", (JSONObject) JsonUtils.getObject("ConstraintViolationException", errorObject));
				} else {
					errorMessage = JsonUtils.getString2("errorMessage", (JSONObject) JsonUtils.getObject("SabaDBException", errorObject));
					if(errorMessage.isBlank()) {
						msg.obj = JsonUtils.getString2("errorMessage", (JSONObject) JsonUtils.getObject("SabaException", errorObject));
					} else {
						msg.obj = errorMessage;
					}
				}
			} catch (Exception ignored) {
				// Any exception raised while parsing or extracting, including on non-JSON text,
				// falls back to the connectivity error string.
				msg.obj = AppContext.getInstance().getString(R.string.ID_INTERNET_CONNECTIVITY_EXCEPTION);
			}

			handler.callback.handleMessage(msg);
		}
	}
}
