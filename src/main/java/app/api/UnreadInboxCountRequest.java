/*
 * Fetches unread inbox totals and turns the second entry of filterList, an array of scope objects,
 * into a SparseIntArray that maps scope index to total. The result goes out as a message with arg1
 * 6. It is sent to the handler inside the RemainingTimeFormatter and to an optional separate
 * Handler.Callback, either of which may be absent.
 */
package app.api;

import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This API Requests the unread inbox counts per scope
 */
public class UnreadInboxCountRequest extends SabaMobileRequest {

    private static String unreadCountPath = "/Saba/api/inbox/unread/count?preferences=viewType:DETAILED&page=1&start=0&limit=25";
    /**
     * Set only by the two-argument constructor.
     */
    private Handler.Callback callback;

    public UnreadInboxCountRequest(RemainingTimeFormatter callback) {
        super(unreadCountPath, "GET", false, callback, false);
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        try {
            JSONObject unreadInboxCountObj = new JSONObject(responseText);
            JSONArray filterListArray = unreadInboxCountObj.getJSONArray("filterList");
            // Index 1 is the second element. getJSONArray throws when it is missing or is not an
            // array, and then no message is sent.
            JSONArray scopeInfo = filterListArray.getJSONArray(1);

            // Example: scopes with totals 3, 0 and 5 give keys 0, 1 and 2 mapped to 3, 0 and 5.
            // The 4 is only an initial capacity.
            SparseIntArray unreadCountArr = new SparseIntArray(4);

            for (int i = 0; i < scopeInfo.length(); i++) {
                JSONObject scope = scopeInfo.getJSONObject(i);
                int count = scope.getInt("total");
                unreadCountArr.put(i, count);
            }

            Message msg = new Message();
            msg.arg1 = 6;
            msg.obj = unreadCountArr;

            if (callback != null && callback.callback != null) {
                callback.callback.handleMessage(msg);
            }

            // The same Message instance is handed to both handlers.
            if (this.callback != null) {
                this.callback.handleMessage(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // With added callback
    public UnreadInboxCountRequest(RemainingTimeFormatter callback, Handler.Callback inboxUnreadCountCallback) {
        super(unreadCountPath, "GET", false, callback, false);
        this.callback = inboxUnreadCountCallback;
    }

    @Override
    protected void logError(String errorMessage) {
    }

}
