/*
 * Creates discussion content in one of several forms: a multipart file contribution, a plain
 * discussion topic, a URL contribution, or a video contribution sent as a ready-made JSON message.
 * The constructors pick the endpoint and build a JSON body by string concatenation, escaping the
 * user-entered name before it is embedded. Success sends the formatter a fixed marker string.
 * Failure posts to the upload counter, dismisses progress, shows the server message or raw text,
 * and renders the error. createFileUploadBody overrides the base class to write the multipart
 * bytes itself.
 */
package app.api;

import android.util.Pair;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.model2.JobPosting;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.UploadEvents;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscussionPostRequest extends SabaMobileRequest {
    private static String discussionTopicPath = "/Saba/api/sabasocial/discussion/discussiontopic";

    public DiscussionPostRequest(String groupName, JobPosting topic, String[] mobileDownloadStreamDetails, InputStream inputStream, String tag, String description, String description2, List<JobPosting> list, RemainingTimeFormatter timeFormatter) {
        // A file upload is chosen only when the details array has at least two entries and the
        // first is non-empty; entry 1 becomes the contribution name. Otherwise, a null or blank
        // description gives a plain topic, and any other description gives a URL contribution.
        if (mobileDownloadStreamDetails != null && mobileDownloadStreamDetails.length >= 2 && mobileDownloadStreamDetails[0].length() > 0) {
            enqueueWithFiles("/Saba/api/learning/socialWeb20Service/filecontribution/", "POST", buildFileJson(groupName, topic, mobileDownloadStreamDetails[1]), mobileDownloadStreamDetails, inputStream, timeFormatter, "application/json", tag, false, false);
        } else if (description == null || description.trim().length() <= 0) {
            enqueueRequest(discussionTopicPath, "POST", buildDiscussionJson(groupName, topic), timeFormatter, "application/json", false);
        } else {
            // In this branch, description is the URL, description2 is the link name, and groupName
            // becomes the description text.
            enqueueRequest("/Saba/api/learning/socialWeb20Service/urlcontribution/", "POST", buildUrlJson(groupName, list, description, description2), timeFormatter, "application/json", false);
        }
    }

    public DiscussionPostRequest(String message, RemainingTimeFormatter timeFormatter) {
        // The message is sent unchanged, so the caller must supply the full JSON body.
        enqueueJsonRequest("/Saba/api/learning/socialWeb20Service/videocontentcontribution/", "POST", message, timeFormatter, false);
    }

    public DiscussionPostRequest(String groupName, List<JobPosting> groupList, String[] mobileDownloadStreamDetails, InputStream inputStream, String tag, RemainingTimeFormatter timeFormatter) {
        // Unlike the first constructor, this one does not check the details array, so it must have
        // an entry at index 1.
        enqueueWithFiles("/Saba/api/learning/socialWeb20Service/filecontribution/", "POST", buildFileListJson(groupName, groupList, mobileDownloadStreamDetails[1]), mobileDownloadStreamDetails, inputStream, timeFormatter, "application/json", tag, false, false);
    }

    private static String buildDiscussionJson(String name, JobPosting topic) {
        // Backslashes are doubled first, so the backslashes added later for quotes and line breaks
        // are not doubled again. Both \n and \r are written as \n. For example, say "hi" becomes
        // say \"hi\".
        String formattedName = name.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\n");
        return "{\"@type\":\"com.garrinix.resource.RestDiscussionDetail\", \"latestMessageId\":null, \"timestamp\":null, \"description\":\"\", \"group\":{ \"@type\":\"com.garrinix.social.service.SimpleDetail\", \"name\":null, \"id\":\"" + (topic == null ? "" : topic.getId()) + "\", \"type\":\"group\" }, \"forum\":null, \"subject\":\"" + formattedName + "\", \"threadRef\":null, \"notifyGroup\":true }";
    }

    private static String buildFileJson(String name, JobPosting topic, String attachmentString) {
        String formattedName = name.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\n");
        String userId = SecurePrefs.getInstance().getString("userId");
        // The owner is the userId stored in SecurePrefs, and the single recommendation is the
        // topic id, or an empty string when topic is null.
        return "{\"name\":\"" + attachmentString + "\",\"description\":\"" + formattedName + "\",\"language\":null,\"recommendationList\":[\"" + (topic == null ? "" : topic.getId()) + "\"],\"allowFurtherSharing\":true,\"owner\":\"" + userId + "\",\"resourceStatus\":\"Published\",\"resourceType\":\"FILE\",\"url\":null}";
    }

    private static String buildFileListJson(String name, List<JobPosting> topics, String attachmentString) {
        String formattedName = name.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\n");
        String userId = SecurePrefs.getInstance().getString("userId");
        String recommendedIds = null;
        // The first id's opening quote comes from the literal in the return statement, so the
        // first pass adds only a closing quote. Each later pass adds a comma and a fully quoted
        // id. Ids a and b give a","b", which the return wraps as ["a","b"].
        for (int idx = 0; idx < topics.size(); idx++) {
            if (idx != 0) {
                recommendedIds = recommendedIds + ",\"" + topics.get(idx).getId() + "\"";
            } else {
                recommendedIds = topics.get(idx).getId() + "\"";
            }
        }
        return "{\"name\":\"" + attachmentString + "\",\"description\":\"" + formattedName + "\",\"language\":null,\"recommendationList\":[\"" + recommendedIds + "],\"allowFurtherSharing\":true,\"owner\":\"" + userId + "\",\"resourceStatus\":\"Published\",\"resourceType\":\"FILE\",\"url\":null}";
    }

    private static String buildUrlJson(String name, List<JobPosting> topics, String url, String linkName) {
        String formattedName = name.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\n");
        String userId = SecurePrefs.getInstance().getString("userId");
        String recommendedIds = null;
        // Ids are joined the same way as in buildFileListJson, but here the result sits inside a
        // ["list",[...]] pair.
        for (int idx = 0; idx < topics.size(); idx++) {
            if (idx != 0) {
                recommendedIds = recommendedIds + ",\"" + topics.get(idx).getId() + "\"";
            } else {
                recommendedIds = topics.get(idx).getId() + "\"";
            }
        }
        return "{\"@type\":\"com.saba.social.service.ContributionDetail\",\"name\":\"" + linkName + "\",\"description\":\"" + formattedName + "\",\"language\":null,\"recommendationList\":[\"list\",[\"" + recommendedIds + "]],\"allowFurtherSharing\":true,\"owner\":\"" + userId + "\",\"resourceStatus\":\"Published\",\"resourceType\":\"URL\",\"url\":\"" + url + "\"}";
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        if (timeFormatter != null) {
            // Success passes a fixed marker string instead of the response body, so the receiver
            // learns only that the post completed.
            timeFormatter.render("API_Succeeded_Error");
        }
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("PostStatusReq", "errorMessage = " + errorMessage);
    }

    @Override
    protected void onError(String errorMessage, Exception cause, RemainingTimeFormatter timeFormatter) {
        LogUtil.logLong("PostStatusReq", "errorMessage = " + errorMessage);
        BaseActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
        String alertMsg = AppContext.getContext().getString(R.string.alert_msg);
        UploadEvents.getInstance().counterViewModel.postCount(100);
        try {
            JSONObject jsonObj = new JSONObject(errorMessage);
            // If errorMessage is present but null, the default alert text from resources is kept.
            if (jsonObj.has("errorMessage") && !jsonObj.isNull("errorMessage")) {
                alertMsg = jsonObj.getString("errorMessage");
            }
        } catch (JSONException e) {
            // Not a JSON body: show the raw error text
            alertMsg = errorMessage;
            e.printStackTrace();
        } finally {
            activity.dismissProgress();
            activity.showAlert(alertMsg);
            timeFormatter.render(errorMessage);
        }
    }

    @Override
    protected Pair<RequestBody, File> createFileUploadBody(String fileName, String partName, String data, String boundary, InputStream inputStream, String encoding) {
        // Builds the multipart body by hand: a file part, a named data part, then the closing
        // boundary.
        String boundaryFormat = "--" + boundary + "\r\n";
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            baos.write(boundaryFormat.getBytes("UTF-8"));
            baos.write(("Content-Disposition: attachment;filename=\"" + fileName + "\"\r\n").getBytes("UTF-8"));
            baos.write("Content-Type: application/octet-stream\r\n\r\n".getBytes("UTF-8"));
            // The stream is copied with at most 102400 bytes per read, and copyOf trims each chunk
            // to the count actually read. If each read fills the buffer, a 250000-byte file is
            // written as 102400, 102400 and 45200 bytes.
            byte[] bytesarray = new byte[102400];
            for (int pos = inputStream.read(bytesarray); pos >= 0; pos = inputStream.read(bytesarray)) {
                baos.write(Arrays.copyOf(bytesarray, pos));
            }
            baos.write("\r\n".getBytes("UTF-8"));
            baos.write(boundaryFormat.getBytes("UTF-8"));
            baos.write(("Content-Disposition: attachment; name=\"" + partName + "\"\r\n\r\n").getBytes("UTF-8"));
            // A null or empty data string still writes the part headers and leaves the part body
            // empty.
            if (data != null && !data.equals("")) {
                baos.write(data.getBytes("UTF-8"));
            }
            baos.write("\r\n".getBytes("UTF-8"));
            baos.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            baos.flush();
            // The whole body is held in memory and no temporary file is made, so the second
            // element of the pair is null.
            RequestBody requestFile = RequestBody.create(baos.toByteArray(), MediaType.get("multipart/form-data"));
            return new Pair<>(requestFile, null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The input stream is closed here in every case, so callers must not reuse it
            // afterwards.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // failures while closing the source stream are ignored
                }
            }
        }
    }
}
