/*
 * Coordinates a media upload through state held in one shared instance. onUploadRequest either
 * stores the recommendations, name, description and source app and sends a video metadata request
 * (case 179), or posts at once through startUpload (case 1). Results arrive as Messages at
 * handleMessage, which dispatches on arg1 on the UI thread: 178 passes a ValueHolder to
 * createContainer, which records its name as videoContentId and starts the file upload; 179 sends
 * the discussion post from buildPostBody; 7 finishes and deletes the temporary file; 1 and 180
 * reset progress. A 178 message must be handled before 179 for the post to carry that id.
 */
package com.garrinix.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.api.CreateVideoRequest;
import app.api.DiscussionPostRequest;
import app.api.VideoUploadClient;

import app.model2.CounterViewModel;
import app.model2.JobPosting;
import app.model2.ValueHolder;

import app.response.TaggedHandler;
import app.response.UploadResultParser;

import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.spc.SPCActivity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUploadManager implements Handler.Callback{
    /**
     * Single shared instance, created on the first getInstance call, so every field below is
     * shared by all uploads.
     */
    private static FileUploadManager instance = null;
    private String tag = "FileUploadManager";
    /**
     * The activity is read again from AppshellConfiguration before it is used, so the current one is
     * taken.
     */
    private SPCActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
    /**
     * Reused across uploads: case 179 of onUploadRequest empties and refills this list, and
     * buildPostBody reads it to build the recommendation id array.
     */
    private List<JobPosting> recommendations;
    /**
     * Name, description and source app kept from the last case-179 request; buildPostBody and
     * createContainer read them later, when the results arrive.
     */
    private String description;
    private String videoName;
    private String uploadSource;
    /**
     * Set from the ValueHolder name in createContainer and written into the post body; until then
     * it is null and the body carries the text null.
     */
    private String videoContentId;

    private FileUploadManager() {}

    public static FileUploadManager getInstance() {
        if (instance == null) {
            instance = new FileUploadManager();
        }
        return instance;
    }

    /**
     * Dispatches on uploadCase: 179 starts the container flow, 1 posts straight away through
     * startUpload, and any other value does nothing.
     */
    public void onUploadRequest(Context context, List<JobPosting> recommendations, String videoName,
                                String description, String srcApp, InputStream inputStream, int uploadCase) {

        // Recommendations are replaced on each call with the list given for this upload.
        if (uploadCase == 179) {
            if (this.recommendations == null) {
                this.recommendations = new ArrayList<>();
            }
            this.recommendations.clear();

            UploadEvents.getInstance().counterViewModel.postCount(5);
            UploadEvents.getInstance().counterViewModel.setCount(3);
            this.uploadSource = srcApp;

            // A null list here makes addAll throw NullPointerException after the counter and
            // source app have already been updated.
            this.recommendations.addAll(recommendations);

            this.videoName = videoName;
            this.description = description;

            String userId;

            SecurePrefs prefs = SecurePrefs.getInstance();

            userId = prefs.getString("userId");

            // The metadata JSON uses MediaManager's invisible character as the title and the
            // stored userId as author; a missing userId is written as the text null inside the
            // quotes.
            String videObject = "{\"@type\":\"com.saba.esb.learning.content.dto.VideoMetaDTO\",\"title\":\""
            + MediaManager.getInstance().getInvisibleCharacter()
            + "\",\"description\":\"Acme Learning Video : \",\"category\":\"entertainment\",\"author\":\"" + userId + "\"}"
            ;

            // The parser receives this manager, which implements Handler.Callback.
            CreateVideoRequest createVideoRequest = new CreateVideoRequest(videObject, new UploadResultParser(this));

        } else if (uploadCase == 1) {
            startUpload(description, videoName, context, recommendations, inputStream);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // The activity is looked up again for each message, so the current one runs the handler
        // and is the one deleteTempUpload later uses.
        activity = AppshellConfiguration.getInstance().getSpcActivity();
        activity.runOnUiThread(() -> handleUploadMessage(message));
        // Returning false tells the Android Handler the message is not consumed, so the Handler's
        // own handleMessage also runs; the work itself is queued on the UI thread.
        return false;
    }

    private void handleUploadMessage(Message message) {
        // Codes not listed here pass through the switch with no effect.
        switch (message.arg1) {
            case 1:
            // Shared ending for 1 and 180; createContainer also routes its own failures here with
            // arg1 180.
            case 180: {
                UploadEvents.getInstance().counterViewModel.postCount(0);
                UploadEvents.getInstance().counterViewModel.setCount(3);

                SPCActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
                activity.dismissProgress();
                activity.showMessage(activity.getResources().getString(2132020061));

                break;
            }

            case 178: {

                // The message object must be a ValueHolder, or the cast throws ClassCastException
                // on the UI thread.
                ValueHolder emptyContainer = (ValueHolder) message.obj;
                LogUtil.logLong(tag, "Empty container created now upload video...");
                createContainer(emptyContainer);
                break;
            }
            case 179:

                // The body is built when this message is handled, so it uses whatever
                // videoContentId, name and recommendations are stored at that moment.
                DiscussionPostRequest discussionPostRequest = new DiscussionPostRequest(buildPostBody(), new TaggedHandler(this,
                        1, null));

                break;

            case 7: {
                LogUtil.logLong(tag, "File uploaded and Acme Notified now refresh Activity stream");
                String uploadStreamResponse = (String) message.obj;
                // Any response text containing "error" anywhere counts as failure and sets
                // progress to 0; a null response counts as success.
                if (uploadStreamResponse != null && uploadStreamResponse.contains("error")) {
                    UploadEvents.getInstance().counterViewModel.postCount(0);
                } else {
                    AnalyticsUtil.INSTANCE.trackModule("syslv000000000003835");
                    UploadEvents.getInstance().counterViewModel.postCount(100);
                }
                //Then delete the temporary file
                deleteTempUpload();
                break;
            }
        }
    }

    // Escapes a user-entered value so it can be placed inside a JSON string literal.
    private static String escapeJson(String value) {
        // Null stays null and is then written as the text null by the caller's concatenation.
        // Backslashes are replaced first so the ones added for quotes and line breaks are not
        // doubled: a"b becomes a\"b.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    private String buildPostBody() {
        StringBuilder ids = null;
        SecurePrefs prefs = SecurePrefs.getInstance();
        // Builds the array text without its opening quote, which is added at the use site: ids A
        // and B give A" then A","B", and with the leading quote "A","B". A null or empty list
        // leaves ids null and the array empty.
        for (int i = 0; recommendations != null && i < recommendations.size(); i++) {
            if (i != 0) {
                ids.append(",\"");
                ids.append(recommendations.get(i).getId());
                ids.append("\"");

            } else {
                ids = new StringBuilder(recommendations.get(i).getId() + "\"");
            }
        }

        String postBody = "{" +
                "  \"@type\": \"com.garrinix.social.service.ContributionDetail\"," +
                "  \"name\": \"" + escapeJson(videoName) + "\"," +
                "  \"description\": \"" + escapeJson(description) + "\"," +
                "  \"recommendationList\": [" +
                "    \"list\"," +
                "    [" + (ids == null ? "" : "\"" + ids) + "    ]" +
                "  ]," +
                "  \"allowFurtherSharing\": true," +
                "  \"owner\": \"" + prefs.getString("userId") + "\"," +
                "  \"resourceStatus\": \"Published\"," +
                "  \"resourceType\": \"VIDEOCONTENT\"," +
                "  \"url\": null," +
                "  \"videoContentMetadataDetail\": {" +
                "    \"@type\": \"com.garrinix.common.videocontent.VideoContentMetadataDetail\"," +
                "    \"name\": \"" + escapeJson(videoName) + "\"," +
                "    \"videoContentId\": \"" + videoContentId + "\"," +
                "    \"vendorType\": \"KALTURA\"," +
                "    \"videocontentCategory\": \"entertainment\"," +
                "    \"ownerName\": \"SIMPLERESOURCE\"," +
                "    \"additionalinformation\": \"" + MediaManager.getInstance().getInvisibleCharacter() + "\"" +
                "  }" +
                "}";

        // The whole body, owner id and names included, is written to the log.
        LogUtil.logLong(tag, "postBody::" + postBody);

        return postBody;
    }

    /**
     * Only shows a toast when MediaManager has no invisible character. With the CAN_UPLOAD
     * preference equal to "true" it posts with a stream and media type from MediaManager and
     * ignores the inputStream argument; otherwise it reports progress and posts the given stream,
     * opening one from MediaManager only when that is null.
     */
    private void startUpload(String description, String videoName, Context context,
                             List<JobPosting> recommendations, InputStream inputStream) {
        //Upload the media to the server.
        if (!TextUtils.isEmpty(MediaManager.getInstance().getInvisibleCharacter())) {
            String invisibleChar = MediaManager.getInstance().getInvisibleCharacter();
            String[] strings = {invisibleChar, videoName, null};

            String canUpload = SecurePrefs.getInstance().getString("CAN_UPLOAD");
            if (canUpload != null && canUpload.equals("true")) {
                new DiscussionPostRequest(description, recommendations, strings, MediaManager.getInstance().openInputStream(context), MediaManager.getInstance()
                        .getMediaType(), new TaggedHandler(this,
                        1, null));
            } else {
                //Update the upload progress
                if (UploadEvents.getInstance().counterViewModel == null) {
                    UploadEvents.getInstance().counterViewModel = new CounterViewModel();
                }

                UploadEvents.getInstance().counterViewModel.postCount(10);
                UploadEvents.getInstance().counterViewModel.setCount(1);

                String mT = MediaManager.getInstance().getMediaType();
                // Only "video", in any case, maps to video/mp4; any other type gets /jpeg, so
                // "image" gives image/jpeg. A null media type throws NullPointerException.
                String mimeType = mT.equalsIgnoreCase("video") ? mT + "/mp4" : mT + "/jpeg";

                // Casting 0xffffffff to short yields -1, so the stored status is -1.
                AppshellConfiguration.getInstance().setUploadStatus((short) 0xffffffff);

                if (inputStream == null) {
                    inputStream = MediaManager.getInstance().openInputStream(context);
                }

                new DiscussionPostRequest(description, recommendations, strings, inputStream, mimeType, new TaggedHandler(this,
                        1, null));
            }
        } else {
            activity = AppshellConfiguration.getInstance().getSpcActivity();
            activity.showToast(context.getResources().getString(R.string.file_upload_manager_toast), false);
        }
    }

    private void createContainer(ValueHolder emptylConcept) {
        try {
            videoContentId = emptylConcept.getName();

            // The value passed as upload's first argument is MediaManager's file path.
            String mimeType = MediaManager.getInstance().getFilePath();

            VideoUploadClient videoUploadClient = new VideoUploadClient(emptylConcept, this);
            videoUploadClient.upload(mimeType, uploadSource);

        } catch (Exception e) {
            // Any failure is turned into a synthetic arg1 180 message handled directly on the
            // calling thread, without the runOnUiThread step that handleMessage adds.
            e.printStackTrace();
            Message failure = Message.obtain();
            failure.arg1 = 180;
            handleUploadMessage(failure);
        }
    }

    private void deleteTempUpload() {
        // Targets upload.mp4 in the files directory of the activity last stored in the field; the
        // delete result is only logged, so a missing file is not an error.
        File uploadFile = new File(activity.getFilesDir().getAbsolutePath() + "/upload.mp4");
        boolean deleted = uploadFile.delete();
        LogUtil.logLong("FileUploadManager", uploadFile.getAbsolutePath() + " deleted = " + deleted);
    }
}
