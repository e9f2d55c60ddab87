/*
 * Handles WebView browser-side events: HTML5 fullscreen video, pop-up windows, JavaScript dialogs
 * and page load progress. onShowCustomView moves the video view into the supplied container, hides
 * the system bars and, in portrait configuration, frees rotation; onHideCustomView undoes each of
 * these and tells the WebView the view is gone. customView and customViewCallback are the state
 * shared by those two calls, and a non-null customView means fullscreen is active. JavaScript
 * alert, confirm, prompt and before-unload requests become styled AlertDialogs whose buttons or
 * dismissal resolve the pending JsResult. scheduleHide and onCloseWindow drive a delayed or
 * immediate flush of pending fragment transactions.
 */
package com.garrinix.util;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import app.deeplink.SmartWebViewFragment;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class FullscreenChromeClient extends WebChromeClient {

    /**
     * Runs on the Timer's own thread, 500 ms after scheduleHide, ends that Timer and posts the
     * reset to the main thread.
     */
    private final class HideTask extends TimerTask {
        private final Timer timer;

        HideTask(Timer timer) {
            this.timer = timer;
        }

        @Override
        public void run() {
            timer.cancel();
            activity.runOnUiThread(FullscreenChromeClient.this::resetActivityState);
        }
    }

    /**
     * -1 is MATCH_PARENT for both dimensions, so the video fills the container.
     */
    private static final FrameLayout.LayoutParams FULLSCREEN_PARAMS = new FrameLayout.LayoutParams(-1,
            -1);
    /**
     * Used for dialogs, orientation and fragment transactions; the system bar helpers instead use
     * the activity held by the app configuration.
     */
    private BaseActivity activity;
    /**
     * Optional page load bar, set only by the ProgressBar constructors; without it
     * onProgressChanged does nothing.
     */
    private ProgressBar progressBar;
    /**
     * Tracks whether the bar is currently visible, so visibility is set once per load rather than
     * on every update.
     */
    private boolean progressShown;
    /**
     * Set only by the boolean constructor. When true and the configuration enables orientation
     * lock, leaving fullscreen keeps the current orientation instead of forcing sensor landscape.
     */
    private boolean orientationLocked = false;
    /**
     * Passed to each pop-up fragment created in onCreateWindow; false unless the four-argument
     * constructor sets it.
     */
    private boolean allowPopups;
    /**
     * Inflated on the first request and reused for every later video.
     */
    private View loadingView;

    private ViewGroup container;
    private View customView;
    private CustomViewCallback customViewCallback;
    /**
     * Holds the Timer from the most recent scheduleHide call.
     */
    private Timer hideTimer;


    public FullscreenChromeClient(ViewGroup container, BaseActivity activity) {
        this.container = container;
        this.activity = activity;
    }

    public FullscreenChromeClient(ViewGroup container, BaseActivity activity, boolean orientationLocked) {
        this(container, activity);
        this.orientationLocked = orientationLocked;
    }

    public FullscreenChromeClient(ViewGroup container, BaseActivity activity, ProgressBar progressBar) {
        this(container, activity);
        this.progressBar = progressBar;
    }

    public FullscreenChromeClient(ViewGroup container, BaseActivity activity, ProgressBar progressBar, boolean allowPopups) {
        this(container, activity, progressBar);
        this.allowPopups = allowPopups;
    }

    /**
     * Runs queued fragment transactions now, so the fragment manager's state reflects them
     * immediately.
     */
    private void resetActivityState() {
        FragmentUtils.executePendingTransactions(activity.getSupportFragmentManager());
    }

    @SuppressLint("InlinedApi")
    private void showSystemUi() {
        SPCActivity curActivity = AppshellConfiguration.getInstance().getSpcActivity();
        View decorView = curActivity.getWindow().getDecorView();
        // Clears all hide flags, bringing the status and navigation bars back.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        SPCActivity curActivity = AppshellConfiguration.getInstance().getSpcActivity();
        View decorView = curActivity.getWindow().getDecorView();
        // The black window background matches the container colour set in onShowCustomView.
        decorView.setBackgroundResource(R.color.spc_black);
        // Sticky immersive mode keeps the bars hidden; a swipe shows them only briefly.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (this.loadingView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            this.loadingView = inflater.inflate(R.layout.layout_progress, null);
        }
        return this.loadingView;
    }

    /**
     * Each call cancels the previous Timer and creates a new one, so onCloseWindow cancels the
     * only pending one.
     */
    public void scheduleHide() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = new Timer();
        TimerTask task = new HideTask(hideTimer);
        // For example, two calls 200 ms apart produce one reset, 500 ms after the second call.
        hideTimer.schedule(task, 500);
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        LogUtil.logLong("FullScreenWebViewChromeClient", "onCloseWindow() = " + window);
        // A closing window cancels any delayed reset and performs it at once instead.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        resetActivityState();
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * Only user-initiated pop-ups get a new fragment, which receives resultMsg to connect its own
     * WebView; returning true reports that a window was created. Other requests fall to the
     * default, which creates none.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (isUserGesture && this.activity != null && this.activity.getSupportFragmentManager() != null){
            SmartWebViewFragment fragment = SmartWebViewFragment.newInstanceWithMessage(3,
                    allowPopups, resultMsg);
            FragmentUtils.replaceFragmentWithDefaultBackStack(this.activity.getSupportFragmentManager(), fragment);
            return true;
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    /**
     * Orientation is restored even when no custom view is showing: sensor portrait in portrait
     * configuration, otherwise sensor landscape unless both this client's lock and the configured
     * lock are on.
     */
    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (AppshellConfiguration.getInstance().isPortrait()) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (!this.orientationLocked || !AppshellConfiguration.getInstance().isOrientationLockEnabled()) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        if (this.customView == null) {
            return;
        }
        this.customView.setVisibility(View.GONE);
        this.container.setBackgroundColor(AppContext.get().getColor(R.color.spc_backgroundColor));
        this.container.removeView(this.customView);
        this.container.setVisibility(View.GONE);
        // Lets the WebView finish leaving fullscreen on its side; customView is cleared after this
        // so a new video can enter fullscreen.
        this.customViewCallback.onCustomViewHidden();
        this.customView = null;

        if (this.activity instanceof SPCActivity) {
            ((SPCActivity) this.activity).setFullscreenView(null, this);
        }
        showSystemUi();
    }

    /**
     * The title is the page host; a malformed url, or any other exception here, makes the method
     * return false so the WebView handles the alert itself. The result is confirmed on any
     * dismissal, including back press, because this dialog stays cancelable.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        LogUtil.logLong("FullScreenWebViewChromeClient", "onJsAlert url = " + url + "\nMessage::" + message);
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            URL pageUrl = new URL(url);
            builder.setTitle(pageUrl.getHost());
            builder.setMessage(message);

            builder.setPositiveButton(R.string.ok, (dialog, which) -> dismissDialog(dialog, which));

            builder.setOnDismissListener(dialog -> confirmResult(result, dialog));
            AlertDialog confirmDialog = builder.create();
            confirmDialog.show();
            ThemeUtil.styleAlertDialog(confirmDialog);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Not cancelable, so the user must choose: confirm lets the page unload, cancel keeps it. The
     * title is a fixed string, so no URL parsing can fail here.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
        LogUtil.logLong("FullScreenWebViewChromeClient", "onJsBeforeUnload() = " + view + "\nurl = " + url + "\nmessage = " + message + "\nresult = " + result);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(AppContext.get().getString(R.string.CONFIRM_LEAVE_TITLE));
        builder.setMessage(message);

        builder.setPositiveButton(R.string.confirm, (dialog, which) -> dismissAndConfirmUnload(result, dialog, which));

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dismissAndCancelUnload(result, dialog, which));

        AlertDialog confirmDialog = builder.create();
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        ThemeUtil.styleAlertDialog(confirmDialog);
        return true;
    }

    /**
     * Laid out like onJsAlert, but OK confirms and Cancel cancels, so the page's confirm() sees
     * true or false; the dialog cannot be closed any other way.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        LogUtil.logLong("FullScreenWebViewChromeClient", "onJsConfirm() = " + view + "\nurl = " + url + "\nmessage = " + message + "\nresult = " + result);
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            URL pageUrl = new URL(url);
            builder.setTitle(pageUrl.getHost());
            builder.setMessage(message);

            builder.setPositiveButton(R.string.ok, (dialog, which) -> dismissAndConfirmPrompt(result, dialog, which));

            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dismissAndCancelConfirm(result, dialog, which));

            AlertDialog confirmDialog = builder.create();
            confirmDialog.setCancelable(false);
            confirmDialog.show();
            ThemeUtil.styleAlertDialog(confirmDialog);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The dialog has no text field. OK dismisses it and the dismiss listener then confirms without
     * a value, so the page receives no typed input; being non-cancelable, OK is the only way out.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        LogUtil.logLong("FullScreenWebViewChromeClient", "onJsPrompt url = " + url + "\nMessage::" + message);
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            URL pageUrl = new URL(url);
            builder.setTitle(pageUrl.getHost());
            builder.setMessage(message);

            builder.setPositiveButton(R.string.ok, (dialog, which) -> dismissPrompt(dialog, which));

            builder.setOnDismissListener(dialog -> confirmPromptResult(result, dialog));
            AlertDialog confirmDialog = builder.create();
            confirmDialog.setCancelable(false);
            confirmDialog.show();
            ThemeUtil.styleAlertDialog(confirmDialog);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Shows the bar at the first update below 100 and hides it at exactly 100, e.g. 10, 60, 100
     * shows it at 10, moves it to 60, then hides it, and the next load shows it again. Values
     * above 100 are ignored.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar == null) {
            return;
        }

        if (newProgress < 100) {
            if (!progressShown) {
                progressBar.setVisibility(View.VISIBLE);
                progressShown = true;
            }

            progressBar.setProgress(newProgress);
        } else if (newProgress == 100) {
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(View.GONE);
            progressShown = false;
        }
    }

    /**
     * A second request while a view is shown is refused by declaring the new view hidden at once.
     * In portrait configuration the full sensor is allowed so the video can turn to landscape;
     * onHideCustomView restores the lock.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        if (AppshellConfiguration.getInstance().isPortrait()) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        this.customView = view;

        if (this.activity instanceof SPCActivity) {
            ((SPCActivity) this.activity).setFullscreenView(view, this);
        }

        // Clearing the container first leaves the video as its only child, and the container is
        // made visible before the view is added at full size.
        this.container.removeAllViews();
        this.container.setBackgroundColor(AppContext.get().getColor(R.color.spc_black));
        this.container.setVisibility(View.VISIBLE);
        this.container.addView(this.customView, FULLSCREEN_PARAMS);
        // Kept until onHideCustomView calls it.
        this.customViewCallback = callback;

        hideSystemUi();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void confirmResult(final JsResult result, DialogInterface dialog) {
        result.confirm();
    }

    private static void dismissAndConfirmUnload(final JsResult result, DialogInterface dialog, int which) {
        dialog.dismiss();
        result.confirm();
    }

    private static void dismissAndCancelUnload(final JsResult result, DialogInterface dialog, int which) {
        dialog.dismiss();
        result.cancel();
    }

    private static void dismissAndConfirmPrompt(final JsResult result, DialogInterface dialog, int which) {
        dialog.dismiss();
        result.confirm();
    }

    private static void dismissAndCancelConfirm(final JsResult result, DialogInterface dialog, int which) {
        dialog.dismiss();
        result.cancel();
    }

    private static void dismissPrompt(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Confirms the prompt without passing any string.
     */
    private static void confirmPromptResult(final JsPromptResult result, DialogInterface dialog) {
        result.confirm();
    }
}
