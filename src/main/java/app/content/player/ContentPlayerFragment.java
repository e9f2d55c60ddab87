/*
 * Plays one course item inside a player screen. It parses the item from its arguments and uses the
 * content format, download state, evaluation flag and connectivity to choose a path. The item is
 * then played in a WebView created at run time, handed to an external viewer or app, or ends with
 * an error and an exit. Launch, sync and exit work goes through LessonLauncher, and messages come
 * back to handleMessage, where arg1 picks the next step, such as a PIN prompt, loading the view or
 * leaving. The shared counter apisWaitingFor is raised before each exit or sync call and lowered
 * by case 24 and onEnrollmentUpdated, which leave the screen once it reaches zero or less. The
 * inner ChromeClient and WebClient route JavaScript dialogs, page permission requests, full-screen
 * video, pop-up windows, local file serving and link handling back into this shared fragment
 * state.
 */
package app.content.player;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.webkit.WebViewAssetLoader;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garrinix.spc.R;
import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.helperJetpack.Status;
import com.garrinix.mdm.SabaEnvironment;
import com.garrinix.mdm.SabaFile;
import com.garrinix.mdm.SabaFileInputStream;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.DeepLinkOpener;
import com.garrinix.util.DownloadHelper;
import com.garrinix.util.EnrollmentUtils;
import com.garrinix.util.FileDownloadTask;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.PermissionHelper;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.WebViewConfig;
import com.garrinix.util.encryption.CipherUtil;

import app.accessibility.AccessibilityUtil;
import app.actions.LearningStatusMapper;
import app.base.BaseFragment;
import callback.SbxFileViewer;
import app.constants.AppConstants;
import app.content.ContentDownloader;
import app.content.ContentSession;
import app.content.JsBridge;
import app.content.LessonLauncher;
import app.content.PageEventListener;
import app.content.ScormContentManager;
import app.core.Resource2;
import app.core.SnackbarHelper2;
import app.core.TextExtensionsKt;
import app.deeplink.SmartWebViewFragment;
import okhttp3.OkHttpClient;
import app.json2.JsonParser;
import app.model2.ContentInfo;
import app.model2.CourseDetail2;
import app.model2.CourseItem;
import app.registration.ContentItem;
import repo.UrlRepository;
import api.request.EnrollmentDetailGetRequest;
import api.request.PlayerEventPostRequest;
import app.toc.TocRenderer;
import app.tracking.ScreenContract;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ContentPlayerFragment extends BaseFragment implements TocRenderer.CodeListener,
        FileDownloadTask.DownloadListener, ScreenContract {

    private final String logTag = "ContentPlayerFragment";
    /**
     * Package store used by every local path. It gives the folder of a downloaded package
     * (contentPath), counts attempts, extracts archives, starts the local player and records PIN
     * launches. getContentStore exposes it to callers only as a PageEventListener.
     */
    private final ScormContentManager contentStore = new ScormContentManager();
    /**
     * WebView resource names already granted to page permission requests while this fragment
     * lives. showPermissionDialog(true) reads it to decide which resources to name as not yet
     * granted. Every grant path appends to it with addAll, so the same name can appear more than
     * once.
     */
    private final ArrayList<String> grantedPermissions = new ArrayList<>();
    /**
     * Set when the player is being closed on purpose. While it is set, WebClient lets an
     * about:blank navigation load instead of swallowing it. Starting local package content clears
     * it again.
     */
    public boolean forceExit;
    /**
     * True once local package content has been started through contentStore. When navigatingAway
     * is also set, onProgressChanged calls FrameworkTerminate in the page at the next full load
     * and then clears both flags.
     */
    public boolean frameworkActive;
    /**
     * Supplies the observable that observeLaunchState watches for a launch token. Each Resource2
     * update it emits goes to onContentStatusChanged.
     */
    UrlRepository viewModel;
    /**
     * Set when the PIN dialog is shown. tearDownContentView reports an exit time only while this
     * is true.
     */
    private boolean enrollmentDialogShown = false;
    /**
     * Set in onDestroyView. onActivityCreated checks it so that a fragment whose view was
     * recreated does not launch its content a second time.
     */
    private boolean viewDestroyed;
    /**
     * regId, isEval, content and courseName are read from the arguments in onCreate. content is
     * parsed from JSON and stays null if parsing fails.
     */
    private String regId;
    /**
     * For evaluation launches, finishWithResult, onCloseClicked and onLaunchResult pop without
     * syncing. launchContent also sends more formats to the online launch path.
     */
    private boolean isEval;
    private CourseItem content;
    private String courseName;
    /**
     * Taken from AppshellConfiguration in onActivityCreated, not from getActivity(). Most UI calls
     * go through it, while runPopStack and the PIN flow use the inherited activity field instead.
     */
    private SPCActivity spcActivity;
    /**
     * Table-of-contents renderer that also takes navigation messages. Only the package path and
     * the online path of saveContentState create it, so it can be null, and navigateToMobile
     * checks for that.
     */
    private TocRenderer webHandler;
    /**
     * Created in onActivityCreated with this fragment passed in. It starts launches, downloads,
     * syncs and lesson exits for the current item.
     */
    private LessonLauncher contentManager;
    /**
     * Marks an exit in progress for onProgressChanged. It only has an effect together with
     * frameworkActive.
     */
    private boolean navigatingAway;
    /**
     * Inflated once and then returned on every later onCreateView, so views found by id in it stay
     * the same objects for the fragment's life.
     */
    private View rootView;
    /**
     * True while the player is closing. It keeps onProgressChanged from showing the progress bar
     * and makes navigateToMobile ignore requests. onProgressChanged clears it when a page reaches
     * 100.
     */
    private boolean finishing;
    /**
     * setupWebView builds a new one each time saveContentState takes a WebView path and adds it to
     * webContainer. It is null until then.
     */
    private WebView webView;
    /**
     * Each path in saveContentState sets a different click handler on it, so what the Done button
     * does depends on the content format and where the content came from.
     */
    private Button exitButton;
    private ProgressBar progressBar;
    /**
     * Device file system from getDeviceInfo(), set in onActivityCreated. Local reads, temp copies
     * and package archives in this class go through it.
     */
    private SabaEnvironment sabaFileSystem;
    /**
     * The single pending page permission request. onPermissionRequest sets it, a later request
     * replaces it, and a cancel sets it to null. Every permission method below reads it.
     */
    private PermissionRequest permissionRequest;
    /**
     * launchContent sets it for formats 12 and 13. Case 22 of handleMessage then consumes it once,
     * leaving the progress on screen instead of dismissing it.
     */
    private boolean skipExitCheck;
    /**
     * Set when popFragmentStack finds that the fragment manager's state is already saved.
     * resumeFragment then runs the pending transactions later.
     */
    private boolean shouldHaveBeenPopped;
    /**
     * Whether the content counts as launched. The close paths sync when it is true for
     * non-evaluation items and otherwise just pop. popFragmentStack passes it to the target
     * fragment under key "363".
     */
    private boolean exitResult;
    /**
     * Created in onActivityCreated. The permission flows ask it whether an OS permission is
     * currently granted.
     */
    private PermissionHelper permissionChecker;
    /**
     * Number of exit, sync and enrollment calls still outstanding. Each starter adds one before
     * the call. Case 24 of handleMessage and onEnrollmentUpdated subtract one and pop when the
     * value is zero or less. For example, exitAndSync followed by exitLessonAsync sets it to 2, so
     * two replies are needed before the screen leaves.
     */
    private short apisWaitingFor;

    /**
     * Simple helper method for creating this fragment with its necessary args.
     *
     * @return the new fragment instance.
     */
    public static ContentPlayerFragment newInstance(String contentAssBean,
                                                    String regId,
                                                    String courseName,
                                                    boolean isEval) {
        // Side effect of building the fragment: the auth pair for regId is loaded before any
        // argument is stored.
        AppshellConfiguration.getInstance().loadAuthPair(regId);

        Bundle args = new Bundle();
        args.putString("CONTENT_ASS_BEAN", contentAssBean);
        args.putString("REG_ID", regId);
        args.putBoolean("IS_EVAL", isEval);
        args.putString("COURSE_NAME", courseName);

        ContentPlayerFragment fragment = new ContentPlayerFragment();
        // Argument keys must match those read in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts the end-of-session sync. It counts one pending call, shows progress, clears the
     * content type held by ContentSession, and calls syncContent(false). Most callers then also
     * call exitLessonAsync with a second increment, so both results must arrive before the screen
     * pops.
     */
    public void exitAndSync() {
        apisWaitingFor++;
        LogUtil.logLong(logTag, "exitAndSync --> apisWaitingFor = " + apisWaitingFor);
        LogUtil.logLong(logTag, "RESPONSE::Exit and Sync Called");
        spcActivity.showProgress(AppContext.getResources().getString(R.string.progress));
        ContentSession.getInstance().setContentType(null);
        contentManager.syncContent(false);
    }

    /**
     * Takes an event payload from the content. The WebView is paused on the UI thread, and
     * sendEnrollmentDetail posts the event and refreshes enrollment data on a new thread.
     */
    public void onEventInfo(String eventInfo) {
        spcActivity.runOnUiThread(this::pauseWebView);

        // Counted before the thread starts, so the reply cannot be handled before the increment.
        apisWaitingFor++;
        new Thread(() -> sendEnrollmentDetail(eventInfo)).start();
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Exposes the shared store only through its PageEventListener interface.
     */
    public PageEventListener getContentStore() {
        return contentStore;
    }

    /**
     * Enables the PIN dialog's OK button at full alpha while the field holds at least one
     * character. At zero length the button is disabled and drawn at half alpha. Only onTextChanged
     * does any work.
     */
    private class ButtonEnableWatcher implements TextWatcher {

        private View button;

        ButtonEnableWatcher(Button button) {
            this.button = button;
        }

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                button.setEnabled(true);
                button.setAlpha(1f);
            } else {
                button.setEnabled(false);
                button.setAlpha(.5f);
            }
        }
    }

    /**
     * Handles the system's answer to the request that grantPermissions made with code 377. Any
     * other request code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Both grant flags start true, so a permission that was not asked for counts as granted.
        // For example, a request for CAMERA alone that is granted leaves audioPermission true, and
        // the whole page request is granted at once.
        if (requestCode == 377) {
            try {
                boolean cameraPermission = true;
                boolean audioPermission = true;
                boolean cameraAsked = false;
                boolean audioAsked = false;
                // permissions and grantResults are walked in step. The length check keeps the
                // index valid if the two arrays differ in size.
                for (int i = 0; i < grantResults.length; i++) {
                    if (permissions.length > i) {
                        if (permissions[i].equals(Manifest.permission.CAMERA)) {
                            cameraPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                            cameraAsked = true;
                        } else if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                            audioPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                            audioAsked = true;
                        }
                    }
                }

                // Everything that was asked for was granted: the page request is granted with all
                // of its resources, and they are recorded.
                if (cameraPermission && audioPermission) {
                    if (permissionRequest != null) {
                        permissionRequest.grant(permissionRequest.getResources());
                        grantedPermissions.addAll(Arrays.asList(permissionRequest.getResources()));
                        LogUtil.logLong(logTag, "both true granting all permissions" + Arrays.toString(permissionRequest.getResources()));
                    }
                } else if ((cameraAsked && !cameraPermission && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) ||
                        (!audioPermission && audioAsked && shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO))) {
                    // A denial the system will still allow us to ask about again (rationale is
                    // true) shows the explanatory dialog again, in its follow-up form with
                    // isAsking false.
                    LogUtil.logLong(logTag, "ask again");
                    showPermissionDialog(false);
                } else {
                    // Otherwise the denial is final. Each page resource is checked against the
                    // current OS permission, building the list to grant and a message that names
                    // what is missing.
                    ArrayList<String> grantedRequest = new ArrayList<>();
                    StringBuilder deniedPermissions = null;
                    for (String request : permissionRequest.getResources()) {
                        if (request.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                            if (!permissionChecker.isGranted(Manifest.permission.CAMERA)) {
                                // A missing camera starts the message. A missing microphone later
                                // in the loop is joined to it with the R.string.append word, or
                                // starts the message itself.
                                deniedPermissions = new StringBuilder(getString(R.string.content_player_denied_permissions));
                            } else {
                                grantedRequest.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
                            }
                        }

                        if (request.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                            if (!permissionChecker.isGranted(Manifest.permission.RECORD_AUDIO)) {
                                if (deniedPermissions != null) {
                                    deniedPermissions.append(" ");
                                    deniedPermissions.append(getString(R.string.append));
                                    deniedPermissions.append(" ");
                                    deniedPermissions.append(getString(R.string.denied_permissions));
                                } else {
                                    deniedPermissions = new StringBuilder(getString(R.string.denied_permissions));
                                }
                            } else {
                                grantedRequest.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
                            }
                        }
                    }

                    // The page request is granted only when every resource it asked for is
                    // available. A partial set is offered instead through
                    // showPermissionErrorDialog, whose negative button grants just that set.
                    if (grantedRequest.size() == permissionRequest.getResources().length) {
                        permissionRequest.grant(grantedRequest.toArray(new String[0]));
                        grantedPermissions.addAll(grantedRequest);
                        LogUtil.logLong(logTag, "granting permissions loop end " + grantedRequest);
                    }
                    if ((grantedRequest.size() < permissionRequest.getResources().length) && (deniedPermissions != null)) {
                        showPermissionErrorDialog(deniedPermissions.toString(), grantedRequest);
                        LogUtil.logLong(logTag, "go to setting to enable ");
                    }
                }
            } catch (NullPointerException e) {
                // Reached if permissionRequest was set to null by onPermissionRequestCanceled
                // before this result arrived. The result is then only logged and dropped.
                e.printStackTrace();
            }
        }
    }

    /**
     * TocRenderer callback, which handleMessage also forwards for arg1 370. Only code 370 has an
     * effect: it starts exitAndSync and, when content is known, exitLessonAsync too, raising
     * apisWaitingFor twice so both results are needed before the pop.
     */
    @Override
    public void onCode(int message) {
        if (message == 370) {
            spcActivity.showProgress(getResources().getString(R.string.progress));
            exitAndSync();

            if (content != null) {
                apisWaitingFor++;
                LogUtil.logLong(logTag, "tocCallback --> apisWaitingFor = " + apisWaitingFor);
                contentManager.exitLessonAsync(content, regId, isEval);
            }
        }
    }

    /**
     * Called when a download ends. If the file exists, DownloadHelper tries to open it; if it
     * cannot, a toast is shown and the URL goes to an external handler. Nothing happens when
     * fileNotAvailable is true.
     */
    @Override
    public void onDownloadFinished(boolean fileNotAvailable, String downloadURL) {
        if (!fileNotAvailable) {
            if (!DownloadHelper.getInstance().openUrl(downloadURL)) {
                showToastOnUi(AppContext.getResources().getString(R.string.content_player_toast_on_ui), true);
                AppshellConfiguration.getInstance().openExternalUri(Uri.parse(downloadURL));
            }
        }
    }

    /**
     * Dispatches results on arg1, not on what. The base class handles the message first. For every
     * arg1 handled here, false is returned, so the message is reported as not consumed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (super.handleMessage(msg)) {
            return true;
        }

        // Messages that arrive with no getActivity() are ignored, so the switch below never runs without
        // it.
        if (getActivity() == null) {
            return false;
        }

        switch (msg.arg1) {
            // Shows a generic failure alert and stays on the screen.
            case 1:
                spcActivity.dismissProgress();
                spcActivity.showAlert(AppContext.getResources().getString(R.string.obj));
                break;
            // Only evaluation launches go on from here, by launching the item through
            // contentManager. Otherwise only the progress is dismissed.
            case 11:
                spcActivity.dismissProgress();

                if (isEval) {
                    contentManager.launch(content);
                }
                break;
            // One exit result has arrived. The pending count drops, and the screen pops once
            // nothing is left. For example, at 2 the first such result leaves 1 and nothing
            // happens; the next result reaches 0 and pops.
            case 24:
                apisWaitingFor--;
                LogUtil.logLong(logTag, "SUCCESSFULL_AICC_TINCAN_EXIT --> apisWaitingFor = " + apisWaitingFor);

                if (apisWaitingFor <= 0) {
                    runPopStack(0);
                }
                break;
            case 25:
                // The enrollment was updated (sync or enrollment detail): handed on as the result of code 25.
                onActivityResult(25, Activity.RESULT_OK, null);
                break;
            // Same launch rule as code 11, but the progress is left as it is.
            case 78:
                if (isEval) {
                    contentManager.launch(content);
                }
                break;
            // The content is ready to show. A non-evaluation item with a PIN asks for the PIN
            // first; anything else loads the view on the UI thread.
            case 27:
            case 110:
                spcActivity.dismissProgress();

                if (!isEval && content.isHasPin()) {
                    spcActivity.runOnUiThread(ContentPlayerFragment.this::showPinDialog);
                } else {
                    runLoadContentView();
                }
                break;
            // Dismisses progress and leaves the screen with no alert.
            case 356:
                spcActivity.dismissProgress();
                runPopStack(0);
                break;
            case 370:
                onCode(msg.arg1);
                break;
            // Shows an alert and stays on the screen, leaving the user to close it.
            case 26:
                spcActivity.dismissProgress();
                spcActivity.showAlert(AppContext.getResources().getString(R.string.content_player_alert));
                break;
            // Launch approved. The attempt limit is checked before anything loads.
            case 20: {
                spcActivity.dismissProgress();
                // A maxAllowed of 0 means no limit. For example, a max of 3 plus 1 additional
                // gives 4. A format 3 item with no PIN and 4 recorded attempts is reduced to 3 and
                // may launch; with 5 recorded it is reduced to 4, hits the limit and pops.
                int maxAllowed = content.getMaxAttempts() + content.getAdditionalAttempts();
                int attemptCount = contentStore.getAttempts(content.getContentContextId(), content.getSubscriptionId());

                ContentInfo contentInfo = content.getContentInfo();

                // Launches of these formats were already counted as an attempt before reaching here.
                if (!content.isHasPin() && (contentInfo.getContentFormat() == 3
                        || contentInfo.getContentFormat() == 8
                        || contentInfo.getContentFormat() == 2)) {
                    attemptCount -= 1;
                }

                // Limit Attempts
                if (maxAllowed != 0 && attemptCount >= maxAllowed) {
                    spcActivity.showAlert(AppContext.getResources().getString(R.string.content_player_alert_3));
                    runPopStack(0);
                    break;
                }

                // Non-evaluation items: a PIN item first waits until no requests are pending,
                // warning otherwise, and then asks for the PIN. Items without a PIN load directly.
                if (!isEval) {
                    if (content.isHasPin()) {
                        if (activity.getPendingRequestCount() > 0) {
                            activity.showAlert(AppContext.getResources().getString(R.string.content_player_alert_2));
                            break;
                        }

                        spcActivity.runOnUiThread(ContentPlayerFragment.this::showPinDialog);
                        break;
                    }
                    runLoadContentView();
                    break;
                }

                // For evaluation items, every format except 7 loads the view here; format 7 does
                // nothing in this case.
                if (contentInfo.getContentFormat() != 7) {
                    runLoadContentView();
                }
                break;
            }
            case 21:
                spcActivity.dismissProgress();

                // Pops before the alert is shown. The alert is still shown when getActivity() is null.
                if (getActivity() != null) {
                    runPopStack(0);
                }
                spcActivity.showAlert(AppContext.getResources().getString(R.string.error_text));
                break;
            // When launchContent set skipExitCheck, the progress stays up for this one result and
            // the flag is cleared; otherwise the progress is dismissed. The PIN rule that follows
            // matches case 27.
            case 22:
                if (!skipExitCheck) {
                    spcActivity.dismissProgress();
                } else {
                    skipExitCheck = false;
                }

                if (!isEval && content.isHasPin()) {
                    spcActivity.runOnUiThread(ContentPlayerFragment.this::showPinDialog);
                    break;
                }
                runLoadContentView();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Sets up the player view for the current content and starts loading it.
     */
    private void saveContentState() {
        // Picks one of five paths from the format, download state and connectivity. A downloaded
        // format 3 item is read from storage. Format 8 links, or file format 17, open outside.
        // Stored packages play from local files. Online content loads by URL. Anything else ends
        // with an error and an exit. runLoadContentView runs this on the UI thread.
        ContentInfo contentInfo = content.getContentInfo();
        AnalyticsUtil.INSTANCE.logContent("syslv000000000003816",
                String.valueOf(contentInfo.getContentFormat()));

        TextView titleTextView = rootView.findViewById(R.id.txtContentName);
        titleTextView.setText(contentInfo.getTitle());

        ImageButton menuButton = rootView.findViewById(R.id.btnPhoneToc);
        menuButton.setVisibility(View.GONE);

        LinearLayout sidePanel = rootView.findViewById(R.id.sidePanel);
        sidePanel.setVisibility(View.GONE);

        // setupWebView replaces this listener on every path that builds a WebView.
        menuButton.setOnClickListener(v -> toggleLayoutVisibility(sidePanel, v));

        // Vimeo and vzaar videos need a Referer header to play
        String url = ContentSession.getInstance().getContentUrl();
        // Matched as a substring anywhere in the session URL, and only for format 8 items not
        // marked complete. Such links are kept out of the external-open branch below and reach the
        // online path, which loads them with a Referer header.
        boolean isVimeoContent = contentInfo.getContentFormat() == 8
                && !contentInfo.isUrlTypeMarkComplete() && (url.contains("player.vimeo.com") ||
                url.contains("view.vzaar.com/"));

        // A downloaded format 3 package. The file inside its folder is named content or
        // content_encr plus the item's extension.
        if (contentInfo.getContentFormat() == 3 &&
                ScormContentManager.hasDownloadedContent(content.getAssignmentId())) {
            String key = contentStore.contentPath(content.getAssignmentId());
            AppshellConfiguration appCon = AppshellConfiguration.getInstance();
            SecurePrefs securePrefs = SecurePrefs.getInstance();
            // The name depends only on the stored file_name preference. For example, with
            // extension html and a stored name containing content_encr, the key ends in
            // /content_encr.html.
            if (appCon.isContentEncryptionEnabled()) {
                String fileName = securePrefs.getString("file_name");
                if (fileName.contains("content_encr")) {
                    key = key + "/" + "content_encr" + "." + contentInfo.getFileExtension();
                } else {
                    key = key + "/" + "content" + "." + contentInfo.getFileExtension();
                }
            } else {
                String fileName = securePrefs.getString("file_name");
                if (fileName.contains("content_encr")) {
                    key = key + "/" + "content_encr" + "." + contentInfo.getFileExtension();
                } else {
                    key = key + "/" + "content" + "." + contentInfo.getFileExtension();
                }
            }

            LogUtil.logLong(logTag, "Key::" + key);
            String contentExt = contentInfo.getFileExtension();
            // HTML files are read into memory and shown in the WebView. Any other extension goes
            // to SbxFileViewer on an IO coroutine scope, which reports back through
            // onLaunchResult.
            if (contentExt != null && contentExt.equals("html")) {
                spcActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                spcActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                setupWebView(contentInfo);
                WebViewConfig.configureSettings(webView, true);

                webView.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) ->
                        ContentPlayerFragment.this.onDownloadStartOffline(url1, userAgent, contentDisposition, mimetype, contentLength));

                webView.setWebChromeClient(new ChromeClient(false,
                        requireActivity().findViewById(R.id.fullScreen)));
                webView.setWebViewClient(new WebClient(contentInfo.getContentFormat()));
                webView.requestFocus();

                JsBridge bridge = new JsBridge(content.getAssignmentId(),
                        content.getSubscriptionId(),
                        content.getContentContextId(),
                        this);
                ContentSession.getInstance().setJsBridge(bridge);
                // Exposed to page script under the global name android. The same bridge is stored
                // in ContentSession so that other code can reach it.
                webView.addJavascriptInterface(bridge, "android");
                exitButton.setOnClickListener(v -> ContentPlayerFragment.this.onCloseClicked(v));

                // The whole file is read into memory and decoded as UTF-8. An empty array, from a
                // missing file or no cipher, loads an empty page.
                byte[] byteArr = loadContentData(key, contentInfo);
                String mediaKey = new String(byteArr, StandardCharsets.UTF_8);
                String base = null;
                // If the page contains either of the two video hosts, the stored server address
                // becomes the base URL, so the document gets that origin. Otherwise the base stays
                // null.
                if (mediaKey.contains("player.vimeo.com") || mediaKey.contains("view.vzaar.com/")) {
                    SecurePrefs pref = SecurePrefs.getInstance();
                    base = pref.getString("server");
                }
                webView.loadDataWithBaseURL(base, mediaKey, "text/html", "utf-8", null);
                // An HTML file that reaches the WebView counts as launched, so onCloseClicked
                // syncs for non-evaluation items.
                exitResult = true;
            } else {
                SbxFileViewer sbxFileViewer = new SbxFileViewer(activity, contentInfo, key, isLaunched ->
                        ContentPlayerFragment.this.onLaunchResult(isLaunched));
                spcActivity.showProgress(AppContext.getResources().getString(R.string.content_player_progress));
                sbxFileViewer.openFile(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
            }
        } else if (contentInfo.getContentFormat() == 8 &&
                (!contentInfo.isUrlTypeMarkComplete() || content.getContentInfo().getContentFileFormat() == 17)
                && !isVimeoContent) {
            // Format 8 links that are not marked complete (or are of file format 17) and are not
            // on the two video hosts do not play in the WebView. A file format 17 link to the
            // app's server first fetches a token through observeLaunchState. Anything else goes to
            // an external handler, whose boolean result is passed to finishWithResult.
            ContentSession.getInstance().setContentName(ContentSession.getInstance().getContentUrl());

            if (content.getContentInfo().getContentFileFormat() == 17 &&
                    AppshellConfiguration.getInstance().isServerLink(ContentSession.getInstance().getContentUrl())) {
                observeLaunchState(ContentSession.getInstance().getContentUrl());
            } else {
                Uri uri = Uri.parse(ContentSession.getInstance().getContentUrl());
                finishWithResult(AppshellConfiguration.getInstance().openExternalUri(uri));
            }
        } else if (contentInfo.getContentFormat() != 0 &&
                contentInfo.getContentFormat() != 22 &&
                (contentInfo.getContentFormat() != 7 ||
                        ScormContentManager.hasDownloadedContent(content.getAssignmentId())) &&
                (contentInfo.getContentFormat() != 2 ||
                        ScormContentManager.hasDownloadedContent(content.getAssignmentId())) &&
                (contentInfo.getContentFormat() != 3 ||
                        ScormContentManager.hasDownloadedContent(content.getAssignmentId()) ||
                        !contentInfo.isFileConverted()) &&
                contentInfo.getContentFormat() != 11 &&
                contentInfo.getContentFormat() != 18 &&
                contentInfo.getContentFormat() != 17 &&
                contentInfo.getContentFormat() != 1 &&
                contentInfo.getContentFormat() != 16 &&
                contentInfo.getContentFormat() != 21 &&
                (contentInfo.getContentFormat() != 8 ||
                        !contentInfo.isUrlTypeMarkComplete() && !isVimeoContent)) {
            // Locally stored package content
            spcActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            // Stored-package path. It is reached by formats 7 and 2 once downloaded, by format 3
            // items that are neither downloaded nor file-converted, and by formats not named in
            // the condition. Formats 0, 1, 8, 11, 16, 17, 18, 21 and 22 never come here.
            spcActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            setupWebView(contentInfo);
            WebViewConfig.configureSettings(webView, true);

            webView.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) ->
                    ContentPlayerFragment.this.onDownloadStartCached(url1, userAgent, contentDisposition, mimetype, contentLength));

            webView.setWebChromeClient(new ChromeClient(false,
                    getActivity().findViewById(R.id.fullScreen)));
            webView.setWebViewClient(new WebClient(contentInfo.getContentFormat()));
            webView.requestFocus();

            if (contentInfo.getContentFormat() == 2) {
                String launchFile = contentInfo.getStartFile() != null ? "/" + contentInfo.getStartFile() : "/index.html";
                String launchUrl = "http://appassets.androidplatform.net/" + content.getAssignmentId() + launchFile;
                LogUtil.logLong(logTag, launchUrl);
                webView.loadUrl(launchUrl);
                exitResult = true;
                // The lesson launch is reported in the background, and the Done button becomes
                // save-and-sync. This format gets no JavaScript bridge and no table of contents.
                contentManager.launchLessonQuietlyAsync(content);
                exitButton.setOnClickListener(v -> ContentPlayerFragment.this.onSyncClicked(v));
                return;
            }

            JsBridge bridge = new JsBridge(content.getAssignmentId(),
                    content.getSubscriptionId(),
                    content.getContentContextId(),
                    this);
            ContentSession.getInstance().setJsBridge(bridge);
            webView.addJavascriptInterface(bridge, "android");
            exitButton.setOnClickListener(v -> ContentPlayerFragment.this.onBackClicked(v));
            menuButton.setVisibility(View.VISIBLE);

            // The player and table of contents start only if the package is already on disk, yet
            // frameworkActive is set either way. An exception clears it, so onProgressChanged
            // never calls FrameworkTerminate after a start that failed.
            try {
                if (contentStore.contentExists(content.getAssignmentId())) {
                    contentStore.launchPlayer(content);
                    webHandler = new TocRenderer(webView, content, rootView, this);
                    webHandler.render();
                    contentStore.onPageEvent(webView, 0);
                }
                frameworkActive = true;
                navigatingAway = false;
                forceExit = false;
            } catch (Exception e) {
                e.printStackTrace();
                frameworkActive = false;
            }
        } else if (AppshellConfiguration.getInstance().isOnline()) {
            // Online path: the content is played from the network. The WebView cache is cleared
            // before the load.
            spcActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            spcActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            setupWebView(contentInfo);

            WebViewConfig.configureSettings(webView, true);

            webView.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) ->
                    ContentPlayerFragment.this.onDownloadStart(url1, userAgent, contentDisposition, mimetype, contentLength));

            // Tagged 8 for now. The block further down sets the real format again for the formats
            // it lists.
            webView.setTag(8);

            webView.clearCache(true);

            String contentUrl = ContentSession.getInstance().getContentUrl();
            // The session held no URL (null or the text "null"), so one is built. Most formats get
            // a launch URL for either the first navigation target (format 7 not at version 1.2) or
            // the table of contents. Formats 16, 1 and 21 use getRcsLaunchUrl. A failure is only
            // logged, and contentUrl stays null.
            if (contentUrl == null || contentUrl.equals("null")) {
                try {
                    if (contentInfo.getContentFormat() != 16 &&
                            contentInfo.getContentFormat() != 1 &&
                            contentInfo.getContentFormat() != 21) {
                        String contentToLaunch;

                        if (contentInfo.getContentFormat() == 7 &&
                                !contentInfo.getContentFormatVersion().equals("1.2")) {
                            final Pair<String, String> contentAndStatus = LessonLauncher.
                                    navigate2(content.getContentContextId(),
                                            content.getSubscriptionId(),
                                            AppConstants.startAction,
                                            contentInfo.getContentFormatVersion());

                            // If there is no target, or the status is not okSuffix, the renderer
                            // is sent code 368 and this method stops before anything loads.
                            if (contentAndStatus == null ||
                                    contentAndStatus.first == null ||
                                    !contentAndStatus.second.equals(AppConstants.okSuffix)) {
                                // launch already completed
                                Message message = new Message();
                                message.arg1 = 368;
                                webHandler.handleMessage(message);

                                return;
                            }
                            contentToLaunch = contentAndStatus.first;
                        } else {
                            contentToLaunch = LessonLauncher.getTocUrl(content.getContentContextId(),
                                    content.getSubscriptionId());
                        }

                        contentUrl = LessonLauncher.getLaunchUrl(content.getContentContextId(),
                                content.getSubscriptionId(),
                                contentToLaunch);
                    } else {
                        String contentToLaunch = LessonLauncher.getTocUrl(content.getContentContextId(),
                                content.getSubscriptionId());

                        contentUrl = LessonLauncher.getRcsLaunchUrl(content.getContentContextId(),
                                content.getSubscriptionId(),
                                contentToLaunch);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            JsBridge bridge = new JsBridge(content.getAssignmentId(),
                    content.getSubscriptionId(),
                    content.getContentContextId(),
                    this);
            webView.addJavascriptInterface(bridge, "android");
            String contentOwner = contentInfo.getContentProvider();

            // allowAll is true unless the provider is the one special-cased below or the format is
            // 7. ChromeClient passes it to pop-up windows and, when it is false, blanks the player
            // on window close.
            boolean showDefaultView = (contentOwner == null || !contentOwner.equals("cnven000000000000016"))
                    &&
                    (contentInfo.getContentFormat() != 7);

            webView.setWebChromeClient(new ChromeClient(showDefaultView,
                    requireActivity().findViewById(R.id.fullScreen)));

            webView.setWebViewClient(new WebClient(contentInfo.getContentFormat()));

            // size is 1 only for formats 0 and 22 whose URL is flagged as unsupported. Such URLs
            // get the static message page and open in the browser.
            int size = AppshellConfiguration.getInstance().isUnsupportedUrl(contentUrl) &&
                    (contentInfo.getContentFormat() == 0 ||
                            contentInfo.getContentFormat() == 22) ? 1 : 0;

            if (contentUrl != null && !contentUrl.equals("null")) {
                // For this provider, the page is a small placeholder whose onload calls
                // window.open with the URL, quoted by JSONObject.quote so it stays a single script
                // string. The heading sits 5% from the left on tablets and 20% otherwise.
                if (contentOwner != null && contentOwner.equals("cnven000000000000016")) {
                    String cnvenLoadStr = "<!DOCTYPE html>\n<html>\n<head>\n<style>\nh2 {\n" +
                            "  margin: 0;\n" +
                            "  position: absolute;\n" +
                            "  top: 40%;\n" +
                            "  left: ";
                    cnvenLoadStr += (AppshellConfiguration.getInstance().isTablet() ? "5" : "20") +
                            "%;\n}\n</style>\n<script language=\"javascript\">\nfunction loadContent()\n" +
                            "{ window.open(" + JSONObject.quote(contentUrl) + ");" +
                            "}\n</script>\n</head>\n<body bgcolor=\"#ffffff\" onload=\"loadContent();\">\n" +
                            "<h2>"
                            + AppContext.getResources().getString(R.string.content_player) +
                            "</h2>\n</body>\n</html>";

                    webView.loadDataWithBaseURL("", cnvenLoadStr, "text/html", "UTF-8", "");
                } else if (!contentUrl.contains("player.opensesame.com") && size == 0) {
                    // Usual case: the URL loads directly, with the stored server as Referer for
                    // the two video hosts.
                    if (isVimeoContent) {
                        // Add a Referrer to handle restricted domains.
                        HashMap<String, String> headers = new HashMap<>(1);
                        SecurePrefs pref = SecurePrefs.getInstance();
                        headers.put("Referer", pref.getString("server"));
                        webView.loadUrl(contentUrl, headers);
                    } else {
                        webView.loadUrl(contentUrl);
                    }
                } else {
                    // URLs on the host matched above, and unsupported URLs, get a static message
                    // page in the player while the URL itself opens in the browser.
                    String opensesameUnsupported = "<!DOCTYPE html>\n<html>\n<head>\n" +
                            "<style>\n" +
                            "h2 {\n" +
                            "  margin: 0;\n" +
                            "  position: absolute;\n" +
                            "  top: 40%;\n" +
                            "  left: ";
                    opensesameUnsupported += (AppshellConfiguration.getInstance().isTablet() ? "5" : "20") +
                            "%;\n}\n</style>\n</head>\n<body>\n<h2>"
                            + AppContext.getResources().getString(R.string.content_player) +
                            "</h2>\n</body>\n</html>\n\n";

                    webView.loadDataWithBaseURL("", opensesameUnsupported, "text/html", "UTF-8", "");
                    AppshellConfiguration.getInstance().openUriInBrowser(spcActivity, Uri.parse(contentUrl));
                }
            } else {
                // No URL was found or could be built, so the user gets an alert and the screen
                // closes.
                spcActivity.showAlert(AppContext.getResources().getString(R.string.obj));
                runPopStack(0);
            }

            // For these formats the WebView is tagged with the real format and the menu button is
            // shown. Format 17 also gets a second bridge under the same name.
            if (contentInfo.getContentFormat() == 0 ||
                    contentInfo.getContentFormat() == 22 ||
                    contentInfo.getContentFormat() == 7 ||
                    contentInfo.getContentFormat() == 2 ||
                    contentInfo.getContentFormat() == 11 ||
                    contentInfo.getContentFormat() == 1 ||
                    contentInfo.getContentFormat() == 18 ||
                    contentInfo.getContentFormat() == 17 ||
                    contentInfo.getContentFormat() == 21 ||
                    contentInfo.getContentFormat() == 8 && !isVimeoContent) {
                webView.setTag(contentInfo.getContentFormat());
                menuButton.setVisibility(View.VISIBLE);

                if (contentInfo.getContentFormat() == 17) {
                    JsBridge jsbridge = new JsBridge(content.getAssignmentId(),
                            content.getSubscriptionId(), content.getContentContextId(),
                            this);
                    webView.addJavascriptInterface(jsbridge, "android");
                }
            }

            // The table of contents is built for every online launch, whatever the format.
            webHandler = new TocRenderer(webView, content, rootView, this);

            webHandler.render();

            String sessionUrl = ContentSession.getInstance().getContentUrl();
            // If the session still has no URL for one of these formats, the stored response text
            // is shown, or a default message when it is missing. OK then runs the exit in
            // onExitConfirmed.
            if ((sessionUrl == null || sessionUrl.equals("null")) &&
                    (contentInfo.getContentFormat() == 0 ||
                            contentInfo.getContentFormat() == 22 ||
                            contentInfo.getContentFormat() == 18 ||
                            contentInfo.getContentFormat() == 11 ||
                            contentInfo.getContentFormat() == 17 ||
                            contentInfo.getContentFormat() == 7 ||
                            contentInfo.getContentFormat() == 2 ||
                            contentInfo.getContentFormat() == 13 ||
                            contentInfo.getContentFormat() == 1 ||
                            contentInfo.getContentFormat() == 16 ||
                            contentInfo.getContentFormat() == 21 ||
                            contentInfo.getContentFormat() == 8)) {
                AlertDialog alert = new AlertDialog.Builder(spcActivity).create();
                alert.setTitle(AppContext.getResources().getString(R.string.message_title));

                String failReason = ContentSession.getInstance().getResponseData();

                if (failReason == null || failReason.equals("null")) {
                    failReason = AppContext.getResources().getString(R.string.fail_reason);
                }

                alert.setMessage(failReason);

                alert.setButton(DialogInterface.BUTTON_POSITIVE, AppContext.getResources().getString(R.string.ok_button),
                        (dialog, which) -> ContentPlayerFragment.this.onExitConfirmed(contentInfo,
                                dialog, which));
                alert.show();
                ThemeUtil.styleAlertDialog(alert);
            }

            // The response text is cleared after it has been read, so a later launch starts
            // without it.
            exitButton.setOnClickListener(v -> ContentPlayerFragment.this.onPlayClicked(contentInfo, v));
            ContentSession.getInstance().setResponseData(null);

            // Here only video-host links and formats 2 and 3 count as launched. The value reaches
            // the target fragment under key "363" when the screen pops.
            exitResult = isVimeoContent || contentInfo.getContentFormat() == 2 || contentInfo.getContentFormat() == 3;
        } else {
            showErrorAndExit(AppContext.getResources().getString(R.string.error_and_exit));
        }
    }

    /**
     * Builds a new WebView inside webContainer for each launch, copying the container's layout
     * params and tagging it with the content format. It also hides the menu button and side panel
     * and binds the menu toggle, so callers that want the button show it again themselves.
     */
    private void setupWebView(ContentInfo contentInfo) {
        ImageButton menuButton = rootView.findViewById(R.id.btnPhoneToc);
        menuButton.setVisibility(View.GONE);

        LinearLayout sidePanel = rootView.findViewById(R.id.sidePanel);
        sidePanel.setVisibility(View.GONE);

        menuButton.setOnClickListener(v -> toggleLayoutVisibilityAlt(sidePanel, v));

        LinearLayout webContainer = rootView.findViewById(R.id.webContainer);

        webView = new WebView(requireContext());
        WebViewConfig.setupWebView(webView);
        webView.setLayoutParams(webContainer.getLayoutParams());

        webContainer.addView(webView);

        webView.setTag(contentInfo.getContentFormat());
    }

    /**
     * Copies the given input stream into a new file on the Saba file system and closes both passed streams.
     *
     * @param outputFilePath the path of the file the contents are written to
     * @param in             the inputstream to read off of
     * @param sabaFIS        the already constructed file input stream that wraps in
     * @return the written file
     */
    private SabaFile copyStreamToSabaFile(String outputFilePath,
                                          InputStream in,
                                          SabaFileInputStream sabaFIS) {
        SabaFile outfile = AppshellConfiguration.
                getInstance().
                getDeviceInfo().
                createSabaFile(outputFilePath);
        // The file is made readable before and after writing. On failure the error is logged, and
        // shown if the file was not found, and the file is returned anyway, possibly empty or
        // partly written.
        outfile.setReadable(true, true);

        OutputStream fos = null;
        try {
            fos = outfile.getOutputStream();

            // Copies in 2 KB chunks until read returns 0 or -1.
            byte[] buff = new byte[2048];
            int bufLen;

            while ((bufLen = in.read(buff)) > 0) {
                fos.write(buff, 0, bufLen);
            }
        } catch (FileNotFoundException e) {
            LogUtil.logMessage(logTag + "::" + getString(R.string.log_message));
            spcActivity.showMessage(getString(R.string.log_message));
            e.printStackTrace();
        } catch (IOException e) {
            LogUtil.logMessage(logTag + "::" + e.getMessage());
            e.printStackTrace();
        } finally {
            // All three streams are closed whatever happened. Each close has its own try, so one
            // failing close does not skip the others.
            try {
                sabaFIS.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        outfile.setReadable(true, true);

        return outfile;
    }

    /**
     * A modal PIN prompt that back and outside touches cannot close. OK goes to onPinEntered and
     * Cancel to onPinCancelled, which leaves the screen. It sets enrollmentDialogShown, so a later
     * teardown reports the exit time.
     */
    private void showPinDialog() {
        activity.dismissProgress();
        enrollmentDialogShown = true;

        final AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
        final View layout = LayoutInflater.from(requireContext()).inflate(R.layout.content_pin_based, null);

        Button okCustomButton = layout.findViewById(R.id.btnPinOk);
        ThemeUtil.applyPrimaryButtonStyle(okCustomButton);

        final EditText userInput = layout.findViewById(R.id.txtEnterPin);
        ThemeUtil.applyEditTextTint(userInput, true);
        userInput.addTextChangedListener(new ButtonEnableWatcher(okCustomButton));
        userInput.requestFocus();

        okCustomButton.setOnClickListener(view -> ContentPlayerFragment.this.onPinEntered(userInput, dialog, view));

        Button cancelCustomButton = layout.findViewById(R.id.btnPinCancel);
        ThemeUtil.applyAccentTextStyle(cancelCustomButton);
        cancelCustomButton.setOnClickListener(view -> ContentPlayerFragment.this.onPinCancelled(dialog, view));

        dialog.setView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        ThemeUtil.styleAlertDialog(dialog);
    }

    /**
     * Builds a decryption cipher keyed by the content id. On any failure the reason is logged and
     * shown to the user, and null is returned, which loadContentData treats as nothing to load.
     */
    private Cipher createDecryptCipher(ContentInfo contentInfo) {
        Cipher cipher = null;

        try {
            cipher = CipherUtil.getCipher(CipherUtil.CipherMode.DECRYPT, contentInfo.getId());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

            LogUtil.logMessage(logTag + "::" + String.format(getString(R.string.AlgoNotFound), ""));
            spcActivity.showMessage(String.format(getString(R.string.AlgoNotFound), ""));
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();

            LogUtil.logMessage(logTag + "::" + getString(R.string.NoSuchPadding));
            spcActivity.showMessage(getString(R.string.NoSuchPadding));
        } catch (Exception e) {
            e.printStackTrace();

            LogUtil.logMessage(logTag + "::" + String.format(getString(R.string.AlgoNotFound), ""));
            spcActivity.showMessage(String.format(getString(R.string.AlgoNotFound), ""));
        }

        return cipher;
    }

    /**
     * Reads the stored file at key into memory. It is first copied into tmpContent.<extension>
     * under the root, decrypted on the way when the stored file name contains content_encr, then
     * read back whole. Returns an empty array when the file is missing, no cipher can be made, or
     * I/O fails.
     */
    private byte[] loadContentData(String key, ContentInfo contentInfo) {
        byte[] byteArr = new byte[0];

        SabaFile sabaFile = sabaFileSystem.createSabaFile(key);

        if (sabaFile.exists()) {
            try {
                String tempFileName = sabaFileSystem.getRoot() + "tmpContent" + "." + contentInfo.getFileExtension();
                SabaFileInputStream sabaInput = openSabaInputStream(key);

                SabaFile tmpSabaFile;

                if (SecurePrefs.getInstance().getString("file_name").contains("content_encr")) {
                    Cipher cipher = createDecryptCipher(contentInfo);
                    if (cipher == null) {
                        sabaInput.close();
                        return byteArr;
                    }
                    InputStream cis = sabaInput.getCipherInputStream(cipher);
                    tmpSabaFile = copyStreamToSabaFile(tempFileName, cis, sabaInput);
                } else {
                    InputStream in = sabaInput.getInputStream();
                    tmpSabaFile = copyStreamToSabaFile(tempFileName, in, sabaInput);
                }

                SabaFileInputStream fin = sabaFileSystem.createSabaFileInputStream(tmpSabaFile);

                try {
                    byteArr = new byte[fin.available()];

                    fin.read(byteArr);
                } finally {
                    fin.close();
                    // The temp copy is deleted as soon as its bytes are in memory, even if the
                    // read threw.
                    new File(tempFileName).delete();
                }
            } catch (IOException e1) {
                LogUtil.logMessage(logTag + "::" + "MyWebViewClient:getDataToLoad() - " + e1.getMessage());
                e1.printStackTrace();
            }
        }

        return byteArr;
    }

    /**
     * @param key the relative full path to the target file
     * @return the input stream, or {@code null} if the file could not be opened
     */
    private SabaFileInputStream openSabaInputStream(String key) {
        SabaFileInputStream sabaInput;

        try {
            // A missing file is both logged and shown to the user before null is returned.
            sabaInput = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFileInputStream(key);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtil.logMessage(logTag + "::" + getString(R.string.log_message));
            spcActivity.showMessage(getString(R.string.log_message));
            sabaInput = null;
        }

        return sabaInput;
    }

    /**
     * Watches the repository's result for the launch target, with this fragment as the lifecycle
     * owner. Each state goes to onContentStatusChanged, and on success the meeting link is opened
     * with the token.
     */
    private void observeLaunchState(String launchTarget) {
        viewModel.
                loadUrl(launchTarget).
                observe(this, resource
                        -> ContentPlayerFragment.this.onContentStatusChanged(resource));
    }

    /**
     * Opens this app's system details page with request code 377. Coming back from it runs the 377
     * branch of onActivityResult, which grants whatever page resources the OS now allows.
     */
    private void openAppSettings() {
        Context curContext = requireContext();
        if (curContext != null) {
            Uri uri = Uri.parse("package:" + requireContext().getPackageName());
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);

            startActivityForResult(intent, 377);
        }
    }

    /**
     * grantedRequest holds the OS permission names that are still missing. If there are any, they
     * are requested from the system with code 377 and onRequestPermissionsResult continues. If
     * none are missing, the page request is granted in full at once.
     */
    private void grantPermissions(ArrayList<String> grantedRequest) {
        int size = grantedRequest.size();

        if (size > 0) {
            LogUtil.logLong(logTag, "requesting permissions" + grantedRequest.toString());
            requestPermissions(grantedRequest.toArray(new String[size]), 377);
        } else {
            permissionRequest.grant(permissionRequest.getResources());
            grantedPermissions.addAll(Arrays.asList(permissionRequest.getResources()));
            LogUtil.logLong(logTag, "granting permissions" + Arrays.toString(permissionRequest.getResources()));
        }

    }

    /**
     * Done-button action for format 2. The package folder is saved to ContentSession's archive,
     * then the sync and the lesson exit both start, leaving two pending calls before the screen
     * pops, and the WebView is paused.
     */
    private void syncAndSaveContent() {
        SabaFile sabaContent = sabaFileSystem.createSabaFile(ScormContentManager.baseDir + File.separator + content.getAssignmentId());
        ContentSession.getInstance().saveContentArchive(sabaContent);

        exitAndSync();

        apisWaitingFor++;
        LogUtil.logLong(logTag, "play content 4 --> apisWaitingFor = " + apisWaitingFor);
        contentManager.exitLessonAsync(content, regId, isEval);

        webView.onPause();
    }

    /**
     * Back-key handling that chooses an exit by format. Every path returns false, including the
     * one through showExitDialog.
     */
    private boolean handleBackPressed() {
        int epcContentType = content.getContentInfo().getContentFormat();
        String fileExt = content.getContentInfo().getFileExtension();

        // Format 7 at version 1.2: the flags are set and frame 1 is blanked, so onProgressChanged
        // calls FrameworkTerminate when that load completes. The package is archived and the
        // lesson exit is sent. Without a WebView the screen pops at once.
        if (epcContentType == 7 &&
                content.getContentInfo().getContentFormatVersion().equals("1.2")) {
            ContentSession.getInstance().setContentType("");
            finishing = true;
            forceExit = true;
            navigatingAway = true;

            if (webView != null) {
                webView.loadUrl("javascript:parent.frames[1].location = 'about:blank';");
            } else {
                runPopStack(0);
            }

            SabaFile sabaContent = sabaFileSystem.createSabaFile(ScormContentManager.
                    baseDir + File.separator + content.getAssignmentId());

            ContentSession.getInstance().saveContentArchive(sabaContent);

            apisWaitingFor++;
            LogUtil.logLong(logTag, "handleBackPressed 1 --> apisWaitingFor = " + apisWaitingFor);
            contentManager.exitLessonAsync(content, regId, isEval);
            return false;
        }

        // Formats not in this list leave without the shared sync below. Format 2, one of them,
        // saves and syncs through syncAndSaveContent.
        if (epcContentType != 0 &&
                epcContentType != 22 &&
                epcContentType != 18 &&
                epcContentType != 17 &&
                epcContentType != 11 &&
                epcContentType != 12 &&
                epcContentType != 13 &&
                epcContentType != 1 &&
                epcContentType != 21 &&
                epcContentType != 7 &&
                epcContentType != 8 &&
                epcContentType != 3) {
            if (epcContentType == 2) {
                syncAndSaveContent();
            }
            return false;
        }

        // Format 1 blanks frame 1. Formats 17, 7 and HTML format 3 get their own handling below
        // before the shared sync.
        if (epcContentType == 1) {
            if (webView != null) {
                webView.loadUrl("javascript:parent.frames[1].location = 'about:blank';");
            }
        } else {
            // Format 17 asks the page to close itself and returns without starting the sync or the
            // lesson exit here.
            if (epcContentType == 17) {
                if (webView != null) {
                    webView.loadUrl("javascript:mobileHandleWindowClose();");
                    try {
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    LogUtil.logLong(logTag, "handleBackPressed 2 --> apisWaitingFor = " + apisWaitingFor);
                }

                return false;
            }

            // Format 7 at other versions offers the exit dialog. With no activity it falls through
            // to the blank page and the shared exit.
            if (epcContentType == 7 && getActivity() != null) {
                return showExitDialog();
            }

            // Local HTML of format 3 walks back through the WebView history first. Only at the
            // first page does back reach the shared sync.
            if (epcContentType == 3 &&
                    fileExt != null && fileExt.equals("html")) {
                if (webView.canGoBack()) {
                    webView.goBack();

                    return false;
                }
            } else {
                if (webView != null) {
                    webView.loadUrl("about:blank");
                }
            }
        }

        // Shared exit: the sync plus the lesson exit, each counted in apisWaitingFor.
        spcActivity.showProgress(getResources().getString(R.string.progress));
        exitAndSync();

        if (content != null) {
            apisWaitingFor++;
            LogUtil.logLong(logTag, "handleBackPressed 3 --> apisWaitingFor = " + apisWaitingFor);

            contentManager.exitLessonAsync(content, regId, isEval);
        }

        return false;
    }

    /**
     * User has requested the content be quit.
     * The dialog offers exit, suspend, discard and cancel.
     */
    private boolean showExitDialog() {
        // With exit options on, a dialog offers finish, resume later, discard (wired only when
        // allowed) and cancel, each handled by DialogButtonListener; tablets get a bottom sheet.
        // Without options, frame 1 is blanked and suspendAllRequest is sent, or exitAllAction when
        // isRelaxScorm2004 is set.
        if (content.getContentInfo().isShowExitOptions()) {
            View modeSelect = getLayoutInflater().inflate(R.layout.scorm2004_exitoptions, null);
            Dialog exitDialog;

            if (AppshellConfiguration.getInstance().isTablet()) {
                exitDialog = new BottomSheetDialog(getActivity());
                exitDialog.setContentView(modeSelect);
            } else {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setView(modeSelect);

                exitDialog = dialogBuilder.create();
            }

            exitDialog.setCancelable(false);
            exitDialog.show();

            DialogButtonListener buttonListener = new DialogButtonListener(exitDialog);

            Button exitAll = modeSelect.findViewById(R.id.exitAndFinish_scorm2004);
            ThemeUtil.applyAccentTextStyle(exitAll);
            exitAll.setOnClickListener(buttonListener);

            Button exitSuspend = modeSelect.findViewById(R.id.exitAndResumeLater_scorm2004);
            ThemeUtil.applyAccentTextStyle(exitSuspend);
            exitSuspend.setOnClickListener(buttonListener);

            Button exitDiscard = modeSelect.findViewById(R.id.exitWOSaving_scorm2004);
            ThemeUtil.applyAccentTextStyle(exitDiscard);

            if (content.getContentInfo().isShowExitWithoutSaving()) {
                exitDiscard.setVisibility(View.VISIBLE);
                exitDiscard.setOnClickListener(buttonListener);
            }

            Button exitCancel = modeSelect.findViewById(R.id.cancel_scorm2004);
            ThemeUtil.applyAccentTextStyle(exitCancel);
            exitCancel.setOnClickListener(buttonListener);
        } else {
            if (contentManager != null && content != null) {
                if (webView != null) {
                    webView.loadUrl("javascript:parent.frames[1].location = 'about:blank';");
                }

                if (content.getContentInfo().isRelaxScorm2004()) {
                    contentManager.launchNavigatedAsync(AppConstants.exitAllAction, content);
                } else {
                    contentManager.launchNavigatedAsync(AppConstants.suspendAllRequest, content);
                }
            }
        }
        return false;
    }

    /**
     * Builds the prompt for a page permission request. With isAsking true, for a new request, any
     * resource not yet in grantedPermissions is named. With false, after a denial, only resources
     * whose OS permission is missing are named. Either way grantedRequest collects the missing OS
     * permissions. If nothing is named, the request is granted at once.
     */
    private void showPermissionDialog(boolean isAsking) {
        String[] resources = permissionRequest.getResources();

        StringBuilder deniedPermissions = null;
        ArrayList<String> grantedRequest = new ArrayList<>();
        for (String request : resources) {
            if (request.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                // For example, a new request for video and audio where neither was granted before
                // names both. If only the microphone's OS permission is missing, grantedRequest
                // holds just RECORD_AUDIO.
                if (!grantedPermissions.contains(request) && isAsking) {
                    deniedPermissions = new StringBuilder(getString(R.string.content_player_denied_permissions));
                }
                if (!permissionChecker.isGranted(Manifest.permission.CAMERA)) {
                    grantedRequest.add(Manifest.permission.CAMERA);
                    if (!isAsking) {
                        deniedPermissions = new StringBuilder(getString(R.string.content_player_denied_permissions));
                    }
                }
            }

            if (request.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                if (!grantedPermissions.contains(request) && isAsking) {
                    if (deniedPermissions != null) {
                        deniedPermissions.append(" ");
                        deniedPermissions.append(getString(R.string.append));
                        deniedPermissions.append(" ");
                        deniedPermissions.append(getString(R.string.denied_permissions));
                    } else {
                        deniedPermissions = new StringBuilder(getString(R.string.denied_permissions));
                    }
                }

                if (!permissionChecker.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    grantedRequest.add(Manifest.permission.RECORD_AUDIO);
                    if (!isAsking) {
                        if (deniedPermissions != null) {
                            deniedPermissions.append(" ");
                            deniedPermissions.append(getString(R.string.append));
                            deniedPermissions.append(" ");
                            deniedPermissions.append(getString(R.string.denied_permissions));
                        } else {
                            deniedPermissions = new StringBuilder(getString(R.string.denied_permissions));
                        }
                    }
                }
            }
        }

        // The positive button passes grantedRequest to grantPermissions, which asks the OS or
        // grants at once. The negative button, present only when asking, dismisses and shows a
        // snackbar, leaving the page request unanswered.
        if (deniedPermissions != null) {
            AlertDialog alert = new AlertDialog.Builder(spcActivity).create();
            alert.setTitle(null);
            alert.setCancelable(false);

            // content_player_2 takes the requesting origin and then the list of named resources.
            String alertString = String.format(AppContext.getResources().
                            getString(R.string.content_player_2),
                    permissionRequest.getOrigin(),
                    deniedPermissions.toString());
            alert.setMessage(alertString);

            String alertButtonLabel;
            if (isAsking) {
                alertButtonLabel = AppContext.getResources().getString(R.string.alert_button_label);
            } else {
                alertButtonLabel = AppContext.getResources().getString(R.string.title_view_char_sequence);
            }
            alert.setButton(DialogInterface.BUTTON_POSITIVE, alertButtonLabel,
                    (dialog, which) -> ContentPlayerFragment.this.onPermissionDialogGranted(grantedRequest, dialog, which));

            if (isAsking) {
                String negButtonTitle = AppContext.getResources().getString(R.string.neg_button_title);
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, negButtonTitle,
                        (dialog, which) -> ContentPlayerFragment.this.onPermissionDialogDenied(dialog, which));
            }
            alert.show();
            ThemeUtil.styleAlertDialog(alert);
        } else {
            permissionRequest.grant(permissionRequest.getResources());
            LogUtil.logLong(logTag, "granting cached permissions" + Arrays.toString(permissionRequest.getResources()));
        }
    }

    private void pauseWebView() {
        webView.onPause();
    }

    /**
     * Runs on the worker thread started by onEventInfo. Blank input only shows a snackbar;
     * otherwise the exit event is posted. Enrollments are then reloaded and the detail fetched and
     * stored. Finally a code 25 message goes to handleMessage, which leads to onEnrollmentUpdated
     * and the decrement matching onEventInfo's increment.
     */
    private void sendEnrollmentDetail(String eventInfo) {
        if (!isEval) {
            AnalyticsUtil.INSTANCE.trackModule("syslv000000000003828");
        }

        LogUtil.logLong("contentPlay", eventInfo);

        if (eventInfo.equals("")) {
            LogUtil.logLong("contentPlay", "error ------ eventInfo is empty from server callback");
            SnackbarHelper2.INSTANCE.showWithAction(0,
                    getString(R.string.skill_detail_message),
                    rootView);
        } else {
            // The event is posted from the constructor, synchronously on this worker thread, with
            // the onLessonExit tag.
            new PlayerEventPostRequest(content.getContentContextId(),
                    content.getSubscriptionId(),
                    "A001",
                    "onLessonExit",
                    eventInfo,
                    null);

            if (PlayerEventPostRequest.hasError) {
                PlayerEventPostRequest.hasError = false;
                LogUtil.logLong("contentPlay", PlayerEventPostRequest.errorMessage + ";; error");

                SnackbarHelper2.INSTANCE.showWithAction(0,
                        PlayerEventPostRequest.errorMessage,
                        rootView);
            }
        }

        EnrollmentUtils.getInstance().loadEnrollments();

        String strJSONResponse = new EnrollmentDetailGetRequest(regId).getResponse();

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(strJSONResponse);
        } catch (Exception e) {
            e.printStackTrace();
            // An unparseable response becomes a null JSONObject. The detail built from it is not
            // stored.
            jsonObject = null;
        }

        CourseDetail2 enrollment = new CourseDetail2(jsonObject);

        if (jsonObject != null) {
            AppshellConfiguration.getInstance().putEnrollmentDetail(enrollment);
        } else {
            LogUtil.logLong("contentPlay", "error ------ enrollment detail response could not be parsed");
            SnackbarHelper2.INSTANCE.showWithAction(0,
                    getString(R.string.skill_detail_message),
                    rootView);
        }

        LogUtil.logLong("AICC", "EnrollmentDetail Req");

        // Both arg1 and what are set to 25, because handleMessage switches on arg1. obj carries
        // the detail.
        Message msgObject = new Message();
        msgObject.arg1 = 25;
        msgObject.what = msgObject.arg1;
        msgObject.obj = enrollment;

        handleMessage(msgObject);
    }

    /**
     * Success passes the token string to onSessionTokenReceived. Loading shows progress. Error
     * dismisses it and shows the message in a dialog whose dismissal DismissDialogListener
     * handles.
     */
    private void onContentStatusChanged(Resource2 loadState) {
        if (loadState.getState() == Status.SUCCESS) {
            onSessionTokenReceived((String) loadState.getValue());
        } else if (loadState.getState() == Status.LOADING) {
            spcActivity.showProgress(getResources().getString(R.string.progress_dialog));
        } else if (loadState.getState() == Status.ERROR) {
            spcActivity.dismissProgress();
            showAlertDialog(loadState.getInfo(), null,
                    new DismissDialogListener(this));
        }
    }

    //region Clicking Handlers

    private void onPermissionDialogGranted(ArrayList<String> grantedRequest, DialogInterface dialog, int which) {
        grantPermissions(grantedRequest);
    }

    /**
     * Dismissing leaves the page's permission request neither granted nor denied.
     */
    private void onPermissionDialogDenied(DialogInterface dialog, int which) {
        dialog.dismiss();

        SnackbarHelper2.INSTANCE.show(0, getString(R.string.show), rootView);
    }

    /**
     * Dismissing the format 23 notice closes the player.
     */
    private void onEnrollmentDismissed(DialogInterface dialog) {
        runPopStack(0);
    }

    /**
     * Runs on the UI thread once enrollment data is refreshed. It restores the fixed orientation
     * and the pan soft-input mode that saveContentState had replaced, then counts one pending call
     * as done and pops when none remain.
     */
    private void onEnrollmentUpdated() {
        spcActivity.dismissProgress();

        if (AppshellConfiguration.getInstance().isPortraitMode()) {
            spcActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            spcActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        spcActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        apisWaitingFor--;

        LogUtil.logLong(logTag, "UPDATE_ENROLLMENT --> apisWaitingFor = " + apisWaitingFor);

        if (apisWaitingFor <= 0) {
            runPopStack(0);
        }
    }

    /**
     * Downloads on the online path. The file name is guessed from the URL, disposition and MIME
     * type, and the file is downloaded with this fragment as listener.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        LogUtil.logLong(logTag, "onDownloadStart-> url =" + url + "\n userAgent=" + userAgent +
                "\n contentDisposition =" + contentDisposition + "\n mimetype=" + mimetype + "\n contentLength=" + contentLength);

        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        DownloadHelper.getInstance().download(url, fileName, this);
    }

    /**
     * OK on the missing-URL alert. The page is blanked the way the format needs, then the sync and
     * lesson exit start. Format 17 only asks the page to close and returns, so nothing is counted
     * and the progress stays up.
     */
    private void onExitConfirmed(ContentInfo contentInfo, DialogInterface dialog, int which) {
        spcActivity.showProgress(AppContext.getResources().getString(R.string.progress));

        if (contentInfo.getContentFormat() == 7) {
            ContentSession.getInstance().setContentType("");
            navigatingAway = true;
            forceExit = true;
            webView.loadUrl("javascript:parent.frames[1].location = 'about:blank';");
            // Format 7 also archives the package folder.
            ContentSession.getInstance().saveContentArchive(sabaFileSystem.createSabaFile(contentStore.contentPath(content.getAssignmentId())));
        } else if (contentInfo.getContentFormat() == 1) {
            webView.loadUrl("javascript:parent.frames[1].location = 'about:blank';");
        } else {
            if (contentInfo.getContentFormat() == 17) {
                webView.loadUrl("javascript:mobileHandleWindowClose();");
                try {
                    Thread.sleep(15);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LogUtil.logLong(logTag, "play content 1 --> apisWaitingFor = " + apisWaitingFor);
                return;
            }
            webView.loadUrl("about:blank");
        }

        exitAndSync();

        apisWaitingFor++;
        LogUtil.logLong(logTag, "playcontent 2 --> apisWaitingFor = " + apisWaitingFor);
        contentManager.exitLessonAsync(content, regId, isEval);
        webView.onPause();
    }

    /**
     * Done button on the online path; formats not in the list do nothing. Format 7 at 1.2 and
     * format 1 blank frame 1. Format 17 asks the page to close and returns. Format 7 at other
     * versions shows the exit dialog and returns. The rest load about:blank. Then the sync and
     * lesson exit start.
     */
    private void onPlayClicked(ContentInfo contentInfo, View v) {
        int epcContentType = contentInfo.getContentFormat();
        if (epcContentType == 0 ||
                epcContentType == 22 ||
                epcContentType == 18 ||
                epcContentType == 11 ||
                epcContentType == 17 ||
                epcContentType == 7 ||
                epcContentType == 13 ||
                epcContentType == 1 ||
                epcContentType == 16 ||
                epcContentType == 21 ||
                epcContentType == 8 ||
                epcContentType == 2 ||
                epcContentType == 3) {
            // finishing is set before the early returns too, so navigateToMobile ignores requests
            // until a page finishes loading.
            finishing = true;

            if (epcContentType == 7 &&
                    contentInfo.getContentFormatVersion().equals("1.2")) {
                spcActivity.showProgress(AppContext.getResources().getString(R.string.progress));

                ContentSession.getInstance().setContentType("");
                navigatingAway = true;
                forceExit = true;
                webView.loadUrl("javascript:parent.frames[1].location = 'about:blank';");
            } else if (epcContentType == 1) {
                spcActivity.showProgress(AppContext.getResources().getString(R.string.progress));
                webView.loadUrl("javascript:parent.frames[1].location = 'about:blank';");
            } else {
                if (epcContentType == 17) {
                    spcActivity.showProgress(AppContext.getResources().getString(R.string.progress));

                    webView.loadUrl("javascript:mobileHandleWindowClose();");
                    try {
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    LogUtil.logLong(logTag, "play content 3 --> apisWaitingFor = " + apisWaitingFor);
                    return;
                }
                if (getActivity() != null && epcContentType == 7 &&
                        !contentInfo.getContentFormatVersion().equals("1.2")) {
                    showExitDialog();
                    return;
                }
                spcActivity.showProgress(AppContext.getResources().getString(R.string.progress));
                webView.loadUrl("about:blank");
            }

            exitAndSync();

            apisWaitingFor++;
            LogUtil.logLong(logTag, "play content 4 --> apisWaitingFor = " + apisWaitingFor);
            contentManager.exitLessonAsync(content, regId, isEval);
            webView.onPause();
        }
    }

    /**
     * For stored package content: a link DownloadHelper can open directly is opened; otherwise it
     * is downloaded as on the online path.
     */
    private void onDownloadStartCached(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        LogUtil.logLong(logTag, "onDownloadStart for downloaded content -> url =" + url + "\n userAgent=" + userAgent +
                "\n contentDisposition =" + contentDisposition + "\n mimetype=" + mimetype + "\n contentLength=" + contentLength);

        if (!DownloadHelper.getInstance().openUrl(url)) {
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
            DownloadHelper.getInstance().download(url, fileName, this);
        }
    }

    private void onSyncClicked(View v) {
        syncAndSaveContent();
    }

    /**
     * Done button for stored package content. When the framework is running, exit time is reported
     * and frame 1 is blanked with forceExit and navigatingAway set, so onProgressChanged calls
     * FrameworkTerminate. The WebView is then paused and the package archived; no sync or lesson
     * exit starts here. Otherwise the screen just pops.
     */
    private void onBackClicked(View v) {
        finishing = true;
        if (frameworkActive) {
            tearDownContentView();
            ContentSession.getInstance().setContentType("");
            navigatingAway = true;
            forceExit = true;
            webView.loadUrl("javascript:parent.frames[1].location = 'about:blank';");
            webView.onPause();
            ContentSession.getInstance().saveContentArchive(sabaFileSystem.createSabaFile(contentStore.contentPath(content.getAssignmentId())));
        } else {
            runPopStack(0);
        }
    }

    /**
     * Switches the side panel between visible and gone. Any state other than VISIBLE, including
     * INVISIBLE, becomes visible.
     */
    private static void toggleLayoutVisibility(LinearLayout side, View v) {
        if (side.getVisibility() == View.VISIBLE) {
            side.setVisibility(View.GONE);
        } else {
            side.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same handling as onDownloadStartCached, used for downloaded HTML of format 3.
     */
    private void onDownloadStartOffline(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        LogUtil.logLong(logTag, "onDownloadStart for downloaded content -> url =" + url + "\n userAgent=" + userAgent +
                "\n contentDisposition =" + contentDisposition + "\n mimetype=" + mimetype + "\n contentLength=" + contentLength);

        if (!DownloadHelper.getInstance().openUrl(url)) {
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
            DownloadHelper.getInstance().download(url, fileName, this);
        }
    }

    /**
     * Done button for downloaded HTML. PIN items record the launch. Non-evaluation content that
     * counts as launched syncs, and the screen leaves once apisWaitingFor drops back; otherwise
     * the screen pops now.
     */
    private void onCloseClicked(View v) {
        if (content.isHasPin()) {
            contentStore.saveContentRecord(content);
        }

        if (!isEval && exitResult) {
            exitAndSync();
        } else {
            runPopStack(0);
        }
    }

    /**
     * Called once the downloaded file has been checked.
     *
     * @param isLaunched {@code true} if the item was launched, {@code false} otherwise
     */
    private void onLaunchResult(boolean isLaunched) {
        spcActivity.dismissProgress();
        // The viewer's answer becomes exitResult. A launched non-evaluation item reports its exit
        // time and syncs; anything else pops.
        exitResult = isLaunched;

        if (content.isHasPin()) {
            contentStore.saveContentRecord(content);
        }

        if (!isEval && exitResult) {
            tearDownContentView();
            exitAndSync();
        } else {
            runPopStack(0);
        }
    }

    /**
     * Does the actual leaving. It broadcasts a learning refresh for regId, reports a result to the
     * target fragment, and runs pending fragment transactions, or defers them to resumeFragment
     * when state is already saved. Nothing happens once the activity is gone.
     */
    private void popFragmentStack(int arg) {
        if (getActivity() == null) {
            return;
        }

        LearningStatusMapper.broadcastLearningRefresh(getActivity(), regId, true, false);

        Intent resultIntent = new Intent();
        resultIntent.putExtra("363", exitResult);
        Fragment targetFragment = getTargetFragment();

        // For target request code 348, arg 0 (the only value runPopStack is given in this class)
        // sends 348 with exitResult and regId. A nonzero arg would go on as the request code with
        // no data. Other targets get 340 unchanged, or 319 otherwise, with exitResult.
        if (getTargetRequestCode() == 348) {
            if (arg == 0 || targetFragment == null) {
                if (targetFragment != null) {
                    resultIntent.putExtra("105", regId);
                    targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, resultIntent);
                }
            } else {
                targetFragment.onActivityResult(arg, Activity.RESULT_OK, null);
            }
        } else {
            if (arg == 340 &&
                    targetFragment != null) {
                targetFragment.onActivityResult(arg, Activity.RESULT_OK, resultIntent);
            } else if (targetFragment != null) {
                targetFragment.onActivityResult(319,
                        Activity.RESULT_OK, resultIntent);
            }
        }

        // When state is saved, the transactions cannot run now; shouldHaveBeenPopped makes
        // resumeFragment run them later.
        if (getActivity().getSupportFragmentManager() != null &&
                !getActivity().getSupportFragmentManager().isStateSaved()) {
            FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
        } else {
            shouldHaveBeenPopped = true;
        }

        LogUtil.logLong(logTag, "popStack --> shouldHaveBeenPopped = " + shouldHaveBeenPopped);
    }

    private void onOpenSettingsClicked(DialogInterface dialog, int which) {
        openAppSettings();
        dialog.dismiss();
    }

    /**
     * Negative button of the settings prompt. It grants the page just the resources already
     * allowed; with none, the request is left unanswered. The parameter hides the field, so the
     * field is reached through this.
     */
    private void onPermissionLastAttempt(ArrayList<String> grantedPermissions, DialogInterface dialog, int which) {
        if (!grantedPermissions.isEmpty()) {
            permissionRequest.grant(grantedPermissions.toArray(new String[0]));
            this.grantedPermissions.addAll(grantedPermissions);
            LogUtil.logLong(logTag, "granting permissions in last attempt" + grantedPermissions);
        }
        dialog.dismiss();
    }

    /**
     * Same toggle as toggleLayoutVisibility. setupWebView binds this one.
     */
    private static void toggleLayoutVisibilityAlt(LinearLayout side, View v) {
        if (side.getVisibility() == View.VISIBLE) {
            side.setVisibility(View.GONE);
        } else {
            side.setVisibility(View.VISIBLE);
        }
    }

    private void onPinEntered(EditText userInput, AlertDialog dialog, View v) {
        // Empty input does nothing, and the dialog stays open.
        if (!userInput.getText().toString().equals("")) {
            dialog.dismiss();

            // The PIN is sent as a one-entry JSON map under key Pin, quoted by JSONObject.quote so
            // quote marks in the input stay inside the string. For example, 12"3 becomes
            // {"@type":"java.util.Map","Pin":"12\"3"}.
            String pinEngagementObject = "{\"@type\":\"java.util.Map\",\"Pin\":"
                    + JSONObject.quote(userInput.getText().toString()) + "}";

            // The post runs on a new thread. On success the content view loads, with
            // runLoadContentView moving to the UI thread. On failure the message is shown and the
            // screen pops.
            new Thread(() -> {
                new PlayerEventPostRequest(content.getContentContextId(),
                        content.getSubscriptionId(),
                        "dummy",
                        "preLaunch",
                        pinEngagementObject,
                        null);

                // The post is made in the constructor on this background thread. Failure is read
                // from the shared static flag and cleared at once so it does not leak into the next
                // request.
                if (PlayerEventPostRequest.hasError) {
                    PlayerEventPostRequest.hasError = false;

                    String errorMessage = PlayerEventPostRequest.errorMessage;
                    activity.runOnUiThread(() -> activity.showAlert(errorMessage));
                    runPopStack(0);
                } else {
                    runLoadContentView();
                }
            }).start();
        }
    }

    /**
     * Cancel leaves the player without launching.
     */
    private void onPinCancelled(AlertDialog dialog, View v) {
        runPopStack(0);
        dialog.dismiss();
    }

    /**
     * Chooses how to get the content before any view exists. It only warns while requests are
     * pending. Non-evaluation format 8 links to open outside go to downloadContentAsync, and file
     * format 17 also needs the meeting app. The next condition picks content that can be prepared
     * locally. Everything else launches online, or fails with an error when offline.
     */
    private void launchContent() {
        if (spcActivity.getPendingRequestCount() > 0) {
            spcActivity.showAlert(AppContext.getResources().getString(R.string.content_player_alert_2));
            return;
        }

        List<CourseItem> courses = new ArrayList<>();
        courses.add(content);

        spcActivity.showProgress(AppContext.getResources().getString(R.string.progress));

        ContentInfo contentInfo = content.getContentInfo();
        int itemType = contentInfo.getContentFormat();
        boolean hasDownloaded = ScormContentManager.hasDownloadedContent(content.getAssignmentId());

        if (!isEval && itemType == 8 &&
                (!contentInfo.isUrlTypeMarkComplete() ||
                        content.getContentInfo().getContentFileFormat() == 17)) {
            if (AppshellConfiguration.getInstance().isOnline()) {
                if (content.getContentInfo().getContentFileFormat() == 17) {
                    if (AppshellConfiguration.getInstance().isMeetingAppInstalled()) {
                        contentManager.downloadContentAsync(content, this);
                    } else {
                        spcActivity.showAppUpdateDialog(AppContext.getResources().getString(R.string.app_update_dialog), "com.example.meetingapp");
                        runPopStack(0);
                    }
                } else {
                    contentManager.downloadContentAsync(content, this);
                }
            } else {
                showErrorAndExit(AppContext.getResources().getString(R.string.error_and_exit));
            }
        } else if (itemType != 0 &&
                itemType != 22 &&
                (itemType != 7 || hasDownloaded) &&
                (itemType != 7 || !isEval) &&
                (itemType != 2 || hasDownloaded && !isEval) &&
                itemType != 11 &&
                itemType != 12 &&
                itemType != 13 &&
                itemType != 18 &&
                itemType != 17 &&
                (!isEval || itemType != 8) &&
                (!contentInfo.isUrlTypeMarkComplete() || itemType != 8) &&
                (itemType != 3 ||
                        !contentInfo.isFileConverted() ||
                        hasDownloaded && !isEval)) {
            // Local preparation. Format 7 qualifies only when downloaded and not an evaluation.
            // Format 3 qualifies when not file-converted, or when downloaded outside an
            // evaluation. Formats 7 and 2 go to extractAndLaunch. Formats 1, 16 and 21 need a
            // connection for launchRcs. The rest go to applyLessonListAsync.
            if (itemType != 7 && itemType != 2) {
                if (itemType != 1 && itemType != 16 && itemType != 21) {
                    contentManager.applyLessonListAsync(courses);
                } else if (AppshellConfiguration.getInstance().isOnline()) {
                    spcActivity.showProgress(AppContext.getResources().getString(R.string.content_player_progress));
                    contentManager.launchRcs(content);
                } else {
                    showErrorAndExit(AppContext.getResources().getString(R.string.error_and_exit));
                }
            } else {
                extractAndLaunch(contentManager, courses);
            }
        } else if (AppshellConfiguration.getInstance().isOnline()) {
            spcActivity.showProgress(AppContext.getResources().getString(R.string.content_player_progress));

            // Formats 12 and 13 set skipExitCheck, so case 22 of handleMessage leaves this
            // progress in place once.
            if (itemType == 12 || itemType == 13) {
                skipExitCheck = true;
            }

            if (itemType == 8 &&
                    (!contentInfo.isUrlTypeMarkComplete() ||
                            content.getContentInfo().getContentFileFormat() == 17)) {
                contentManager.downloadContentAsync(content, this);
            } else {
                contentManager.launch(content);
            }
        } else {
            showErrorAndExit(AppContext.getResources().getString(R.string.error_and_exit));
        }
    }

    /**
     * Opens the meeting link with the token and finishes with a launched result, which syncs
     * before leaving for non-evaluation items.
     */
    private void onSessionTokenReceived(String authToken) {
        spcActivity.dismissProgress();
        AppshellConfiguration.getInstance().openMeetingUrl(authToken);
        finishWithResult(true);
    }

    /**
     * Online, a stored package is extracted by ExtractTask; without one, the local copy is
     * deleted, the encrypted flag is set, and the manifest loads through loadManifestAsync.
     * Offline, only a stored package can be used; without one the user gets an error and the
     * screen closes. An exception only dismisses progress, and the screen stays.
     */
    private void extractAndLaunch(LessonLauncher manager, List<CourseItem> courses) {
        try {
            if (AppshellConfiguration.getInstance().isOnline()) {
                if (ScormContentManager.hasDownloadedContent(content.getAssignmentId())) {
                    String key = contentStore.contentPath(content.getAssignmentId());
                    new ExtractTask(courses).execute(key);
                } else {
                    contentStore.deleteContent(content.getAssignmentId());
                    spcActivity.showProgress(AppContext.getResources().getString(R.string.content_player_progress));
                    ContentSession.getInstance().setEncrypted(true);
                    manager.loadManifestAsync(courses, isEval);
                }
            } else if (ScormContentManager.hasDownloadedContent(content.getAssignmentId())) {
                String key = contentStore.contentPath(content.getAssignmentId());
                new ExtractTask(courses).execute(key);
            } else {
                String errorMessage = AppContext.getResources().getString(R.string.error_message);
                showErrorAndExit(isEval ? AppContext.getResources().getString(R.string.error_and_exit) : errorMessage);
            }
        } catch (Exception e) {
            spcActivity.dismissProgress();
            e.printStackTrace();
        }
    }

    /**
     * Alerts user of the given error, followed by an exit.
     *
     * @param error the error message to be shown
     */
    private void showErrorAndExit(String error) {
        spcActivity.dismissProgress();

        spcActivity.showAlert(error);
        runPopStack(0);
    }

    //endregion

    private void tearDownContentView() {
        // Reports the exit time to contentManager, but only once the PIN dialog has been shown in
        // this fragment's life.
        if (enrollmentDialogShown) {
            LessonLauncher launcher = contentManager;
            if (launcher != null) {
                launcher.reportExitTime(content);
            }
        }
    }

    /**
     * Moves to the UI thread, since saveContentState changes views and is reached from worker
     * threads such as the PIN post.
     */
    private void runLoadContentView() {
        spcActivity.runOnUiThread(this::saveContentState);
    }

    /**
     * popFragmentStack is called only from here, so it always runs on the UI thread, even when
     * started from a worker thread.
     */
    private void runPopStack(int arg) {
        activity.runOnUiThread(() -> popFragmentStack(arg));
    }

    /**
     * Package-private. Ends the session with a launched or not-launched result: PIN launches are
     * recorded and the stored response text is cleared. Then a launched non-evaluation item
     * reports its exit time and syncs; anything else pops.
     */
    void finishWithResult(boolean result) {
        exitResult = result;
        if (content.isHasPin()) {
            contentStore.saveContentRecord(content);
        }
        ContentSession.getInstance().setResponseData(null);
        if (!isEval && exitResult) {
            tearDownContentView();
            exitAndSync();
        } else {
            runPopStack(0);
        }
    }

    /**
     * Final prompt after a permanent denial; the message uses the denied list twice. The positive
     * button opens app settings, coming back through onActivityResult with code 377. The negative
     * button grants only what is already allowed.
     */
    private void showPermissionErrorDialog(String deniedPermissions, ArrayList<String> grantedRequest) {
        AlertDialog alert = new AlertDialog.Builder(spcActivity).create();
        alert.setTitle(getString(R.string.content_player_3));
        alert.setCancelable(false);
        alert.setMessage(String.format(AppContext.getResources().getString(R.string.content_player_message), deniedPermissions, deniedPermissions));
        alert.setButton(DialogInterface.BUTTON_POSITIVE, AppContext.getResources().getString(R.string.content_player_button),
                (dialog, which) -> ContentPlayerFragment.this.onOpenSettingsClicked(dialog, which));
        alert.setButton(DialogInterface.BUTTON_NEGATIVE, AppContext.getResources().getString(R.string.n_button_text),
                (dialog, which) -> ContentPlayerFragment.this.onPermissionLastAttempt(grantedRequest, dialog, which));
        alert.show();
        ThemeUtil.styleAlertDialog(alert);
    }

    /**
     * Navigation requests from the content, ignored while finishing or while the table of contents
     * is busy. Format 7 at versions other than 1.2 passes them straight to webHandler. At 1.2, the
     * requests _none_, continue and exit are handled here, and any other request is dropped.
     */
    public void navigateToMobile(String request, String contentName) {
        if (!finishing) {
            TocRenderer handler = this.webHandler;
            if (handler == null || !handler.isBusy()) {
                LogUtil.logLong(logTag, "navigateToMobile --> request = " + request + " -- content = " + contentName);
                if (request != null) {
                    CourseItem item = content;
                    if (item != null) {
                        if (webHandler != null && item.getContentInfo().getContentFormat() == 7
                                && !content.getContentInfo().getContentFormatVersion().equals("1.2")) {
                            webHandler.navigateToMobile(request, contentName);
                        } else if (content.getContentInfo().getContentFormat() == 7
                                && content.getContentInfo().getContentFormatVersion().equals("1.2")) {
                            switch (request) {
                                // On a multi-item package, _none_ sends code 372 to the renderer
                                // and stops. On a single item it falls through to the full exit.
                                case "_none_":
                                    if (content.getContentInfo().isMultiSco()) {
                                        if (webHandler != null) {
                                            Message message = new Message();
                                            message.arg1 = 372;
                                            webHandler.handleMessage(message);
                                        }
                                        return;
                                    }
                                    break;
                                case "continue": {
                                    // Move on to the item after the current one, or finish if there is none
                                    ArrayList<ContentItem> items = ContentSession.getInstance().getItems();
                                    ContentItem current = new ContentItem();
                                    current.setIdentifier(ContentSession.getInstance().getContentKey());
                                    // indexOf matches a new ContentItem that carries only the
                                    // identifier. If nothing matches, index is -1 and next is 0,
                                    // so navigation starts at the first item.
                                    int index = items.indexOf(current);
                                    int size = items.size();
                                    int next = index + 1;
                                    // For example, with three items and the current one at index
                                    // 1, next is 2, which exists: item 2 becomes current, the
                                    // renderer gets code 369 and navigates there. At index 2, next
                                    // is 3, and code 368 is sent instead.
                                    if (size > next) {
                                        ContentItem nextItem = items.get(next);
                                        ContentSession.getInstance().setContentKey(nextItem.getIdentifier());
                                        if (webHandler != null) {
                                            Message message = new Message();
                                            message.arg1 = 369;
                                            message.obj = nextItem.getIdentifier();
                                            webHandler.handleMessage(message);
                                            webHandler.navigateToMobile(nextItem.getIdentifier(), "");
                                        }
                                        return;
                                    }
                                    if (webHandler != null) {
                                        Message message = new Message();
                                        message.arg1 = 368;
                                        webHandler.handleMessage(message);
                                    }
                                    return;
                                }
                                case "exit":
                                    break;
                                default:
                                    return;
                            }
                            // Exit: finishing is set, the sync and lesson exit start as two
                            // pending calls, and the WebView is paused 500 ms later.
                            finishing = true;
                            spcActivity.showProgress(AppContext.getResources().getString(R.string.progress));
                            ContentSession.getInstance().setContentType("");
                            navigatingAway = true;
                            forceExit = true;
                            exitAndSync();
                            apisWaitingFor++;
                            LogUtil.logLong(logTag, "play content 4 --> apisWaitingFor = " + apisWaitingFor);
                            contentManager.exitLessonAsync(content, regId, isEval);
                            webView.postDelayed(this::pauseWebView, 500L);
                        }
                    }
                }
            }
        }
    }

    /**
     * Launching starts here. Player mode, the file system, the activity and the permission helper
     * are set up. Then, on the first view only, the format is recorded and contentManager created,
     * and a launch is chosen: an unconverted format 3 in an evaluation downloads first (online
     * only), format 23 shows a notice that closes the player, and everything else goes to
     * launchContent.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        BaseActivity baseActivity = activity;
        if (baseActivity instanceof SPCActivity) {
            ((SPCActivity) baseActivity).enterPlayerMode();
        }
        sabaFileSystem = AppshellConfiguration.getInstance().getDeviceInfo();
        // content must already be parsed from the arguments by onCreate. Nothing here checks for null.
        setToolbarTitle(content.getContentInfo().getTitle(), true);
        spcActivity = AppshellConfiguration.getInstance().getSpcActivity();
        permissionChecker = new PermissionHelper(getActivity());
        ((ImageButton) rootView.findViewById(R.id.btnPhoneToc)).getDrawable().setTint(ThemeUtil.secondaryColor);
        // After onDestroyView has run, this setup is skipped, so returning to a retained view does not launch
        // the content again.
        if (!viewDestroyed) {
            ContentSession.getInstance().setContentFormat(content.getContentInfo().getContentFormat());
            spcActivity.showProgress(AppContext.getResources().getString(R.string.progress_message));
            contentManager = new LessonLauncher(this);
            AppshellConfiguration.getInstance().setCourseItem(content);
            if (content.getContentInfo().getContentFormat() == 3 && isEval && !content.getContentInfo().isFileConverted()) {
                if (AppshellConfiguration.getInstance().isOnline()) {
                    spcActivity.showProgress(AppContext.getResources().getString(R.string.content_player_progress_2));
                    content.getContentInfo().setDownloading(true);
                    content.setCourseName(courseName);
                    content.setDownloadProgress(0);
                    // The item just stored with setCourseItem is read back and passed to
                    // ContentDownloader along with this fragment.
                    CourseItem current = AppshellConfiguration.getInstance().getCourseItem();
                    LogUtil.logLong("Download", "Download Started" + current.getCourseName());
                    ContentDownloader.download(current, this);
                } else {
                    showErrorAndExit(AppContext.getResources().getString(R.string.alert));
                }
            } else if (content.getContentInfo().getContentFormat() == 23) {
                spcActivity.dismissProgress();
                showAlertDialog(getString(R.string.alert_dialog), null, dialog -> onEnrollmentDismissed(dialog));
            } else {
                launchContent();
            }
            rootView.findViewById(R.id.relativelytTopBar).setBackgroundColor(ThemeUtil.primaryColor);
            exitButton = rootView.findViewById(R.id.btnPlayerDone);
            exitButton.setTextColor(ThemeUtil.secondaryColor);
            exitButton.setBackgroundColor(ThemeUtil.primaryColor);
            AccessibilityUtil.setRoleDescription(exitButton, "button");
            ((TextView) rootView.findViewById(R.id.txtContentName)).setTextColor(ThemeUtil.secondaryColor);
            progressBar = rootView.findViewById(R.id.contentPlayerProgressBar);
            progressBar.setProgressTintList(ThemeUtil.primaryTint);
        }
    }

    /**
     * Handles both real activity results and direct calls. Code 25 with RESULT_OK, as sent by
     * handleMessage, moves to onEnrollmentUpdated on the UI thread. Code 377, on return from
     * settings, grants the page whatever the OS now allows, whatever the resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.logLong(logTag, "ONACTIVITY RESULT" + requestCode);
        if (resultCode == Activity.RESULT_OK && requestCode == 25) {
            spcActivity.runOnUiThread(this::onEnrollmentUpdated);
        }
        if (requestCode == 377) {
            ArrayList<String> grantedRequest = new ArrayList<>();
            for (String request : permissionRequest.getResources()) {
                if (request.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE) && permissionChecker.isGranted(Manifest.permission.CAMERA)) {
                    grantedRequest.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
                }
                if (request.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE) && permissionChecker.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    grantedRequest.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
                }
            }
            if (!grantedRequest.isEmpty()) {
                permissionRequest.grant(grantedRequest.toArray(new String[0]));
                grantedPermissions.addAll(grantedRequest);
                LogUtil.logLong(logTag, "granting permissions back to app from setting " + grantedRequest);
            }
        }
    }

    @Override
    public boolean shouldHandleBack() {
        return handleBackPressed();
    }

    /**
     * Parses the course item from CONTENT_ASS_BEAN with the shared Moshi adapter. A parse failure
     * is only logged, leaving content null, and the other arguments are still read.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle args = getArguments();
        if (args != null) {
            try {
                content = (CourseItem) JsonParser.getMoshi().adapter(CourseItem.class).nullSafe().fromJson(args.getString("CONTENT_ASS_BEAN"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            regId = args.getString("REG_ID");
            isEval = args.getBoolean("IS_EVAL");
            courseName = args.getString("COURSE_NAME");
        }
    }

    @Override
    public void resumeFragment() {
        super.resumeFragment();
        LogUtil.logLong(logTag, "resumeFragment --> shouldHaveBeenPopped = " + shouldHaveBeenPopped);
        // Runs the pop deferred in popFragmentStack once getActivity() is available again.
        if (shouldHaveBeenPopped && getActivity() != null) {
            FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Inflates only on the first call and returns the same view afterwards. Together with
     * viewDestroyed, this keeps a kept view from being set up and launched twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.content_player, container, false);
        }
        return rootView;
    }

    /**
     * Sets the shared session's format to -1 and its current course to null, then leaves player
     * mode.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ContentSession.getInstance().setContentFormat(-1);
        ContentSession.getInstance().setCurrentCourse(null);
        BaseActivity baseActivity = activity;
        if (baseActivity instanceof SPCActivity) {
            ((SPCActivity) baseActivity).exitPlayerMode();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    /**
     * Click handler shared by the buttons of the exit-options dialog. Each exit button maps to a
     * navigation action. Every button except cancel blanks frame 1 first. Cancel sends no action,
     * and the dialog is dismissed in every case.
     */
    private class DialogButtonListener implements View.OnClickListener {

        private final Dialog dialog;

        public DialogButtonListener(Dialog _dialog) {
            dialog = _dialog;
        }

        public void onClick(View v) {
            final int id = v.getId();

            String action = null;
            if (id == R.id.exitAndFinish_scorm2004) {
                action = AppConstants.exitAllAction;
            } else if (id == R.id.exitAndResumeLater_scorm2004) {
                action = AppConstants.suspendAllRequest;
            } else if (id == R.id.exitWOSaving_scorm2004) {
                action = AppConstants.abandonAllAction;
            }

            if (id != R.id.cancel_scorm2004 && webView != null) {
                webView.loadUrl("javascript:parent.frames[1].location = 'about:blank';");
            }

            if ((action != null) && (contentManager != null) &&
                    (content != null)) {
                contentManager.launchNavigatedAsync(action, content);
            }

            dialog.dismiss();
        }
    }

    /**
     * Unpacks a stored package off the main thread. Progress is shown first, then the archive at
     * params[0] is extracted for the assignment id. On success the content is marked unencrypted
     * and passed to applyLessonListAsync.
     */
    private class ExtractTask extends AsyncTask<String, Integer, String> {

        private List<CourseItem> contentList;

        private ExtractTask(List<CourseItem> contentItemList) {
            this.contentList = contentItemList;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Returns "" on success and null on any failure. On failure the launch stops with
                // an error and an exit.
                contentStore.extractContent(params[0], content.getAssignmentId());
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (result == null) {
                LogUtil.logLong(logTag, "ExtractTask::Some error occured extracting " +
                        "content..........");
                showErrorAndExit(AppContext.getResources().getString(R.string.obj));
                return;
            }
            // Marking the content unencrypted makes WebClient serve its files through
            // buildOfflineResponse, and makes onCreateWindow pass the assignment id to pop-ups.
            ContentSession.getInstance().setEncrypted(false);
            contentManager.applyLessonListAsync(contentList);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spcActivity.showProgress(AppContext.getResources().getString(R.string.content_player_progress));
        }
    }

    /**
     * Chrome client used on every WebView path. It routes pop-up windows to a
     * SmartWebViewFragment, shows JavaScript dialogs as themed alerts, and passes page permission
     * requests to the fragment's flow. It also shows full-screen video in the given container and
     * drives the progress bar and the FrameworkTerminate call when a load completes.
     */
    private class ChromeClient extends WebChromeClient {

        private final FrameLayout.LayoutParams fullscreenParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

        private final boolean allowAll;
        private final ViewGroup container;
        /**
         * Hold the full-screen view and its callback while it is shown. A non-null customView
         * means one is active.
         */
        private WebChromeClient.CustomViewCallback customViewCallback;
        private View customView;

        private ChromeClient(boolean allowAll, ViewGroup container) {
            this.allowAll = allowAll;
            this.container = container;
        }

        @Override
        public void onCloseWindow(WebView webView) {
            super.onCloseWindow(webView);

            LogUtil.logLong(logTag, "MyChromeClient-->onCloseWindow------------>");
            if (!allowAll) {
                ContentPlayerFragment.this.webView.loadUrl("about:blank");
            }
        }

        /**
         * Returning true marks the console message as handled once it is logged together with
         * forceExit.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            LogUtil.logLong(logTag, "MyChromeClient-->onConsoleMessage = "
                    + consoleMessage.message() + " -- From line "
                    + consoleMessage.lineNumber() + " of "
                    + consoleMessage.sourceId() + " forceExit = " + forceExit);
            return true;
        }

        /**
         * Opens the new window as a SmartWebViewFragment of type 3 that takes resultMsg, added to
         * the back stack under the pop-up tag. Returning true means the window was created.
         * Encrypted content uses the message-only factory; otherwise the assignment id is passed
         * too.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            LogUtil.logLong(logTag, "MyChromeClient-->onCreateWindow::" + resultMsg
                    + "-- isDialog = " + isDialog
                    + "-- isUserGesture = " + isUserGesture);

            if (ContentPlayerFragment.this.getActivity() != null &&
                    ContentPlayerFragment.this.getActivity().getSupportFragmentManager() != null) {
                SmartWebViewFragment smartFragment;
                if (ContentSession.getInstance().isEncrypted()) {
                    smartFragment = SmartWebViewFragment.newInstanceWithMessage(3, allowAll, resultMsg);
                } else {
                    smartFragment = SmartWebViewFragment.newInstanceWithContentId(3,
                            allowAll,
                            resultMsg, content.getAssignmentId());
                }

                FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.replaceFragmentView, AppConstants.popupWindow,
                        ContentPlayerFragment.this.getActivity().getSupportFragmentManager(),
                        smartFragment);
                return true;
            }

            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                            long currentQuota,
                                            long estimatedSize,
                                            long totalUsedQuota,
                                            WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size, whatever is already in use. For example, an
            // estimate of 5 MB gives a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        /**
         * Undoes onShowCustomView: the view is removed and the container hidden, and the WebView
         * is told through the callback. customView is cleared before null is passed to the
         * activity, then the system UI flags are reset.
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            LogUtil.logLong(logTag, "MyChromeClient-->onHideCustomView::");

            if (customView == null) {
                return;
            }

            customView.setVisibility(View.GONE);

            container.removeView(customView);

            container.setVisibility(View.GONE);

            customViewCallback.onCustomViewHidden();

            customView = null;

            spcActivity.setFullscreenView(customView, ChromeClient.this);

            hideSystemUi();
        }

        /**
         * Sets SYSTEM_UI_FLAG_VISIBLE, which clears the immersive flags set by showSystemUi and
         * brings the bars back.
         */
        @SuppressLint("InlinedApi")
        private void hideSystemUi() {
            View decorView = AppshellConfiguration.getInstance().getSpcActivity().getWindow().getDecorView();

            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        /**
         * Shows the alert with the page host as its title. The dialog cannot be cancelled, so OK
         * is the only way out, and its dismissal confirms the JS result. A URL that java.net.URL
         * cannot parse returns false, so the WebView handles the alert itself.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            LogUtil.logLong("MyChromeClient", "onJsAlert url = " + url + "\nMessage::" + message);
            if (ContentPlayerFragment.this.requireContext() != null) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ContentPlayerFragment.this.requireContext());
                    builder.setTitle(new URL(url).getHost());
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.ok_button,
                            (dialog, which) -> dialog.dismiss());
                    // The JS call is released through the dismiss listener, which confirms the
                    // result.
                    builder.setOnDismissListener(dialog -> result.confirm());

                    AlertDialog alert = builder.create();
                    alert.setCancelable(false);
                    alert.show();
                    ThemeUtil.styleAlertDialog(alert);
                } catch (Exception e) {
                    return false;
                }
                return true;
            }
            return false;
        }

        /**
         * Asks the user whether to leave the page: the positive button confirms the unload, and
         * the negative button cancels it.
         */
        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            LogUtil.logLong("MyChromeClient", "onJsBeforeUnload() = " + view +
                    "\nurl = " + url + "\nmessage = " + message + "\nresult = " + result);

            // With no requireContext() context, false leaves the before-unload prompt to the WebView.
            if (ContentPlayerFragment.this.requireContext() != null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(ContentPlayerFragment.this.requireContext());
                builder.setTitle(AppContext.getResources().getString(R.string.content_player_4));
                builder.setMessage(message);
                builder.setPositiveButton(R.string.positive_button,
                        (dialog, which) -> {
                            dialog.dismiss();
                            result.confirm();
                        });
                builder.setNegativeButton(R.string.n_button_text,
                        (dialog, id) -> {
                            dialog.dismiss();
                            result.cancel();
                        });

                AlertDialog alert = builder.create();
                alert.setCancelable(false);
                alert.show();
                ThemeUtil.styleAlertDialog(alert);

                return true;
            }
            return false;
        }

        /**
         * OK confirms the JS result and the negative button cancels it. The page host is the
         * title, and an unparseable URL returns false.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            LogUtil.logLong("MyChromeClient",
                    "onJsConfirm() = " + view + "\nurl = " + url + "\nmessage = " + message + "\nresult = " + result);

            if (ContentPlayerFragment.this.requireContext() != null) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            ContentPlayerFragment.this.requireContext());
                    builder.setTitle(new URL(url).getHost());
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.ok_button,
                            (dialog, which) -> {
                                dialog.dismiss();
                                result.confirm();
                            });
                    builder.setNegativeButton(R.string.n_button_text,
                            (dialog, which) -> {
                                dialog.dismiss();
                                result.cancel();
                            });
                    AlertDialog alert = builder.create();
                    alert.setCancelable(false);
                    alert.show();
                    ThemeUtil.styleAlertDialog(alert);
                } catch (Exception e) {
                    return false;
                }

                return true;
            }

            return false;
        }

        /**
         * Shown as a plain message with only OK and no text field. Its dismissal calls confirm()
         * with no value.
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            LogUtil.logLong("MyChromeClient", "onJsPrompt url = " + url + "\nMessage::" + message);
            if (ContentPlayerFragment.this.requireContext() != null) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ContentPlayerFragment.this.requireContext());
                    builder.setTitle(new URL(url).getHost());
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.ok_button,
                            (dialog, which) -> dialog.dismiss());
                    builder.setOnDismissListener(dialog -> result.confirm());

                    AlertDialog alert = builder.create();
                    alert.setCancelable(false);
                    alert.show();
                    ThemeUtil.styleAlertDialog(alert);
                } catch (Exception e) {
                    return false;
                }
                return true;
            }
            return false;
        }

        /**
         * Stores the request as the single pending one, replacing any earlier request, and starts
         * the asking form of the permission dialog.
         */
        @Override
        public void onPermissionRequest(final PermissionRequest permissionRequest1) {
            LogUtil.logLong(logTag, "MyChromeClient-->onPermissionRequest::" + Arrays.toString(permissionRequest1.getResources()));

            ContentPlayerFragment.this.permissionRequest = permissionRequest1;
            ContentPlayerFragment.this.showPermissionDialog(true);
        }

        /**
         * Clearing it means later permission callbacks find no request to answer.
         */
        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            LogUtil.logLong(logTag, "onPermissionRequestCanceled");
            ContentPlayerFragment.this.permissionRequest = null;
        }

        /**
         * At 100 the bar hides and finishing is cleared. If a local package is running and an exit
         * has begun, the page's FrameworkTerminate is called once and both flags are cleared.
         * Below 100 the bar shows the progress unless the player is finishing.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            if (newProgress == 100) {
                ContentPlayerFragment.this.progressBar.setVisibility(View.GONE);
                finishing = false;

                if (ContentPlayerFragment.this.frameworkActive &&
                        ContentPlayerFragment.this.navigatingAway) {
                    LogUtil.logLong(logTag, "MyChromeClient-->LoadUrl" + newProgress + " Framework Terminated Called");

                    ContentPlayerFragment.this.frameworkActive = false;
                    ContentPlayerFragment.this.navigatingAway = false;
                    view.loadUrl("javascript:parent.adaptor.currentlyUsedAPI.FrameworkTerminate('')");
                } else {
                    LogUtil.logLong(logTag, "MyChromeClient-->LoadUrl = " + newProgress + " Terminated Safely");
                }

            } else {
                if (!finishing) {
                    ContentPlayerFragment.this.progressBar.setVisibility(View.VISIBLE);
                    ContentPlayerFragment.this.progressBar.setProgress(newProgress);
                }
            }
        }

        /**
         * Only one full-screen view at a time: a second request is refused by calling its callback
         * at once. The view fills the container with MATCH_PARENT params, and the activity is
         * given the view and this client.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            LogUtil.logLong(logTag, "MyChromeClient-->onShowCustomView::" + view);

            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            customView = view;

            ContentPlayerFragment.this.spcActivity.setFullscreenView(customView, ChromeClient.this);

            container.removeAllViews();

            container.setVisibility(View.VISIBLE);

            container.addView(customView, fullscreenParams);

            customViewCallback = callback;

            showSystemUi();
        }

        /**
         * Immersive sticky full screen with hidden status and navigation bars. LAYOUT_STABLE keeps
         * the layout size fixed while the bars toggle.
         */
        @SuppressLint("InlinedApi")
        private void showSystemUi() {
            View decorView = AppshellConfiguration.getInstance().getSpcActivity().getWindow().getDecorView();
            decorView.setBackgroundResource(R.color.title_color);

            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * WebView client used on every path. isCoursePlayer (format 7) adds the Referer fetch for the
     * two video hosts and opens outside links in a SmartWebViewFragment. It also serves
     * unencrypted local content, routes intent, mailto, tel and downloadable links, and shows a
     * local copy of a page that failed to load.
     */
    public class WebClient extends WebViewClient {

        private final boolean isCoursePlayer;

        private WebClient(int contentFormat) {
            isCoursePlayer = contentFormat == 7;
        }

        /**
         * Loads a local file as a byte array.
         *
         * @param url the file url to be loaded
         * @return a byte array of stored data
         */
        private byte[] loadLocalBytes(String url) {
            String key = url.replace("file://", "");

            byte[] byteArr = new byte[0];
            if (!isUnderRoot(key)) {
                return byteArr;
            }
            SabaFile sabaFile = sabaFileSystem.createSabaFile(key);

            if (sabaFile.exists()) {
                try {
                    SabaFileInputStream sabaInput = sabaFileSystem.createSabaFileInputStream(sabaFile);
                    try {
                        byteArr = new byte[sabaInput.available()];
                        new DataInputStream(sabaInput.getInputStream()).readFully(byteArr);
                    } finally {
                        sabaInput.close();
                    }
                } catch (FileNotFoundException e) {
                    LogUtil.logMessage(logTag + "::MyWebViewClient:getDataToLoad() - " + e.getMessage());
                    e.printStackTrace();
                } catch (IOException e) {
                    LogUtil.logMessage(logTag + "::MyWebViewClient:getDataToLoad() - " + e.getMessage());
                    e.printStackTrace();
                }
            }

            return byteArr;
        }

        /**
         * Compares canonical paths, so .. segments and links are resolved first. The separator is
         * added to the root before the prefix test, so with root /data/app a target /data/app2/x
         * does not match while /data/app/x does. Any I/O error counts as outside.
         */
        private boolean isUnderRoot(String key) {
            try {
                String root = new File(String.valueOf(sabaFileSystem.getRoot())).getCanonicalPath();
                String target = new File(key).getCanonicalPath();
                String prefix = root.endsWith(File.separator) ? root : root + File.separator;
                return target.equals(root) || target.startsWith(prefix);
            } catch (IOException e) {
                return false;
            }
        }

        private static void openPdf(String downloadURL) {
            DownloadHelper.getInstance().openUrl(downloadURL);
        }

        /**
         * Builds a {@link WebViewAssetLoader} serving the app assets and the offline content folder.
         *
         * @param request the request sent from the webView
         * @param context the context used to locate the files
         * @return a response after the request fulfillment
         */
        private WebResourceResponse buildOfflineResponse(WebResourceRequest request, Context context) {
            // Two routes: /assets/ maps to the app assets, and /<assignment id>/ maps to
            // files/<assignment id> in internal storage. For example, /A/index.html serves
            // files/A/index.html. Other paths or hosts return null, and the WebView loads them
            // itself. The loader is rebuilt for every request.
            String contentId = content.getAssignmentId();
            File dir = new File(context.getFilesDir(), contentId);

            WebViewAssetLoader.InternalStoragePathHandler pathHandler =
                    new WebViewAssetLoader.InternalStoragePathHandler(context, dir);
            WebViewAssetLoader.AssetsPathHandler assetHandler
                    = new WebViewAssetLoader.AssetsPathHandler(context);

            String contentPath = "/" + contentId + "/";
            String assetsPath = "/assets/";

            WebViewAssetLoader clientHandler = new WebViewAssetLoader.Builder().
                    setHttpAllowed(true).
                    addPathHandler(assetsPath, assetHandler).
                    addPathHandler(contentPath, pathHandler).
                    build();

            LogUtil.
                    logLong(logTag, " serverOfflineContent url = " + request.getUrl());

            return clientHandler.shouldInterceptRequest(request.getUrl());
        }

        /**
         * Serves Vimeo/vzaar requests with a Referer header and offline content from local storage.
         *
         * @param view    the webview that the item came from
         * @param request the built request section (headers and all)
         * @return the response, or {@code null} to let the WebView load it
         */
        private WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();

            WebResourceResponse resource;
            // For format 7 with unencrypted content, the two video hosts are fetched with OkHttp,
            // with the stored server added as Referer, and streamed back with a null MIME type. An
            // I/O error returns null, so the WebView loads the request itself.
            if (isCoursePlayer &&
                    !ContentSession.getInstance().isEncrypted() &&
                    (url.contains("https://player.vimeo.com/video") ||
                            url.contains("https://view.vzaar.com/"))) {

                try {
                    OkHttpClient factory = new OkHttpClient();

                    Request.Builder builder = new Request.Builder().
                            url(url.trim()).
                            addHeader("Referer", SecurePrefs.getInstance().getString("server"));

                    Response response = factory.
                            newCall(builder.build()).
                            execute();

                    resource = new WebResourceResponse(null,
                            response.header("content-encoding", "utf-8"),
                            response.body().byteStream());
                } catch (IOException e) {
                    e.printStackTrace();
                    resource = null;
                }

                return resource;
            } else if (url.indexOf(".pdf") > 0) {
                // A URL with .pdf after its first character is opened through DownloadHelper on
                // the UI thread, but handling still goes on below.
                spcActivity.runOnUiThread(() -> openPdf(url));
            }

            Context context = ContentPlayerFragment.this.requireContext();

            // Unencrypted content is always served through the asset loader. Encrypted content
            // falls to the default handling.
            if (!ContentSession.getInstance().isEncrypted() &&
                    context != null) {
                return buildOfflineResponse(request, context);
            }

            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * The failing URL is read as a local file, empty when it is outside the root or missing,
         * and shown in its place. Images go out as base64 labelled image/jpeg; everything else as
         * UTF-8 HTML.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String fallbackUrl) {
            LogUtil.
                    logLong(logTag, "onReceivedError" + description);
            byte[] dataToLoad = loadLocalBytes(fallbackUrl);

            if (fallbackUrl.contains(".jpg") ||
                    fallbackUrl.contains(".jpeg") ||
                    fallbackUrl.contains(".png")) {
                String data = Base64.encodeToString(dataToLoad, Base64.DEFAULT);
                view.loadDataWithBaseURL(null, data, "image/jpeg", "base64", null);
            } else {
                try {
                    String data = new String(dataToLoad, "utf-8");
                    view.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Logs the error after the default handling has run.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            LogUtil.logLong(logTag, "onReceivedSslError::error = " + error.toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return interceptRequest(view, request);
        }

        /**
         * Decides each navigation from the URL-decoded link, or the raw one if decoding fails. The
         * checks run in order: intent links, mailto, tel, links DownloadHelper can open,
         * about:blank, then the deep-link scheme and, for format 7, other non-local links.
         * Returning true stops the WebView from loading the link.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String inputUrl) {
            String url = inputUrl;
            try {
                url = URLDecoder.decode(inputUrl, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtil.logLong(logTag, "shouldOverrideUrlLoading::LoadUrl = " + url);
            if (url.startsWith("intent://")) {
                try {
                    Context context = view.getContext().getApplicationContext();
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Only let web content open activities that accept browsable links
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Kept so that, if no activity resolves the intent, the store page for that
                    // package is opened instead.
                    String errorIntent = intent.getPackage();

                    view.stopLoading();

                    PackageManager packageManager = context.getPackageManager();
                    ResolveInfo info = packageManager.resolveActivity(intent,
                            PackageManager.MATCH_DEFAULT_ONLY);

                    if (info != null) {
                        context.startActivity(intent);
                    } else {
                        spcActivity.openPlayStore(errorIntent);
                    }

                    return true;
                } catch (URISyntaxException e) {
                    // A malformed intent link returns false, so the WebView tries to load it.
                    return false;
                }
            }
            if (url.startsWith("mailto:")) {
                spcActivity.sendEmailChooser(url);
                return true;
            }
            if (url.startsWith("tel:")) {
                spcActivity.dialPhone(url);
                return true;
            }
            if (DownloadHelper.getInstance().openUrl(url)) {
                return true;
            }
            if (!url.contains("file:///") &&
                    !url.contains("file://GD_Content")) {
                // about:blank is blocked unless forceExit is set, so page navigation cannot blank
                // the player until an exit has begun.
                if (url.compareToIgnoreCase("about:blank") == 0) {
                    return !ContentPlayerFragment.this.forceExit;
                }
                // The two unload pages load normally. Links with the deep-link scheme checked here
                // open outside. In format 7, other links open in a new SmartWebViewFragment of
                // type 1 on the default back stack.
                if (!url.contains("/assets/content/scorm_launch/rcsunload.html") &&
                        !url.contains("/assets/content/scorm_launch/rcs2004unload.html")) {
                    if (url.contains("msteams://")) {
                        DeepLinkOpener.openDeepLink(url, requireActivity(), true, null);
                        return true;
                    }
                    if (isCoursePlayer &&
                            ContentPlayerFragment.this.getActivity() != null) {
                        SmartWebViewFragment smartFragment = SmartWebViewFragment.newInstance(
                                1, url, ""
                        );

                        FragmentUtils.
                                replaceFragmentWithDefaultBackStack(ContentPlayerFragment.this.
                                                getActivity().getSupportFragmentManager(),
                                        smartFragment);
                        return true;
                    }
                }
            }

            return false;
        }
    }
}
