/*
 * Receives player events from WebView JavaScript and hands them to background tasks. videoCallback
 * starts a task that may reload the WebView with metric HTML and builds a JSON usage body. It then
 * starts a second task that builds a usage request, records completed videos in the shared
 * AppshellConfiguration and, when LRS is enabled, builds a feed request.
 */
package app.spc;

import android.os.AsyncTask;
import android.webkit.JavascriptInterface;

import app.api.CheckSocialLrsRequest;
import app.api.MetricEventAllowedRequest;
import app.api.SaveFeedRequest;
import app.api.VideoContentUsageRequest;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import org.json.JSONObject;

import java.math.BigDecimal;

public class VideoJsBridge
{
  /**
   * Created on the first getInstance call and returned on every later one.
   */
  private static VideoJsBridge instance;

  public static VideoJsBridge getInstance() {
    if (VideoJsBridge.instance == null) {
      VideoJsBridge.instance = new VideoJsBridge();
    }
    return VideoJsBridge.instance;
  }

  /**
   * Builds the JSON by concatenation, with JSONObject.quote wrapping each text value in escaped
   * quotes. Only an UPDATE with a preference stored under vId gets an id field: a stored " 42 "
   * yields "id": "42".
   */
  private String buildPostBody(final String videoMetaId, final String username, final String vId, final String action, final String currentplayhead, final int completionFlag) {
    final AppshellConfiguration configuration = AppshellConfiguration.getInstance();
    final String postId = configuration.getPreference(vId);
    String postBody = "";
    postBody += "{  \"@type\": \"java.util.Map\",";
    if (action.equals("UPDATE") && postId != null) {
      postBody = postBody + " \"id\": " + JSONObject.quote(postId.trim()) + ",";
    }
    // The watch time goes in as the number it reads as; one that reads as none goes in as null, so
    // the usage post and its completion record still go out.
    BigDecimal watchDuration = null;
    try {
      // Trimming first lets " 12.5 " parse, and watch_duration is then written unquoted as 12.5.
      watchDuration = currentplayhead == null ? null : new BigDecimal(currentplayhead.trim());
    } catch (NumberFormatException notANumber) {
    }
    // Fields follow the parameters by position: videocontent_id takes videoMetaId, source_id takes
    // vId and videocontentmeta_id takes username.
    postBody = postBody + " \"videocontent_id\": " + JSONObject.quote(videoMetaId) + ",  \"source_id\": " + JSONObject.quote(vId) + ",  \"videocontentmeta_id\": " + JSONObject.quote(username) + ",  \"watch_duration\":" + watchDuration + ",  \"video_completion_status\":" + completionFlag + ",  \"action\": " + JSONObject.quote(action) + "}";
    LogUtil.logLong("VideoJavascriptInterface", "postBody::" + postBody);
    return postBody;
  }

  @JavascriptInterface
  public void videoCallback(String vId, final String youtubeId, String username, String state, String action, String currentplayhead, int completionFlag) {
    LogUtil.logLong("JavaScriptInterface", "Action::" + state + "::" + vId);
    new VideoReadyTask().execute();
    final String postBody = buildPostBody(youtubeId, username, vId, action, currentplayhead, completionFlag);
    final AsyncTask<String, Void, Void> postAsyncTask = new VideoPostTask();
    // VideoPostTask reads this array by index: vId, state, body, YouTube id, then the completion
    // flag as text.
    postAsyncTask.execute(new String[] { vId, state, postBody, youtubeId, String.valueOf(completionFlag) });
  }

  @JavascriptInterface
  public void videoReadyCallback() {
    LogUtil.logLong("JavaScriptInterface", "player ready callback");
    final MetricEventAllowedRequest request = new MetricEventAllowedRequest();
  }

  private class VideoReadyTask extends AsyncTask<Void, Void, Void>
  {
    @Override
    protected Void doInBackground(final Void... params) {
      videoReadyCallback();
      return null;
    }

    @Override
    protected void onPostExecute(final Void result) {
      super.onPostExecute(result);
      final AppshellConfiguration configuration = AppshellConfiguration.getInstance();
      // Runs on the main thread, as WebView calls need. The page is rebuilt only when a metric
      // response exists and is not NO_METRIC_ERROR in any letter case.
      if (configuration != null && configuration.getVideoMetricResponse() != null && !configuration.getVideoMetricResponse().equalsIgnoreCase("NO_METRIC_ERROR")) {
        configuration.getWebView().loadDataWithBaseURL(SecurePrefs.getInstance().getString("server"), configuration.buildVideoHtml(configuration.getVideoMetricResponse()), "text/html", "UTF-8", (String)null);
      }
    }
  }

  private class VideoPostTask extends AsyncTask<String, Void, Void>
  {
    /**
     * Set in doInBackground and read later in onPostExecute of the same task instance.
     */
    private String action;
    private String state;
    private String metaId;

    // params: id, state, post body, meta id, completion flag
    @Override
    protected Void doInBackground(final String... params) {
      this.action = params[0];
      this.state = params[1];
      final String postBody = params[2];
      this.metaId = params[3];
      final int completionFlag = Integer.valueOf(params[4]);
      final AppshellConfiguration configuration = AppshellConfiguration.getInstance();
      // Ignored ids skip only the usage request; the completion record for a flag of 1 and the LRS
      // request still happen.
      if (!configuration.containsIgnoredId(this.metaId)) {
        final VideoContentUsageRequest request = new VideoContentUsageRequest(postBody, this.action);
      }
      if (completionFlag == 1) {
        configuration.addObjectId(this.metaId);
      }
      final CheckSocialLrsRequest checkSocialLrsRequest = new CheckSocialLrsRequest(this.action);
      return null;
    }

    @Override
    protected void onPostExecute(final Void result) {
      if (AppshellConfiguration.getInstance().isLrsEnabled()) {
        final SaveFeedRequest request = new SaveFeedRequest(AppshellConfiguration.getInstance().buildLrsPostBody(this.action, this.state));
      }
    }
  }
}
