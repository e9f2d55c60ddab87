/*
 * Deletes one attachment's content by id with an HTTP DELETE. When a callback was given, it
 * reports the outcome through it: arg1 345 on success, and arg1 346 with the error text on
 * failure.
 */
package app.api;

import android.os.Handler;
import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.spc.R;
import com.garrinix.util.AppContext;

public class AttachmentDeleteRequest extends SabaMobileRequest {

    Handler.Callback handler;

    /**
     * This form has no callback and passes true as the third base argument; the callback form
     * passes false there, and only that form sends result messages.
     */
    public AttachmentDeleteRequest(String attachmentID) {
        super("/Saba/api/platform/attachments/content/" + attachmentID, "DELETE", true, null, false);

    }

    public AttachmentDeleteRequest(String attachmentID, Handler.Callback handler) {
        super("/Saba/api/platform/attachments/content/" + attachmentID, "DELETE", false, null, false);
        this.handler = handler;
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        if (this.handler != null) {
            Message message = new Message();
            message.arg1 = 345;
            this.handler.handleMessage(message);
        }
    }

    @Override
    protected void logError(String errorMessage) {
        // The base handling runs first; a null error body is replaced by the INVALID_ERROR string,
        // so the callback gets text in obj rather than null.
        super.logError(errorMessage);
        if (this.handler != null) {
            Message message = new Message();
            message.arg1 = 346;
            if (errorMessage == null) {
                errorMessage = AppContext.getInstance().getString(R.string.INVALID_ERROR);
            }
            message.obj = errorMessage;
            this.handler.handleMessage(message);
        }
    }
}
