/*
 * Uploads files as an attachment to a task and reports the outcome. On success, a message with
 * arg1 set to 82 goes to the caller's Handler.Callback. On failure, progress is dismissed and an
 * alert is shown. The constructor queues the upload, so creating the object is what sends it.
 */
package app.api;

import android.os.Handler;
import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAttachmentRequest extends SabaMobileRequest {
    private static String basePath = "/Saba/api/performance/brilalor/";
    private Handler.Callback callback;

    public AddAttachmentRequest(String taskId, String name, Handler.Callback callback, String[] fileNames, InputStream inputStream, String mimeType, String fileName) {
        this.callback = callback;
        // The URL is the base path, then the task id, then /addAttachment; for taskId "t1" that is
        // /Saba/api/performance/brilalor/t1/addAttachment.
        enqueueWithFiles(basePath + taskId + "/addAttachment", "POST", "", fileNames, inputStream, null, mimeType, fileName, false, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
        // The response body is not read; the fixed arg1 alone tells the callback that the upload
        // finished.
        Message obtainMessage = new Message();
        obtainMessage.arg1 = 82;
        this.callback.handleMessage(obtainMessage);
    }

    @Override
    protected void logError(String error) {
        BaseActivity spcActivity = AppshellConfiguration.getInstance().getSpcActivity();
        String string = AppContext.getInstance().getString(R.string.Please_try_again);
        // The message starts as the localized retry text. It is replaced by the server's
        // errorMessage when the body is JSON and carries a non-null one.
        String message = string;
        try {
            JSONObject jsonObject = new JSONObject(error);
            if (jsonObject.has("errorMessage") && !jsonObject.isNull("errorMessage")) {
                message = jsonObject.getString("errorMessage");
            }
        } catch (JSONException e) {
            // an unparseable body is shown as it came
            message = error;
            e.printStackTrace();
        } finally {
            // This sits in finally, so progress is dismissed and the alert shown on every path
            // through the parse.
            spcActivity.dismissProgress();
            spcActivity.showAlert(message);
        }
    }
}
