/*
 * Resolves a launch URL for a course item. A "FALLBACK" reply asks the content service's
 * download-URL endpoint again, using a new command with the same callback. Any other string
 * becomes the item's launch URL and is sent with arg1 306 and the item as obj. A null reply or any
 * exception sends 307 instead.
 */
package app.callback;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.model2.CourseItem;

import api.request.CdnGetRequest;

import com.garrinix.util.LogUtil;

public class ContentUrlCommand extends RemainingTimeFormatter {
    private static final String TAG = "c";
    private CourseItem contentInfo;

    public ContentUrlCommand(Handler.Callback handler, CourseItem contentInfo) {
        super(handler);
        this.contentInfo = contentInfo;
    }

    @Override
    public void render(Object data) {
        String downloadUrl = (String) data;
        Message msg = new Message();
        try {
            // Null is turned into an exception so that it takes the same 307 path as every other
            // failure.
            if (downloadUrl == null) {
                throw new Exception("Download URL is null");
            }
            LogUtil.logLong(TAG, "DataStr = " + downloadUrl);
            if (downloadUrl.equals("FALLBACK")) {
                String api = "/Saba/api/content/service/downloadurl/context/" + this.contentInfo.getContentContextId() + "/subscription/" + this.contentInfo.getSubscriptionId();
                new CdnGetRequest(api, this.contentInfo, new ContentUrlCommand(this.callback, this.contentInfo), true);
                return;
            }
            this.contentInfo.getContentInfo().setLaunchUrl(downloadUrl);
            msg.arg1 = 306;
            msg.obj = this.contentInfo;
            this.callback.handleMessage(msg);
        } catch (Exception e) {
            LogUtil.logLong("Download", "Download Failed");
            msg.arg1 = 307;
            this.callback.handleMessage(msg);
            e.printStackTrace();
        }
    }
}
