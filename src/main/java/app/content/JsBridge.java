/*
 * Receives calls from JavaScript in the player's WebView and passes CMI data to the current
 * course's tracker. sendToAndroid URL-decodes each event and reads its "n" value. Ordinary values
 * are sent at once and the tracker's reply is returned, while "p" and "e" events are queued on a
 * single-thread executor and answered straight away with "error=0". For an "e" event, the content
 * type in ContentSession decides between reloading the item on the UI thread (change_sco) and
 * exiting through the player.
 */
package app.content;

import android.webkit.JavascriptInterface;

import app.content.player.ContentPlayerFragment;
import app.context.ScormPlayer;
import xml.XmlUtil;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import java.io.StringReader;
import java.net.URLDecoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class JsBridge {
    String urlPrefix;
    String userToken;
    String userId;
    ContentPlayerFragment player;

    /**
     * Volatile because it is written on the JavaScript-call thread and on the executor thread;
     * sendToAndroid returns it when no course is set.
     */
    volatile String lastResult = "";

    /**
     * One thread, so queued terminal events are handled one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    public JsBridge(String urlPrefix, String userToken, String userId, ContentPlayerFragment player) {
        this.urlPrefix = urlPrefix;
        this.userToken = userToken;
        this.userId = userId;
        this.player = player;
    }

    /**
     * A malformed event gives "" from parseEventType and so counts as non-terminal.
     */
    private boolean isTerminalEvent(String event) {
        String val = parseEventType(event);
        return val.equals("p") || val.equals("e");
    }

    private String parseEventType(String event) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Entity references are not expanded, and DOCTYPE declarations are rejected where the
        // parser supports that feature; if it does not, the exception is ignored and parsing goes
        // ahead.
        factory.setExpandEntityReferences(false);
        String nString = "";
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // the parser does not know this feature
        }
        try {
            Document doc = factory.newDocumentBuilder().parse( new InputSource(new StringReader(event)));
            nString = XmlUtil.getValue(doc, "n" );
        }catch (Exception e){

        }
        return nString;
    }

    /**
     * Runs on the UI thread through reloadOnUiThread. It closes the loading progress that
     * sendToAndroid showed, moves the course to the stored index, then notifies the content store;
     * errors are only printed.
     */
    private void reloadContent(BaseActivity activity) {
        try {
            activity.dismissProgress();
            ContentSession.getInstance().getCurrentCourse().goToItem(ContentSession.getInstance().getContentIndex());
            player.getContentStore().onPageEvent(player.getWebView(), ContentSession.getInstance().getContentIndex());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the executor thread. For "e" under change_sco, switching the type to load_sco stops
     * sendToAndroid from dispatching further terminal events while that type holds. Any type other
     * than "e" only records the result.
     */
    private void handleEvent(String eventType,String event, ScormPlayer course) {
        if (eventType.equals("e")) {
            updateResult(event, course);

            if ("change_sco".equals(ContentSession.getInstance().getContentType())) {
                ContentSession.getInstance().setContentType("load_sco");
                reloadOnUiThread();
            } else {
                player.exitAndSync();
            }
        } else { // set value
            updateResult(event, course);
        }
    }

    private void reloadOnUiThread() {
        final BaseActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
        activity.runOnUiThread(() -> reloadContent(activity));
    }

    private void updateResult(String data, ScormPlayer course) {
        lastResult = course.getTracker().sendCmiRequest(data, "1.2");
    }

    @JavascriptInterface
    public void navigateToMobile(String navigateTo, String value) {
        LogUtil.logLong("SabaJavascriptInterface", "navigateToMobile --> request = " + navigateTo + " -- content = " + value);
        if (player != null) {
            player.navigateToMobile(navigateTo,value);
        }
    }

    @JavascriptInterface
    public String sendToAndroid(String data) {
        // Decoding happens before parsing, so plus signs arrive as spaces.
        String event = URLDecoder.decode(data);
        ScormPlayer course = ContentSession.getInstance().getCurrentCourse();
        // With no current course, nothing is sent and the previous lastResult is returned.
        if (course != null) {

            if (!isTerminalEvent(event)){ // store value
                // Non-terminal values are sent synchronously on the JavaScript-call thread.
                String result = course.getTracker().sendCmiRequest(event, "1.2");
                lastResult = result;

                return result;
            } else {
                String eventType = parseEventType(event);

                final BaseActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
                if ("change_sco".equals(ContentSession.getInstance().getContentType())) {
                    // This loading progress is closed later by reloadContent.
                    activity.showProgress(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.loading_content));
                }

                // For an "e" outside change_sco and load_sco, the exiting progress is shown when
                // forceExit is set or there is exactly one item. Example: forceExit false with
                // three items shows nothing here, but handleEvent still calls exitAndSync.
                if ( player.forceExit && eventType.equals("e") && ! "change_sco".equals(ContentSession.getInstance().getContentType()) && ! "load_sco".equals(ContentSession.getInstance().getContentType())) {
                    player.frameworkActive = false;
                    activity.showProgress(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.exiting_content));
                } else if (eventType.equals("e") && ! "change_sco".equals(ContentSession.getInstance().getContentType()) && ! "load_sco".equals(ContentSession.getInstance().getContentType())
                        && ContentSession.getInstance().getItems() != null && ContentSession.getInstance().getItems().size() == 1) {
                    player.frameworkActive = false;
                    activity.showProgress(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.exiting_content));
                }

                // While the type is load_sco, terminal events are dropped but still answered with
                // "error=0".
                if (! "load_sco".equals(ContentSession.getInstance().getContentType())) {
                    executor.submit(() -> {
                        handleEvent(eventType, event, course);
                    });
                }
            }

            // always return success
            lastResult = "error=0";
            return "error=0";

        }

        return lastResult;
    }

    @JavascriptInterface
    public void setEventInfo(String status) {
        LogUtil.logLong("contentPlay", status);
        player.onEventInfo(status);
    }

}
