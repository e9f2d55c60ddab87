/*
 * Produces a content launch URL for an id. format parses args[0] as a CourseItem JSON string,
 * starts a CdnGetRequest whose ContentUrlCommand refers back to this object, and returns
 * contentUrl as it stands at that moment; only handleMessage sets it.
 */
package app.deeplink;

import android.os.Handler;
import android.os.Message;

import com.garrinix.util.LogUtil;

import app.model2.CourseItem;

import app.callback.ContentUrlCommand;

import app.json2.JsonParser;

import app.download.StringFormatter;

import api.request.CdnGetRequest;

public class ContentUrlGenerator implements StringFormatter, Handler.Callback {

    private static final String TAG = "j";

    String contentUrl;

    @Override
    public String format(String id, Object... args) {
        LogUtil.logLong(TAG, "Generating content download url");
        CourseItem item = null;
        try {
            // A parse failure is only printed, and the request is still made with a null item.
            item = (CourseItem) JsonParser.getMoshi().adapter(CourseItem.class).lenient().fromJson((String) args[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new CdnGetRequest(id, item, new ContentUrlCommand(this, item), false);
        LogUtil.logLong(TAG, id);
        return contentUrl;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 306 takes the launch URL from the returned item and 307 clears it; any other code
        // leaves it unchanged.
        switch (msg.arg1) {
            case 306:
                contentUrl = ((CourseItem) msg.obj).getContentInfo().getLaunchUrl();
                break;
            case 307:
                LogUtil.logLong(TAG, "Content URL generation failed");
                contentUrl = null;
                break;
        }
        return false;
    }
}
