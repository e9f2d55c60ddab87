/*
 * Launches, navigates, exits and signs off lessons against a remote content player service, and
 * reports each outcome to a Handler.Callback as a Message. A launch resolves a table-of-contents
 * id, may ask the server's navigation endpoint for the real activity, fetches a launch URL and
 * posts lesson events that carry elapsed time. The public *Async methods each start a plain Thread
 * running a private worker, which ends by calling render with an int code, a Pair of code and
 * payload, or a Message sent straight to the callback. ContentSession is shared state across
 * calls: it holds the current content key, the launch path and the launch timestamp. Request
 * classes are constructed for their side effect and their results read back from static getters,
 * so each read must follow its construction.
 */
package app.content;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import app.api.FetchAssetsUrlRequest;

import app.registration.ContentItem;

import app.context.ScormPlayer;

import app.constants.AppConstants;

import com.garrinix.spc.R;
import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.anywhere.player.model.CMIEntry;
import com.garrinix.anywhere.player.model.CMIExit;
import com.garrinix.anywhere.player.model.LessonStatus;
import com.garrinix.mdm.BaseDao;
import com.garrinix.mdm.DaoProvider;
import com.garrinix.model.CMIRegistration;
import com.garrinix.model.CMISession;
import com.garrinix.spc.SPCActivity;
import com.garrinix.spc.bean.NavigatorBean;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.EnrollmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cmi.TrackingManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.sync.ResultSyncManager;

import app.model2.CourseItem;
import app.model2.ContentInfo;
import app.model2.CourseDetail2;

import api.request.CdnGetRequest;
import api.request.ContentManifestGetRequest;
import api.request.ContentSubscriptionGetRequest;
import api.request.DeployedScormLaunchUrlGetRequest;
import api.request.EnrollmentDetailGetRequest;
import api.request.LaunchUrlGetRequest;
import api.request.NavigatePostRequest;
import api.request.PlayerEventPostRequest;
import api.request.ResourcePutRequest;

import app.base.BaseFragment;

import app.callback.ContentDownloadCommand;

import app.handler.RemainingTimeFormatter;

public class LessonLauncher extends RemainingTimeFormatter {

    /**
     * Taken from the app configuration at construction; used for spinners, alerts and posting work
     * to the UI thread.
     */
    private final SPCActivity activity;
    /**
     * Set false in both constructors and true only in signOff; while true, render parses every
     * message as a sign-off JSON response.
     */
    private boolean signingOff;
    /**
     * Used only by commitLessonList to report the first course item.
     */
    private final ResultSyncManager contentSyncer;
    /**
     * Stays 0 unless the second constructor is used; render's sign-off branch compares it with
     * 349.
     */
    private int resultCode;

    public LessonLauncher(Handler.Callback callback) {
        super(callback);
        activity = AppshellConfiguration.getInstance().getSpcActivity();
        signingOff = false;
        this.contentSyncer = new ResultSyncManager();
    }

    /**
     * The stored resultCode lets the sign-off path send one extra message with that code before
     * the sync completes.
     */
    public LessonLauncher(Handler.Callback callback, int resultCode) {
        super(callback);
        activity = AppshellConfiguration.getInstance().getSpcActivity();
        signingOff = false;
        this.contentSyncer = new ResultSyncManager();
        this.resultCode = resultCode;
    }

    /**
     * Workers run off the UI thread, so hiding the spinner has to be posted to it.
     */
    private void dismissProgressOnUi() {
        activity.runOnUiThread(activity::hideSpinner);
    }

    /**
     * resultCode is both the code rendered on success and the switch for the URL type: 22 uses the
     * normal launch URL, 110 the rcs one.
     */
    private void launchLessonAsync(CourseItem course, int resultCode) {
        (new Thread(() -> prepareAndLaunch(course, resultCode))).start();
    }

    /**
     * Moves from the current lesson to the one chosen by a navigation command. Outcomes: 370 when
     * navigation ended or exited, 368 for any other navigation failure, 369 with the new key, then
     * 22 once launched, and 23 on any exception.
     */
    private void launchNavigated(CourseItem course, String key) {
        try {
            activity.showProgress(AppContext.getContext().getString(R.string.lesson_launcher_progress));
            // The returned id is discarded; the call still throws when the table of contents has
            // no manifest id, which aborts with code 23.
            getTocUrl(course.getContentContextId(), course.getSubscriptionId());
            String contentId = ContentSession.getInstance().getContentKey();
            // The current key is reported as exited before it is replaced, so time spent since its
            // onLessonLaunch is posted.
            reportLessonEvent(course.getContentContextId(), course.getSubscriptionId(), "onLessonExit", contentId);
            // Version 1.2 of format 7 keeps the key as passed in; only later versions go through
            // server navigation.
            if (course.getContentInfo().getContentFormat() == 7) {
                if (!course.getContentInfo().getContentFormatVersion().equals("1.2")) {
                    Pair<String, String> pair = navigate2(course.getContentContextId(), course.getSubscriptionId(), key, course.getContentInfo().getContentFormatVersion());
                    if (pair == null || pair.first == null || !pair.second.equals(AppConstants.NAVIGATION_OK)) {
                        if (pair != null && (pair.second.equals(AppConstants.NAVIGATION_ENDED) || pair.second.equals(AppConstants.NAVIGATION_EXITED))) {
                            render(new Pair<>(370, null));
                            return;
                        }

                        render(368);
                        return;
                    }

                    // The server's activity id replaces the command string, and 369 tells the
                    // callback which activity was picked before the launch URL is fetched.
                    key = pair.first;
                    render(new Pair<>(369, key));
                }
            } else {
                // Other formats clear the key, so the method stops after the exit report without
                // launching anything.
                key = null;
            }

            if (key == null) {
                return;
            }

            // The key is stored before the URL is fetched so a later exit report names this
            // activity.
            ContentSession.getInstance().setContentKey(key);
            String path = getLaunchUrl(course.getContentContextId(), course.getSubscriptionId(), key);
            ContentSession.getInstance().setContentName(path);
            // onLessonLaunch restamps ContentSession's last-updated time, which starts the clock
            // for the next exit.
            reportLessonEvent(course.getContentContextId(), course.getSubscriptionId(), "onLessonLaunch", key);
            render(22);
        } catch (Exception e) {
            e.printStackTrace();
            render(23);
        }
    }

    /**
     * Same flow as launchNavigated for a user-picked target, but any navigation failure renders
     * 368, with no separate ended or exited case.
     */
    private void launchChoice(CourseItem course, String targetId) {
        try {
            getTocUrl(course.getContentContextId(), course.getSubscriptionId());
            String exitingId = ContentSession.getInstance().getContentKey();
            reportLessonEvent(course.getContentContextId(), course.getSubscriptionId(), "onLessonExit", exitingId);
            if (course.getContentInfo().getContentFormat() == 7 && !course.getContentInfo().getContentFormatVersion().equals("1.2")) {
                // The target is wrapped into a choice command, e.g. targetId "A1" becomes
                // "{target=A1}choice".
                String key = String.format("{target=%s}choice", targetId);
                Pair<String, String> pair = navigate2(course.getContentContextId(), course.getSubscriptionId(), key, course.getContentInfo().getContentFormatVersion());
                if (pair == null || pair.first == null || !pair.second.equals(AppConstants.NAVIGATION_OK)) {
                    render(368);
                    return;
                }

                // For format 7 version 1.2 and for other formats, targetId is launched as given.
                targetId = pair.first;
            }

            ContentSession.getInstance().setContentKey(targetId);
            String path = getLaunchUrl(course.getContentContextId(), course.getSubscriptionId(), targetId);
            ContentSession.getInstance().setContentName(path);
            reportLessonEvent(course.getContentContextId(), course.getSubscriptionId(), "onLessonLaunch", targetId);
            render(22);
        } catch (Exception e) {
            e.printStackTrace();
            render(23);
        }
    }

    /**
     * Passing true lets commitLessonList reset the attempt for formats 3 and 8; renders 20 on
     * success and 21 on failure.
     */
    private void applyLessonList(List<CourseItem> list) {
        try {
            commitLessonList(list, true);
            render(20);
        } catch (Exception e) {
            e.printStackTrace();
            render(21);
        }

    }

    /**
     * Runs on a worker thread; notifyOnUiThread hides the spinner and renders 25 on success or 93
     * on failure.
     */
    private void syncContentRecords(boolean needUIUpdate) {
        try {
            new ResultSyncManager().synchronize(needUIUpdate);
            notifyOnUiThread(25);
        } catch (Exception e) {
            e.printStackTrace();
            notifyOnUiThread(93);
        }
    }

    /**
     * Reports onLessonExit and then onExit for the same key, reloads enrollments and fetches the
     * enrollment detail. It delivers arg1 24 with the CourseDetail2 as obj, or renders 26 if any
     * step throws.
     */
    private void exitLesson(CourseItem course, String enrollmentId, Boolean isCourseContent) {
        try {
            String contentId = ContentSession.getInstance().getContentKey();
            reportLessonEvent(course.getContentContextId(), course.getSubscriptionId(), "onLessonExit", contentId);
            LogUtil.logLong("AICC","On Lesson Exit");
            reportLessonEvent(course.getContentContextId(), course.getSubscriptionId(), "onExit", contentId);
            LogUtil.logLong("AICC","On Exit");
            // The enrollment reload is only reached if both event posts succeed, since
            // reportLessonEvent throws on a server error.
            EnrollmentUtils.getInstance().loadEnrollments();
            LogUtil.logLong("AICC","Get EnrollmentList");
            String response = (new EnrollmentDetailGetRequest(enrollmentId)).getResponse();
            JSONObject json = new JSONObject(response);
            CourseDetail2 a2Bean = new CourseDetail2(json);
            // The refreshed detail is cached in the configuration before the callback sees it.
            AppshellConfiguration.getInstance().putEnrollmentDetail(a2Bean);
            LogUtil.logLong("AICC","EnrollmentDetail Req");
            // isCourseContent is a Boolean that gets unboxed here.
            if (!isCourseContent) {
                AnalyticsUtil.INSTANCE.trackModule("syslv000000000003828");
            }

            // The Message is built by hand and sent straight to the callback, so it does not pass
            // through render.
            Message message = new Message();
            message.arg1 = 24;
            message.obj = a2Bean;
            callback.handleMessage(message);
            LogUtil.logLong("AICC","Successfull Exit");
        } catch (Exception e) {
            e.printStackTrace();
            render(26);
        }

    }

    /**
     * Runs on the UI thread via notifyOnUiThread; the code is rendered only when a callback is
     * set.
     */
    private void dismissAndNotify(int code) {
        activity.hideSpinner();
        if (callback != null) {
            render(code);
        }

    }

    /**
     * Full launch. A dirty format-7 subscription is refreshed first, and code 1 is rendered if
     * none comes back. Offline launches use the table-of-contents id as the key and skip
     * navigation and the URL fetch. Online launches may replace the key through navigation and
     * store the launch path. Success renders resultCode; failure shows an alert and renders 356.
     */
    private void prepareAndLaunch(CourseItem course, int resultCode) {
        try {
            ContentInfo contentInfo = null;
            if (course.getContentInfo().getContentFormat() == 7 && course.getContentInfo().isDirty()) {
                // The request is constructed for its effect; its result is read from the static
                // getter on the next line.
                new ContentSubscriptionGetRequest(course.getSubscriptionId(), null);
                contentInfo = ContentSubscriptionGetRequest.getSubscription();
                if (contentInfo == null) {
                    render(1);
                    return;
                }

                course.setContentInfo(contentInfo);
            }

            if (!course.isOfflineLaunch()) {
                // "dummy" is sent as the content id because no activity has been resolved yet.
                reportLessonEvent(course.getContentContextId(), course.getSubscriptionId(), "preLaunch", "dummy");
            }

            String contentId = getTocUrl(course.getContentContextId(), course.getSubscriptionId());
            ContentSession.getInstance().setContentKey(contentId);
            if (!course.isOfflineLaunch()) {
                if (course.getContentInfo().getContentFormat() == 7 && !course.getContentInfo().getContentFormatVersion().equals("1.2")) {
                    Pair<String, String> pair = navigate2(course.getContentContextId(), course.getSubscriptionId(), AppConstants.INITIAL_NAVIGATION_COMMAND, course.getContentInfo().getContentFormatVersion());
                    // Unlike launchNavigated, a failed navigation is not fatal here: the
                    // table-of-contents id is kept and launched.
                    if (pair != null && pair.first != null && pair.second.equals(AppConstants.NAVIGATION_OK)) {
                        contentId = pair.first;
                    }
                }

                ContentSession.getInstance().setContentKey(contentId);
                String path = null;
                // 110 comes from launchRcs and selects the rcs launch URL; any other code uses the
                // normal one.
                if (resultCode == 110) {
                    path = getRcsLaunchUrl(course.getContentContextId(), course.getSubscriptionId(), contentId);
                } else {
                    path = getLaunchUrl(course.getContentContextId(), course.getSubscriptionId(), contentId);
                }

                ContentSession.getInstance().setContentName(path);
            }

            reportLessonEvent(course.getContentContextId(), course.getSubscriptionId(), "onLessonLaunch", contentId);
            reportLessonEvent(course.getContentContextId(), course.getSubscriptionId(), "postLaunch", contentId);
            render(resultCode);
        } catch (Exception e) {
            activity.dismissProgress();
            String errorText = e.getMessage();
            // The alert shows the exception text, for example the server message thrown by
            // reportLessonEvent, or the default error string when the text is null or empty.
            if (errorText == null || errorText.equals("")) {
                errorText = activity.getString(R.string.error_text);
            }

            activity.showAlert(errorText);
            // The static error text is cleared after it has been shown, so a later failure without
            // a message does not show it again.
            PlayerEventPostRequest.errorMessage = null;
            e.printStackTrace();
            render(356);
        }

    }

    /**
     * Posts the same launch event sequence as prepareAndLaunch but with no navigation, no URL and
     * no render. Exceptions are swallowed, so the caller gets no outcome either way.
     */
    private void launchLessonQuietly(CourseItem course) {
        try {
            if (!course.isOfflineLaunch()) {
                reportLessonEvent(course.getContentContextId(), course.getSubscriptionId(), "preLaunch", "dummy");
            }

            String contentId = getTocUrl(course.getContentContextId(), course.getSubscriptionId());
            ContentSession.getInstance().setContentKey(contentId);
            if (!course.isOfflineLaunch()) {
                ContentSession.getInstance().setContentKey(contentId);
            }

            reportLessonEvent(course.getContentContextId(), course.getSubscriptionId(), "onLessonLaunch", contentId);
            reportLessonEvent(course.getContentContextId(), course.getSubscriptionId(), "postLaunch", contentId);
        } catch (Exception e) {
        }
    }

    /**
     * Starts the CDN download with a ContentDownloadCommand for the fragment, then resets the
     * tracking attempt. Only the reset decides the rendered 20 or 21, because the download request
     * sits outside the try.
     */
    private void downloadContent(CourseItem course, BaseFragment fragment) {
        String url = "/Saba/api/content/service/downloadurl/context/" + course.getContentContextId() + "/subscription/" + course.getSubscriptionId();
        new CdnGetRequest(url, course, new ContentDownloadCommand(fragment, course, false), false);

        try {
            resetAttempt(course);
            render(20);
        } catch (Exception e) {
            e.printStackTrace();
            render(21);
        }
    }

    /**
     * Only the first item is used. An empty list throws inside the try and renders 21. The
     * manifest URL is resolved, imsmanifest.xml is downloaded, and the asset URL is then read from
     * SecurePrefs after FetchAssetsUrlRequest. If no asset URL is stored, 21 is rendered.
     */
    private void loadManifest(List<CourseItem> list, boolean isCourseContent) {
        try {
            CourseItem item = list.get(0);
            String manifestUrl = getManifestUrl(item);
            (new ScormContentManager()).downloadContent(manifestUrl, item.getContentInfo().getContentFormat(), "imsmanifest.xml", item.getAssignmentId(), item, false);
            new FetchAssetsUrlRequest();
            String assetsUrl = SecurePrefs.getInstance().getString("assetUrl");
            if (assetsUrl == null) {
                render(21);
                return;
            }

            // Course content renders 78 right away; otherwise the list is committed on another
            // thread, which later renders 20 or 21.
            if (isCourseContent) {
                render(78);
            } else {
                applyLessonListAsync(list);
            }
        } catch (Exception e) {
            render(21);
            e.printStackTrace();
        }

    }

    /**
     * Posts a navigation request and returns the target activity id paired with the navigation status.
     */
    public static Pair<String, String> navigate2(String enrollmentId, String classId, String command, String group) throws Exception {
        Object pair = null;
        // group is sent as contentFormatVersion; the values are joined into the JSON text as they
        // are.
        String navRequest = "{\"@type\":\"com.saba.services.model.NavigationRequestBean\",\"contextId\":\"" + enrollmentId + "\",\"subscriptionId\":\"" + classId + "\"," +
                "\"navigationCommand\":\"" + command + "\"" + ",\"contentFormatVersion\":\"" + group + "\"}";
        new NavigatePostRequest(navRequest);
        // The result comes from a static getter filled by the constructor above. When it is null,
        // the method returns null, which every caller treats as a navigation failure.
        NavigatorBean navBean = NavigatePostRequest.getNavigator();
        if (navBean != null) {
            pair = new Pair(navBean.getActivityId(), navBean.getState());
        }

        LogUtil.logLong("SynchronizeContent", "navigate() -- pair = " + pair);
        return (Pair) pair;
    }

    /**
     * Posts one player event. onLessonLaunch stamps the current time, and onLessonExit sends the
     * time since that stamp as timeSpent. A server error flag is reset and turned into an
     * Exception carrying the server's message.
     */
    private void reportLessonEvent(String enrollmentId, String classId, String eventType, String contentIdentifier) throws Exception {
        JSONObject returnValue = new JSONObject();

        try {
            returnValue.put("@type", "java.util.Map");
            if ("onLessonLaunch".equals(eventType)) {
                ContentSession.getInstance().setLastUpdated(new Date());
            }

            if ("onLessonExit".equals(eventType)) {
                Date now = new Date();
                Date lastTracking = ContentSession.getInstance().getLastUpdated();
                long duration = 0L;
                if (lastTracking != null) {
                    duration = now.getTime() - lastTracking.getTime();
                }

                // Hours are not wrapped at 24. For example 3,725,000 ms gives 1 h, 62-60=2 min,
                // 3725-3720=5 s, so "01:02:05", while 90,000,000 ms gives "25:00:00". Without a
                // stamp the duration is 0, giving "00:00:00".
                String time = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration), TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit
                        .HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit
                        .MILLISECONDS.toMinutes(duration)));
                returnValue.put("timeSpent", time);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String eventInfo = returnValue.toString();
        LogUtil.logLong("TimeSpent", eventInfo);
        new PlayerEventPostRequest(enrollmentId, classId, contentIdentifier, eventType, eventInfo, null);
        // The flag is static and shared, so it is cleared before throwing; errorMessage is left
        // set for prepareAndLaunch to show.
        if (PlayerEventPostRequest.hasError) {
            PlayerEventPostRequest.hasError = false;
            throw new Exception(PlayerEventPostRequest.errorMessage);
        }
    }

    /**
     * Starts the player for the course so the tracker and current item are loaded. It then marks
     * the latest session and the item's registration completed with no score, zero time and blank
     * entry, exit, location and suspend data, and sets both as unsynchronized. Both are saved, the
     * attempt is finished and a sync runs without a UI update.
     */
    private void resetAttempt(CourseItem course) throws Exception {
        try {
            (new ScormContentManager()).launchPlayer(course);
            ScormPlayer player = ContentSession.getInstance().getCurrentCourse();
            TrackingManager a2tracking = player.getTracker().getApi();
            ContentItem item = player.getCurrentItem();
            CMIRegistration registration = a2tracking.findRegistrationByActivityAndResource(item.getIdentifier(), item.getIdentifierRef());
            CMISession lastSession = a2tracking.getLatestSession(registration);
            lastSession.setLessonStatus(LessonStatus.COMPLETED.value());
            lastSession.setScoreRaw(null);
            lastSession.setScoreMax(null);
            lastSession.setScoreMin(null);
            lastSession.setTime(0L);
            lastSession.setSynchronized(false);
            lastSession.setUpdatedOn(new Date());
            DaoProvider dbHelper = ContentSession.getInstance().getDbHelper();
            BaseDao<CMISession> cmiSessionDao = dbHelper.getCmiSessionDao();
            // The session is linked to the registration before saving so the stored row keeps that
            // relation.
            lastSession.setCmiRegistration(registration);
            cmiSessionDao.createOrUpdate(lastSession);
            registration.setEntry(CMIEntry.BLANK.value());
            registration.setExit(CMIExit.BLANK.value());
            registration.setLessonLocation("");
            registration.setSuspendData(null);
            registration.setTotalTime(0L);
            registration.setLessonStatus(LessonStatus.COMPLETED.value());
            registration.setScoreRaw(null);
            registration.setScoreMin(null);
            registration.setScoreMax(null);
            registration.setSynchronized(false);
            registration.setUpdatedOn(new Date());
            registration.setCmiPreference(null);
            BaseDao<CMIRegistration> registrationDao = dbHelper.getCmiRegistrationDao();
            // The registration is tied to the active attempt before finishAttempt is called on the
            // next lines.
            registration.setContentAttempt(a2tracking.getActiveAttempt());
            registrationDao.createOrUpdate(registration);
            a2tracking.finishAttempt();
            (new ResultSyncManager()).synchronize(false);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is rethrown after logging so callers can render their own failure
            // code.
            throw e;
        }

    }

    /**
     * A null navCommand gives the course-level URL; otherwise "/activity/<id>" is appended. A
     * missing URL throws a bare Exception, which callers turn into their failure code.
     */
    public static String getLaunchUrl(String contextId, String subscriptionId, String navCommand) throws Exception {
        String url = "/Saba/api/content/player/launchurl/context/" + contextId + "/subscription/" + subscriptionId;
        if (navCommand != null) {
            url = url + "/activity/" + navCommand;
        }

        new LaunchUrlGetRequest(false, url, null);
        if (LaunchUrlGetRequest.getLaunchUrl() == null) {
            throw new Exception();
        } else {
            return LaunchUrlGetRequest.getLaunchUrl();
        }
    }

    /**
     * Uses a different endpoint, an "/activityId/" path segment and a separate request class from
     * getLaunchUrl.
     */
    public static String getRcsLaunchUrl(String contextId, String subscriptionId, String navCommand) throws Exception {
        String url = "/Saba/api/content/player/rcslaunchurl/context/" + contextId + "/subscription/" + subscriptionId;
        if (navCommand != null) {
            url = url + "/activityId/" + navCommand;
        }

        new DeployedScormLaunchUrlGetRequest(url, null);
        if (DeployedScormLaunchUrlGetRequest.getLaunchUrl() == null) {
            throw new Exception();
        } else {
            return DeployedScormLaunchUrlGetRequest.getLaunchUrl();
        }
    }

    /**
     * The course's isCdn flag is passed, and the result is read from the same static holder that
     * getLaunchUrl reads.
     */
    private static String getManifestUrl(CourseItem course) throws Exception {
        String url = "/Saba/api/content/player/manifesturl/context/" + course.getContentContextId() + "/subscription/" + course.getSubscriptionId();
        new LaunchUrlGetRequest(course.isCdn(), url, null);
        if (LaunchUrlGetRequest.getLaunchUrl() == null) {
            throw new Exception();
        } else {
            return LaunchUrlGetRequest.getLaunchUrl();
        }
    }

    /**
     * The encoded manifest id becomes the initial content key of a launch.
     */
    public static String getTocUrl(String contextId, String subscriptionId) throws Exception {
        String url = "/Saba/api/content/player/toc/context/" + contextId + "/subscription/" + subscriptionId;
        new ContentManifestGetRequest(url, null);
        if (ContentManifestGetRequest.getEncodedManifestId() == null) {
            throw new Exception();
        } else {
            return ContentManifestGetRequest.getEncodedManifestId();
        }
    }

    private void notifyOnUiThread(int code) {
        activity.runOnUiThread(() -> dismissAndNotify(code));
    }

    /**
     * The 22 passed here is also the code rendered once the launch succeeds.
     */
    public void launch(CourseItem course) {
        launchLessonAsync(course, 22);
    }

    /**
     * 110 selects the rcs launch URL and is rendered on success.
     */
    public void launchRcs(CourseItem course) {
        launchLessonAsync(course, 110);
    }

    public void launchLessonQuietlyAsync(CourseItem course) {
        (new Thread(() -> {
            launchLessonQuietly(course);
        })).start();
    }

    public void downloadContentAsync(CourseItem course, BaseFragment fragment) {
        (new Thread(() -> {
            downloadContent(course, fragment);
        })).start();
    }

    public void loadManifestAsync(List<CourseItem> list, boolean isCourseContent) {
        (new Thread(() -> {
            loadManifest(list, isCourseContent);
        })).start();
    }

    /**
     * Synchronized on this instance. Only the first list element is used. It is reported when the
     * network is up, and its attempt is reset for formats 3 and 8 when unsetLaunchedFlag is true.
     */
    public synchronized void commitLessonList(List<CourseItem> list, boolean unsetLaunchedFlag) throws Exception {
        CourseItem course = list.get(0);
        ContentInfo contentInfo = course.getContentInfo();
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            this.contentSyncer.reportContent(course);
        }

        if (unsetLaunchedFlag && (contentInfo.getContentFormat() == 3 || contentInfo.getContentFormat() == 8)) {
            this.resetAttempt(course);
        }

    }

    /**
     * Outside sign-off, a Pair supplies arg1 and obj, and anything else is unboxed as an Integer
     * code. In sign-off mode, the server's errorMessage is sent as 91 with the text. Otherwise
     * resultCode 349 triggers an extra message, a full sync runs and 25 follows. Any exception
     * there is reported as arg1 -1.
     */
    @Override
    public void render(Object message) {
        // After a sign-off request the message is the raw JSON response
        if (signingOff) {
            try {
                AppshellConfiguration.getInstance().getSpcActivity().dismissProgress();
                JSONObject resMessage = new JSONObject((String) message);
                if (!resMessage.isNull("errorMessage")) {
                    String errorMessage = resMessage.getString("errorMessage");
                    Message context = new Message();
                    context.arg1 = 91;
                    context.obj = errorMessage;
                    this.callback.handleMessage(context);
                    this.activity.hideSpinner();
                    return;
                }

                // This reads the field set by the second constructor, not a parameter.
                if (resultCode == 349) {
                    Message context = new Message();
                    context.arg1 = this.resultCode;
                    context.what = this.resultCode;
                    this.callback.handleMessage(context);
                }

                // The sync runs on whichever thread delivers the response, and it finishes before
                // 25 is sent.
                new ResultSyncManager().synchronize(true);
                this.dismissProgressOnUi();
                Message context = new Message();
                context.arg1 = 25;
                context.what = 25;
                this.callback.handleMessage(context);
            } catch (Exception e) {
                this.dismissProgressOnUi();
                Message context = new Message();
                context.arg1 = -1;
                this.callback.handleMessage(context);
                return;
            }
        } else {
            Message context = new Message();
            if (message instanceof Pair) {
                Pair<Integer, Object> messagePair = (Pair) message;
                context.arg1 = messagePair.first;
                context.obj = messagePair.second;
            } else {
                context.arg1 = (int) message;
            }

            this.callback.handleMessage(context);
        }
    }

    /**
     * Parameters are passed as key then course, the reverse of launchNavigated's order.
     */
    public void launchNavigatedAsync(String key, CourseItem course) {
        (new Thread(() -> {
            launchNavigated(course, key);
        })).start();
    }

    public void launchChoiceAsync(String key, CourseItem course) {
        (new Thread(() -> {
            launchChoice(course, key);
        })).start();
    }

    public void applyLessonListAsync(List<CourseItem> list) {
        (new Thread(() -> {
            applyLessonList(list);
        })).start();
    }

    /**
     * When offline, an alert is shown and 25 is still rendered through the UI thread, so callers
     * get the same completion code either way.
     */
    public synchronized void syncContent(boolean needUIUpdate) {
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            activity.runOnUiThread(activity::showSpinner);
            (new Thread(() -> {
                syncContentRecords(needUIUpdate);
            })).start();
        } else {
            activity.showAlert(this.activity.getResources().getString(R.string.lesson_launcher_alert));
            notifyOnUiThread(25);
        }
    }

    /**
     * Sets signingOff first, so the PUT response that ResourcePutRequest hands back to this object
     * through render is parsed as sign-off JSON. The request carries the registration id and the
     * content inventory id.
     */
    public void signOff(CourseItem course, HashMap<String, String> params) {
        signingOff = true;
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            String url = "/Saba/api/learning/enrollments/assignments/action/" + course.getRegId() + "?action=signoff";
            String payload = "{\"@type\":\"com.garrinix.learning.services.activities.RegistrationModuleActionInfo\",\"contentInventoryId\":\"" + course.getContentInfo().getId() + "\"}";
            this.activity.showSpinner();
            new ResourcePutRequest(url, payload, this, params);
        } else {
            activity.showAlert(this.activity.getResources().getString(R.string.alert));
            render(20);
        }

    }

    public void exitLessonAsync(CourseItem course, String enrollmentId, Boolean isCourseContent) {
        (new Thread(() -> {
            exitLesson(course, enrollmentId, isCourseContent);
        })).start();
    }

    /**
     * Runs on the caller's thread. It is skipped when there is no content key, no course or no
     * network, and failures are only logged.
     */
    public void reportExitTime(CourseItem course) {
        String contentId = ContentSession.getInstance().getContentKey();
        if (contentId != null && course != null && AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            try {
                this.reportLessonEvent(course.getContentContextId(), course.getSubscriptionId(), "onLessonExit", contentId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
