/*
 * render parses the response string into one ReviewSummary per searchResults row and wraps them in
 * a ReviewPage. The page always goes to the callback, even when parsing stops partway.
 */
package jp;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;

import ip.ReviewPage;
import ip.ReviewSummary;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the reviews to do ({"searchResults":[...]}) into a ReviewPage and hands it to the callback with arg1 46.
 */
public class ReviewsCallback extends RemainingTimeFormatter {

    public ReviewsCallback(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object data) {
        List<ReviewSummary> reviews = new ArrayList<>();
        try {
            // data must be a String, or the cast throws. A response without searchResults gives an
            // empty page.
            JSONArray rows = new JSONObject((String) data).optJSONArray("searchResults");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                JSONObject info = row.optJSONObject("additionalInfo");
                JSONObject due = row.optJSONObject("dueDate");
                // Top-level fields missing from a row become "". The additionalInfo fields given a
                // null default stay null when missing.
                reviews.add(new ReviewSummary(row.optString("itemId"), row.optString("itemName"),
                        info == null ? null : info.optString("reviewee_id", null),
                        info == null ? null : info.optString("revieweeName", null),
                        info == null ? null : info.optString("reviewer_id", null),
                        row.optString("itemStatus"), row.optString("itemStatus"), row.optString("itemType"),
                        due == null || !due.has("date") ? null : new Date(due.optLong("date"))));
            }
        } catch (JSONException e) {
            // A JSONException, such as a row that is not an object, ends the loop. The reviews
            // parsed before it are still delivered.
            e.printStackTrace();
        }
        Message msg = new Message();
        msg.arg1 = 46;
        msg.obj = new ReviewPage(reviews);
        // callback comes from the superclass; when it is null, the page is built and dropped.
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
