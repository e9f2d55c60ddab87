/*
 * Sends a task body to the task endpoint with whatever HTTP method the caller gives. On success,
 * it tells the Handler.Callback with arg1 130.
 */
package app.api;

import android.os.Handler;
import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class TaskUpdateRequest extends SabaMobileRequest {
    private Handler.Callback callback;
    private String method;

    private static String basePath = "/Saba/api/performance/brilalor/task";

    public TaskUpdateRequest(String body, String method, Handler.Callback callback) {
        super(basePath, method, body, false, null, false);
        this.callback = callback;
        this.method = method;
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
        Message obtainMessage = new Message();
        obtainMessage.arg1 = 130;
        // The stored method marks a PUT: arg2 is 2 then, and stays 0, the Message default, for any
        // other method.
        if (this.method.equals("PUT"))
            obtainMessage.arg2 = 2;
        this.callback.handleMessage(obtainMessage);
    }

    @Override
    protected void logError(String error) {
    }
}
