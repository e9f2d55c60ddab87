/*
 * Looks in the first element of a JSON array response for the feature whose code is "JOB_POSTING"
 * and turns it into a list of Vendor objects for the callback. The matching feature is serialized
 * back to a string, and Vendor.parseVendors fills the supplied list from it. No message is sent if
 * "features" is absent or empty, if no code matches, or if parsing throws JSONException.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;
import app.model2.Vendor;

public class JobPostingHandler extends RemainingTimeFormatter {

    public JobPostingHandler(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object response) {

        String jsonHttpResponse = (String) response;

        try {
            JSONArray jobShippingData = new JSONArray(jsonHttpResponse);
            JSONObject jsonObject = (JSONObject) jobShippingData.get(0);

            JSONObject jobPostingObject = null;

            JSONArray featuresObject = (JSONArray) JsonUtils.getObject("features", jsonObject);

            if (featuresObject != null && featuresObject.length() > 0) {

                for (int i = 0; i < featuresObject.length(); i++) {

                    JSONObject featureObj = (JSONObject) featuresObject.get(i);
                    // The match ignores case and stops at the first hit, so "job_posting" also
                    // matches and any later duplicates are ignored.
                    if ("JOB_POSTING".equalsIgnoreCase(JsonUtils.getString2("code", featureObj))) {
                        jobPostingObject = featureObj;
                        break;
                    }
                }
            }

            if (jobPostingObject != null) {
                ArrayList<Vendor> vendorList = new ArrayList<Vendor>();

                Vendor.parseVendors(vendorList, jobPostingObject.toString());

                Message msg = new Message();
                msg.obj = vendorList;
                callback.handleMessage(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
