/*
 * Uploads a file to the bulk attachments endpoint by POST as soon as an instance is built, then
 * acts on the server's answer. The two constructors choose the id in the URL and a mode. The tasks
 * form keeps target as "tasks" and only sends arg1 343 to the queue callback. The other form
 * starts an AttachmentRequest that receives a ResourceListParser wrapping that same callback.
 * Failures become an alert on the shared activity, which prefers the server's errorMessage field.
 */
package app.api;

import android.os.Handler;
import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.response.ResourceListParser;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class AttachmentBulkUploadRequest extends SabaMobileRequest {

    /**
     * Callback that either receives the completion message or is handed on to the follow-up
     * request; it is the constructor's last argument, not the progress handler given to the
     * upload.
     */
    private Handler.Callback handler;

    private String ownerId;

    private String attachmentId;

    /**
     * Empty by default; only the second constructor sets it to "tasks", and that value makes
     * onResponse skip the follow-up request.
     */
    private String target = "";

    /**
     * recProfileID both ends the upload URL and is kept as attachmentId, while userId becomes
     * ownerId for the follow-up call.
     */
    public AttachmentBulkUploadRequest(String recProfileID, String userId, String filePath, RemainingTimeFormatter handler, String[] hiddenValues, InputStream is, String requestMethod, String contentType, Handler.Callback onqueuehandler) {
        this.attachmentId = recProfileID;
        this.ownerId = userId;
        this.handler = onqueuehandler;
        enqueueWithFiles("/Saba/api/platform/attachments/attachment/bulk/" + recProfileID, "POST", filePath, hiddenValues, is, handler, requestMethod, contentType, false, false);
    }

    public AttachmentBulkUploadRequest(String recProfileID, String filePath, RemainingTimeFormatter handler, String[] hiddenValues, InputStream is, String requestMethod, String contentType, Handler.Callback onqueuehandler) {
        this.ownerId = recProfileID;
        this.handler = onqueuehandler;
        this.target = "tasks";
        enqueueWithFiles("/Saba/api/platform/attachments/attachment/bulk/" + this.ownerId, "POST", filePath, hiddenValues, is, handler, requestMethod, contentType, false, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        if (this.target.equals("tasks")) {
            Message message = new Message();
            message.arg1 = 343;
            this.handler.handleMessage(message);
            return;
        }

        // A blank owner id, for example "  " after trim, selects the two-argument
        // AttachmentRequest built from the attachment id alone; otherwise the owner, the callback
        // and the attachment id are all passed.
        if (this.ownerId.trim().equals("")) {
            new AttachmentRequest(this.attachmentId, new ResourceListParser(this.handler));
        } else {
            new AttachmentRequest(this.ownerId, new ResourceListParser(this.handler), this.handler, this.attachmentId);
        }

    }

    @Override
    protected void logError(String errorMessage) {
        BaseActivity baseActivity = AppshellConfiguration.getInstance().getSpcActivity();
        String errMsg = AppContext.getInstance().getString(R.string.ERROR_MSG);

        // A JSON body without a usable errorMessage keeps the generic ERROR_MSG text, and a body
        // that is not JSON at all is shown as it stands.
        try {

            JSONObject jsonObject = new JSONObject(errorMessage);


            if (jsonObject.has("errorMessage") && !jsonObject.isNull("errorMessage")) {
                errMsg = jsonObject.getString("errorMessage");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            errMsg = errorMessage;
        } finally {
            // Runs after both the parse and the catch, so the progress indicator is closed before
            // the alert appears.
            baseActivity.dismissProgress();
            baseActivity.showAlert(errMsg);
        }
    }

}
