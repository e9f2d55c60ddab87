/*
 * Holds the app-wide state of one process in a single eagerly created instance, and offers helpers
 * that open links, load images and build request data from that state. setContext must run before
 * initialize, which clears the private SPCFolder, fixes the device id, registers the connectivity
 * and download receivers, reads the screen class, restores feature flags saved at log-in and picks
 * the locale string, while a background thread fills the enrollment detail cache from encrypted
 * files. Feature flags given to setFuncBean drive buildObjectTypes and buildObjectTypeString,
 * whose results are read back through getters. All image helpers share one Picasso instance built
 * on first use, and the link helpers prefer the main SPCActivity over the activity passed in. Most
 * other members are plain fields that screens set and read to pass flags, selections and deep-link
 * state between each other.
 */
package com.garrinix.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.google.android.material.chip.Chip;
import com.google.firebase.FirebaseApp;
import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.mdm.SabaEnvironment;
import com.garrinix.mdm.SabaFile;
import com.garrinix.screens.learning.downloads.data.DownloadReceiver;
import com.garrinix.screens.learning.downloads.data.SabaCloudDatabase;
import com.garrinix.screens.myteam.bramelia.data.TeamOrderConfigBean;
import com.garrinix.screens.playlist.shareFeature.data.model.ToShareWithApiResponseListBean;
import com.garrinix.screens.search.data.GlobalSearchCategoryBean;
import com.garrinix.spc.NetworkBR;
import com.garrinix.spc.SPCActivity;
import com.garrinix.spc.bean.BadgesBean;
import com.garrinix.spc.bean.EnrollmentBean;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import activitylist.ActivityListFragment;
import app.api.BenchmarksEnabledRequest;
import app.api.BusinessRuleRequest3;
import app.api.CommonSyncRequest;
import app.api.ImpressionDetailRequest;
import app.api.UnreadInboxCountRequest;
import app.spc.DefaultBooleans;
import app.constants.AppConstants;
import app.content.ContentSession;
import app.core.DatabaseHolder;
import app.response.BooleanSettingHandler;
import app.response.CommonSyncApiCommand;
import app.model2.CourseDetail2;
import app.model2.CourseItem;
import app.model2.FeatureFlags;
import app.model2.LevelHolder;
import app.model2.PaymentSettings;
import app.model2.UserProfile;
import app.model2.MediaTrack;
import app.model2.SessionWindow;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides holding state, the class serves as the custom tab callback that openCustomTab hands to
 * AttendanceDialogFactory.
 */
public class AppshellConfiguration implements AttendanceDialogFactory.Callback {

    /**
     * The single instance; the many AppshellConfiguration.getInstance() calls inside instance
     * methods reach this same object.
     */
    public static final AppshellConfiguration instance = new AppshellConfiguration();
    private WebView webView;
    private Context context;
    private SPCActivity spcActivity;
    private List<BadgesBean> badges;

    /**
     * Set through setDeepLinkPending and cleared by onServerUnreachable; clearDeepLinkState leaves
     * it untouched.
     */
    private boolean deepLinkPending;

    private boolean homeRefreshNeeded;
    private boolean catalogRefreshNeeded;
    private boolean searchRefreshNeeded;


    private boolean profileRefreshNeeded;

    private boolean uploadInProgress;

    /**
     * Enrollment beans keyed by item id; null until loadEnrollments or getEnrollment creates it,
     * and removeEnrollment tolerates the null.
     */
    private HashMap<String, EnrollmentBean> enrollmentMap;
    private List<MediaTrack> mediaTracks;
    private boolean teamRefreshNeeded;
    private Handler.Callback listener;

    private NetworkBR networkReceiver;
    private Locale locale;

    private String objectTypeBase;
    private String objectTypeString;
    private ArrayList<String> excludedIds;

    private SabaCloudDatabase cloudDatabase;

    /**
     * Starts as a pair of empty strings rather than null, so getAuthPair returns a pair before
     * loadAuthPair runs; after that the second value can be null.
     */
    private Pair<String, String> authPair = new Pair<>("", "");
    private Boolean funcBeanFlag;
    private UserProfile selectedProfile;

    /**
     * Minus one until setUploadStatus stores a value.
     */
    private short shortValue = -1;
    private int screenHeight;
    private int screenWidth;
    private boolean isPortrait;
    private boolean ssoLogin;
    private SabaEnvironment sabaEnvironment;
    private String externalId;
    /** True while a share started from another app is being posted. */
    private boolean externalShare;
    private String ownerId;
    private String lastScreen;
    private String moduleName;
    private String launchUrl;
    private boolean pendingRedirect;
    private String userRole;
    private String selectedTab;
    private String selectedPersonId;
    private String selectedPersonName;
    private String sessionText;
    private FeatureFlags funcBean;
    private SessionWindow apiResource;
    private CourseItem courseItem;
    /**
     * Course details keyed by registration id. The enrollment thread started by initialize writes
     * here while screens read, so every access goes through a synchronized method.
     */
    private HashMap<String, CourseDetail2> enrollmentDetails = new HashMap<>();
    private HashMap<String, String> deviceKeyMap;
    private HashMap<String, String> preferenceMap;
    private Map<String, LevelHolder> userMap;
    private boolean inboxRefreshNeeded;
    private boolean updateAvailable;
    private boolean notificationsEnabled;
    private PaymentSettings appCallbacks;
    private TeamOrderConfigBean teamOrderConfig;
    private GlobalSearchCategoryBean searchCategory;
    private String supportedLocaleStr;
    /**
     * Written by initDeviceId; volatile so a value set on one thread is seen by readers on others.
     */
    private volatile UUID deviceUuid;
    private boolean guestMode;
    private String cachedEnrollments;
    private ActivityListFragment fragment;
    /**
     * Empty means no session; hasActiveSession tests exactly this.
     */
    private String accessToken = "";
    private String[] objectTypes;
    private String filesDirPath;
    private Boolean loginFlag = false;
    private Picasso picasso;
    private boolean isPhone;
    private Boolean restartRequired = false;
    private boolean learningRefreshNeeded;
    private boolean openedFromNotification;
    private boolean firstLaunch = true;
    private boolean pushRegistered = false;
    private String[] supportedLocales;
    private String[] supportedWebLocales;
    private LinkedHashMap<String, TimeZonePair> timeZoneMap;
    private JSONObject activityJson;
    private boolean dialPackage = false;
    /**
     * Collects the text passed to appendExceptionLog for the life of the process, each entry
     * followed by a separator line.
     */
    private StringBuilder exceptionLog = new StringBuilder();
    /**
     * Both constants come from DefaultBooleans and back the many feature getters below that return
     * a fixed answer instead of a stored one.
     */
    private final boolean defaultFalse = DefaultBooleans.DEFAULT_FALSE;
    private final boolean defaultSetting = DefaultBooleans.DEFAULT_SETTING;
    /**
     * One of androidSmall, androidNormal, androidLarge or androidXLarge after initScreenSizeClass,
     * otherwise null; the device-type checks call equals on it.
     */
    private String screenSizeClass;
    /**
     * Set when the next request must carry the stored user name and password; the request that
     * sends them clears it.
     */
    private boolean sendCredentials;
    /**
     * Set at log-in when the site name was entered as "BDR::site".
     */
    private boolean bdrMode;

    /**
     * Runs during class initialization, when instance is still null; any later call, for example
     * through reflection, finds the field set and throws.
     */
    private AppshellConfiguration() {
        if (instance != null) {
            throw new RuntimeException("AppshellConfiguration has already been instantiated");
        }
    }

    /**
     * Negative-button handler: only closes the dialog; the button index is ignored.
     */
    private static void dismissDialog(final DialogInterface dialog, final int i) {
        dialog.dismiss();
    }

    /**
     * Asks the user to confirm before the given url is opened in a browser.
     */
    private void showOpenUrlDialog(final BaseActivity activity, final String url) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(AppContext.getResources().getString(R.string.message_title));
        alert.setMessage(AppContext.getResources().getString(R.string.anonymous_survey_confirmation_msg));
        // Back presses and outside taps cannot close it, so one of the two buttons always decides
        // whether the url opens.
        alert.setCancelable(false);
        // The positive button goes through onOpenConfirmed, which opens the url and then closes
        // the dialog itself.
        alert.setPositiveButton(AppContext.getResources().getString(R.string.checkin_adapter_activity_3),
                (dialog, which) -> onOpenConfirmed(activity, url, dialog, which));
        alert.setNegativeButton(AppContext.getResources().getString(R.string.checkin_adapter_activity_4), (dialog, id) -> dismissDialog(dialog, id));
        final AlertDialog dialog = alert.create();
        dialog.show();
        // Styling follows show because an AlertDialog's buttons and views exist only once it is
        // shown.
        ThemeUtil.styleAlertDialog(dialog);
    }

    private void openUriWithViewIntent(final BaseActivity act, final Uri uri) {
        // Starts from the main SPCActivity when one is registered and only otherwise from the
        // caller's activity, so the failure toast also appears on that activity.
        final BaseActivity activity = spcActivity != null ? spcActivity : act;
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (final Exception e) {
            e.printStackTrace();
            activity.showToast(activity.getString(2132020061), true);
        }
    }

    /**
     * Reads the JSON array stored under SUPPORTED_LOCALES into a string array; for example
     * ["en_US","fr_FR"] gives two entries. An empty array, a missing preference or any parse error
     * yields null rather than an empty array, so callers test for null.
     */
    private String[] loadSupportedLocales() {
        String[] webSuppLocales = null;
        try {
            final String suppLang = SecurePrefs.getInstance().getString("SUPPORTED_LOCALES");
            final JSONArray jsonArray = new JSONArray(suppLang);

            if (jsonArray.length() > 0) {
                final int len = jsonArray.length();
                webSuppLocales = new String[len];
                for (int i = 0; i < len; i++) {
                    webSuppLocales[i] = jsonArray.getString(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return webSuppLocales;
    }

    /**
     * Loads every registration listed in the stored reg-id preference from an encrypted file named
     * after that id into the detail cache. A missing file is logged and skipped; the first
     * exception inside the loop ends it, keeps the details loaded so far and still returns true.
     * False comes back only when reading the preference itself throws.
     */
    private boolean loadEnrollmentFiles() {
        try {

            final String regIds = SecurePrefs.getInstance().getString(AppConstants.enrollmentListRegIds);

            try {
                final JSONArray array = new JSONArray(regIds);
                for (int i = 0; i < array.length(); i++) {
                    // For reg id abc the path is the files directory plus /abc.json;
                    // getFilesDirPath reads the context field, so setContext must already have
                    // run.
                    final String path = AppshellConfiguration.getInstance().getFilesDirPath() +
                            File.separator + array.getString(i) + ".json";

                    final EncryptedFileManager efm = EncryptedFileManager.INSTANCE;
                    if (!efm.fileExists(path)) {
                        LogUtil.logLong("AppshellConfiguration", "file " + array.getString(i) + "not found..... " +
                                "move to next regid");
                    } else {
                        // Decrypted with the stored user id as key; an empty result is skipped
                        // without parsing.
                        final String jsonString = efm.decryptFileContent(path, SecurePrefs.getInstance().getString("userId"));
                        if (!jsonString.isEmpty()) {
                            LogUtil.logLong("AppshellConfiguration", "getPersistentStorage got enrollment details with regid " + array.getString(i));
                            JSONObject json = new JSONObject(jsonString);
                            CourseDetail2 item = new CourseDetail2(json);
                            // Goes through the synchronized putEnrollmentDetail because this runs
                            // on the worker thread while screens may read the cache.
                            AppshellConfiguration.getInstance().putEnrollmentDetail(item);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Loads on a new plain thread so initialize does not wait for decryption; nothing waits for it
     * to end, so the cache may still be filling when the first screen reads it.
     */
    private void startEnrollmentThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadEnrollmentFiles();
            }
        }).start();
    }

    /**
     * Maps the layout size bits to a class name. At most one of the four tests can match, since
     * each compares the same masked value; an undefined size leaves the field unchanged.
     */
    private void initScreenSizeClass(Context context) {

        if ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            screenSizeClass = "androidXLarge";
        }

        if ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            screenSizeClass = "androidLarge";
        }

        if ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            screenSizeClass = "androidNormal";
        }

        if ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_SMALL) {
            screenSizeClass = "androidSmall";
        }
    }

    public static AppshellConfiguration getInstance() {
        return instance;
    }

    /**
     * Both values come from resources, so they follow whichever resource qualifiers the device
     * matches; portrait here means the resource orientation is anything but landscape.
     */
    private void initScreenFlags(final Context context) {
        setIsPhone(context.getResources().getBoolean(R.bool.isPhone));
        setPortrait(context.getResources().getInteger(R.integer.orientation) != Configuration.ORIENTATION_LANDSCAPE);
        LogUtil.logLong("Spcactivity", "isPhone::" + isPhone + "   orientation portrait?::" + isPortrait);
    }

    /**
     * Reuses the id stored under device_id when present; otherwise derives one from the ANDROID_ID
     * setting. Either way the result is written back to device_id, so later runs take the first
     * branch.
     */
    private void initDeviceId(final Context context) {
        final SecurePrefs prefs = SecurePrefs.getInstance();
        String deviceId = prefs.getString("device_id");
        if (deviceId != null) {
            deviceUuid = UUID.fromString(deviceId);
        } else {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            try {
                // nameUUIDFromBytes hashes the bytes into a version 3 UUID, so the same ANDROID_ID
                // always gives the same id.
                deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        LogUtil.logLong("UUID ----------->>>>", deviceUuid.toString());
        prefs.putString("device_id", deviceUuid.toString());
    }

    //Below method is used to arrange the map entries in order
    private static Map<String, String> sortMapByValues(LinkedHashMap<String, String> passedMap, boolean isOrderByAscending) {
        // Captures the text inside each pair of parentheses; the comparator keeps the last such
        // group of a value as its sort key.
        Pattern pattern = Pattern.compile("\\((.*?)\\)");

        List<Map.Entry<String, String>> mapEntries = new LinkedList<Map.Entry<String, String>>(passedMap.entrySet());
        LogUtil.logLong("AppshellConfiguration", "sortMapByValues--list = " + mapEntries);
        final String defaultLangStr = AppContext.getResources().getString(R.string.appshell_configuration_default);

        Collections.sort(mapEntries, new Comparator<Map.Entry<String, String>>() {

            @Override
            public int compare(final Map.Entry<String, String> entry1, final Map.Entry<String, String> entry2) {

                // The entry whose value is the localized default label sorts first, whichever side
                // of the comparison it is on.
                if (entry1.getValue().equals(defaultLangStr)) {
                    return -1;
                }
                if (entry2.getValue().equals(defaultLangStr)) {
                    return 1;
                }

                String value1 = null;
                String value2 = null;
                Matcher m1 = pattern.matcher(entry1.getValue());
                // Example: "Deutsch (German)" sorts by "German"; a value with no parentheses sorts
                // by the whole value.
                while (m1.find()) {
                    value1 = m1.group(1);
                }
                if (value1 == null) {
                    value1 = entry1.getValue();
                }

                Matcher m2 = pattern.matcher(entry2.getValue());
                while (m2.find()) {
                    value2 = m2.group(1);
                }
                if (value2 == null) {
                    value2 = entry2.getValue();
                }
                // Plain String.compareTo, so the order is by UTF-16 code units and upper case
                // sorts before lower case.
                return isOrderByAscending ? value1.compareTo(value2) : value2.compareTo(value1);
            }
        });

        // Rebuilt as a LinkedHashMap to keep the sorted order; getSupportedLanguages casts the
        // result back to that type.
        LinkedHashMap<String, String> sortedMap = new LinkedHashMap<>();
        for (Map.Entry<String, String> pair : mapEntries) {
            sortedMap.put(pair.getKey(), pair.getValue());

        }
        LogUtil.logLong("AppshellConfiguration", "sortedMap = " + sortedMap);

        return sortedMap;
    }

    /**
     * Empties the app-private SPCFolder at each initialize. Only direct children are deleted, and
     * a subdirectory that still holds files stays, since File.delete removes only empty
     * directories.
     */
    private synchronized void clearSpcFolder(final Context context) {
        File dir = context.getDir("SPCFolder", Context.MODE_PRIVATE);
        for (File file : dir.listFiles()) {
            file.delete();
            LogUtil.logLong("AppshellConfiguration", "Deleted----->" + file.getAbsolutePath());
        }
    }

    /**
     * Turns plain urls in the content into links and shows it as HTML
     */
    public static void applyLinkifiedText(TextView view, String content, Context mCtx) {
        // Newlines become <br/> first because Html.fromHtml treats a bare newline as ordinary
        // whitespace.
        content = content.replace("\n", "<br/>");
        // Content that already holds an anchor is left as is, so existing links are not wrapped
        // twice; bare urls beside such an anchor stay plain text.
        if (!content.contains("<a href=")) {
            Pattern pattern = Pattern.compile(AppShellConstants.urlPattern);
            Matcher matcher = pattern.matcher(content);
            // Each match becomes an anchor whose href and text are both the pattern's first group.
            content = matcher.replaceAll("<a href=\"$1\">$1</a>");
        }
        // The listener is set together with the text so taps on the generated links reach
        // SpanTouchListener.
        view.setOnTouchListener(new SpanTouchListener(mCtx));
        view.setText(Html.fromHtml(content));
    }

    /**
     * Opens in a browser first and closes the dialog after, so the dialog stays up until the start
     * attempt has run.
     */
    private void onOpenConfirmed(BaseActivity activity, String url, DialogInterface d, int id) {
        openUriInBrowser(activity, Uri.parse(url));
        d.dismiss();
    }

    /**
     * Loads the url into the chip icon as a 640 by 480 centre crop with the Model transformation.
     * A null url leaves the chip as it is.
     */
    public synchronized void loadChipIcon(final Chip chip, final String url) {
        if (url == null) {
            return;
        }
        final Picasso picassoInstance = AppshellConfiguration.getInstance().getPicassoInstance();
        // Also holds the target strongly until a callback runs; both callbacks clear it.
        final List<Target> callbacks = new ArrayList();
        final Target target = new Target() {
            @Override
            public void onPrepareLoad(Drawable drawable) {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                callbacks.clear();
                chip.invalidate();
                chip.setChipIcon(new BitmapDrawable(AppContext.getResources(), bitmap));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable drawable) {
                callbacks.clear();
                chip.invalidate();
                chip.setChipIcon(drawable);
            }
        };
        callbacks.add(target);
        // Picasso keeps the target only weakly; the chip holds it until the load ends.
        chip.setTag(target);
        // Placeholder and error both show model_icon; on failure Picasso hands that error drawable
        // to onBitmapFailed, which sets it as the chip icon.
        picassoInstance.load(url).resize(640, 480).centerCrop().transform(new Model()).placeholder(R.drawable.model_icon).error(R.drawable.model_icon).into(target);
    }

    public String[] getSupportedLocales() {
        return supportedLocales;
    }

    /**
     * Records the resource id with the status name of its cached enrollment detail. With no
     * detail, or when the lookup throws, the status half is null; the id half is always the
     * argument.
     */
    public void loadAuthPair(String resourceId) {
        try {
            CourseDetail2 item = AppshellConfiguration.getInstance().getEnrollmentDetail(resourceId);
            if (item != null) {
                authPair = new Pair<String, String>(resourceId, item.getEnrollmentStatusName());
            } else {
                authPair = new Pair<String, String>(resourceId, null);
            }
        } catch (Exception e) {
            authPair = new Pair<String, String>(resourceId, null);
        }
    }

    /**
     * Constructs the impression request for the stored user id; no reference to it is kept.
     */
    public void requestImpressionDetail() {
        new ImpressionDetailRequest(SecurePrefs.getInstance().getString("userId"), null);
    }

    /** The kinds of search results the app opens and shows with an icon and a label. */
    public String[] getSupportedSearchType() {
        return new String[]{"PERSON", "WORKSPACE", "PAGE", "BLOGPOST", "DISCUSSION", "DISCUSSIONMESSAGE", "GROUP",
                "CHANNEL", "VIDEOCONTENT", "FILE", "CENTRAEVENT", "URL", "VIDEO", "IDEA", "ISSUE", "CERTIFICATION",
                "CURRICULUM", "OFFERING", "OFFERINGTEMPLATE", "LXPCONTENT_FILE", "LXPCONTENT_URL", "PLAYLIST",
                "LXPCONTENT_VIDEOCONTENT", "OL"};
    }

    public String[] getSupportedWebLocales() {
        return supportedWebLocales;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * Renders the HTML to text, drops the U+FFFC object replacement characters Html.fromHtml
     * leaves for images, and turns every run of two or more whitespace characters into one space;
     * a single space or newline stays.
     */
    public String stripHtml(String source) {
        return Html.fromHtml(source).toString().replace("\ufffc", "").replaceAll("\\s{2,}", " ");
    }

    public TeamOrderConfigBean getTeamOrderConfig() {
        return teamOrderConfig;
    }

    /**
     * Prefers an app registered for the browser category through a main selector; if none
     * resolves, sends a browsable VIEW intent whose selector carries an http scheme. Any start
     * failure shows a toast on the chosen activity.
     */
    public void openUriInBrowser(final BaseActivity act, final Uri uri) {
        final BaseActivity activity = spcActivity != null ? spcActivity : act;
        try {
            final Intent mainIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            mainIntent.setData(uri);
            if (mainIntent.resolveActivity(activity.getPackageManager()) != null) {
                // Open link in browser
                activity.startActivity(mainIntent);
            } else {
                // Fall back to a browsable VIEW intent limited to apps that handle http
                Intent browserIntent = new Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.fromParts("http", "", null));
                Intent webLinkIntent = new Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(uri);
                // The selector decides which apps may receive the intent, while webLinkIntent
                // still delivers the real uri to the app that is chosen.
                webLinkIntent.setSelector(browserIntent);
                activity.startActivity(webLinkIntent);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            activity.showToast(activity.getString(2132020061), true);
        }
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public SPCActivity getSpcActivity() {
        return spcActivity;
    }

    /**
     * Same as stripHtml but keeps U+FFFC characters.
     */
    public String stripHtmlSpaces(String source) {
        return Html.fromHtml(source).toString().replaceAll("\\s{2,}", " ");
    }

    /**
     * Tries a VIEW intent typed text/html first; if no app takes that type, retries untyped with
     * the same uri. Returns true when either start succeeds; other failures show a toast and
     * return false. Needs spcActivity set.
     */
    public boolean openHtmlUri(Uri uri) {
        try {
            //Launch in Browser
            Intent viewHtmlIntent = new Intent(Intent.ACTION_VIEW);
            viewHtmlIntent.setDataAndType(uri, "text/html");
            spcActivity.startActivity(viewHtmlIntent);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
            try {
                Intent viewHtmlIntentEx = new Intent(Intent.ACTION_VIEW);
                viewHtmlIntentEx.setData(uri);
                spcActivity.startActivity(viewHtmlIntentEx);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } catch (final Exception e) {
            e.printStackTrace();
            spcActivity.showToast(spcActivity.getString(2132020061), true);
            return false;
        }

        return true;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public JSONObject getActivityJson() {
        return activityJson;
    }

    public LinkedHashMap<String, TimeZonePair> getTimeZoneMap() {
        return timeZoneMap;
    }

    /**
     * Turns the uri's path into a File that IntentFileUtils attaches to a VIEW intent; only a
     * missing handler shows a toast, other failures are only logged.
     */
    public void openLocalFile(final Uri url) {
        try {
            final Intent fileIntent = new Intent(Intent.ACTION_VIEW);
            IntentFileUtils.attachFileToIntent(spcActivity, fileIntent, new File(url.getPath()));
            spcActivity.startActivity(fileIntent);
        } catch (final ActivityNotFoundException exception) {
            exception.printStackTrace();
            spcActivity.showToast(spcActivity.getString(2132020061), true);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public Collection<CourseDetail2> getEnrollmentDetails() {
        return enrollmentDetails.values();
    }

    /**
     * Positions are fixed: index 0 is the terms page text, 1 the denial page url, 2 the terms id;
     * any of them may be null when not stored.
     */
    public String[] getTermsPageSettings() {
        final SecurePrefs prefs = SecurePrefs.getInstance();
        return new String[]{
                prefs.getString("touPageText"),
                prefs.getString("denialPageUrl"),
                prefs.getString("tncId")
        };
    }

    public void setIsPhone(boolean isPhone) {
        this.isPhone = isPhone;
    }

    /**
     * Builds the path only; the directory is not created here.
     */
    public File getBadgesDirectory() {
        return (new File(getFilesDirPath() + "/badges"));
    }

    /**
     * Reads the asset activityjson.txt line by line into activityJson, which needs spcActivity set
     * for its resources. Line breaks are dropped while joining, which JSON allows since they only
     * separate tokens. On any failure the field keeps its previous value and only a log line is
     * written.
     */
    public void loadActivityJson() {
        AssetManager am = spcActivity.getResources().getAssets();
        InputStream inputStream = null;
        final StringBuffer strBuffer = new StringBuffer();
        try {
            inputStream = am.open("activityjson.txt");
            final InputStreamReader in = new InputStreamReader(inputStream);
            final BufferedReader bufferedreader = new BufferedReader(in);
            String readedText;
            while ((readedText = bufferedreader.readLine()) != null) {
                strBuffer.append(readedText);
            }
            activityJson = new JSONObject(strBuffer.toString());
        } catch (final Exception e) {
            LogUtil.logLong("AppshellConfiguration", "SPC :: Error in reading Activity JSON File");
        } finally {
            // Closing in finally releases the asset stream on both paths; the readers wrapping it
            // hold nothing else to release.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void setSsoLogin(boolean ssoLogin) {
        this.ssoLogin = ssoLogin;
    }

    /**
     * Recomputed from the context field on every call and stored in filesDirPath; with no context
     * set the call throws a NullPointerException.
     */
    public String getFilesDirPath() {
        filesDirPath = context.getFilesDir().getAbsolutePath();
        return filesDirPath;
    }

    /**
     * Requires feature flags to be set; with none the call throws.
     */
    public boolean isFuncBeanReady() {
        return getInstance().getFuncBean().isLoaded();
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Resolves symbolic links and relative parts, unlike getFilesDirPath, which gives the absolute
     * path as is.
     */
    public String getCanonicalFilesDirPath() throws IOException {
        return context.getFilesDir().getCanonicalPath();
    }

    public StringBuilder getExceptionLog() {
        return exceptionLog;
    }

    /**
     * Constructs a common sync request whose results reach the handler through
     * CommonSyncApiCommand; nothing is kept or awaited here.
     */
    public void runPostLoginCalls(final Handler.Callback handler) {
        LogUtil.logLong("AppshellConfiguration", "necessaryApiCallsPostLogin");
        new CommonSyncRequest(new CommonSyncApiCommand(handler));
    }

    public void setLastScreen(String lastScreen) {
        this.lastScreen = lastScreen;
    }

    public Context getContext() {
        return context;
    }

    public Boolean getFuncBeanFlag() {
        return funcBeanFlag;
    }

    public void setFuncBeanFlag(boolean funcBeanFlag) {
        this.funcBeanFlag = funcBeanFlag;
    }

    public void setBdrMode(boolean bdrMode) {
        this.bdrMode = bdrMode;
    }

    /**
     * Constructs the background requests in this order, with the numbers passed to
     * BusinessRuleRequest3 as given. The impression detail is requested only when feature flags
     * are set and badges are enabled.
     */
    public void startBackgroundServices() {
        new BenchmarksEnabledRequest(new BooleanSettingHandler(null));
        new BusinessRuleRequest3(30155);
        new UnreadInboxCountRequest(null);
        new BusinessRuleRequest3(40087);
        new BusinessRuleRequest3(40186);
        new BusinessRuleRequest3(40088);
        if (getFuncBean() != null && getFuncBean().isBadgeEnabled()) {
            AppshellConfiguration.getInstance().requestImpressionDetail();
        }
    }

    public void setPendingRedirect(boolean pendingRedirect) {
        this.pendingRedirect = pendingRedirect;
    }

    /**
     * Returns what the WebView cookie store holds for the url, or null; the log records only
     * whether a cookie exists, never its value.
     */
    public String getCookieHeader(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(url);
        LogUtil.logLong("AppshellConfiguration", "getCookieHeader-->\nurl = " + url + "\n" +
                "cookie present = " + (cookie != null));
        return cookie;
    }

    public SabaEnvironment getEnvironment() {
        return sabaEnvironment;
    }

    /**
     * A url java.net.URL cannot parse shows an alert and opens nothing. Otherwise the tab gets the
     * theme's track colour for both toolbars, a share item and custom enter and exit animations,
     * and AttendanceDialogFactory opens it with this object as callback, so its fallback lands in
     * openUri.
     */
    public void openCustomTab(String url) {
        try {
            new URL(url);
        } catch (final MalformedURLException e) {
            e.printStackTrace();
            spcActivity.showAlert(AppContext.getResources().getString(R.string.appshell_configuration_alert));
            return;
        }
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ThemeUtil.trackColor);
        builder.setSecondaryToolbarColor(ThemeUtil.trackColor);
        builder.addDefaultShareMenuItem();
        builder.setStartAnimations(spcActivity, R.anim.custom_tab_enter, R.anim.custom_tab_exit);
        builder.setExitAnimations(spcActivity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        AttendanceDialogFactory.openCustomTab(spcActivity, builder.build(), Uri.parse(url), this);
    }

    public void setLearningRefreshNeeded(boolean learningRefreshNeeded) {
        this.learningRefreshNeeded = learningRefreshNeeded;
    }

    public SessionWindow getApiResource() {
        return apiResource;
    }

    public String getScreenSizeClass() {
        return screenSizeClass;
    }

    /**
     * Pause and resume act only on the WebView registered with setWebView; without one they do
     * nothing.
     */
    public void pauseWebView() {
        if (webView != null)
            webView.onPause();
    }

    public void setSelectedProfile(UserProfile selectedProfile) {
        this.selectedProfile = selectedProfile;
    }

    public void setProfileRefreshNeeded(boolean profileRefreshNeeded) {
        this.profileRefreshNeeded = profileRefreshNeeded;
    }

    public WebView getWebView() {
        return webView;
    }

    public ActivityListFragment getActivityListFragment() {
        return fragment;
    }

    /**
     * Removes one detail by registration id from the same synchronized cache the enrollment thread
     * fills.
     */
    public synchronized void removeFromCache(String key) {
        enrollmentDetails.remove(key);
    }

    public void setSelectedTab(String selectedTab) {
        this.selectedTab = selectedTab;
    }

    /** The team member last picked on My team (id and name). */
    public String getSelectedPersonId() {
        return selectedPersonId;
    }

    public void setSelectedPersonId(String selectedPersonId) {
        this.selectedPersonId = selectedPersonId;
    }

    public String getSelectedPersonName() {
        return selectedPersonName;
    }

    public void setSelectedPersonName(String selectedPersonName) {
        this.selectedPersonName = selectedPersonName;
    }

    /**
     * The name of the person whose notes are shown (the team member picked in My team).
     */
    public String getPString() {
        return selectedPersonName;
    }

    public String getSessionText() {
        return sessionText;
    }

    public void setSessionText(String sessionText) {
        this.sessionText = sessionText;
    }

    /**
     * Builds the parameters that server requests carry. For a 1080 by 1920 screen canvas_size is
     * "1080,1920"; device_type is MOBILE in portrait and TABLET otherwise, and mobile is always
     * ANDROID. The locale goes under the key named by webServiceLocaleName only when both are
     * given and the locale is not blank.
     */
    public HashMap<String, String> buildRequestParams(final String locale, boolean isOAuthSupported, String webServiceLocaleName) {
        final HashMap<String, String> params = new HashMap<String, String>();
        final String canvasSize = getScreenWidth() + "," + getScreenHeight();
        final String deviceId = SecurePrefs.getInstance().getString("device_id");
        long now = System.currentTimeMillis();
        // Formatted with Locale.ENGLISH so digits and the pattern stay Latin whatever the device
        // language is.
        final String currentTimestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ",
                Locale.ENGLISH).format(new Date(now));
        params.put("canvas_size", canvasSize);
        params.put("device_identifier", deviceId);
        params.put("access_timestamp", currentTimestamp);
        params.put("device_type", isPortrait ? "MOBILE" : "TABLET");
        params.put("mobile", "ANDROID");
        if (locale != null && !locale.trim().equals("") && webServiceLocaleName != null && !locale.trim().equals("")) {
            params.put(webServiceLocaleName, locale);
        }
        // With OAuth support asked for, oauth_token is always present: "Bearer " plus the stored
        // certificate when OAuth is on and a certificate exists, otherwise an empty string.
        // Without it the key is absent.
        if (isOAuthSupported) {
            boolean oauthEnabled = SecurePrefs.getInstance().getBoolean("OAUTH_ENABLED");
            final String oAuthToken = SecurePrefs.getInstance().getStringSafe("SabaCertificate");
            if (oauthEnabled && oAuthToken != null) {
                params.put("oauth_token", "Bearer " + oAuthToken);
            } else {
                params.put("oauth_token", "");
            }
        }
        return params;
    }

    /**
     * Uses the decor view's window token, so it works even when no view has focus.
     */
    public void hideKeyboard(Activity act) {
        final InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void removeEnrollment(final String regId) {
        if (enrollmentMap != null)
            enrollmentMap.remove(regId);
    }

    /**
     * Builds a lowercase, dash-separated list of the object types the flags allow, each followed
     * by a dash. With only blogs and files on: blogpost-blog-, then URL-, PERSON-, VIDEOCONTENT-
     * and FILE-, giving "blogpost-blog-url-person-videocontent-file-". EVENT- needs both files and
     * events. Without flags the fixed full list is used, which ends without a dash.
     */
    public void buildObjectTypeString() {
        if (funcBean != null) {
            final StringBuilder stringBuilder = new StringBuilder();

            if (funcBean.isBlogAvailable()) {
                stringBuilder.append("blogpost-blog-");
            }

            if (funcBean.isDiscussionForumAvailable()) {
                stringBuilder.append("discussion-");
            }

            if (funcBean.isGroupsAvailable()) {
                stringBuilder.append("group-");
            }

            if (funcBean.isIdeasAvailable()) {
                stringBuilder.append("idea-");
            }

            if (funcBean.isBadgeEnabled()) {
                stringBuilder.append("badge-");
            }

            if (funcBean.isIssuesAvailable()) {
                stringBuilder.append("issue-");
            }

            if (funcBean.isFileEnabled()) {
                stringBuilder.append("URL-");
            }

            if (funcBean.isPageEnabled()) {
                stringBuilder.append("PAGE-");
            }

            if (funcBean.isFileEnabled()) {
                stringBuilder.append("PERSON-");
            }

            if (funcBean.isBookmarksEnabled()) {
                stringBuilder.append("bookmark-");
            }

            if (funcBean.isChannelAvailable()) {
                stringBuilder.append("channel-");
            }

            if (funcBean.isFileEnabled() || funcBean.isVideoContentEnabled()) {
                stringBuilder.append("VIDEOCONTENT-");
            }

            if (funcBean.isFileEnabled() && funcBean.isEventEnabled()) {
                stringBuilder.append("EVENT-");
            }

            if (funcBean.isFileEnabled()) {
                stringBuilder.append("FILE-");
            }
            if (funcBean.isRockstarEnabled()) {
                stringBuilder.append("ROCKSTAR-");
            }
            if (funcBean.isCentraEventEnabled()) {
                stringBuilder.append("CENTRAEVENT-");
            }

            if (funcBean.isTagEnabled()) {
                stringBuilder.append("tag-");
            }
            if (funcBean.isRecruitingEnabled()) {
                stringBuilder.append("jobrequisition-joboffer-requisition_candidate-requisition_posted-");
            }
            if (funcBean.isLearningBadgeEnabled()) {
                stringBuilder.append("learningbadge-");
            }
            // Lower-casing here brings the upper-case fragments above into the same case as the
            // rest.
            objectTypeString = stringBuilder.toString().toLowerCase();
        } else { // without feature flags every object type is used
            objectTypeString = "blogpost-blog-discussion-file-group-idea-badge-issue" +
                    "-url-page-person-article-microblog-rockstar" + "-jobrequisition-joboffer-requisition_candidate-requisition_posted-event-bookmark-centraevent-learningbadge-channel-videocontent";
        }
    }

    public SabaCloudDatabase getCloudDatabase() {
        return cloudDatabase;
    }

    /**
     * Needs a focused view; with none the keyboard is left as is.
     */
    public void hideKeyboardFromFocus(Activity act) {
        View view = act.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Removes each script element with its content. DOTALL lets a script span lines and the lazy
     * group stops at the first closing tag, so "a<script>x</script>b<script>y</script>c" becomes
     * "abc" and keeps the b.
     */
    public String removeScriptTags(String htmlString) {
        LogUtil.logLong("AppshellConfiguration", "removeScriptTags -->");
        Pattern pattern = Pattern.compile("<script[^>]*>(.*?)</script>",
                Pattern.DOTALL | Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(htmlString);
        htmlString = matcher.replaceAll("");
        return htmlString;
    }

    public void putMapEntry(String key, String value) {
        if (preferenceMap == null) {
            preferenceMap = new HashMap<String, String>();
        }
        preferenceMap.put(key, value);
    }

    public Map<String, LevelHolder> getUserMap() {
        return userMap;
    }

    public void hideKeyboardFromView(final Activity act, final View view) {
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void resumeWebView() {
        if (webView != null)
            webView.onResume();
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * Divides height by width in portrait and width by height otherwise, then returns the nearer
     * of 4:3 and 16:9. Portrait 1080 wide and 1920 high gives about 1.78, so 16:9; 1536 by 2048
     * gives about 1.33, so 4:3. A tie goes to 16:9.
     */
    public String getAspectRatio() {
        float actualRatio = isPortrait ? (float) screenHeight / (float) screenWidth :
                (float) screenWidth / (float) screenHeight;
        LogUtil.logLong("AppshellConfiguration", "device aspect ratio = " + actualRatio);
        if (Math.abs(actualRatio - 4.0f / 3) < Math.abs(actualRatio - 16.0f / 9)) {
            return "4:3";
        }
        return "16:9";
    }

    /**
     * Order matters here. AppContext.setContext must come before setSupportedLocaleStr, because
     * getSupportedLanguages and sortMapByValues read AppContext resources. The enrollment thread
     * reads files through getFilesDirPath(), which uses the context field, not this parameter, so
     * setContext must already have been called. If it was not, that thread fails and loads
     * nothing.
     */
    public void initialize(Context context) {
        // Runs first so files from an earlier run are gone before the enrollment thread and the
        // content session start.
        clearSpcFolder(context);
        // An id stored earlier is kept; only a run without one derives it.
        if (SecurePrefs.getInstance().getString("device_id") == null) {
            initDeviceId(context);
        }
        sabaEnvironment = DeviceInfoUtils.getInstance().getDeviceInfo(context);
        networkReceiver = new NetworkBR();
        // The receiver is kept in networkReceiver so getNetworkReceiver can hand it out later.
        context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initScreenFlags(context);
        // The thread starts before AppContext.setContext below, which is why setContext has to
        // have run before initialize.
        startEnrollmentThread();
        initScreenSizeClass(context);
        final DownloadReceiver downloadReceiver = new DownloadReceiver();
        final IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction("download_show");
        downloadFilter.addAction("download_complete");
        downloadFilter.addAction("download_failed");
        downloadFilter.addAction("download_open");
        // From Android 13 the export flag can be given; RECEIVER_NOT_EXPORTED keeps the four
        // custom download actions to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(downloadReceiver, downloadFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(downloadReceiver, downloadFilter);
        }
        AppContext.setContext(context);
        final String loggedIn = SecurePrefs.getInstance().getString("isLoggedIn");
        // After a process restart a logged-in user has no flags in memory, so they are rebuilt
        // from the JSON saved under configBean and both object type lists are derived again. A
        // parse error leaves the flags null.
        if (AppshellConfiguration.getInstance().getFuncBean() == null && loggedIn != null && loggedIn.equals("true")) {
            LogUtil.logLong("AppshellConfiguration", "FuncBean is getting reinitialised----------------> ");
            String config = SecurePrefs.getInstance().getString("configBean");
            try {
                final JSONObject configBean = new JSONObject(config);
                FeatureFlags basicInfo = new FeatureFlags(configBean);
                AppshellConfiguration.getInstance().setFuncBean(basicInfo);
                AppshellConfiguration.getInstance().buildObjectTypes();
                AppshellConfiguration.getInstance().buildObjectTypeString();
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
        // Taken from DatabaseHolder at each initialize and read back through getCloudDatabase.
        cloudDatabase = DatabaseHolder.getInstance().getDatabase();
        // Needs AppContext, set just above, because the supported language list reads resources.
        setSupportedLocaleStr();

        ContentSession.initialize2(context);
        // Records whether any activity handles a dial intent; hasDialPackage reads the result.
        dialPackage = context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_DIAL), 0).size() > 0;
    }

    /**
     * Lazily creates the list; duplicates are kept, and containsIgnoredId finds an id until
     * clearObjectList runs.
     */
    public void addObjectId(final String id) {
        if (excludedIds == null) {
            excludedIds = new ArrayList<String>();
        }
        excludedIds.add(id);
    }

    public void setRestartRequired(Boolean restartRequired) {
        this.restartRequired = restartRequired;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Keeps the raw string for getCachedEnrollments and rebuilds the map keyed by item id. A null
     * or empty string leaves an empty map; a parse error partway keeps the beans read before it.
     * With two beans of the same item id the later one wins.
     */
    public void loadEnrollments(String enrollmentsStr) {
        cachedEnrollments = enrollmentsStr;
        if (enrollmentMap == null) {
            enrollmentMap = new HashMap<>();
        } else {
            enrollmentMap.clear();
        }
        if (enrollmentsStr != null && enrollmentsStr.length() > 0) {
            try {
                final JSONArray enrollments = new JSONArray(enrollmentsStr);
                for (int i = 0; i < enrollments.length(); i++) {
                    final JSONObject enrollmentObj = enrollments.getJSONObject(i);
                    final EnrollmentBean bean = new EnrollmentBean().fromJson(enrollmentObj);
                    enrollmentMap.put(bean.getItemId(), bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The enrollment list (JSON) last handed to loadEnrollments in this session; null before. */
    public String getCachedEnrollments() {
        return cachedEnrollments;
    }

    public void setPushRegistered(boolean pushRegistered) {
        this.pushRegistered = pushRegistered;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Builds the shared Picasso on first use from the main activity's application context, so the
     * first call needs spcActivity set. getPicassoInstanceForContext fills the same field, so
     * whichever runs first decides the context; synchronized keeps two threads from building two
     * instances.
     */
    public synchronized Picasso getPicassoInstance() {
        if (picasso == null) {
            final Picasso.Builder builder = new Picasso.Builder(spcActivity.getApplicationContext());
            picasso = builder.build();
        }
        return picasso;
    }

    public synchronized void putEnrollmentDetail(CourseDetail2 item) {
        enrollmentDetails.put(item.getRegistrationId(), item);
    }

    /**
     * Picks the locale string from the current locale and the supported language map. A match
     * ignoring case wins. Otherwise English falls back between en_US and en_GB: en_US missing from
     * the map gives en_GB, en_GB missing gives en_US, and another en_ locale takes en_US, then
     * en_GB, when present. Example: en_AU with en_US in the map gives en_US. A null locale or any
     * exception leaves the empty string.
     */
    public void setSupportedLocaleStr() {
        try {
            supportedLocaleStr = "";
            HashMap<String, String> mobileSuppLocalesMap = AppshellConfiguration.getInstance().getSupportedLanguages();
            final String[] mobileSuppLocales = new String[mobileSuppLocalesMap.keySet().size()];

            mobileSuppLocalesMap.keySet().toArray(mobileSuppLocales);
            // The locale comes only from setLocale; until that runs it is null and the string
            // stays empty.
            final Locale currentLocale = AppshellConfiguration.getInstance().getLocale();
            if (currentLocale != null) {
                final String formattedLocale = AppshellConfiguration.getInstance().formatLocale(currentLocale);
                for (int i = 0; i < mobileSuppLocales.length; i++) {
                    if (formattedLocale.equalsIgnoreCase(mobileSuppLocales[i])) {
                        supportedLocaleStr = formattedLocale;
                        break;
                    }
                }
                // Still empty after the loop means no exact match, which selects the fallbacks
                // below.
                if (supportedLocaleStr.equals("")) {
                    if (formattedLocale.contains("en_US") && !mobileSuppLocalesMap.containsKey("en_US")) {
                        supportedLocaleStr = "en_GB";
                    } else if (formattedLocale.contains("en_GB") && !mobileSuppLocalesMap.containsKey("en_GB")) {
                        supportedLocaleStr = "en_US";
                    } else if (formattedLocale.contains("en_") && mobileSuppLocalesMap.containsKey("en_US")) {
                        supportedLocaleStr = "en_US";
                    } else if (formattedLocale.contains("en_") && mobileSuppLocalesMap.containsKey("en_GB")) {
                        supportedLocaleStr = "en_GB";
                    } else {
                        // For a non-English locale with no match, the IS_LOCALE_SUPPORTED
                        // preference decides: unless it reads "true", English is used, en_GB when
                        // the map has it, else en_US; when it reads "true" the string stays empty.
                        boolean isSupported = Boolean.parseBoolean(SecurePrefs.getInstance().getString("IS_LOCALE_SUPPORTED"));
                        if (!isSupported) {
                            supportedLocaleStr = mobileSuppLocalesMap.containsKey("en_GB") ? "en_GB" : "en_US";
                        }
                    }
                }
            }
            LogUtil.logLong("AppshellConfiguration", "setSupportedLocaleStr -- supportedLocaleStr = " + supportedLocaleStr);
        } catch (Exception e) {
            e.printStackTrace();
            supportedLocaleStr = "";
        }

    }

    public PaymentSettings getAppCallbacks() {
        return appCallbacks;
    }

    /**
     * Same lazily built instance as getPicassoInstance, but builds from the given context when
     * none exists yet, so it works before the main activity is registered.
     */
    public synchronized Picasso getPicassoInstanceForContext(Context context) {
        if (picasso == null) {
            final Picasso.Builder builder = new Picasso.Builder(context.getApplicationContext());
            picasso = builder.build();
        }
        return picasso;
    }

    public void setSpcActivity(SPCActivity spcActivity) {
        this.spcActivity = spcActivity;
    }

    /**
     * Collects the search object types the flags allow into objectTypes; flags must be set, since
     * every test reads them. Some features add two spellings of one type, such as
     * DISCUSSION_MESSAGE and DISCUSSIONMESSAGE or CENTRA_EVENT and CENTRAEVENT. VIDEO needs files
     * and channels together, and LXPCONTENT_VIDEOCONTENT needs LXP content as well as its own
     * flag.
     */
    public void buildObjectTypes() {
        List<String> types = new ArrayList<>();

        if (funcBean.isBlogAvailable()) {
            types.add("BLOGPOST");
        }

        if (funcBean.isDiscussionForumAvailable()) {
            types.add("DISCUSSION_MESSAGE");
            types.add("DISCUSSIONMESSAGE");
            types.add("DISCUSSION");
        }

        if (funcBean.isFileEnabled()) {
            types.add("FILE");
            types.add("URL");
            types.add("PERSON");
            if (funcBean.isChannelAvailable()) {
                types.add("VIDEO");
            }
        }

        if (funcBean.isGroupsAvailable()) {
            types.add("GROUP");
        }

        if (funcBean.isIdeasAvailable()) {
            types.add("IDEA");
        }

        if (funcBean.isIssuesAvailable()) {
            types.add("ISSUE");
        }

        if (funcBean.isPageEnabled()) {
            types.add("PAGE");
            types.add("WORKSPACE");
        }

        if (funcBean.isVideoContentEnabled() || funcBean.isVideoEnabled()) {
            types.add("VIDEOCONTENT");
        }

        if (funcBean.isChannelAvailable()) {
            types.add("CHANNEL");
        }

        if (funcBean.isBadgeEnabled()) {
            types.add("BADGE");
        }

        if (funcBean.isCentraEventEnabled()) {
            types.add("CENTRA_EVENT");
            types.add("CENTRAEVENT");
        }

        if (funcBean.isOfferingEnabled()) {
            types.add("OFFERINGTEMPLATE");
            types.add("OFFERING");
        }

        if (funcBean.isCertificationAvailable()) {
            types.add("CERTIFICATION");
        }

        if (funcBean.isCurriculaEnabled()) {
            types.add("CURRICULUM");
        }

        if (funcBean.isLxpContentEnabled()) {
            types.add("OL");
            types.add("LXPCONTENT_FILE");
            types.add("LXPCONTENT_URL");
            if (funcBean.isLxpVideoContentEnabled()) {
                types.add("LXPCONTENT_VIDEOCONTENT");
            }
        }

        // The array is rebuilt from scratch on each call, so a flag turned off drops its types.
        objectTypes = new String[types.size()];
        types.toArray(objectTypes);
    }

    /**
     * With no map yet, reads enrollmentList.json from the files directory, decrypted with the
     * stored user id, and fills the map by item id. Once the map exists, even empty, the file is
     * not read again; loadEnrollments replaces the contents instead. A read or parse failure keeps
     * what was read, and an unknown id returns null.
     */
    public EnrollmentBean getEnrollment(String regId) {
        if (enrollmentMap == null) {
            enrollmentMap = new HashMap<>();
            String enrollmentsStr = null;
            try {
                final String path = AppshellConfiguration.getInstance().getFilesDirPath() + "/enrollmentList.json";
                enrollmentsStr = EncryptedFileManager.INSTANCE.decryptFileContent(path, SecurePrefs.getInstance().getString("userId"));

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (enrollmentsStr != null && enrollmentsStr.length() > 0) {
                try {
                    final JSONArray enrollments = new JSONArray(enrollmentsStr);
                    for (int i = 0; i < enrollments.length(); i++) {
                        final JSONObject enrollmentObj = enrollments.getJSONObject(i);
                        final EnrollmentBean bean = new EnrollmentBean().fromJson(enrollmentObj);
                        enrollmentMap.put(bean.getItemId(), bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return enrollmentMap.get(regId);
    }

    public boolean isUploadInProgress() {
        return uploadInProgress;
    }

    public void setListener(Handler.Callback listener) {
        this.listener = listener;
    }

    public void setSupportedLocales(String[] locales) {
        this.supportedLocales = locales;
    }

    public synchronized CourseDetail2 getEnrollmentDetail(String resourceId) {
        return enrollmentDetails.get(resourceId);
    }

    public boolean hasDialPackage() {
        return dialPackage;
    }

    public void putPreference(String key, String value) {
        if (deviceKeyMap == null) {
            deviceKeyMap = new HashMap<String, String>();
        }
        deviceKeyMap.put(key, value);
    }

    public void setSupportedWebLocales(String[] webSuppLocales) {
        this.supportedWebLocales = webSuppLocales;
    }

    /**
     * Builds a page with a black body and a centred grey box whose header text comes from
     * resources and whose content div holds the url as given; needs spcActivity set. The box is
     * centred by placing its corner at 50% and shifting it back by half its own size.
     */
    public String buildVideoHtml(final String url) {
        String videoStr = "";
        videoStr += "<html><head>" +
                "  <meta charset=\"utf-8\">" +
                "  <meta name=\"viewport\" content=\"width=device-width\">" +
                "  <style>" +
                "  \tbody {" +
                "  background: black;" +
                "  padding: 10px;" +
                "}" +
                ".overlay {" +
                "  background: #e6e6e6;" +
                "  width: 80%;" +
                "  min-height: 100px;" +
                "  border-radius: 5px; " +
                "  font: 13px Helvetica, Arial, sans-serif;  " +
                "  position: absolute;" +
                "  top: 50%;" +
                "  left: 50%;" +
                "  transform: translate(-50%, -50%);" +
                "}" +
                ".overlay header {" +
                "  padding: 5px;" +
                "  height: 20px;" +
                "  background-color: rgb(215,215,215);" +
                "  border-bottom: 1px solid #e6e6e6;" +
                "  text-align: center;" +
                "  border-top-left-radius: 5px;" +
                "  border-top-right-radius: 5px;" +
                "}" +
                ".overlay .content {" +
                "  padding: 10px;" +
                "  background-color: rgb(230,230,230);" +
                "  text-align: center;" +
                "  border-bottom-left-radius: 5px;" +
                "  border-bottom-right-radius: 5px;" +
                "}" +
                "  </style>" +
                "</head><body>" +
                "<div class=\"overlay\">" +
                "    <header>" + spcActivity.getString(R.string.appshell_configuration) + "   </header>" +
                "   <div class=\"content\">" + url + "  </div>" +
                "</div>" +
                "<script>" +
                "kWidget.embed({android.videoReadyCallback()                          }); " +
                "           </script></body></html>";
        return videoStr;
    }

    public boolean isInboxRefreshNeeded() {
        return inboxRefreshNeeded;
    }

    public void setBadges(List<BadgesBean> badges) {
        this.badges = badges;
    }

    public void setTeamOrderConfig(TeamOrderConfigBean teamOrderConfig) {
        this.teamOrderConfig = teamOrderConfig;
    }

    public CourseItem getCourseItem() {
        return courseItem;
    }

    public boolean isOpenedFromNotification() {
        return openedFromNotification;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public void setTimeZoneMap(LinkedHashMap<String, TimeZonePair> list) {
        this.timeZoneMap = list;
    }

    public String getObjectTypeBase() {
        return objectTypeBase;
    }

    /**
     * True when any of offerings, catalog or learning plans is enabled; requires feature flags to
     * be set.
     */
    public boolean hasPremiumFeatures() {
        final FeatureFlags info = AppshellConfiguration.getInstance().getFuncBean();
        return (info.isOfferingEnabled() || info.isCatalogEnabled() || info.isLearningPlanEnabled());
    }

    public void setInboxRefreshNeeded(boolean inboxRefreshNeeded) {
        this.inboxRefreshNeeded = inboxRefreshNeeded;
    }

    public void setUploadStatus(short value) {
        shortValue = value;
    }

    public FeatureFlags getFuncBean() {
        return funcBean;
    }

    /**
     * Decides whether content tagged for a device type may show here. All-device types always
     * pass, an exact match with the screen class passes, large types pass in landscape and small
     * ones in portrait, and androidNormal also passes on an androidLarge screen in portrait. Needs
     * the screen class set, since equals is called on it; a null type gives false.
     */
    public boolean isAllowedDeviceType(String resType) {
        if (resType == null) {
            return false;
        }
        return (resType.equals("allDevices") || resType.equals("N/A") ||
                resType.equals("allDevice-responsive") || AppshellConfiguration.getInstance().getScreenSizeClass().equals(resType) ||
                (resType.equals("androidLargeAndAbove") && !AppshellConfiguration.getInstance().isPortrait) ||
                (resType.equals("allLargeDevices") && !AppshellConfiguration.getInstance().isPortrait) ||
                (resType.equals("allSmallDevices") && AppshellConfiguration.getInstance().isPortrait) ||
                (resType.equals("androidNormal") && AppshellConfiguration.getInstance().getScreenSizeClass().equals("androidLarge") && AppshellConfiguration.getInstance().isPortrait));
    }

    /**
     * Sets both this context and AppContext's; getFilesDirPath and isOnline read this field, so
     * this runs before initialize.
     */
    public void setContext(Context context) {
        this.context = context;
        AppContext.setContext(context);
    }

    public void appendExceptionLog(String log) {
        exceptionLog.append(log);
        exceptionLog.append("\n------------End Of Exception--------------\n\n");
    }

    @Override
    public void openUri(BaseActivity activity, Uri uri) {
        openUriWithViewIntent(activity, uri);
    }

    public GlobalSearchCategoryBean getSearchCategory() {
        return searchCategory;
    }

    public boolean isNativeFlag() {
        return defaultFalse;
    }

    public void setOpenedFromNotification(boolean openedFromNotification) {
        this.openedFromNotification = openedFromNotification;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setApiResource(SessionWindow apiResource) {
        this.apiResource = apiResource;
    }

    public void setSessionInfo(ActivityListFragment sessionInfo) {
        this.fragment = sessionInfo;
    }

    public List<MediaTrack> getMediaTracks() {
        return mediaTracks;
    }

    public boolean isGuestMode() {
        return guestMode;
    }

    /** A guest may look at profiles but edit none. */
    public boolean canEditProfile() {
        return !guestMode;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public boolean isChangePassEnabled() {
        return SecurePrefs.getInstance().getBoolean("change_pass_enabled");
    }

    /**
     * Merges androidLarge and androidXLarge into androidLargeAndAbove; smaller classes pass
     * through unchanged. Needs the screen class set.
     */
    public String getScreenSizeCategory() {
        String sizeCategory = getScreenSizeClass();
        if (sizeCategory.equals("androidLarge") ||
                sizeCategory.equals("androidXLarge")) {
            sizeCategory = "androidLargeAndAbove";
        }
        return sizeCategory;
    }

    public boolean isExternalUrl(String url) {
        try {
            URL itemURL = new URL(url);

            URL lmsURL = new URL(SecurePrefs.getInstance().getString("server"));
            if (itemURL.getHost().equalsIgnoreCase(lmsURL.getHost())) {
                return false;
            } else {
                return !url.startsWith("file:///");
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();

        }
        return false;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * @return - true if a terms and conditions id is stored
     */
    public boolean hasTermsAndConditions() {
        final String tncId = SecurePrefs.getInstance().getString("tncId");
        return tncId != null && !tncId.isEmpty();
    }

    /**
     * Logs each read; the value is null only if setLoginFlag was given null.
     */
    public Boolean getLoginFlag() {
        LogUtil.logLong("login", "get" + loginFlag);
        return loginFlag;
    }

    public boolean isDeepLinkPending() {
        return deepLinkPending;
    }

    /**
     * Toggles the keyboard with SHOW_FORCED, so it opens when hidden and stays until hidden
     * explicitly; when already showing, the toggle hides it.
     */
    public void showKeyboard(Activity act) {
        final InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Prepends a head holding a viewport meta tag and appends the closing body and html tags; the
     * body text goes between them unchanged.
     */
    public String wrapHtmlBody(String body) {
        String content = "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head>";
        content += body + "</body></html>";
        return content;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isCatalogRefreshNeeded() {
        return catalogRefreshNeeded;
    }

    /**
     * User type "2" is always external. "0" is external when IS_USER_EXTERNAL does not read "true"
     * (a missing value counts as false), and "1" when it does. Null and any other type give false.
     */
    public boolean isExternalUser(String userType) {
        return ((userType != null) &&
                ((userType.equals("2")) ||
                        ((!Boolean.valueOf(SecurePrefs.getInstance().getString("IS_USER_EXTERNAL")) &&
                                (userType.equals("0"))) ||
                                ((Boolean.valueOf(SecurePrefs.getInstance().getString("IS_USER_EXTERNAL")) &&
                                        (userType.equals("1")))))));
    }

    /**
     * Builds the feed metadata JSON by concatenation with the resource type fixed to VIDEOCONTENT;
     * resourceId and action go between quotes exactly as given, so r1 and play give "resourceId":
     * "r1" and "action": "play".
     */
    public String buildLrsPostBody(final String resourceId, final String action) {
        final String postBodyString = "{\"@type\": \"com.garrinix.social.service.LrsFeedMetaData\", " +
                " \"resourceId\": \"" +
                resourceId +
                "\", " +
                " \"lrsResource\": \"iflrs\", " +
                " \"lrst\": \"VIDEOCONTENT\", " +
                " \"action\": " + "\"" + action + "\"" +
                "}";
        LogUtil.logLong("SabaJavaScriptInterface", "postbody::" + postBodyString);
        return postBodyString;
    }

    public boolean alwaysFalse() {
        return false;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Opens the url in the meeting app after removing the browser launch parameter. A null or
     * empty url shows a message and returns false; a failed start returns false. The finally block
     * dismisses the progress indicator on every path, including that early return.
     */
    public boolean openMeetingUrl(String url) {
        try {
            if (url == null || url.equals("")) {
                spcActivity.showMessage(AppContext.getResources().getString(R.string.appshell_configuration_alert));
                return false;
            }
            // Drop the browser launch flag before handing the url to the meeting app
            if (url.contains("&launchInBrowser=true")) {
                url = url.replace("&launchInBrowser=true", "");
            }
            Intent sabaMeetingIntent = new Intent(Intent.ACTION_VIEW);
            // An explicit component lets only that one activity receive the url; if the meeting
            // app is missing, startActivity throws and false comes back.
            sabaMeetingIntent.setComponent(new ComponentName("com.garrinix.sabameeting", "com.garrinix.sabameeting.insession.SabaMeetingActivity"));
            sabaMeetingIntent.setData(Uri.parse(url));
            spcActivity.startActivity(sabaMeetingIntent);
            // Tracked only after the start succeeded, since a throw skips this line.
            AnalyticsUtil.INSTANCE.trackModule("syslv000000000003836");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            spcActivity.dismissProgress();
        }
        return true;
    }

    public Pair<String, String> getAuthPair() {
        return authPair;
    }

    /**
     * Needs the globalLogout preference on and either BASIC authentication or OIDC marked "true".
     */
    public Boolean isGlobalLogoutEnabled() {
        final String authType = SecurePrefs.getInstance().getString("authenticationType");
        final boolean globalLogout = SecurePrefs.getInstance().getBoolean("globalLogout");
        return globalLogout && ((authType != null && authType.equals("BASIC")) ||
                (SecurePrefs.getInstance().getString("is_oidc_enabled") != null && SecurePrefs.getInstance().getString("is_oidc_enabled").equals("true")));
    }

    public void setAppCallbacks(PaymentSettings appCallbacks) {
        this.appCallbacks = appCallbacks;
    }

    /**
     * Backslashes are escaped first so the backslashes added by later replacements are not doubled
     * again. For example a"b becomes a\"b, and a single backslash becomes two. Forward slashes are
     * escaped as well. For non-titles, < and > become HTML entities rather than JSON escapes, so
     * the decoded value contains "&lt;" and "&gt;". Control characters other than those listed
     * pass through unchanged.
     */
    public String escapeJsonString(String input, boolean isTitle) {
        String result = input.replace("\\", "\\\\");
        result = result.replace("\"", "\\\"");
        result = result.replace("/", "\\/");
        result = result.replace("\n", "\\n");
        result = result.replace("\t", "\\t");
        result = result.replace("\b", "\\b");
        result = result.replace("\r", "\\r");
        result = result.replace("\f", "\\f");
        if (!isTitle) {
            result = result.replace(">", "&gt;");
            result = result.replace("<", "&lt;");
        }
        return result;
    }

    public void clearObjectList() {
        if (excludedIds != null) {
            excludedIds.clear();
        }
    }

    /**
     * Joins language and country with an underscore: English in Britain gives en_GB, and a
     * language-only locale leaves a trailing underscore, as in fr_.
     */
    public String formatLocale(Locale locale) {
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public boolean isTeamRefreshNeeded() {
        return teamRefreshNeeded;
    }


    public void setUploadInProgress(boolean value) {
        this.uploadInProgress = value;
    }

    public synchronized void clearCache() {
        enrollmentDetails.clear();
    }

    /**
     * Packs the signed-in user into a MediaTrack: user id as identifier, full name in the stream
     * url field and profile image in the album name field; readers of this bean use the same
     * mapping.
     */
    public MediaTrack buildCurrentUserBean() {
        final SecurePrefs prefs = SecurePrefs.getInstance();
        MediaTrack item = new MediaTrack();
        item.setIdentifier(prefs.getString("userId"));
        item.setStreamUrl(prefs.getString("fullName"));
        item.setAlbumName(prefs.getString("profileImg"));
        return item;
    }

    public boolean isHomeRefreshNeeded() {
        return homeRefreshNeeded;
    }

    public void setCourseItem(CourseItem courseItem) {
        this.courseItem = courseItem;
    }

    /**
     * Posts to the UI thread, so it may be called from any thread.
     */
    public void showDialogOnUi(final BaseActivity activity, final String url) {
        activity.runOnUiThread(() -> {
            showOpenUrlDialog(activity, url);
        });
    }

    public Locale getLocale() {
        return locale;
    }

    public boolean isSearchRefreshNeeded() {
        return searchRefreshNeeded;
    }

    public void setGuestMode(boolean guestMode) {
        this.guestMode = guestMode;
    }

    /**
     * Divides by 1024 until the size is below 1024 and takes the unit at that step from
     * file_size_units; the number keeps at most two decimals and drops trailing zeros. Example:
     * 1536 becomes 1.5 with the second unit, 2048 becomes 2, and 1023 stays 1023 with the first
     * unit.
     */
    public String formatFileSize(float size) {
        final String[] sizeTypes = spcActivity.getResources().getStringArray(R.array.file_size_units);
        final NumberFormat format = new DecimalFormat("##.##");
        int i = 0;
        while (true) {
            if (size < 1024 || i >= sizeTypes.length) {
                break;
            }

            size /= 1024;
            i += 1;
        }

        // The template string decides the order of number and unit; %%COUNT%% and %%UNIT%% are
        // replaced literally.
        return spcActivity.getString(R.string.appshell_configuration_2).replace("%%COUNT%%", format.format(size)).replace("%%UNIT%%", sizeTypes[i]);
    }

    public NetworkBR getNetworkReceiver() {
        return networkReceiver;
    }

    public boolean hasOwnerId() {
        return !TextUtils.isEmpty(AppshellConfiguration.getInstance().ownerId);
    }

    public void setObjectTypeBase(final String objectTypeBase) {
        this.objectTypeBase = objectTypeBase;
    }

    /**
     * Deletes the mobileAsset directory under the file object the environment builds for the
     * current content server url.
     */
    public void uploadMobileAsset() {
        String fullServerURL = ContentSession.getInstance().getServerUrl();

        instance.deleteDirectory(sabaEnvironment.createSabaFile(fullServerURL),
                "mobileAsset");
    }

    /**
     * Looks only at the first five characters: an id starting with cours gives COURSE, one
     * starting with crtfy gives CERTIFICATION. Ids of five characters or fewer, null and other
     * prefixes give null.
     */
    public String getSubResourceType(String resourceId) {
        if (resourceId != null && resourceId.length() > 5) {
            String subId = resourceId.substring(0, 5);
            LogUtil.logLong("AppshellConfiguration", "subResId = " + subId);
            if (subId != null) {
                if (subId.equals("cours")) {
                    return "COURSE";
                } else if (subId.equals("crtfy")) {
                    return "CERTIFICATION";
                }
            }
        }
        return null;
    }

    /**
     * Same check as isNetworkConnected, made through the main activity; false when none is
     * registered.
     */
    public boolean isNetworkConnectedWithContext() {
        if (spcActivity == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager)
                spcActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void setDeepLinkPending(boolean deepLinkPending) {
        this.deepLinkPending = deepLinkPending;
    }

    public boolean deleteDirectory(final SabaFile path, String dirName) {
        return path.deleteDirectory(path, dirName);
    }

    public String getOwnerId() {
        return ownerId;
    }

    /**
     * Connected means an active network exists and reports itself connected; a null context gives
     * false.
     */
    public boolean isNetworkConnected(final Context context) {
        if (context == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void setCatalogRefreshNeeded(boolean catalogRefreshNeeded) {
        this.catalogRefreshNeeded = catalogRefreshNeeded;
    }

    /**
     * Expects a JSON array whose second element is an array of device types and returns true at
     * the first one that fits the current screen by the same rules as isAllowedDeviceType.
     * Example: ["x",["allSmallDevices"]] passes in portrait only. Null, empty or "null" input, a
     * parse error or a missing second element gives false.
     */
    public boolean isAllowedForDevice(String packageType) {
        if (packageType == null || packageType.equals("") || packageType.equals("null")) {
            return false;
        }
        try {
            JSONArray result = new JSONArray(packageType);
            JSONArray deviceType = result.getJSONArray(1);
            for (int i = 0; i < deviceType.length(); i++) {
                String resType = deviceType.getString(i);
                if (resType.equals("allDevices") || resType.equals("N/A") ||
                        resType.equals("allDevice-responsive") || AppshellConfiguration.getInstance().getScreenSizeClass().equals(resType) ||
                        (resType.equals("androidNormal") && AppshellConfiguration.getInstance().getScreenSizeClass().equals("androidLarge") && AppshellConfiguration.getInstance().isPortrait) ||
                        (resType.equals("androidLargeAndAbove") && !AppshellConfiguration.getInstance().isPortrait()) ||
                        (resType.equals("allLargeDevices") && !AppshellConfiguration.getInstance().isPortrait()) ||
                        (resType.equals("allSmallDevices") && AppshellConfiguration.getInstance().isPortrait())) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public boolean isPhone() {
        return isPhone;
    }

    /** This app is the mobile client itself: neither the offline (anywhere) client nor the content player client. */
    public boolean isAnywhereClient() {
        return false;
    }

    public boolean isPlayerClient() {
        return false;
    }

    /**
     * Setting flags also marks them loaded, so getFuncBeanFlag turns true; the object type lists
     * are not rebuilt here, refreshConfiguration does that.
     */
    public void setFuncBean(FeatureFlags basicInfo) {
        funcBean = basicInfo;
        funcBeanFlag = true;
    }

    /**
     * Loads the url without resizing, hides the progress bar and shows the image, then colours the
     * container with the image's dominant colour once Palette finishes in the background. Failures
     * change nothing, so the progress bar stays visible.
     */
    public synchronized void loadImageWithBackground(final Context context, final ImageView imageView,
                                                     String url, final ProgressBar progressBar, final ViewGroup container) {
        if (url == null) {
            return;
        }
        final Picasso picassoInstance = AppshellConfiguration.getInstance().getPicassoInstanceForContext(context);
        // Loading the image
        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (null != progressBar)
                    progressBar.setVisibility(View.GONE);
                // Use a color taken from the bitmap as the container background
                Palette.from(bitmap).
                        generate(new Palette.PaletteAsyncListener() {
                            // 0x000000 has zero alpha, so it is transparent; it serves as the
                            // marker for no dominant colour.
                            int defaultColor = 0x000000;//black

                            @Override
                            public void onGenerated(Palette palette) {
                                if (palette != null)
                                    defaultColor = palette.getDominantColor(defaultColor);
                                // When the palette is missing or has no dominant swatch the marker
                                // survives and is replaced by opaque black.
                                if (defaultColor == 0x000000) {
                                    defaultColor = AppContext.getResources().getColor(android.R.color.black);
                                }

                                container.setBackgroundColor(defaultColor);

                            }
                        });

                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception error, Drawable placeholder) {
            }

            @Override
            public void onPrepareLoad(Drawable placeholder) {
            }
        };
        // Picasso keeps the target only weakly; the image view holds it until the load ends.
        imageView.setTag(target);
        picassoInstance.load(url).into(target);


    }

    public String getUserRole() {
        return userRole;
    }

    public boolean isSsoLogin() {
        return ssoLogin;
    }

    public void setSearchCategory(GlobalSearchCategoryBean filter) {
        this.searchCategory = filter;
    }

    /**
     * bean and its type must be non-null. A person gets the person placeholder. Any other type
     * uses the group placeholder, and when LayoutFactory reports a group image the static
     * drawable is set at once without loading.
     */
    public synchronized void loadShareChipIcon(Context context, final Chip chip, String url, ToShareWithApiResponseListBean bean) {
        if (url == null) {
            return;
        }
        final Picasso instance = AppshellConfiguration.getInstance().getPicassoInstance();
        boolean isPerson = bean.getTypeActual().equalsIgnoreCase("Person");
        final List<Target> callbacks = new ArrayList();
        final Target target = new Target() {
            @Override
            public void onPrepareLoad(Drawable drawable) {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                callbacks.clear();
                chip.invalidate();
                chip.setChipIcon(new BitmapDrawable(AppContext.getResources(), bitmap));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable drawable) {
                callbacks.clear();
                chip.invalidate();
                chip.setChipIcon(drawable);
            }
        };
        callbacks.add(target);
        // Picasso keeps the target only weakly; the chip holds it until the load ends.
        chip.setTag(target);
        if (isPerson) {
            instance.load(url).resize(640, 480).centerCrop().transform(new Model()).placeholder(R.drawable.model_icon).error(R.drawable.model_icon).into(target);
        } else {
            if (LayoutFactory.INSTANCE.isNotGroupImage(url)) {
                instance.load(url).resize(640, 480).centerCrop().transform(new Model()).placeholder(R.drawable.appshell_configuration_model_icon).error(R.drawable.appshell_configuration_model_icon).into(target);
            } else {
                chip.setChipIcon(ContextCompat.getDrawable(context, R.drawable.appshell_configuration_model_icon));
            }
        }

    }

    public String getModuleName() {
        return moduleName;
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    public void setTeamRefreshNeeded(boolean teamRefreshNeeded) {
        this.teamRefreshNeeded = teamRefreshNeeded;
    }

    /**
     * errorImage only serves as the loading placeholder; no error image is set.
     */
    public synchronized void loadImageFile(ImageView imageView, File file, int errorImage) {
        final Picasso picassoInstance = AppshellConfiguration.getInstance().getPicassoInstance();
        picassoInstance.load(file)
                .placeholder(errorImage)
                .into(imageView);
    }

    public String getLastScreen() {
        return lastScreen;
    }

    public boolean isPendingRedirect() {
        return pendingRedirect;
    }

    /** The legacy review list's reviews (ReviewsFragment): the page loaded, the list shown, and the reviews by id. */
    private ip.ReviewPage reviewPage;
    private List<ip.ReviewSummary> reviews;
    private Map<String, ip.ReviewSummary> reviewsById;

    public ip.ReviewPage getReviewPage() {
        return reviewPage;
    }

    public void setReviewPage(ip.ReviewPage reviewPage) {
        this.reviewPage = reviewPage;
    }

    public void setReviews(List<ip.ReviewSummary> reviews) {
        this.reviews = reviews;
    }

    public void setReviewsById(Map<String, ip.ReviewSummary> reviewsById) {
        this.reviewsById = reviewsById;
    }

    public synchronized void loadImage(ImageView imageView, String url) {
        final Picasso picassoInstance = AppshellConfiguration.getInstance().getPicassoInstance();
        picassoInstance.load(url).into(imageView);
    }

    public String getSelectedTab() {
        return selectedTab;
    }

    public boolean isLearningRefreshNeeded() {
        return learningRefreshNeeded;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public synchronized void loadImageWithPlaceholder(ImageView imageView, String url, int placeholder) {
        final Picasso picassoInstance = AppshellConfiguration.getInstance().getPicassoInstance();
        picassoInstance.load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * Reads only the map putMapEntry fills, not the one putPreference fills; a missing key or map
     * gives null.
     */
    public String getPreference(String key) {
        if (preferenceMap != null && preferenceMap.containsKey(key)) {
            return preferenceMap.get(key);
        }
        return null;
    }

    public boolean isProfileRefreshNeeded() {
        return profileRefreshNeeded;
    }

    public void setMediaTracks(List<MediaTrack> mediaTracks) {
        this.mediaTracks = mediaTracks;
    }

    /**
     * Scaled to size by size pixels with no crop or inside mode, so a non-square image is
     * stretched.
     */
    public synchronized void loadImageResized(ImageView imageView, String url, int placeholder, int size) {
        final Picasso picassoInstance = AppshellConfiguration.getInstance().getPicassoInstance();
        picassoInstance.load(url).resize(size, size).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public String getExternalId() {
        return externalId;
    }

    public boolean isExternalShare() {
        return externalShare;
    }

    public void setExternalShare(boolean externalShare) {
        this.externalShare = externalShare;
    }

    public boolean isDefaultSetting() {
        return defaultSetting;
    }

    public void setHomeRefreshNeeded(final boolean homeRefreshNeeded) {
        this.homeRefreshNeeded = homeRefreshNeeded;
    }

    /**
     * With isDownload the url is only fetched into Picasso's cache at nSize square and the view is
     * untouched; otherwise it loads at 70 by 70 with the Model transformation, ignoring nSize.
     */
    public synchronized void loadImageOptional(ImageView imageView, String url,
                                               int errorImage, int nSize, boolean isDownload) {
        final Picasso picassoInstance = AppshellConfiguration.getInstance().getPicassoInstance();
        if (isDownload) {
            picassoInstance.load(url).resize(nSize, nSize).fetch();
        } else {
            picassoInstance.load(url).resize(70, 70).placeholder(errorImage).transform(new Model()).into(imageView);
        }
    }

    /**
     * Before buildObjectTypeString has run the string is null, and the prefixed form then reads
     * objecttype:null.
     */
    public String getObjectTypeString(final boolean addPrefix) {
        if (addPrefix) {
            return "objecttype:" + objectTypeString;
        } else {
            return objectTypeString;
        }
    }

    /**
     * Asks the package manager for the meeting app's package; NameNotFoundException means it is
     * absent.
     */
    public boolean isMeetingAppInstalled() {
        boolean sabaMeetingAppPresent = false;
        final PackageManager packageManager = spcActivity.getPackageManager();
        try {
            packageManager.getPackageInfo("com.garrinix.sabameeting", PackageManager.GET_ACTIVITIES);
            sabaMeetingAppPresent = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return sabaMeetingAppPresent;
    }

    public void setSearchRefreshNeeded(final boolean flag) {
        this.searchRefreshNeeded = flag;
    }

    public synchronized void loadImageDrawable(ImageView imageField, String imageURL, Drawable placeholder) {
        final Picasso picassoInstance = AppshellConfiguration.getInstance().getPicassoInstance();
        picassoInstance
                .load(imageURL)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageField);
    }

    public Boolean getRestartRequired() {
        return restartRequired;
    }

    public boolean isPushRegistered() {
        return pushRegistered;
    }

    public void setPortrait(boolean portrait) {
        this.isPortrait = portrait;
    }

    /**
     * Loads a 640 by 480 centre crop; only success hides the progress bar and shows the view, so
     * on error both stay as they were. A null url loads nothing.
     */
    public synchronized void loadImageWithProgress(final ImageView imageView, String url, final ProgressBar progressBar) {
        if (url == null) {
            return;
        }
        final Picasso picassoInstance = AppshellConfiguration.getInstance().getPicassoInstance();

        picassoInstance.load(url)
                .resize(640, 480).centerCrop()
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (null != progressBar) {
                            progressBar.setVisibility(View.GONE);
                        }
                        imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception error) {
                    }
                });
    }

    /**
     * Pairs language codes with display names by index, so the two resource arrays share one
     * order. The result holds a default entry plus each server-supported locale the app also
     * names, sorted by name with the default first. Example: server locales fr_FR and xx_YY with
     * only fr_FR in the app give default and fr_FR.
     */
    public HashMap<String, String> getSupportedLanguages() {
        String[] languages = AppContext.getResources().getStringArray(R.array.supported_language_codes);
        String[] languages2 = AppContext.getResources().getStringArray(R.array.supported_language_names);
        LinkedHashMap<String, String> mobileSuppLocalesMap = new LinkedHashMap<>(languages.length);
        for (int i = 0; i < languages.length; i++) {
            mobileSuppLocalesMap.put(languages[i], languages2[i]);
        }
        LogUtil.logLong("AppshellConfiguration", "getSupportedLanguages :: mobileSuppLocalesMap-->" + mobileSuppLocalesMap);

        String[] webSuppLocales = loadSupportedLocales();
        LogUtil.logLong("AppshellConfiguration", "getSupportedLanguages :: webSuppLocales-->" + Arrays.toString(webSuppLocales));

        LinkedHashMap<String, String> localesToShow = new LinkedHashMap<>();
        localesToShow.put("default", AppContext.getResources().getString(R.string.appshell_configuration_default));
        if (webSuppLocales != null) {
            for (final String langStr : webSuppLocales) {
                if (mobileSuppLocalesMap.get(langStr) != null) {
                    localesToShow.put(langStr, mobileSuppLocalesMap.get(langStr));
                }
            }
        }
        LogUtil.logLong("AppshellConfiguration", "getSupportedLanguages :: localesToShow-->" + localesToShow);
        // The cast holds because sortMapByValues builds a LinkedHashMap.
        return (LinkedHashMap<String, String>) sortMapByValues(localesToShow, true);
    }

    /**
     * True for urls containing /wizard/standalonecontentuser/ that also hold /null/ or whose last
     * path segment contains ctnsr.
     */
    public boolean isStandaloneContentUser(final String url) {
        if (url == null) {
            return false;
        }

        if (url.contains("/wizard/standalonecontentuser/")) {
            if (url.contains("/null/")) {
                return true;
            }

            // split drops trailing empty strings, so a url ending in a slash still leaves its last
            // real segment to test.
            String[] tokens = url.split("/");
            if (tokens[tokens.length - 1].contains("ctnsr")) {
                return true;
            }
        }

        return false;
    }

    public void setLoginFlag(Boolean loginFlag) {
        this.loginFlag = loginFlag;
        LogUtil.logLong("login", "set" + this.loginFlag);
    }

    /**
     * With isDownloadThumbnail the 70 by 70 image is only fetched into the cache; otherwise it
     * loads into the view with the app icon placeholder.
     */
    public synchronized void loadThumbnail(ImageView imageView, String url, boolean isDownloadThumbnail) {
        final Picasso picassoInstance = AppshellConfiguration.getInstance().getPicassoInstance();
        if (isDownloadThumbnail) {
            picassoInstance.load(url).resize(70, 70).fetch();
        } else {
            // Load the image into the image view.
            picassoInstance.load(url).resize(70, 70).placeholder(R.drawable.appshell_configuration_icon).into(imageView);
        }
    }

    public String getSupportedLocaleStr() {
        LogUtil.logLong("AppshellConfiguration", "getSupportedLocaleStr-- supportedLocaleStr = " + supportedLocaleStr);
        return supportedLocaleStr;
    }

    public boolean containsIgnoredId(final String id) {
        if (excludedIds != null) {
            return excludedIds.contains(id);
        }
        return false;
    }

    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    public synchronized void loadAppCompatImage(AppCompatImageView imageView, String url) {
        final Picasso picassoInstance = AppshellConfiguration.getInstance().getPicassoInstance();
        picassoInstance.load(url).into(imageView);
    }

    public String[] getObjectTypes() {
        return objectTypes;
    }

    public void setAuthPair(Pair<String, String> authPair) {
        this.authPair = authPair;
    }

    public boolean shouldSendCredentials() {
        return sendCredentials;
    }

    public void setSendCredentials(boolean sendCredentials) {
        this.sendCredentials = sendCredentials;
    }

    /**
     * The login name and password as the login screen stores them.
     */
    public String getUsername() {
        return SecurePrefs.getInstance().getString("user");
    }

    public String getPassword() {
        return SecurePrefs.getInstance().getString("password");
    }

    public String getUserId() {
        return SecurePrefs.getInstance().getString("userId");
    }

    public SabaEnvironment getSabaEnvironment() {
        return sabaEnvironment;
    }

    public SabaEnvironment getDeviceInfo() {
        return sabaEnvironment;
    }

    public void setDeviceInfo(SabaEnvironment environment) {
        this.sabaEnvironment = environment;
    }

    public FeatureFlags getFeatureFlags() {
        return funcBean;
    }

    /**
     * True once the user is logged in in this process (setLoginFlag).
     */
    public boolean getFlagBoolean() {
        return Boolean.TRUE.equals(loginFlag);
    }

    public boolean isTablet() {
        return !isPhone;
    }

    /**
     * A learning task's actions open as a full screen on phones and as a dialog on tablets.
     */
    public boolean isFullScreenTaskFlow() {
        return isPhone;
    }

    /** The old drawer menu; the app's main screen is SPCActivity with its bottom navigation, never the drawer. */
    public boolean isLegacyNavigation() {
        return false;
    }

    public boolean isPortraitMode() {
        return isPortrait;
    }

    public boolean isOrientationLockEnabled() {
        return defaultSetting;
    }

    /**
     * Phones stay in portrait; tablets run in landscape.
     */
    public boolean shouldLockPortrait() {
        return isPhone;
    }

    /**
     * Screens may turn on sensor rotation only on tablets.
     */
    public boolean isRotationSupported() {
        return !isPhone;
    }

    public boolean isForceLandscape() {
        return !isPhone;
    }

    public boolean isRotationAllowed() {
        return defaultSetting;
    }

    /**
     * Uses the context field set by setContext; false before that.
     */
    public boolean isOnline() {
        return isNetworkConnected(context);
    }

    /**
     * A deep link that cannot reach the server is dropped rather than kept for later.
     */
    public void onServerUnreachable() {
        deepLinkPending = false;
    }

    /**
     * True while an access token from a log-in is held.
     */
    public boolean hasActiveSession() {
        return !TextUtils.isEmpty(accessToken);
    }

    public boolean isFirebaseInitialized() {
        // Without a context this reports false instead of asking Firebase.
        return context != null && !FirebaseApp.getApps(context).isEmpty();
    }
    private String x;
    private boolean m2;
    private boolean socialLrsEnabled;
    private boolean activeYearPolicyRead;
    private boolean wdcEventTypeEnabled;
    private String goalSearchText;
    private String organizationName;
    private String metricEventAllowed;
    private boolean enrollmentDeepLink;
    private boolean registrationDeepLink;

    private boolean orderCompleted;
    private boolean launchDeepLink;
    private boolean courseDeepLink;
    private String deepLinkOfferingId;
    private boolean launchEvaluation;
    private String evaluationId;
    private CourseDetail2 courseDetail;
    private boolean settingEnabled;
    private boolean settingLoaded;
    private boolean shareInProgress;
    private boolean shareScreenVisible;

    public boolean isDashboardHidden() {
        return defaultFalse;
    }

    /** The off-shift state of the home's page 13 (tablets): nothing in the app turns it on. */
    public boolean isOffShiftOn() {
        return defaultFalse;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setM2(boolean m2) {
        this.m2 = m2;
    }

    /**
     * Business rules belong to a user, so they are fetched only while a user is signed in (the
     * "isLoggedIn" mark the log-in's profile read sets and log-out clears).
     */
    public boolean shouldFetchBusinessRules() {
        return "true".equals(SecurePrefs.getInstance().getString("isLoggedIn"));
    }

    /**
     * Whether the server records social learning events (CheckSocialLrsRequest).
     */
    public void setLrsEnabled(boolean socialLrsEnabled) {
        this.socialLrsEnabled = socialLrsEnabled;
    }

    public boolean isLrsEnabled() {
        return socialLrsEnabled;
    }

    /**
     * Marks the feature flags set by setFuncBean as loaded.
     */
    public void onFeatureFlagsUpdated() {
        funcBeanFlag = true;
    }

    /**
     * Rebuilds what depends on the feature flags, as initialize does.
     */
    public void refreshConfiguration() {
        // Both need feature flags set; buildObjectTypeString falls back to the full list without
        // them, while buildObjectTypes reads the flags directly.
        buildObjectTypes();
        buildObjectTypeString();
    }

    /**
     * The pulse business rule value is enabled when it reads "true", in any case.
     */
    public boolean isPulseValueEnabled(String value) {
        // Boolean.parseBoolean: "TRUE" and "true" give true; null, "yes" or "1" give false.
        return Boolean.parseBoolean(value);
    }

    /**
     * Forgets what was cached for the previous user.
     */
    public void clearUserData() {
        // Empties the detail cache and the enrollment and user maps, then drops badges, media
        // tracks, the selected profile and the course item. The cached enrollment string, excluded
        // ids, deep-link state, login flag and access token are left as they are.
        clearCache();
        if (enrollmentMap != null) {
            enrollmentMap.clear();
        }
        if (userMap != null) {
            userMap.clear();
        }
        badges = null;
        mediaTracks = null;
        selectedProfile = null;
        courseItem = null;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setActiveYearPolicyRead(boolean activeYearPolicyRead) {
        this.activeYearPolicyRead = activeYearPolicyRead;
    }

    /**
     * Whether the goals' active-year policy was read (GoalActiveYearPolicyRequest): the goal
     * filters then offer the current year besides the fiscal year.
     */
    public boolean isActiveYearPolicyRead() {
        return activeYearPolicyRead;
    }

    /**
     * Whether the learning filter offers the WDC learning event type (code 306).
     */
    public boolean isWdcEventTypeEnabled() {
        return wdcEventTypeEnabled;
    }

    /**
     * The text searched for in the goal list; a manager's permission decides about adding goals
     * while one is set.
     */
    public String getGoalSearchText() {
        return goalSearchText;
    }

    /**
     * The raw answer of MetricEventAllowedRequest: "NO_METRIC_ERROR" or the message to show.
     */
    public void setMetricEventAllowed(String metricEventAllowed) {
        this.metricEventAllowed = metricEventAllowed;
    }

    public String getVideoMetricResponse() {
        return metricEventAllowed;
    }

    public boolean isSsoDisabled() {
        return defaultFalse;
    }

    public boolean isContentEncryptionEnabled() {
        return defaultFalse;
    }

    public boolean isContextRecoveryEnabled() {
        return defaultSetting;
    }

    /**
     * A url the WebView cannot load itself: anything but http and https.
     */
    public boolean isUnsupportedUrl(String url) {
        // A null url or one without a scheme, such as a relative path, gives false; mailto gives
        // true.
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        return scheme != null && !scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https");
    }

    /**
     * Drops what a previous deep link left behind.
     */
    public void clearDeepLinkState() {
        // deepLinkPending is not touched here; setDeepLinkPending and onServerUnreachable manage
        // it.
        enrollmentDeepLink = false;
        registrationDeepLink = false;
        launchDeepLink = false;
        courseDeepLink = false;
        deepLinkOfferingId = null;
        launchEvaluation = false;
        evaluationId = null;
    }

    public void setEnrollmentDeepLink(boolean enrollmentDeepLink) {
        this.enrollmentDeepLink = enrollmentDeepLink;
    }

    public boolean isRegistrationDeepLink() {
        return registrationDeepLink;
    }

    public void setOrderCompleted(boolean orderCompleted) {
        this.orderCompleted = orderCompleted;
    }

    public void setRegistrationDeepLink(boolean registrationDeepLink) {
        this.registrationDeepLink = registrationDeepLink;
    }

    public boolean isLaunchDeepLink() {
        return launchDeepLink;
    }

    public void setLaunchDeepLink(boolean launchDeepLink) {
        this.launchDeepLink = launchDeepLink;
    }

    public void setCourseDeepLink(boolean courseDeepLink) {
        this.courseDeepLink = courseDeepLink;
    }

    public void setDeepLinkOfferingId(String deepLinkOfferingId) {
        this.deepLinkOfferingId = deepLinkOfferingId;
    }

    public void setLaunchEvaluation(boolean launchEvaluation) {
        this.launchEvaluation = launchEvaluation;
    }

    /** The evaluation a deep link asked to launch, while it is pending; null otherwise. */
    public String getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(String evaluationId) {
        this.evaluationId = evaluationId;
    }

    public boolean isPlaylistEnabled() {
        return defaultSetting;
    }

    public void setCourseDetail(CourseDetail2 courseDetail) {
        this.courseDetail = courseDetail;
    }

    /**
     * A link for another app: a scheme other than the web's and the WebView's own.
     */
    public boolean isExternalAppLink(String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        // The pattern must match the whole scheme and ignores case, so tel or mailto give true
        // while HTTPS, file, about, data, javascript and blob give false; a url without a scheme
        // gives false.
        return scheme != null && !scheme.matches("(?i)https?|file|about|data|javascript|blob");
    }

    /**
     * Opens the link in the app that handles its scheme; a toast when none does.
     */
    public void openExternalAppLink(BaseActivity activity, String url) {
        openUriWithViewIntent(activity, Uri.parse(url));
    }

    /**
     * A link to the site's own server (same host as the "server" preference).
     */
    public boolean isServerLink(String url) {
        try {
            // Compares hosts only, ignoring case, scheme and port; an unparsable url gives false.
            return new URL(url).getHost().equalsIgnoreCase(new URL(SecurePrefs.getInstance().getString("server")).getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    public boolean isCustomThemeEnabled() {
        return defaultSetting;
    }

    /**
     * Request headers holding one header; with includeCertificate also the session certificate.
     */
    public HashMap<String, String> buildHeaders(String value, boolean includeCertificate, String name) {
        // Puts the single header under the given name; with includeCertificate the stored
        // certificate is added under its own key and may be null when none is stored.
        HashMap<String, String> headers = new HashMap<>();
        headers.put(name, value);
        if (includeCertificate) {
            headers.put("SabaCertificate", SecurePrefs.getInstance().getString("SabaCertificate"));
        }
        return headers;
    }

    /**
     * The benchmarks setting (BenchmarksEnabledRequest).
     */
    public void setSettingEnabled(boolean settingEnabled) {
        this.settingEnabled = settingEnabled;
    }

    public void onSettingLoaded() {
        settingLoaded = true;
    }

    public void setShareInProgress(boolean shareInProgress) {
        this.shareInProgress = shareInProgress;
    }

    public void setShareScreenVisible(boolean shareScreenVisible) {
        this.shareScreenVisible = shareScreenVisible;
    }

    /**
     * Opens the uri in whatever app views it; false when none does.
     */
    public boolean openExternalUri(Uri uri) {
        try {
            // Only a missing handler is caught; needs spcActivity set.
            spcActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        } catch (final ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Credentials typed on the assessment log-in screen for a proctored test; cleared when the
     * screen closes without logging in.
     */
    private String assessmentUsername;
    private String assessmentPassword;
    private boolean assessmentLoginRequested;
    private Boolean proctoredLaunch;
    private Boolean assessmentLaunch;
    /** Warning shown instead of launching content when the content cannot be played safely. */
    private String securityWarning;

    public String getAssessmentUsername() {
        return assessmentUsername;
    }

    public void setAssessmentUsername(String assessmentUsername) {
        this.assessmentUsername = assessmentUsername;
    }

    public String getAssessmentPassword() {
        return assessmentPassword;
    }

    public void setAssessmentPassword(String assessmentPassword) {
        this.assessmentPassword = assessmentPassword;
    }

    public boolean getAssessmentLoginRequested() {
        return assessmentLoginRequested;
    }

    public void setAssessmentLoginRequested(boolean assessmentLoginRequested) {
        this.assessmentLoginRequested = assessmentLoginRequested;
    }

    public void setProctoredLaunch(Boolean proctoredLaunch) {
        this.proctoredLaunch = proctoredLaunch;
    }

    public void setAssessmentLaunch(Boolean assessmentLaunch) {
        this.assessmentLaunch = assessmentLaunch;
    }

    public String getSecurityWarning() {
        return securityWarning;
    }

    /** Set while a course is being retaken, so the actions screen reopens in the retake flow. */
    private boolean retakeFlow;
    /** The people of an instant meeting being set up (host first), read when the meeting is created. */
    private List<MediaTrack> meetingAttendees;
    /** Title, times and zone of the instant meeting being set up. */
    private SessionWindow sessionWindow;

    public boolean isRetakeFlow() {
        return retakeFlow;
    }

    public void setRetakeFlow(boolean retakeFlow) {
        this.retakeFlow = retakeFlow;
    }

    public List<MediaTrack> getMeetingAttendees() {
        return meetingAttendees;
    }

    public void setMeetingAttendees(List<MediaTrack> meetingAttendees) {
        this.meetingAttendees = meetingAttendees;
    }

    public SessionWindow getSessionWindow() {
        return sessionWindow;
    }

    public void setSessionWindow(SessionWindow sessionWindow) {
        this.sessionWindow = sessionWindow;
    }

    /** The person a manager acts for; the app has no delegated sessions, so none is held. */
    private String delegatedUserId;
    /** The team member whose goals a manager edits; none unless a screen names one. */
    private String targetUserId;
    private String goalVisibilityRestriction;
    /** The certification or item a dashboard card last opened. */
    private String currentItemId;
    /** Site settings of the goals area; its flags stay off unless the site turns them on. */
    private final AppSettings appSettings = new AppSettings();

    public String getDelegatedUserId() {
        return delegatedUserId;
    }

    /** A site's restriction on goal visibility; none is held, so every visibility policy shows. */
    public String getGoalVisibilityRestriction() {
        return goalVisibilityRestriction;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    /** The person the user acts as: the delegated user when there is one, else the user. */
    public String getPersonId() {
        // An empty delegated id counts as absent, like null.
        return !TextUtils.isEmpty(delegatedUserId) ? delegatedUserId : getUserId();
    }

    public void setCurrentItemId(String currentItemId) {
        this.currentItemId = currentItemId;
    }

    /** Goal weight is required only on sites that turn it on. */
    public boolean isM() {
        return appSettings.weightRequired;
    }

    public boolean isCategoryEnabled() {
        return appSettings.categoryEnabled;
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }

    /** A posted impression changes the user's badges: they are fetched again. */
    public void reset() {
        requestImpressionDetail();
    }

    /**
     * Goal-area settings whose flags start false, Java's default; one object is created per
     * instance and shared through getAppSettings.
     */
    public static final class AppSettings {
        private boolean goalReviewEnabled;
        private boolean weightRequired;
        private boolean categoryEnabled;

        public boolean isGoalReviewEnabled() {
            return goalReviewEnabled;
        }
    }
}
