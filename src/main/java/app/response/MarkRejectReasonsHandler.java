/*
 * Converts a JSON array of reasons into two parallel lists: display names and names. Index 0 of
 * each holds an extra leading entry, so position i matches across both lists. Success sends arg1
 * -1 with both lists. A JSONException sends arg1 1 with no object.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import com.garrinix.spc.R;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.handler.RemainingTimeFormatter;

public class MarkRejectReasonsHandler extends RemainingTimeFormatter {

	public MarkRejectReasonsHandler(Handler.Callback c) {
		super(c);
	}

	@Override
	public void render(Object m) {
		// Created before the try so the catch path can still send it.
		Message msg = new Message();
		try {

			String markRejectReasonsJSONArrayString = (String) m;
			LogUtil.logLong("FecthMarkRejectReasonsCommand", "jsonResponse = "
					+ markRejectReasonsJSONArrayString);

			JSONArray markRejectReasonsJSONArray = new JSONArray(
					markRejectReasonsJSONArrayString);

			// Capacity is length + 1 to hold the leading resource-string entry.
			ArrayList<String> markRejectReasonDisplayNames = new ArrayList<>(
					markRejectReasonsJSONArray.length() + 1);
			markRejectReasonDisplayNames.add(AppshellConfiguration.getInstance()
					.getSpcActivity().getResources()
					.getString(R.string.mark_reject_reasons_handler));

			// Every element must have "displayName" and "name"; one missing key yields arg1 1 and
			// no lists.
			for (int i = 0; i < markRejectReasonsJSONArray.length(); i++) {
				markRejectReasonDisplayNames.add(markRejectReasonsJSONArray
						.getJSONObject(i).getString("displayName"));
			}


			ArrayList<String> markRejectReasonNames = new ArrayList<>(
					markRejectReasonsJSONArray.length() + 1);
			// The empty string keeps indexes aligned, e.g. [{"name":"a","displayName":"A"}] gives
			// [resource text, "A"] and ["", "a"].
			markRejectReasonNames.add("");
			for (int i = 0; i < markRejectReasonsJSONArray.length(); i++) {
				markRejectReasonNames.add(markRejectReasonsJSONArray
						.getJSONObject(i).getString("name"));
			}


			// Outer order is fixed: display names at index 0, names at index 1.
			ArrayList<ArrayList<String>> outerArrayList = new ArrayList<>(
					2);
			outerArrayList.add(markRejectReasonDisplayNames);
			outerArrayList.add(markRejectReasonNames);

			msg.obj = outerArrayList;
			msg.arg1 = -1;
		} catch (JSONException e) {
			e.printStackTrace();
			msg.arg1 = 1;
		}
		callback.handleMessage(msg);
	}

}
