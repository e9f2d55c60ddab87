/*
 * Handles the server's reply with a download URL for a course item. A "FALLBACK" reply asks the
 * content service's download-URL endpoint again, using a new command with the same callback. Any
 * other URL is downloaded through ScormContentManager, under a file name chosen by the encryption
 * setting and the content format, and the item's content record is then saved. On a shared device,
 * the assignment id and download time are also added to a JSON list kept in SecurePrefs. The
 * callback gets a Message with arg1 11 after a successful download or 12 on any exception.
 */
package app.callback;

import android.os.Handler;
import android.os.Message;

import app.content.LessonLauncher;
import app.content.ScormContentManager;
import app.handler.RemainingTimeFormatter;
import app.model2.ContentInfo;
import app.model2.CourseItem;

import api.request.CdnGetRequest;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentDownloadCommand extends RemainingTimeFormatter {
    private CourseItem contentInfo;
    private boolean fallbackAllowed;

    /**
     * fallbackAllowed is true for the command built on a FALLBACK retry and false as passed in by
     * the first caller.
     */
    public ContentDownloadCommand(Handler.Callback handler, CourseItem contentInfo, boolean fallbackAllowed) {
        super(handler);
        this.contentInfo = contentInfo;
        this.fallbackAllowed = fallbackAllowed;
    }

    @Override
    public void render(Object data) {
        JSONObject downloadedContentList;
        String downloadUrl = (String) data;
        // A null reply ends here without sending any message to the callback.
        if (downloadUrl == null) {
            return;
        }
        LogUtil.logLong("ContentDownloadCommand", "DataStr = " + downloadUrl);
        if (downloadUrl.equals("FALLBACK")) {
            String api = "/Saba/api/content/service/downloadurl/context/" + this.contentInfo.getContentContextId() + "/subscription/" + this.contentInfo.getSubscriptionId();
            // The retry command carries the same callback and item, so its result reaches the
            // original caller instead of this one.
            new CdnGetRequest(api, this.contentInfo, new ContentDownloadCommand(this.callback, this.contentInfo, true), true);
            return;
        }
        Message msg = new Message();
        try {
            ScormContentManager manager = new ScormContentManager();
            ContentInfo contentInfo = this.contentInfo.getContentInfo();
            String fileName;
            // Formats 2 and 3 keep their own file extension instead of .zip
            if (AppshellConfiguration.getInstance().isContentEncryptionEnabled()) {
                // With encryption on and format 2 or 3 with extension "mp4", the name becomes
                // "content_encr.mp4"; any other format gets "content_encr.zip".
                fileName = "content_encr.zip";
                if (contentInfo.getContentFormat() == 3 || contentInfo.getContentFormat() == 2) {
                    fileName = "content_encr." + contentInfo.getFileExtension();
                }
            } else {
                fileName = "content.zip";
                if (contentInfo.getContentFormat() == 3 || contentInfo.getContentFormat() == 2) {
                    fileName = "content." + contentInfo.getFileExtension();
                }
            }
            SecurePrefs.getInstance().putString("file_name", fileName);
            manager.downloadContent(downloadUrl, contentInfo.getContentFormat(), fileName, this.contentInfo.getAssignmentId(), this.contentInfo, true);
            manager.saveContentRecord(this.contentInfo);
            // Shared-device tracking runs only when the "shared_device" pref equals "true",
            // ignoring case; a missing pref skips it.
            if (SecurePrefs.getInstance().getString("shared_device") != null && SecurePrefs.getInstance().getString("shared_device").equalsIgnoreCase("true")) {
                if (SecurePrefs.getInstance().getString("shared_device_downloaded_content") != null) {
                    // The stored list is parsed and the new entry appended. A stored value without
                    // a "list" array throws JSONException, which reports 12 even though the
                    // download and record save have already run.
                    JSONObject object = new JSONObject(SecurePrefs.getInstance().getString("shared_device_downloaded_content"));
                    JSONArray entries = object.getJSONArray("list");
                    JSONObject downloadObject = new JSONObject();
                    downloadObject.put("id", this.contentInfo.getAssignmentId());
                    downloadObject.put("date_of_download", System.currentTimeMillis());
                    entries.put(downloadObject);
                    object.put("list", entries);
                    downloadedContentList = object;
                } else {
                    // The first entry creates {"list":[{"id":<assignment
                    // id>,"date_of_download":<millis>}]}.
                    JSONObject object = new JSONObject();
                    JSONArray entries = new JSONArray();
                    JSONObject downloadObject = new JSONObject();
                    downloadObject.put("id", this.contentInfo.getAssignmentId());
                    downloadObject.put("date_of_download", System.currentTimeMillis());
                    entries.put(downloadObject);
                    object.put("list", entries);
                    downloadedContentList = object;
                }
                SecurePrefs.getInstance().putString("shared_device_downloaded_content", downloadedContentList.toString());
                LogUtil.logLong("ContentDownloadCommand", downloadedContentList.toString());
            }
            // If the item is still marked as downloading, the 11 goes out at once and the
            // lesson-list commit below is skipped.
            msg.arg1 = 11;
            if (this.contentInfo.getContentInfo().isDownloading()) {
                this.callback.handleMessage(msg);
                return;
            }
        } catch (Exception e2) {
            // Any exception from the download, the record save or the JSON work ends here with
            // code 12.
            LogUtil.logLong("Download", "Download Failed");
            msg.arg1 = 12;
            this.callback.handleMessage(msg);
            e2.printStackTrace();
            return;
        }
        // Commit failures are only printed; the 11 message is still sent afterwards.
        try {
            ArrayList<CourseItem> enrollments = new ArrayList<>();
            enrollments.add(this.contentInfo);
            LessonLauncher handler = new LessonLauncher(null);
            handler.commitLessonList(enrollments, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Items of format 8 get no message from this path after the commit.
        if (this.contentInfo.getContentInfo().getContentFormat() != 8) {
            this.callback.handleMessage(msg);
        }
    }
}
