/*
 * Shows a table-of-contents list for a course item and drives a WebView from list taps and handler
 * messages. render fills the list from the ContentSession singleton, and a tap either blanks the
 * page's second frame or starts a launch through LessonLauncher. As a Handler.Callback, it first
 * lets the activity handle each message, then switches on arg1 to load a launch or loading page,
 * update the content key, or pass the code to the listener. Shared state is the ContentSession
 * content key plus a busy flag that blocks navigateToMobile for 10 seconds after a launch.
 */
package app.toc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import java.util.ArrayList;

import app.content.ContentSession;
import app.content.LessonLauncher;
import app.list.adapter.ItemListAdapter;
import app.model2.CourseItem;
import app.registration.ContentItem;

public class TocRenderer implements Handler.Callback {
    private final WebView webView;
    private final CourseItem session;
    private final View rootView;
    /**
     * Created with this renderer passed in, before the other fields are assigned.
     */
    private final LessonLauncher mobileNavigator;
    /**
     * Set true when onItemClick starts a choice launch and cleared by a task posted 10 seconds
     * later; while true, navigateToMobile returns without launching.
     */
    private boolean busy;
    /**
     * Null until render runs; only the arg1 369 path checks for null, so onItemClick and the 368
     * and 372 paths depend on render having run first.
     */
    private ItemListAdapter adapter;
    private final CodeListener listener;

    public TocRenderer(WebView webView, CourseItem session, View rootView, CodeListener listener) {
        mobileNavigator = new LessonLauncher(this);
        this.webView = webView;
        this.session = session;
        this.rootView = rootView;
        this.listener = listener;
    }

    /**
     * The page shows the TOC_SYNC_SELECTED_ITEM text in an h2 placed absolutely at 40% from the
     * top, with a left offset of 20% on phones and 5% on tablets.
     */
    private String buildLoadingHtml() {
        String leftPercent = "20";
        if (AppshellConfiguration.getInstance().isTablet()) {
            leftPercent = "5";
        }
        String doctype = "<!DOCTYPE html>\n";
        String head = doctype + "<html>\n" + "<head>\n" + "<style>\n" + "h2 {\n" + "  margin: 0;\n" + "  position: absolute;\n" + "  top: 40%;\n" + "  left: ";
        String body = head + leftPercent + "%;\n" + "}\n" + "</style>\n" + "</head>\n" + "<body>\n" + "<h2>";
        String page = body + AppContext.getContext().getString(R.string.TOC_SYNC_SELECTED_ITEM) + "</h2>\n" + "</body>\n" + "</html>\n\n";
        return page;
    }

    /**
     * With useHtml true, the given markup is loaded with an empty base URL. Otherwise the cache,
     * including disk files, is cleared and the session's content URL is loaded. Either way the
     * content name is reset to null afterwards.
     */
    private void loadContent2(boolean useHtml, String html) {
        if (useHtml) {
            this.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        } else {
            this.webView.clearCache(true);
            this.webView.loadUrl(ContentSession.getInstance().getContentUrl());
        }
        ContentSession.getInstance().setContentName(null);
    }

    /**
     * The list is redrawn first so it reflects the content key that handleMessage just set to an
     * empty string.
     */
    private void loadHtmlAndRefresh(String html) {
        this.adapter.notifyDataSetChanged();
        this.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    /**
     * Same steps as loadHtmlAndRefresh; handleMessage reaches it through webView.postDelayed with
     * a one-second delay.
     */
    private void loadHtmlDelayed(String html) {
        this.adapter.notifyDataSetChanged();
        this.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    private void refreshAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    private void unlockNavigation() {
        this.busy = false;
    }

    /**
     * Records the tapped item's identifier as the content key and redraws the list, then branches
     * on the session's content format. Formats 0, 22, 18, 11, 7, 1, 2 and 21 start a launch: for
     * example, format 7 shows progress and calls launchChoiceAsync. Any other format, such as 5,
     * stores "change_sco" and the tapped position, then points frame index 1 at about:blank
     * through a javascript URL.
     */
    private void onItemClick(AdapterView parent, View view, int position, long id) {
        ContentItem item = (ContentItem) parent.getItemAtPosition(position);
        ContentSession.getInstance().setContentKey(item.getIdentifier());
        this.adapter.notifyDataSetChanged();
        int format = this.session.getContentInfo().getContentFormat();
        if (format != 0 && format != 22 && format != 18 && format != 11 && format != 7 && format != 1 && format != 2 && format != 21) {
            ContentSession.getInstance().setContentType("change_sco");
            ContentSession.getInstance().setContentIndex(position);
            this.webView.loadUrl("javascript:parent.frames[1].location = 'about:blank';");
        } else {
            ContentSession.getInstance().setContentKey(item.getIdentifier());
            // This progress indicator stays up until dismissProgress is called, which
            // handleMessage does for each message the activity leaves unhandled.
            AppshellConfiguration.getInstance().getSpcActivity().showProgress(AppContext.getContext().getString(R.string.UNKNOWN_VALUE));
            this.mobileNavigator.launchChoiceAsync(item.getIdentifier(), this.session);
            // The lock is set after the async launch is requested and is released on the main
            // looper after 10000 ms, whether or not the launch has finished.
            this.busy = true;
            // Release the navigation lock after 10 seconds
            new Handler(Looper.getMainLooper()).postDelayed(() -> unlockNavigation(), 10000L);
        }
        // On tablets the list container is hidden after any tap, on both branches.
        if (AppshellConfiguration.getInstance().isTablet()) {
            LinearLayout tocContainer = this.rootView.findViewById(R.id.toc_cont_view);
            tocContainer.setVisibility(View.GONE);
        }
    }

    public boolean isBusy() {
        return this.busy;
    }

    /**
     * When the activity handles the message, this returns true at once and does not dismiss
     * progress. Otherwise it dispatches on arg1, dismisses progress, and returns false for every
     * arg1 value, including ones that match no branch.
     */
    @Override
    public boolean handleMessage(Message message) {
        SPCActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
        boolean handled = activity.handleMessage(message);
        boolean useHtml = true;
        if (handled) {
            return true;
        }

        int arg1 = message.arg1;
        String html = "";

        // For the one literal content id, a page is built whose onload opens the session's content
        // URL with window.open and whose h2 shows the TOC_SYNC_EXIT_TO_SWF text. Any other id sets
        // useHtml false, so loadContent2 loads the content URL directly.
        if (arg1 == 22) {
            String contentToBeLaunched = this.session.getContentInfo().getId();
            if (contentToBeLaunched.equals("cnven000000000000016")) {
                String leftPercent = "20";
                if (AppshellConfiguration.getInstance().isTablet()) {
                    leftPercent = "5";
                }
                String doctype = "<!DOCTYPE html>\n";
                String head = doctype + "<html>\n" + "<head>\n" + "<style>\n" + "h2 {\n" + "  margin: 0;\n" + "  position: absolute;\n" + "  top: 40%;\n" + "  left: ";
                String script = head + leftPercent + "%;\n" + "}\n" + "</style>\n" + "<script language=\"javascript\">\n" + "function loadContent()\n" + "{ window.open(\"";
                String body = script + ContentSession.getInstance().getContentUrl() + "\");}\n" + "</script>\n" + "</head>\n" + "<body bgcolor=\"#ffffff\" onload=\"loadContent();\">\n" + "<h2>";
                String page = body + AppContext.getContext().getString(R.string.TOC_SYNC_EXIT_TO_SWF) + "</h2>\n" + "</body>\n" + "</html>";
                html = page;
            } else {
                useHtml = false;
            }
            // These copies exist because the lambda can only capture effectively final locals, and
            // useHtml and html are reassigned above.
            boolean launchHtml = useHtml;
            String launchPage = html;
            // The WebView is driven on the UI thread because its methods must be called from
            // there, while this handler can run on another thread.
            activity.runOnUiThread(() -> loadContent2(launchHtml, launchPage));
        } else if (arg1 == 368) {
            LogUtil.logLong("Debug", "SELECT_LESSON_FROM_TOC -->");
            // The content key is cleared to an empty string before the loading page is built and
            // shown.
            ContentSession.getInstance().setContentKey("");
            String loadingHtml = this.buildLoadingHtml();
            activity.runOnUiThread(() -> loadHtmlAndRefresh(loadingHtml));
        } else if (arg1 == 372) {
            LogUtil.logLong("Debug", "SELECT_LESSON_FROM_TOC_DELAYED -->");
            // Same as the 368 path, but WebView.postDelayed runs the load on the UI thread after
            // 1000 ms instead of at once.
            ContentSession.getInstance().setContentKey("");
            String loadingHtml = this.buildLoadingHtml();
            this.webView.postDelayed(() -> loadHtmlDelayed(loadingHtml), 1000L);
        } else if (arg1 == 369) {
            // The cast requires message.obj to be a String. The key is stored even before render
            // has run, and the list is redrawn only once an adapter exists.
            String contentKey = (String) message.obj;
            ContentSession.getInstance().setContentKey(contentKey);
            if (this.adapter != null) {
                activity.runOnUiThread(() -> refreshAdapter());
            }
        } else if (arg1 == 370) {
            // Only arg1 370 reaches the listener.
            this.listener.onCode(arg1);
        }

        activity.dismissProgress();
        return false;
    }

    /**
     * Calls made while busy are dropped without logging. Otherwise both arguments are logged, but
     * only request is passed on to the navigated launch.
     */
    public void navigateToMobile(String request, String content) {
        if (this.busy) {
            return;
        }
        StringBuilder logMessage = new StringBuilder();
        logMessage.append("navigateToMobile --> request = ");
        logMessage.append(request);
        logMessage.append(" -- content = ");
        logMessage.append(content);
        LogUtil.logLong("TOCRenderer", logMessage.toString());
        this.mobileNavigator.launchNavigatedAsync(request, this.session);
    }

    /**
     * Each call reads the items again and replaces the adapter and click listener. On a phone the
     * container is made visible only when there is more than one item; with one item its
     * visibility is left as it was. The summary text and its separator are shown only when the
     * summary is non-null and not blank.
     */
    public void render() {
        ArrayList<ContentItem> items = ContentSession.getInstance().getItems();
        if (!AppshellConfiguration.getInstance().isTablet() && items.size() > 1) {
            LinearLayout tocContainer = this.rootView.findViewById(R.id.toc_cont_view);
            tocContainer.setVisibility(View.VISIBLE);
        }
        TextView lessonInfo = this.rootView.findViewById(R.id.toc_lesson_info);
        if (lessonInfo != null
                && ContentSession.getInstance().getSummary() != null
                && !ContentSession.getInstance().getSummary().isBlank()) {
            lessonInfo.setVisibility(View.VISIBLE);
            lessonInfo.setText(ContentSession.getInstance().getSummary());
            View separator = this.rootView.findViewById(R.id.lessoninfo_sep);
            if (separator != null) {
                separator.setVisibility(View.VISIBLE);
            }
        }
        ListView tocList = this.rootView.findViewById(R.id.toc_list);
        tocList.setDividerHeight(0);
        this.adapter = new ItemListAdapter(items);
        tocList.setAdapter(this.adapter);
        tocList.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    /**
     * handleMessage passes arg1 here, and only when its value is 370.
     */
    public interface CodeListener {
        void onCode(int code);
    }
}
