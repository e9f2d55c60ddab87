/*
 * Routes clicked URLs and notification events to in-app screens for a WebView.
 * shouldOverrideUrlLoading handles intent, tel and mailto schemes, downloads and external app
 * links itself, and passes server links to handleLink. handleLink matches a PATH_TYPES key, cuts
 * an id out of the URL and posts dispatchLink 100 ms later, while loadLink maps a notification
 * event id through EVENT_TYPES into dispatchLinkWithExtra. Each dispatch checks the type's feature
 * flag, then opens a fragment, switches a tab, or starts a request that is given this client as
 * its callback. Replies return through handleMessage, which reads pendingId, linkType and the
 * deep-link flags kept in the shared AppshellConfiguration. Some results are relayed through the
 * activity's MessageViewModel to handleDeferredMessage, which registerHandler subscribes at the
 * start of every dispatch.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.api.ActivityMessageRequest;
import app.api.EnrollmentRequest;
import app.api.OfferingByPartNoRequest;
import app.api.VideoChannelRequest;

import pulse.PulseFragment;

import com.garrinix.screens.goals.goalList.GoalListFragment2;
import com.garrinix.screens.impression.ui.ImpressionDetailFragment;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentLauncherMVVMFragment;
import com.garrinix.screens.learning.learningList.LearningHostFragment;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.spc.bean.EnrollmentBean;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.DownloadHelper;
import com.garrinix.util.EnrollmentUtils;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import app.preview.VideoChannelHelper;
import app.preview.VideoListFragment;

import app.core.MessageViewModel;
import app.core.SabaViewModelProviders;

import kotlin.Pair;

import profile.ProfileFragment;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.workspace.ui.WorkspaceTabsFragment;

import app.welderen.PageDetailFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.classdetail.ClassDetailFragment;

import app.model2.MediaTrack;
import app.model2.JobPosting;
import app.model2.JobFolder;
import app.model2.CourseDetail2;
import app.model2.FeatureFlags;

import app.response.IdResultHandler;
import app.response.ActivityFeedHandler;
import app.response.ChannelDetailHandler;
import app.response.VideoDetailHandler;
import app.response.VideoRequest;
import app.response.ApplicantIdHandler;

import app.factory.model.CatalogCategoryDetailsFragment;

import app.inject.course.CourseDetailFragment;

import api.request.EnrollmentDetailGetRequest;
import api.request.EnrollmentListTask;

import app.certificate.CurrCertDetailFragment;

import app.playlist.comment.PlayListDetailFragment;

import app.groups.ui.GroupFragment;

import activitylist.ActivityDetailsFragment;

/**
 * Acts both as the WebView's client and as the Handler.Callback given to the enrollment, offering
 * and feed requests, directly or wrapped in a handler, so one instance carries a link from the
 * click to the reply. The unchecked casts of msg.obj in handleMessage and handleDeferredMessage
 * rely on each arg1 code always carrying the same object type.
 */
@SuppressWarnings("unchecked")
public class DeepLinkWebViewClient extends WebViewClient implements Handler.Callback {

    /**
     * Maps URL path fragments to link types.
     */
    private static final HashMap<String, Integer> PATH_TYPES;
    /**
     * Read from the configuration singleton when the client is built. Every toast, loading
     * indicator and fragment transaction below goes through it, and it is the lifecycle owner for
     * the message hub observers.
     */
    protected SPCActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
    /**
     * Holds the enrollment, registration, launch and course deep-link flags. dispatchLink sets
     * them before it starts a request, and handleMessage and handleEnrollmentMessage read them
     * when the reply arrives.
     */
    private AppshellConfiguration session = AppshellConfiguration.getInstance();
    /**
     * Id of the link that is waiting on an asynchronous reply. Dispatch code stores it before
     * starting a request, and handleMessage and handleEnrollmentMessage read it back to build the
     * next screen or action pair, so a second dispatch before the reply replaces it.
     */
    private String pendingId;
    /**
     * Type of the latest handleLink or loadLink call, not of every dispatch. dispatchPendingLink
     * reads it when its delayed task runs, and handleMessage uses it to choose between class
     * detail (8) and the register or launch flows (9, 34).
     */
    private int linkType;
    protected SmartWebViewFragment listener;
    /**
     * Read in shouldOverrideUrlLoading: while true, an unhandled link that is not a server link
     * goes to the browser rather than into a new SmartWebViewFragment.
     */
    private boolean allowInApp = true;
    /**
     * When true, shouldOverrideUrlLoading sends every link it does not handle itself to the
     * browser, server links included.
     */
    private boolean forceExternal = false;
    /**
     * Passed to DownloadHelper.openUrlWithType. Only the two-argument constructor sets it, so the
     * other constructors leave it false.
     */
    private boolean inAppFlag;

    /**
     * Activity-scoped view model whose messages value carries deferred actions. arg1 99 carries an
     * id and action pair and 348 carries an enrollment, and handleDeferredMessage consumes both.
     */
    private MessageViewModel messageHub;

    static {
        // Keys are matched as substrings of the decoded URL rather than as whole paths, so a key
        // may sit anywhere in the link. Types 5, 6 and 28 each have more than one key. When a URL
        // contains more than one key, the first hit in HashMap iteration order wins, and that
        // order is not the order of the puts below.
        PATH_TYPES = new HashMap<>();
        PATH_TYPES.put("common/resources/resourcedetail/", 1);
        PATH_TYPES.put("pages/blogpostdetailview/", 2);
        PATH_TYPES.put("pages/pagedetailview/", 3);
        PATH_TYPES.put("common/messagehometreeview/", 4);
        PATH_TYPES.put("common/groupdetail/", 5);
        PATH_TYPES.put("common/profile/basicinfo/", 6);
        PATH_TYPES.put("common/ledetail/", 7);
        PATH_TYPES.put("groups/groupdetail/", 5);
        PATH_TYPES.put("common/profile/profilehome/", 6);
        PATH_TYPES.put("common/profilehome/", 6);
        PATH_TYPES.put("common/leclassview/", 8);
        PATH_TYPES.put("common/registercatalog/", 9);
        PATH_TYPES.put("common/channeldetail/", 10);
        PATH_TYPES.put("pages/videodetailview/", 11);
        PATH_TYPES.put("pages/pagelistview/", 12);
        PATH_TYPES.put("common/learningcatalog/", 29);
        PATH_TYPES.put("common/categorydetail/", 20);
        PATH_TYPES.put("common/learningeventdetail/", 23);
        // Type 28 links carry their target after an '=' in the last path segment. resolveLinkId
        // extracts that value, and checkPermission and dispatchLink switch on it.
        PATH_TYPES.put("common/profile/plans", 28);
        PATH_TYPES.put("app/me/plans", 28);
        PATH_TYPES.put("goto/pulseWidget", 30);
        PATH_TYPES.put("app/lxp/home", 32);
        // Only this key starts with a slash, so the URL needs the slash before wizard to match.
        PATH_TYPES.put("/wizard/standalonecontentuser/", 33);
        PATH_TYPES.put("common/launchdeeplink/", 34);
        PATH_TYPES.put("common/leclassdetail/", 35);
        // Matched only so that dispatchLink can return on type 36 without the denial toast; the
        // link opens nothing.
        PATH_TYPES.put("appaccess", 36);
        PATH_TYPES.put("app/me/playlist-detail/", 37);
        PATH_TYPES.put("app/catalog/browse/", 38);
    }

    /**
     * Maps notification event ids to the same type codes that PATH_TYPES and dispatchLink use,
     * along with codes that have no path key, such as 21, 22 and 31. lookupEventType returns 0 for
     * an id that is not listed, and dispatchLinkWithExtra ignores 0.
     */
    private static final HashMap<String, Integer> EVENT_TYPES = new HashMap<String, Integer>();

    static {

        // Enrollment messages
        EVENT_TYPES.put("nevnt000000000001010", 22);
        EVENT_TYPES.put("nevnt000000000001004", 21);

        EVENT_TYPES.put("nevnt000000000001099", 22);
        EVENT_TYPES.put("nevnt000000000001092", 22);
        EVENT_TYPES.put("nevnt000000000001090", 21);
        EVENT_TYPES.put("nevnt000000000001185", 22);
        EVENT_TYPES.put("nevnt000000000001184", 22);
        EVENT_TYPES.put("nevnt000000000004418", 22);
        EVENT_TYPES.put("nevnt000000000004335", 22);
        EVENT_TYPES.put("nevnt000000000004336", 22);
        EVENT_TYPES.put("nevnt000000000004337", 22);
        EVENT_TYPES.put("nevnt000000000004338", 22);

        // Certification messages
        EVENT_TYPES.put("nevnt000000000001220", 14);
        EVENT_TYPES.put("nevnt000000000004028", 14);
        EVENT_TYPES.put("nevnt000000000004298", 14);
        EVENT_TYPES.put("nevnt000000000004419", 14);

        EVENT_TYPES.put("nevnt000000000004381", 25);

        // Curriculum messages
        EVENT_TYPES.put("nevnt000000000004038", 15);
        EVENT_TYPES.put("nevnt000000000001208", 15);
        EVENT_TYPES.put("nevnt000000000004302", 15);

        // Course messages
        EVENT_TYPES.put("nevnt000000000004347", 7);
        EVENT_TYPES.put("nevnt000000000004279", 7);
        EVENT_TYPES.put("nevnt000000000004277", 7);
        EVENT_TYPES.put("nevnt000000000004295", 7);
        EVENT_TYPES.put("nevnt000000000004350", 7);
        EVENT_TYPES.put("nevnt000000000004420", 7);
        EVENT_TYPES.put("nevnt000000000004348", 7);

        EVENT_TYPES.put("nevnt000000000006027", 17);
        EVENT_TYPES.put("nevnt000000000006029", 17);
        EVENT_TYPES.put("nevnt000000000006033", 17);

        EVENT_TYPES.put("nevnt000000000004024", 24);

        EVENT_TYPES.put("nevnt000000000006008", 19);

        EVENT_TYPES.put("nevnt000000000006085", 26);
        EVENT_TYPES.put("nevnt000000000006096", 26);

        EVENT_TYPES.put("nevnt000000000006146", 27);
        EVENT_TYPES.put("nevnt000000000006148", 30);

        EVENT_TYPES.put("nevnt000000000004461", 31);

    }

    /**
     * Field initializers run before this body, so activity is already set when the view model is
     * looked up. inApp becomes inAppFlag for download handling, and forceExt becomes
     * forceExternal.
     */
    public DeepLinkWebViewClient(boolean inApp, boolean forceExt) {
        super();
        forceExternal = forceExt;
        inAppFlag = inApp;
        if (messageHub == null) {
            messageHub = SabaViewModelProviders.getActivityViewModelDefault(activity, MessageViewModel.class);
        }
    }

    /**
     * Logs the failure description and leaves the rest to the default implementation; the WebView
     * and the loading view are not changed.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        super.onReceivedError(view, request, error);
        LogUtil.logLong("AnnouncementWebviewClient",
                "super.onReceivedError = " + error.getDescription());
    }

    /**
     * Older integer-code form of the same callback; it also only logs.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtil.logLong("AnnouncementWebviewClient","onReceivedError description = " + description);

    }

    /**
     * Neither in-app nor forced external.
     */
    public DeepLinkWebViewClient() {
        this(false, false);
    }

    /**
     * Leaves inAppFlag at its default of false, unlike the two-argument constructor.
     */
    public DeepLinkWebViewClient(boolean forceExt) {
        super();
        forceExternal = forceExt;
        if (messageHub == null) {
            messageHub = SabaViewModelProviders.getActivityViewModelDefault(activity, MessageViewModel.class);
        }
    }

    /**
     * Builds through the no-arg constructor, then keeps the fragment in listener.
     */
    public DeepLinkWebViewClient(SmartWebViewFragment fragment) {
        this();
        listener = fragment;
    }

    /**
     * Opens the screen for a resolved link type and id. It first re-subscribes the
     * deferred-message observer and clears the configuration's deep-link state, and it does both
     * even for type 0. It then narrows type 23, returns on 36, checks the feature flag and
     * branches. The request branches record pendingId and the session flags so handleMessage can
     * continue once the reply arrives.
     */
    private void dispatchLink(int type, String payload) {
        // Posted with runOnUiThread so the subscription happens on the UI thread whichever thread
        // called this method, including a re-dispatch from handleMessage case 29.
        activity.runOnUiThread(() -> registerHandler());
        // Called before the type checks, so it also runs for denied and type-0 links.
        AppshellConfiguration.getInstance().clearDeepLinkState();
        if (type != 0) {
            // Learning event links may point at certifications or curricula
            if (type == 23) {
                // Example: a payload starting with "crtfy" becomes type 14 and reaches
                // openCertificate. A payload matching neither prefix stays 23, which
                // isFeatureEnabled refuses with the unable_to_open toast.
                if (payload.startsWith("crtfy")) {
                    type = 14;
                } else if (payload.startsWith("curra")) {
                    type = 15;
                }
            }

            // Checked before checkPermission, so an appaccess link returns silently instead of
            // showing the toast that isFeatureEnabled's default would cause.
            if (type == 36) {
                return;
            }
            // checkPermission shows the unable_to_open toast itself when it refuses. For type 28,
            // the payload rather than the type picks the flag.
            if (!checkPermission(type, payload)) {
                return;
            }
            // Switches to tab 4 and ignores the payload.
            if (type == 29) {
                activity.selectTab(4);
            } else if (type == 28) {
                // The payload is the value resolveLinkId cut from after '=' in the last segment.
                // Any value other than learning or goals falls to the default tab 2, including the
                // empty string left when there is no '='.
                switch (payload) {
                    case "learning":
                        // Replaces frame_host under the tag learning with the learning host for
                        // the stored user id and username, using the filter "None".
                        FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.frame_host,"learning",
                                activity.getSupportFragmentManager(),
                                LearningHostFragment
                                        .create(SecurePrefs.getInstance().getString("userId"),
                                                SecurePrefs.getInstance().getString("username"),
                                                true,"None"));
                        break;
                    case "goals":
                        activity.showLoading(AppContext.getContext().getString(R.string.loading));
                        FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(),
                                GoalListFragment2.newInstance("None", SecurePrefs.getInstance().getString("userId")));
                        break;
                    default:
                        activity.selectTab(2);
                        break;
                }

            } else if (type == 5) {
                // Connectivity pattern used by most branches: with no network it shows
                // server_unreachable, notifies the configuration and returns before any screen or
                // request starts.
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                    return;
                }
                // The id is wrapped in a JobPosting that has only its id set, and openFormDialog
                // opens it as a GroupFragment.
                JobPosting jobPosting = new JobPosting();
                jobPosting.setId(payload);
                openFormDialog(jobPosting);
            } else if (type == 6) {
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                    return;
                }
                // The id is wrapped in a MediaTrack only so its identifier can reach
                // openGroupDetail, which opens ProfileFragment.
                MediaTrack mediaTrack = new MediaTrack();
                mediaTrack.setIdentifier(payload);
                openGroupDetail(mediaTrack);
            } else if (type == 7) {
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                    return;
                }
                // Clearing the launch and registration flags keeps handleEnrollmentMessage and
                // handleMessage case 29 from treating a later reply as a launch or registration
                // flow.
                session.setEnrollmentDeepLink(false);
                session.setRegistrationDeepLink(false);
                session.setLaunchDeepLink(false);
                session.setCourseDeepLink(true);
                // No request is made here. The id is paired with the action "99" and posted with
                // arg1 99, so handleDeferredMessage calls openPairDialog, which opens
                // CourseDetailFragment with class type 99.
                Pair<String, String> idAndAction = new Pair<String, String>(payload,
                        String.valueOf(99));
                Message msg = new Message();
                msg.arg1 = 99;
                msg.obj = idAndAction;
                messageHub.getMessages().setValue(msg);
            } else if (type == 8) {
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                    return;
                }
                // pendingId and the enrollment flag are set before the request so the reply can
                // still find the id after this method has returned.
                pendingId = payload;
                session.setEnrollmentDeepLink(true);
                session.setRegistrationDeepLink(false);
                session.setLaunchDeepLink(false);
                activity.showLoading(activity.getResources().getString(R.string.loading));
                // An id of exactly twenty characters, five lowercase letters followed by fifteen
                // digits, is fetched as an enrollment for the stored user. Any other id is looked
                // up as an offering part number.
                if (isEnrollmentId(pendingId)) {
                    new EnrollmentRequest(pendingId, SecurePrefs.getInstance().getString("userId"),
                                new ApplicantIdHandler(this));
                } else {
                    new OfferingByPartNoRequest(pendingId, this);
                }
            } else if (type == 9 || type == 34) {
                activity.showLoadingDelayed(activity.getString(R.string.loading), 100);
                pendingId = payload;
                // All three flags are cleared, then exactly one of launch (34) or registration (9)
                // is set. handleMessage and handleEnrollmentMessage read this pair to choose
                // action 377 or 152.
                session.setEnrollmentDeepLink(false);
                session.setLaunchDeepLink(false);
                session.setRegistrationDeepLink(false);
                session.setDeepLinkOfferingId(pendingId);
                if (type == 34) {
                    session.setLaunchDeepLink(true);
                } else {
                    session.setRegistrationDeepLink(true);
                }
                if (isEnrollmentId(pendingId)) {
                    // 176 is the same value handleMessage checks in msg.arg2 under case 175 before
                    // it searches the returned list for pendingId.
                    new EnrollmentListTask(this, (short) 176).execute((String) null);
                } else {
                    new OfferingByPartNoRequest(pendingId, this);
                }
            } else if (type == 10) {
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                    return;
                }
                // ChannelDetailHandler reports to a VideoChannelHelper built on the activity.
                // VideoListFragment's list is cleared after the channel request has started.
                activity.showLoadingDelayed(activity.getString(R.string.loading), 100);
                LogUtil.logLong("AnnouncementWebviewClient", "video channel page notification/deeplink");
                if(AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    VideoChannelHelper helper = new VideoChannelHelper(activity);
                    new VideoChannelRequest(payload, new ChannelDetailHandler(helper));
                    VideoListFragment.clearVideoList();
                } else {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                }
            } else if (type == 11) {
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                    return;
                }
                activity.showLoadingDelayed(activity.getString(R.string.loading), 100);
                // Unlike type 10, this fetches a single video through openVideoChannel instead of
                // a whole channel.
                openVideoChannel(payload);
            } else if (type == 12) {
                LogUtil.logLong("AnnouncementWebviewClient", "Re-directing to Workspace detail");
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                    return;
                }
                // The payload is passed straight through as the workspace id, together with true.
                WorkspaceTabsFragment workspaceTabsFragment=WorkspaceTabsFragment.newInstance(payload,true);
                FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), workspaceTabsFragment);
            } else if (type == 3) {
                LogUtil.logLong("AnnouncementWebviewClient", "Re-directing to Workspace Page detail");
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                    return;
                }
                PageDetailFragment pageDetailFragment = PageDetailFragment.newInstance(payload);
                FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), pageDetailFragment);
            } else if (type == 14) {
                // openCertificate and openCurriculum do their own connectivity checks.
                openCertificate(payload);
            } else if (type == 15) {
                openCurriculum(payload);
            } else if (type == 37) {
                // Type 37 opens a playlist through openAnnouncement.
                openAnnouncement(payload);
            } else if (type == 18) {
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                    return;
                }
                activity.openDiscussions(true);
            } else if (type == 19) {
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                    return;
                }
                activity.openPostDetail(payload);
            } else if (type == 17) {
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                    return;
                }
                activity.openChannelPost(payload);
            } else if (type == 20 || type == 38) {

                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    return;
                }
                CatalogCategoryDetailsFragment fragment = CatalogCategoryDetailsFragment.Companion.newInstance7(payload,"",true);
                FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);
            } else if (type == 26 || type == 27) {
                // On phones the impression detail replaces the current fragment. On other layouts
                // frame_notification is made visible and the detail is added inside it with a
                // back-stack entry, so the screen underneath stays in place.
                if (AppshellConfiguration.getInstance().isPhone()) {
                    FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), ImpressionDetailFragment.newInstance((short) 0, true, payload, false, null, false, null));
                } else {
                    activity.findViewById(R.id.frame_notification).setVisibility(View.VISIBLE);
                    FragmentUtils.addFragmentWithBackStackName(R.id.frame_notification,
                            activity.getSupportFragmentManager(),
                            ImpressionDetailFragment
                                    .newInstance((short) 0, true, payload, false, null, false, null),
                            null);
                }
            } else if (type == 30) {
                PulseFragment pulseWidget = PulseFragment.newInstance();
                // Non-phone layouts get a full fragment, while phones show the same PulseFragment
                // as a dialog titled Quick Poll.
                if (!AppshellConfiguration.getInstance().isPhone())
                    FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), pulseWidget);
                else FragmentUtils.showDialogFragment(activity.getSupportFragmentManager(), pulseWidget, "Quick Poll");
            } else if (type == 32) {
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                } else {
                    // Only switches to tab 23; the payload is ignored.
                    activity.selectTab(23);
                }
            } else if (type == 33) {
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                } else {
                    // openEvaluationPage treats the payload as the assessment id.
                    openEvaluationPage(payload);
                }

            } else {
                // Fallback for permitted types that have no branch of their own, such as 1, 2 and
                // 4.
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    activity.showToast(activity.getString(R.string.server_unreachable));
                    AppshellConfiguration.getInstance().onServerUnreachable();
                    return;
                }

                activity.showLoadingDelayed(activity.getString(R.string.loading), 100);
                // A payload containing "undef" is treated as a video id and opened as for type 11.
                // Any other payload is fetched as an activity message, and its ActivityFeedHandler
                // is given this client.
                if (payload != null && payload.contains("undef")) {
                    openVideoChannel(payload);
                } else {
                    new ActivityMessageRequest(payload, new ActivityFeedHandler(this, true));
                }
            }

        }
    }

    private void openEvaluationPage(String payload){
        // Builds the launcher through its deep-link factory with code 334 and true, then replaces
        // frame_host under the tag CONTENT.
        AssessmentLauncherMVVMFragment fragment = AssessmentLauncherMVVMFragment.newDeeplinkInstance(payload, (short) 334,true);
        FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.frame_host, "CONTENT", activity.getSupportFragmentManager(), fragment);
    }


    /**
     * Entry point for notification events. It checks the feature flag once, handles the
     * notification-only codes itself, and hands every other code to dispatchLink, which checks the
     * flag again. extra is read only by codes 22 and 31.
     */
    private void dispatchLinkWithExtra(int code, String payload, String extra) {
        if (code != 0) {
            if (!checkPermission(code, payload)) {
                return;
            }
            if (code == 22) {
                // Code 22 opens class detail keyed by extra, not by payload.
                FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), ClassDetailFragment.Companion.newInstance(extra, false, null, false, false));
            } else if (code == 21) {
                // The same request as type 8 with an enrollment id, but only the enrollment flag
                // is set; the registration and launch flags keep their earlier values.
                pendingId = payload;
                session.setEnrollmentDeepLink(true);
                activity.showLoadingDelayed(activity.getResources().getString(R.string.loading), 100);
                new EnrollmentRequest(pendingId, SecurePrefs.getInstance().getString("userId"),
                        new ApplicantIdHandler(this));
            } else if (code == 25) {
                String launchInApp = AppshellConfiguration.getInstance().getSubResourceType(payload);
                int type = code;
                if (launchInApp != null) {
                    if (launchInApp.equals("COURSE")) {
                        type = 7;
                    } else if (launchInApp.equals("CERTIFICATION")) {
                        type = 14;
                    }
                    dispatchLink(type, payload);
                }
            } else if (code == 24) {
                // Opens the learning host on the Evaluations filter. This is the same screen that
                // type 28 with "learning" opens using "None".
                FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.frame_host, "learning",
                        activity.getSupportFragmentManager(),
                        LearningHostFragment.create(SecurePrefs.getInstance().getString("userId"), SecurePrefs.getInstance().getString("username"), true, "Evaluations"));
            } else if (code== 31) {
                // Code 31 requests the enrollment with an IdResultHandler that carries code 349
                // and extra. handleMessage case 349 expects its reply as a "key;classId" string.
                pendingId = payload;
                session.setEnrollmentDeepLink(true);
                activity.showLoadingDelayed(activity.getResources().getString(R.string.loading), 100);
                new EnrollmentRequest(pendingId, SecurePrefs.getInstance().getString("userId"),
                        new IdResultHandler(this, 349, extra));

            } else {
                // Any other permitted code, for example 7, 14, 17, 19, 26, 27 or 30, goes through
                // dispatchLink with the same payload.
                dispatchLink(code, payload);
            }

        }
    }

    /**
     * Used by type 35 links. If the configuration already holds a bean for the key, it opens at
     * once from its toString text. Otherwise a loading indicator is shown and class detail opens
     * by key, with its last flag true.
     */
    private void openEnrollmentDetail(String enrollmentKey) {
        EnrollmentBean targetBean = session.getEnrollment(enrollmentKey);
        if (targetBean != null) {
            activity.hideLoading();
            openSessionDetail(targetBean.toString());
        } else {
            activity.showLoading(activity.getResources().getString(R.string.loading));
            FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), ClassDetailFragment.Companion.newInstance(enrollmentKey, false, null, false, true));
        }
    }

    private void openSessionDetail(String enrollmentJSON) {
        ClassDetailFragment fragment = ClassDetailFragment.Companion.newInstanceFromJson(enrollmentJSON, false, false, null, false);
        FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);
    }

    /**
     * Receives an id and action pair from a deferred message. The action string is parsed as an
     * int and narrowed to short, so ("id", "377") opens CourseDetailFragment with class type 377,
     * and a non-numeric action throws NumberFormatException.
     */
    private void openPairDialog(Pair<String, String> pair) {
        String classID = pair.getFirst();
        short classType = (short) Integer.parseInt(pair.getSecond());
        CourseDetailFragment courseDetailFragmentCourseDetailFragment = CourseDetailFragment.Companion.newInstance(classID, classType, AppContext.getContext().getString(R.string.course_detail_fragment_course_detail_fragment),false);
        FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), courseDetailFragmentCourseDetailFragment);
    }

    private void setLoadingState(final int visibility) {
        // The WebView page callbacks call this, so the visibility change is posted to the UI
        // thread.
        activity.runOnUiThread(() -> setWebViewVisibility(visibility));

    }

    /**
     * Certification path, reached from type 14 and from a remapped type 23. The fourth argument,
     * false, is the only difference from openCurriculum, which passes true.
     */
    private void openCertificate(String payload) {
        LogUtil.logLong("AnnouncementWebviewClient", "Cert notification/deeplink");
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            activity.showToast(activity.getString(R.string.server_unreachable));
            AppshellConfiguration.getInstance().onServerUnreachable();
            return;
        }
        activity.showLoadingDelayed(activity.getString(R.string.loading), 100);
        CurrCertDetailFragment currCertFragment = CurrCertDetailFragment.companion
                .newInstance(payload, SecurePrefs.getInstance().getString("userId"),
                        false,
                        false, null,
                        false);

        FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), currCertFragment);
    }

    private void openCurriculum(String payload) {
        LogUtil.logLong("AnnouncementWebviewClient", "Curr notification/deeplink");
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            activity.showToast(activity.getString(R.string.server_unreachable));
            AppshellConfiguration.getInstance().onServerUnreachable();
            return;
        }
        activity.showLoadingDelayed(activity.getString(R.string.loading), 100);
        CurrCertDetailFragment currCertFragment = CurrCertDetailFragment.companion
                .newInstance(payload, SecurePrefs.getInstance().getString("userId"),
                        false,
                        true, null,
                        false);
        FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), currCertFragment);
    }

    private void openFormDialog(JobPosting jobPosting) {
        // Opens GroupFragment for the given JobPosting in place of the current fragment.
        FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), GroupFragment.newInstance(jobPosting));
    }

    private void openGroupDetail(MediaTrack mediaTrack) {
        // Opens ProfileFragment for the track's identifier.
        FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), ProfileFragment.create(mediaTrack.getIdentifier()));
    }

    private void openAnnouncement(String playListId) {
        // Checks the playlist setting again, so PlayListDetailFragment opens only when playlists
        // are enabled; otherwise unable_to_open is shown.
        if(AppshellConfiguration.getInstance().isPlaylistEnabled()){
            PlayListDetailFragment fragment= PlayListDetailFragment.Companion.newInstance(playListId);
            FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);

        }

        else {
            activity.showToast(activity.getString(R.string.unable_to_open));
        }

    }

    /**
     * Requests one video by id, and VideoDetailHandler reports to a helper built on the activity.
     * Connectivity is checked again here even when the caller already checked it.
     * VideoListFragment's list is cleared after the request starts.
     */
    private void openVideoChannel(String payload) {
        LogUtil.logLong("AnnouncementWebviewClient", "Video channel detail page notification/deeplink");
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            activity.showToast(activity.getString(R.string.server_unreachable));
            AppshellConfiguration.getInstance().onServerUnreachable();
            return;
        }

        VideoChannelHelper helper = new VideoChannelHelper(activity);
        new VideoRequest(payload, new VideoDetailHandler(helper, true));
        VideoListFragment.clearVideoList();
    }

    private boolean isEnrollmentId(String id) {
        // matches requires the whole string to fit the pattern, so only an id of exactly twenty
        // characters can pass. A 21-character id passes the length test but fails the pattern, and
        // an uppercase prefix also fails.
        if (id.length() >= 20) {
            return id.matches("[a-z]{5}[0-9]{15}");
        }
        return false;
    }

    /**
     * Returns the longest leading run of ASCII letters, digits and hyphens. Example: "ab-12?x=1"
     * gives "ab-12", a source starting with '/' or '?' gives "", and null gives null.
     */
    private String extractToken(String source) {
        if (source == null) {
            return null;
        }
        char[] cStr = source.toCharArray();
        int idx = 0;
        while (idx < cStr.length) {
            char ch = cStr[idx];
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '-') {
                idx++;
                continue;
            }
            break;
        }
        return new String(cStr, 0, idx);
    }

    /**
     * Precondition: url contains evaluationId=, which handleLink checks before calling this;
     * otherwise indexOf returns -1 and substring throws. Example: "...&evaluationId=e42&x" gives
     * "e42".
     */
    private String extractEvaluationId(String url) {
        String rest = url.substring(url.indexOf("evaluationId="));
        rest = rest.replace("evaluationId=", "");
        return extractToken(rest);
    }

    /**
     * Uses learnerId= when present, otherwise studentId= without checking it; handleLink calls
     * this only after it has seen one of the two. Example: "?studentId=u7&y" gives "u7".
     */
    private String extractLearnerId(String uri) {
        String key = "learnerId=";
        if (!uri.contains(key)) {
            key = "studentId=";
        }
        String rest = uri.substring(uri.indexOf(key));
        rest = rest.replace(key, "");
        return extractToken(rest);
    }

    /**
     * Cuts the link's id out of the URL after the matched PATH_TYPES key. The local linkType here
     * is separate from the field. When no key matches, key still holds the last key iterated, so
     * indexOf returns -1 and the method returns null.
     */
    private String resolveLinkId(String url) {
        LogUtil.logLong("AnnouncementWebviewClient", "path= " + url);
        String key = null;
        String attendeeId = null;
        Iterator<String> keys = PATH_TYPES.keySet().iterator();
        int linkType = 0;
        while (keys.hasNext()) {
            key = keys.next();
            if (url.contains(key)) {
                linkType = PATH_TYPES.get(key);
                break;
            }
        }

        if (key != null) {
            int idx = url.indexOf(key);
            if (idx >= 0) {
                int offset;
                offset = idx + key.length();
                attendeeId = url.substring(offset);
                attendeeId = extractToken(attendeeId);
                // Forum links carry a forum segment before the real id. Example: for
                // "common/messagehometreeview/forum12/post34" the first token is "forum12", the
                // substring restarts after it and one separator, and the second token is "post34".
                if (linkType == 4 && attendeeId.startsWith("forum")) {
                    attendeeId = url.substring(offset + attendeeId.length() + 1);
                    attendeeId = extractToken(attendeeId);
                } else if (linkType == 8 || linkType == 7
                        || linkType == 9
                        || linkType == 34) {
                    // Types 7, 8, 9 and 34 keep the whole remainder, with %20 turned into spaces,
                    // rather than stopping at the first character outside letters, digits and
                    // hyphens. For 8, 9 and 34 any query string stays on the id.
                    attendeeId = url.replace("%20", " ");
                    attendeeId = attendeeId.substring(offset);
                } else {
                    attendeeId = url.substring(offset);
                    attendeeId = extractToken(attendeeId);
                }
                // Only type 7 trims at '?'. Example: the remainder "abc 1?x=1" becomes "abc 1". A
                // '?' at position 0 is left in place because pos must be greater than 0.
                if (linkType == 7) {
                    int pos = attendeeId.indexOf('?');
                    if (pos > 0) {
                        attendeeId = attendeeId.substring(0, pos);
                    }
                } else if (linkType == 28) {
                    try {
                        String lastSegment = url.substring(url.lastIndexOf('/'));
                        System.out.println(lastSegment);
                        if (lastSegment.contains("=")) {
                            attendeeId = lastSegment.split("=")[1];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return attendeeId;
    }

    /**
     * Exact-key lookup; an unknown event id returns 0.
     */
    private int lookupEventType(String id) {

        if (EVENT_TYPES.containsKey(id)) {
            return EVENT_TYPES.get(id);
        }
        return 0;
    }

    /**
     * Scans the keys the same way resolveLinkId does. While the map is unchanged, both settle on
     * the same key for a given URL. Returns 0 when no key occurs.
     */
    private int lookupPathType(String path) {

        Iterator<String> it = PATH_TYPES.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            if (path.contains(key)) {
                return PATH_TYPES.get(key);
            }
        }
        return 0;
    }

    /**
     * Maps a link type to its feature flag. Codes 28 and 33 are always allowed here, 37 reads the
     * playlist setting instead of FeatureFlags, and any code without a case, such as 18 or 23, is
     * refused.
     */
    private boolean isFeatureEnabled(int code) {
        FeatureFlags flags = AppshellConfiguration.getInstance().getFeatureFlags();

        switch (code) {
            case 1:
            case 6:
                return flags.isResourceEnabled();
            case 2:
                return flags.isBlogAvailable();
            case 3:
            case 12:
                return flags.isWorkspaceAvailable();
            case 4:
                return flags.isDiscussionForumAvailable();
            case 5:
                return flags.isGroupsAvailable();
            case 7:
            case 8:
            case 9:
            case 21:
            case 22:
            case 31:
            case 34:
                return flags.isLearningEnabled();
            case 10:
            case 11:
                return flags.isChannelAvailable();
            case 14:
                return flags.isCertificationAvailable();
            case 15:
                return flags.isCurriculaEnabled();
            case 17:
                return flags.isChannelAvailable();
            case 19:
                return flags.isGoalsEnabled();
            case 20:
            case 38:
                return flags.isCategoryLearningAvailable();
            case 24:
            case 35:
                return flags.isEvaluationsEnabled();
            case 26:
            case 27:
                return flags.isImpressionsAvailable();
            case 28:
            case 33:
                return true;
            case 29:
                return flags.isCatalogEnabled();
            case 30:
                return flags.isPulse360Enabled();
            case 32:
                return flags.isLearnerExperiencePortal();
            case 37:
                return AppshellConfiguration.getInstance().isPlaylistEnabled();
            default:
                return false;
        }
    }

    /**
     * Type 28 is judged by its payload: learning and goals need their flags, and any other payload
     * is allowed. Every other type goes through isFeatureEnabled. A refusal shows unable_to_open
     * here, so callers only need to return.
     */
    private boolean checkPermission(int code, String payload) {
        boolean flag;
        if (code == 28) {
            FeatureFlags flags = AppshellConfiguration.getInstance().getFeatureFlags();
            switch (payload) {

                case "learning":
                    flag = flags.isLearningEnabled();
                    break;
                case "goals":
                    flag = flags.isGoalsEnabled();
                    break;
                default:
                    flag = true;
                    break;
            }
        } else
            flag = isFeatureEnabled(code);
        if (!flag) {
            activity.showToast(activity.getString(R.string.unable_to_open));
        }
        return flag;
    }

    /**
     * Checks notification items by object type, which handleMessage case 1 reads from the job's
     * department and category. Unlisted types are allowed, including the empty string used when
     * there is no job. For VIDEOCONTENT a null subtype leaves the flag true; otherwise the subtype
     * must be one of the two named and video content must be enabled.
     */
    private boolean checkLinkPermission(String type, String subType) {
        boolean flag = true;
        FeatureFlags flags = AppshellConfiguration.getInstance().getFeatureFlags();
        switch (type) {
            case "URL":
            case "FILE":
                flag = flags.isResourceEnabled();
                break;
            case "IDEA":
                flag = flags.isIdeasAvailable();
                break;
            case "ISSUE":
                flag = flags.isIssuesAvailable();
                break;
            case "VIDEOCONTENT":
                if (subType != null) {
                    flag = (subType.equals("KALTURA") || subType.equals("PANOPTO")) && flags.isVideoContentEnabled();
                }
                break;
            default:
                flag = true;
                break;
        }
        if (!flag) {
            activity.showToast(activity.getString(R.string.unable_to_open));
        }
        return flag;
    }

    /**
     * Used by the case 349 reply. It shows a loading indicator, then opens class detail by key
     * with classId.
     */
    private void openSessionDetail(String enrollmentJSON, String classId) {
        activity.showLoading(activity.getResources().getString(R.string.loading));
        ClassDetailFragment fragment = ClassDetailFragment.Companion.newInstance(enrollmentJSON, true, classId, false, true);
        FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);
    }

    /**
     * Runs on the UI thread for case 105, with msg.obj as the enrollment key. A key with a cached
     * enrollment is relayed as arg1 348 so handleDeferredMessage opens it from its text. A key
     * with nothing cached opens class detail by key. An empty key pairs pendingId with an action
     * chosen from the session flags and relays it as arg1 99.
     */
    private void handleEnrollmentMessage(Message msg) {
        final String enrollKey = (String) msg.obj;

        if (!enrollKey.equals("")) {
            EnrollmentBean enrollment = session.getEnrollment(enrollKey);
            if (enrollment != null) {
                activity.hideLoading();
                Message msg2 = new Message();
                msg2.arg1 = 348;
                msg2.obj = enrollment;
                messageHub.getMessages().setValue(msg2);
            } else  {
                activity.showLoading(activity.getResources().getString(R.string.loading));
                FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), ClassDetailFragment.Companion.newInstance(enrollKey, false, null, false, true));
            }
        } else {
            activity.showLoading(activity.getResources().getString(R.string.loading));
            Pair<String, String> idAndAction;
            // Launch takes precedence over registration when both flags are set: 377 for launch,
            // 152 for registration, otherwise 29. Example: a type 9 dispatch set only the
            // registration flag, so the pair is (pendingId, "152") and openPairDialog opens course
            // detail with class type 152.
            if (session.isLaunchDeepLink()) {
                LogUtil.logLong("AnnouncementWebviewClient", "Register and launch deep link flow, No regid");
                idAndAction = new Pair<String, String>(pendingId,
                        String.valueOf(377));
            } else if (session.isRegistrationDeepLink()) {
                LogUtil.logLong("AnnouncementWebviewClient", "Registration deep link flow, No regid");
                idAndAction = new Pair<String, String>(pendingId,
                        String.valueOf(152));
            } else {
                LogUtil.logLong("AnnouncementWebviewClient", "Class detail deep link flow, No regid");
                idAndAction = new Pair<String, String>(pendingId,
                        String.valueOf(29));
            }
            Message msg2 = new Message();
            msg2.arg1 = 99;
            msg2.obj = idAndAction;
            messageHub.getMessages().setValue(msg2);
        }
    }

    private void openNotificationDetail(JobFolder jobFolder) {
        // Phones replace the current fragment with the activity detail; other layouts add it on
        // top.
        ActivityDetailsFragment fragment = ActivityDetailsFragment.newInstance(jobFolder);
        if (AppshellConfiguration.getInstance().isPhone()) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);
        } else {
            FragmentUtils.addFragment(activity.getSupportFragmentManager(), fragment);
        }
    }

    private void dispatchPendingLink(String payload) {
        // Runs from the task that handleLink posts, and reads the linkType field when it runs
        // rather than when the task was posted.
        dispatchLink(linkType, payload);
    }

    /**
     * Consumes one relayed message. It resets the hub value to null and removes every observer the
     * activity holds before acting, so no further message is seen until registerHandler subscribes
     * again. Null values are ignored.
     */
    private void handleDeferredMessage(final Message msg) {
        if (msg == null) {
            return;
        }
        messageHub.getMessages().setValue(null);
        messageHub.getMessages().removeObservers(activity);
        switch (msg.arg1) {
            case 348:
                // 348 carries an enrollment, and its toString text is handed to class detail.
                openSessionDetail(msg.obj.toString());
                break;
            case 99:
                // 99 carries an (id, action) pair; any other object type is dropped.
                if (msg.obj instanceof Pair) {
                    openPairDialog((Pair<String, String>) msg.obj);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Re-subscribes this client to the shared message hub.
     */
    private void registerHandler() {
        // Removing first keeps a single observer per activity, so repeated dispatches do not stack
        // handlers that would each open a screen.
        messageHub.getMessages().removeObservers(activity);
        messageHub.getMessages().observe(activity, this::handleDeferredMessage);
    }

    /**
     * Shows or hides deeplinkWebView inside deeplink_view, and does nothing when that layout is
     * absent. Before showing it, a page that centers the activity_loading.gif asset is loaded with
     * the stored server value as the base URL.
     */
    private void setWebViewVisibility(final int visibility) {
        ViewGroup localLayout = activity.findViewById(R.id.deeplink_view);

        if (localLayout != null) {
            WebView targetView = localLayout.findViewById(R.id.deeplinkWebView);
            if (visibility == View.VISIBLE) {
                targetView.setBackgroundColor(Color.WHITE);
                final String loadUrl = "file:///android_asset/activity_loading.gif";
                final String pageHtml = String
                        .format("<html><body style=\"text-align: center; background-color: null; vertical-align: middle;\"><img src = \"%s\" /></body></html>",
                                loadUrl);
                String linkUrl = SecurePrefs.getInstance().getString("server");
                targetView.loadDataWithBaseURL(linkUrl, pageHtml, "text/html", "UTF-8", "");

            }
            targetView.setVisibility(visibility);

        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        // The activity sees every message first, then arg1 chooses the continuation. The return
        // value is always false.
        activity.handleMessage(msg);
        switch (msg.arg1) {
            case 175:
                if (msg.arg2 == 176) {
                    // The list answers the request that types 9 and 34 start with an enrollment
                    // id, and pendingId is matched against it.
                    List<EnrollmentBean> list = (List<EnrollmentBean>) msg.obj;
                    EnrollmentBean enroll = EnrollmentUtils.findEnrollmentById(pendingId, list);
                    if (enroll != null) {
                        // Enrollment found: type 8 opens class detail from its text. Type 34
                        // relays action 377, and type 9 relays action 330 for a registration or
                        // otherwise the enrollment itself as arg1 348.
                        if (linkType == 8) {
                            ClassDetailFragment fragment = ClassDetailFragment.Companion.newInstanceFromJson(enroll.toString(), false, false, null, false);
                            FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);
                        } else if (linkType == 9 || linkType == 34) {
                            Message msg2 = new Message();
                            if (linkType == 34) {
                                Pair<String, String> idAndAction = new Pair<String, String>(pendingId,
                                        String.valueOf(377));
                                msg2.arg1 = 99;
                                msg2.obj = idAndAction;
                            } else if (enroll.isRegistration()) {
                                Pair<String, String> idAndAction = new Pair<String, String>(pendingId,
                                        String.valueOf(330));
                                msg2.arg1 = 99;
                                msg2.obj = idAndAction;
                            } else {
                                msg2.arg1 = 348;
                                msg2.obj = enroll;
                            }
                            messageHub.getMessages().setValue(msg2);
                        }
                    } else {
                        // Not found: registration (9) or launch (34) relays pendingId with action
                        // 152 or 377, while type 8 opens course detail with class type 29.
                        if (linkType == 9 || linkType == 34) {
                            int action = linkType == 34 ? 377 : 152;
                            Pair<String, String> idAndAction = new Pair<String, String>(pendingId,
                                    String.valueOf(action));
                            Message msg2 = new Message();
                            msg2.arg1 = 99;
                            msg2.obj = idAndAction;
                            messageHub.getMessages().setValue(msg2);
                        } else if (linkType == 8) {
                            CourseDetailFragment courseDetailFragment1 = CourseDetailFragment.Companion.newInstance(pendingId, (short) 29, AppContext.getContext().getString(R.string.course_detail_fragment_course_detail_fragment),false);
                            FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), courseDetailFragment1);
                        }
                    }
                }
                break;
            case 349:
                String enrollKey = "", classId = "";
                String enrollValue = "";
                JSONObject rootObject = null;
                // msg.obj must be "enrollKey;classId", because datas[1] throws without a ';'.
                // Example: "k1;c9" gives the key "k1" and classId "c9". An empty key skips the
                // rest.
                enrollKey=(String)msg.obj;
                String [] datas = enrollKey.split(";");
                enrollKey = datas[0];
                classId=datas[1];
                if (!enrollKey.equals("")) {
                    session.getEnrollment(enrollKey);
                    EnrollmentDetailGetRequest enrollmentDetailTask = new EnrollmentDetailGetRequest(enrollKey);
                    // The detail is fetched and parsed on the calling thread. If the text does not
                    // parse, rootObject stays null and CourseDetail2 receives null. The course
                    // detail is stored before class detail opens on the UI thread.
                    enrollValue = enrollmentDetailTask.getResponse();
                    try {
                        rootObject = new JSONObject(enrollValue);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    CourseDetail2 courseDetail=new CourseDetail2(rootObject);
                    AppshellConfiguration.getInstance().setCourseDetail(courseDetail);

                    // Copied into final locals so the lambda can capture them.
                    final String key2 = enrollKey;
                    final String classkey = classId;
                    activity.runOnUiThread(() -> openSessionDetail(key2, classkey));
                }
                break;
            case 105:
                // handleEnrollmentMessage changes fragments, so it is posted to the UI thread.
                activity.runOnUiThread(() -> handleEnrollmentMessage(msg));
                break;
            case 29:
                // The reply gives an id to continue with. The flags set by the original dispatch
                // choose launch (34), registration (9) or class detail (8), and the id goes
                // through dispatchLink again, permission check included.
                pendingId = (String) msg.obj;
                if (session.isLaunchDeepLink()) {
                    dispatchLink(34, pendingId);
                } else if (session.isRegistrationDeepLink()) {
                    dispatchLink(9, pendingId);
                } else {
                    dispatchLink(8, pendingId);
                }
                break;
            case 55:
                // Error reply: the errorMessage of a JSON body is shown, and unparsable text shows
                // unable_to_open. Loading is hidden in both cases.
                String pps = (String) msg.obj;
                try {
                    JSONObject root = new JSONObject(pps);
                    activity.hideLoading();
                    activity.showErrorDialog(root.getString("errorMessage"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.hideLoading();
                    activity.showErrorDialog(activity.getString(R.string.unable_to_open));
                }
                break;
            case 1:
                // Feed item reply: checkLinkPermission checks the item's type and subtype before
                // the detail opens on the UI thread.
                JobFolder jobFolder = (JobFolder) msg.obj;
                String mediaType = "";
                String documentType = null;
                if (jobFolder != null && jobFolder.getJob() != null) {
                    // The feed parser stores the object's type as its department and the video
                    // vendor as its category.
                    mediaType = jobFolder.getJob().getDepartment();
                    documentType = jobFolder.getJob().getCategory();
                }
                if (!checkLinkPermission(mediaType, documentType)) {
                    break;
                }
                activity.runOnUiThread(() -> openNotificationDetail(jobFolder));
                break;
        }
        return false;
    }

    public void onLoadResource(WebView v, String url) {

        super.onLoadResource(v, url);

    }

    public void onPageFinished(WebView v, String url) {

        // Hides the loading view when a page finishes, reversing onPageStarted.
        setLoadingState(View.GONE);
        super.onPageFinished(v, url);

    }

    public void onPageStarted(WebView v, String url, Bitmap b) {

        // Shows the loading view as each page load starts; both calls post through
        // setLoadingState.
        setLoadingState(View.VISIBLE);

        super.onPageStarted(v, url, b);

    }

    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

        // Logs the host and realm and leaves the request to the default handling.
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
        LogUtil.logLong("AnnouncementWebviewClient",
                "onReceivedHttpAuthRequest baseActivity = " + host + " -- realm = " + realm);
    }

    public void onReceivedHttpError(WebView v, WebResourceRequest request, WebResourceResponse response) {

        // Logs only the HTTP reason phrase; the page is left as it is.
        super.onReceivedHttpError(v, request, response);
        LogUtil.logLong("AnnouncementWebviewClient",
                "super.onReceivedHttpError = " + response.getReasonPhrase());

    }



    public void onReceivedLoginRequest(WebView v, String realm, String account, String args) {

        // Logs the account and realm after the default handling.
        super.onReceivedLoginRequest(v, realm, account, args);
        LogUtil.logLong("AnnouncementWebviewClient",
                "onReceivedLoginRequest account = " + account + "-- realm = " + realm);

    }

    public void onReceivedSslError(WebView v, SslErrorHandler handler, SslError er) {

        // The default handling cancels the load; the error is then logged.
        super.onReceivedSslError(v, handler, er);
        LogUtil.logLong("AnnouncementWebviewClient", "super.onReceivedSslError = " + er);

    }


    /**
     * Returns true for every URL except a malformed intent URI, so the WebView itself loads none
     * of the links clicked here. Each link goes instead to another app, the browser, a new
     * fragment or the in-app dispatcher. The checks run in this order: intent scheme, tel, mailto,
     * downloads, external app links, server links.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (url.startsWith("intent://")) {
            try {

                // The application context is used, which is why the new-task flag below is needed
                // to start an activity from it.
                Context context = view.getContext().getApplicationContext();

                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Adding BROWSABLE and clearing the component and selector means the intent can
                // resolve only through filters that accept browsable intents, never to a component
                // named in the URI.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);



                String packageName = intent.getPackage();
                // Loading stops before the handoff, so the WebView does not also try the intent
                // URL.
                view.stopLoading();
                // When no activity resolves, openPlayStore receives the intent's package, which is
                // null if the URI names none.
                if (context.getPackageManager().resolveActivity(intent, PackageManager
                        .MATCH_DEFAULT_ONLY) != null) {
                    context.startActivity(intent);
                } else {
                    activity.openPlayStore(packageName);
                }
                return true;
            } catch (URISyntaxException e) {
                // not an intent uri
                return false;
            }
        } else if (url.startsWith("tel:")) {
            activity.openDialer(url);
            return true;
        } else if (url.toLowerCase().startsWith("mailto:")) {
            activity.openMailClient(url);
            return true;
        } else if (DownloadHelper.getInstance().openUrlWithType(url,inAppFlag)) {
            return true;
        } else {
            // Checked before the server-link test, so an external app link never reaches
            // handleLink from here.
            if (AppshellConfiguration.getInstance().isExternalAppLink(url)) {
                AppshellConfiguration.getInstance().openExternalAppLink(activity, url);
                return true;
            }
            boolean isServerLink;
            isServerLink = AppshellConfiguration.getInstance().isServerLink(url);
            // The || short-circuits, so handleLink runs only for server links. A non-zero
            // result means the link has been scheduled for in-app dispatch and nothing else is
            // opened. A result of 0 falls through to opening the URL here, while a type-0 dispatch
            // is still posted.
            if (!isServerLink || handleLink(url) == 0) {
                // forceExternal sends every unhandled link to the browser. Otherwise, non-server
                // links go to the browser while allowInApp holds, and other links open in a new
                // SmartWebViewFragment.
                if (forceExternal || (!isServerLink && allowInApp)) {
                    AppshellConfiguration.getInstance().openUriInBrowser(activity, Uri.parse(url));
                } else {
                    SmartWebViewFragment fragment = SmartWebViewFragment.newInstance(1, url,"");
                    FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);
                }
                return true;
            }
            return true;
        }
    }

    public void loadLink(String... params) {
        // params: event id, notification key and an extra value passed to the link handler
        String paramArr[] = params;
        // params must hold at least three values. linkType is set before dispatch so that
        // handleMessage case 175 sees the event's type.
        int type = lookupEventType(paramArr[0]);
        linkType = type;
        String payload = paramArr[1];
        dispatchLinkWithExtra(type, payload, paramArr[2]);
    }

    /**
     * General purpose method to handle a link.
     * The link needs to match a key of the PATH_TYPES map above,
     * otherwise it will fail to locate the path portion of the link.
     *
     * @param link the link to handle
     * @return the resolved link type, 0 when nothing is handled
     */
    public int handleLink(String link) {
        String params = null;
        // Hides any loading indicator left from an earlier link and resets linkType, so a null
        // link returns 0.
        activity.hideLoading();
        linkType = 0;
        if (link != null) {
            try {
                // Decoded once, and once more if an encoded slash remains. Example: "a%252Fb"
                // becomes "a%2Fb", then "a/b". A malformed escape throws IllegalArgumentException,
                // which is logged, and the link keeps whatever decoding had already succeeded.
                link = URLDecoder.decode(link, "UTF-8");
                if (link.contains("%2F")) {
                    link = URLDecoder.decode(link, "UTF-8");
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            linkType = lookupPathType(link);
            params = resolveLinkId(link);
        }
        // Evaluation launch state is cleared for every link, so only a type 35 link whose learner
        // matches the user can set it again.
        session.setLaunchEvaluation(false);
        session.setEvaluationId(null);
        if (link != null && linkType == 35) {
            try {
                // Type 35 opens only for the signed-in user: the learner or student id must equal
                // the stored userId, otherwise he_open_link_you is shown. An evaluationId also
                // sets the launch state before the enrollment opens. Any exception during parsing
                // shows the same message, and no dispatch is posted for this type.
                if (link.contains("learnerId=") || link.contains("studentId=")) {
                    String learnerId = extractLearnerId(link);
                    if (SecurePrefs.getInstance().getString("userId").equals(learnerId)) {
                        if (link.contains("evaluationId=")) {
                            session.setLaunchEvaluation(true);
                            session.setEvaluationId(extractEvaluationId(link));
                        }
                        openEnrollmentDetail(params);
                    } else {
                        activity.showToast(activity.getString(R.string.he_open_link_you));
                    }
                } else {
                    activity.showToast(activity.getString(R.string.he_open_link_you));
                }
            } catch (Exception e) {
                activity.showToast(activity.getString(R.string.he_open_link_you));
            }
        } else {
            // External app links return 0 with nothing posted.
            if (AppshellConfiguration.getInstance().isExternalAppLink(link)) {
                linkType = 0;
                return linkType;
            }
            final String final_id = params;
            // new Handler() binds to the calling thread's Looper, so the dispatch runs on that
            // thread 100 ms later.
            new Handler().postDelayed(() -> dispatchPendingLink(final_id), 100);
        }
        // Returns the type that was found; 35 is handled above, so shouldOverrideUrlLoading does
        // not open it again.
        return linkType;
    }
}
