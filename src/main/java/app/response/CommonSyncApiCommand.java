/*
 * Parses the JSON text handed to render and saves site settings, feature flags, inbox counts and
 * the signed-in user's profile into SecurePrefs. It then reports the outcome as a Message to the
 * callback given to the constructor. Sections run in a fixed order: siteConfig, then the LXP
 * flags, then "services", inbox, benchmark, instructor, observation checklist and profile. The
 * order matters because later steps read values written by earlier ones, such as
 * RESTRICT_EXTERNAL_USER_LOGIN and the installed feature flags. Messages carry arg1 391 when an
 * external user is refused, 385 when a person record was stored, and 388 otherwise or on a JSON
 * error.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.constants.AppConstants;
import app.core.DatabaseHolder;
import app.handler.RemainingTimeFormatter;
import app.lock.SmartLockManager;
import app.model2.FeatureFlags;

import com.garrinix.screens.learning.downloads.data.DownloadManager;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.EnrollmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SBXDataStoreManager;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns one sync response into stored preferences and a single result message for the callback,
 * reading the response only in render.
 */
public class CommonSyncApiCommand  extends RemainingTimeFormatter {

    /**
     * The callback is handed to the superclass, and render later delivers its result Messages
     * through it.
     */
    public CommonSyncApiCommand (Handler.Callback callback) {
        super(callback);
        LogUtil.logLong("CommonSyncAPICommand", "constructor");
    }

    /**
     * Maps each landing page name to an "id,position" string. render splits each value at the
     * comma, matches the first part against siteConfig.landingPage and stores the second part as
     * landingPagePos. For example, a landingPage of "syslv000000000002276" splits to
     * ["syslv000000000002276", "3"] and stores "3". The ids are all distinct, so HashMap iteration
     * order cannot change which entry matches.
     */
    private HashMap<String, String> getLandingPageMap(){
        HashMap<String, String> componentsMap = new HashMap<>();
        componentsMap.put("ACTIVITY", "syslv000000000002274,1");
        componentsMap.put("DASHBOARD", "syslv000000000002275,0");
        componentsMap.put("MY_TEAM", "syslv000000000002276,3");
        componentsMap.put("CATALOG", "syslv000000000002272,4");
        componentsMap.put("TOP_PICKS", "syslv000000000002301,6");
        componentsMap.put("PEOPLE", "syslv000000000002277,8");
        componentsMap.put("GROUPS", "syslv000000000002273,9");
        componentsMap.put("WORKSPACES", "syslv000000000002279,10");
        componentsMap.put("VIDEO_CHANNEL", "syslv000000000002278,11");
        componentsMap.put("DEFAULT WORKSPACE", "syslv000000000002295,5");
        componentsMap.put("ADMIN", "syslv000000000002271,12");
        componentsMap.put("SKILLS", "syslv000000000002302,7");
        componentsMap.put("INDIVIDUAL_WORKSPACE", "syslv000000000002304,13");
        componentsMap.put("ANNOUNCEMENTS", "syslv000000000002308,2");
        return componentsMap;
    }

    /**
     * Both flags start as false and are written on every call. A missing, null or non-object
     * "lxpConfigurations" therefore resets both stored values to false. Any exception is swallowed
     * so these flags cannot stop render from continuing.
     */
    private void applyLxpConfiguration(JSONObject response) {
        boolean isGlobalSessionEnabled = false;
        boolean isLXPFeedEnabled = false;
        try {
            // isNull is true for both a missing key and JSON null. optJSONObject returns null for
            // a value that is not an object, which is why the null check follows.
            if(!response.isNull("lxpConfigurations")) {
                JSONObject lxpConfigurations = response.optJSONObject("lxpConfigurations");

                if (lxpConfigurations != null) {
                    isGlobalSessionEnabled = lxpConfigurations.optBoolean("isGlobalSessionEnabled", false);
                    isLXPFeedEnabled = lxpConfigurations.optBoolean("isLXPFeedEnabled", false);
                }
            }
            SBXDataStoreManager.editPreferenceJAVA(SBXDataStoreManager.globalSessionEnabledKey,isGlobalSessionEnabled);
            SBXDataStoreManager.editPreferenceJAVA(SBXDataStoreManager.lxpFeedEnabledKey,isLXPFeedEnabled);
        }catch(Exception ignore){
        }
    }

    @Override
    public void render(Object obj) {
        // The cast comes before any try block, so a non-String argument throws ClassCastException
        // to the caller and no Message is sent.
        String responseObj = (String) obj;
        SecurePrefs prefs;

        LogUtil.logLong("CommonSyncAPICommand", "update:: " + responseObj);

        // Filled only from the nested "sabaPulse" section and later passed to isPulseValueEnabled.
        // It stays null when any level of that section is absent.
        String bValue = null;
        boolean showAlternateTeam = false;
        try {
            // Malformed JSON throws here and lands in the outer catch, which sends 388 with
            // nothing stored.
            JSONObject response = new JSONObject(responseObj);
            prefs = SecurePrefs.getInstance();
            // When siteConfig is missing or null, this whole block is skipped and every setting it
            // writes keeps its previous stored value.
            if(!response.isNull("siteConfig")){
                JSONObject siteConfig = response.getJSONObject("siteConfig");

                /*Application Snapshotting*/
                if(siteConfig.has("hideAppSnapInBackground")&& !siteConfig.isNull("hideAppSnapInBackground")){
                    // The value goes through toString, so a JSON boolean and a string both reach
                    // prefs.parseBoolean. A missing or null key resets the setting to false.
                    boolean isHideAppSnapShot = prefs.parseBoolean((siteConfig.get("hideAppSnapInBackground").toString()));
                    prefs.putBoolean("hideAppSnapInBackground", isHideAppSnapShot);
                } else {
                    prefs.putBoolean("hideAppSnapInBackground", false);
                }

                /*Time Format*/
                if(siteConfig.has("timeFormat") && !siteConfig.isNull("timeFormat")){
                    prefs.putString(AppConstants.timeFormat, siteConfig.getString("timeFormat"));
                } else {
                    prefs.putString(AppConstants.timeFormat, "hh:mm a");
                }

                /*Date Format*/
                if(siteConfig.has("dateFormat")&& !siteConfig.isNull("dateFormat")){
                    // Uppercase D and Y are lowered because in Java date patterns D means
                    // day-of-year and Y means week-year. For example, "DD-MM-YYYY" becomes
                    // "dd-MM-yyyy", and MM is left alone because it means month.
                    String dateFormat = siteConfig.getString("dateFormat").replaceAll("D","d");
                    dateFormat = dateFormat.replaceAll("Y", "y");
                    prefs.putString(AppConstants.dateFormat, dateFormat);
                } else {
                    prefs.putString(AppConstants.dateFormat, "dd-MM-yyyy");
                }

                /*Can Create meetings from Mobile*/
                if (!siteConfig.isNull("canCreateMeeting")) {
                    // There is no else branch, so a missing key keeps the earlier value. A value
                    // getBoolean cannot read throws JSONException, which skips the rest of
                    // siteConfig and ends in 388.
                    boolean canCreateMeeting = siteConfig.getBoolean("canCreateMeeting");
                    prefs.putBoolean("CAN_CREATE_MEETING", canCreateMeeting);
                }
                /*Default value of ME time offline Enrollments*/
                if(siteConfig.isNull("backgroundEnrollmentFetchCount") || siteConfig.getString("backgroundEnrollmentFetchCount").equals("null")){
                    prefs.putInt(AppConstants.bulkFetchQuantum,-1);
                }else {
                    int fetchQuantum = siteConfig.getInt("backgroundEnrollmentFetchCount");
                    prefs.putInt(AppConstants.bulkFetchQuantum, fetchQuantum);
                }

                if (!siteConfig.isNull("mobileAdoptionBatchSize")) {
                    String mobileAdoptionBatchSize = siteConfig.getString("mobileAdoptionBatchSize");
                    // Stored as received, as a string, and left unchanged when the key is missing.
                    prefs.putString("mobileAdoptionBatchSize", mobileAdoptionBatchSize);
                }

                /*ME time Bulk Attendance*/
                if (!siteConfig.isNull("isBulkAttendance")) {
                    // Boolean.valueOf on the string form yields true only for "true" in any letter
                    // case. Any other text, such as "yes" or "1", stores false.
                    boolean bulkAttendance = Boolean.valueOf(siteConfig.getString("isBulkAttendance"));
                    prefs.putBoolean("IS_BULK_ATTENDANCE", bulkAttendance);
                }

                if (!siteConfig.isNull("hideRecruiting")) {
                    boolean isRecruitingHidden = Boolean.valueOf(siteConfig.getString("hideRecruiting"));
                    prefs.putBoolean("IS_RECRUITING_HIDE", isRecruitingHidden);
                }

                if (!siteConfig.isNull("showAnnouncements")) {
                    boolean isAnnouncementEnabled = Boolean.valueOf(siteConfig.getString("showAnnouncements"));
                    prefs.putBoolean("SHOW_ANNOUNCEMENT", isAnnouncementEnabled);
                }

                if (!siteConfig.isNull("manageDeviceFromMobile")) {
                    // Unlike the three settings above, this one and the next two are reset to
                    // false when the key is missing.
                    boolean showManageDevice = Boolean.valueOf(siteConfig.getString("manageDeviceFromMobile"));
                    prefs.putBoolean("SHOW_MANAGE_DEVICE", showManageDevice);
                } else {
                    prefs.putBoolean("SHOW_MANAGE_DEVICE", false);
                }

                if (!siteConfig.isNull("showWeb2Actions")) {
                    boolean showWeb2Actions = Boolean.valueOf(siteConfig.getString("showWeb2Actions"));
                    prefs.putBoolean("SHOW_WEB_2_ACTIONS", showWeb2Actions);
                } else {
                    prefs.putBoolean("SHOW_WEB_2_ACTIONS", false);
                }
                if (!siteConfig.isNull("canUserSelectInterest")) {
                    boolean canUserSelectInterest = Boolean.valueOf(siteConfig.getString("canUserSelectInterest"));
                    prefs.putBoolean("CAN_USER_SELECT_INTEREST", canUserSelectInterest);
                } else {
                    prefs.putBoolean("CAN_USER_SELECT_INTEREST", false);
                }
                if (!siteConfig.isNull("isMetricEnabled")) {
                    String isMetricEnabled = siteConfig.getString("isMetricEnabled");
                    prefs.putString("isMetricEnabled", isMetricEnabled);
                }
                if (!siteConfig.isNull("enablepeoplesearch")) {
                    // Stored as the string "true" or "false" rather than a boolean, and defaults
                    // to "true" when missing.
                    String enablepeoplesearch = String.valueOf(siteConfig.getBoolean("enablepeoplesearch"));
                    prefs.putString("enablepeoplesearch", enablepeoplesearch);
                } else {
                    prefs.putString("enablepeoplesearch", "true");
                }
                if (!siteConfig.isNull("canUserAddGoal")) {
                    // Defaults to true when missing, while the skill setting below defaults to
                    // false.
                    boolean canAddGoal = siteConfig.getBoolean("canUserAddGoal");
                    prefs.putBoolean("canUserAddGoal", canAddGoal);
                } else {
                    prefs.putBoolean("canUserAddGoal", true);
                }
                if (!siteConfig.isNull("canUserAddSkillToOwnProfile")) {
                    boolean canAddSkillToOwnProfile = siteConfig.getBoolean("canUserAddSkillToOwnProfile");
                    prefs.putBoolean("canUserAddSkillToOwnProfile", canAddSkillToOwnProfile);
                } else {
                    prefs.putBoolean("canUserAddSkillToOwnProfile", false);
                }
                if (!siteConfig.isNull("isProfileSkillSectionEnabled")) {
                    // optBoolean gives false for a value it cannot read instead of throwing, so a
                    // bad value here does not abort the sync.
                    boolean isProfileSkillSectionEnabled = siteConfig.optBoolean("isProfileSkillSectionEnabled");
                    prefs.putBoolean("isProfileSkillSectionEnabled", isProfileSkillSectionEnabled);
                } else {
                    prefs.putBoolean("isProfileSkillSectionEnabled", false);
                }
                if (!siteConfig.isNull("canManagerAddGoal")) {
                    boolean canManagerAddGoal = siteConfig.getBoolean("canManagerAddGoal");
                    prefs.putBoolean("canManagerAddGoal", canManagerAddGoal);
                } else {
                    prefs.putBoolean("canManagerAddGoal", true);
                }
                // If landingPage matches no entry, the loop ends without writing and
                // landingPagePos keeps its old value. Only a missing or null landingPage resets it
                // to "0".
                if (!siteConfig.isNull("landingPage")) {
                    String landingPageId = siteConfig.getString("landingPage");
                    HashMap<String, String> landingPageMap = getLandingPageMap();
                    for (String landingPage : landingPageMap.keySet()) {
                        String[] splittedPage = landingPageMap.get(landingPage).split(",");
                        if (landingPageId.equals(splittedPage[0])) {
                            prefs.putString("landingPagePos", String.valueOf(splittedPage[1]));
                            break;
                        }
                    }
                } else {
                    prefs.putString("landingPagePos", "0");
                }
                if (!siteConfig.isNull("contentAttemptDefinition")) {
                    String contentAttemptDefinition = siteConfig.getString("contentAttemptDefinition");
                    prefs.putString("launchAttemptDefinition", contentAttemptDefinition);
                }
                if (!siteConfig.isNull("accessTokenValidity")) {
                    String accessTokenValidity = siteConfig.getString("accessTokenValidity");
                    prefs.putString("ACCESS_TOKEN_VALIDITY", accessTokenValidity);
                }
                if (!siteConfig.isNull("inactivityTimeout")) {
                    String inactivityTimeOut = siteConfig.getString("inactivityTimeout");
                    // An empty string stores null. A present-but-empty timeout therefore clears
                    // the stored value, while a missing key leaves it unchanged.
                    if(!inactivityTimeOut.equals("")) {
                        prefs.putString("inactivityTimeOut", inactivityTimeOut);
                    }else{
                        prefs.putString("inactivityTimeOut", null);
                    }
                }
                if(!siteConfig.isNull("enforceSiteLevelLandingPage")) {
                    String enforceSiteLevelLandingPage = siteConfig.getString("enforceSiteLevelLandingPage");
                    prefs.putString("enforce_landing_page", enforceSiteLevelLandingPage);
                }

                if (siteConfig.has("firebaseConfig") && !siteConfig.isNull("firebaseConfig")) {
                    String firebaseConfig = siteConfig.getString("firebaseConfig");
                    SecurePrefs.getInstance().putString("FIREBASE_CONFIG", firebaseConfig);
                }

                // Cleared to null when the key is missing, so a privacy page removed on the site
                // is also removed locally.
                if (!siteConfig.isNull("mobilePrivacyPage")) {
                    String mobilePrivacyPage = siteConfig.getString("mobilePrivacyPage");
                    prefs.putString("privacypolicy", mobilePrivacyPage);
                }else{
                    prefs.putString("privacypolicy",null);
                }

                if (!siteConfig.isNull("contentAttemptDefinition")) {
                    String contentAttemptDefinition = siteConfig.getString("contentAttemptDefinition");
                    prefs.putString("launchAttemptDefinition", contentAttemptDefinition);
                }
                if (!siteConfig.isNull("testAttemptDefinition")) {
                    String testAttemptDefinition = siteConfig.getString("testAttemptDefinition");
                    prefs.putString("testAttemptDefinition", testAttemptDefinition);
                }
                if(!siteConfig.isNull("smartLockEnabled")){
                    // Boolean.parseBoolean on the string form accepts only "true" in any case, and
                    // a missing key stores false.
                    boolean isSmartLockEnabled = Boolean.parseBoolean(siteConfig.getString("smartLockEnabled"));
                    prefs.putBoolean("isSmartLockEnabled", isSmartLockEnabled);
                }else{
                    prefs.putBoolean("isSmartLockEnabled", false);
                }
                if(!siteConfig.isNull("smartLockRequiredForActions")){
                    boolean isSmartLockRequiredForActions = Boolean.parseBoolean(siteConfig.getString("smartLockRequiredForActions"));
                    prefs.putBoolean("IS_SMART_LOCK_REQUIRED_FOR_ACTIONS", isSmartLockRequiredForActions);
                }else{
                    prefs.putBoolean("IS_SMART_LOCK_REQUIRED_FOR_ACTIONS", false);
                }
                // Runs after isSmartLockEnabled is written just above. A site that has turned
                // smart lock off therefore disables it on a device where it was already
                // configured.
                if (SecurePrefs.getInstance().getBoolean("isSmartLockConfigured")) {
                    if (!SecurePrefs.getInstance().getBoolean("isSmartLockEnabled")) {
                        SmartLockManager.INSTANCE.disableSmartLock();
                    }
                }
                if(!siteConfig.isNull("generateTranscript")) {
                    // Only the exact text "yes" counts as true, so "true" or "Yes" store false.
                    boolean incomingGenerateTranscript = siteConfig.getString("generateTranscript").equals("yes");
                    prefs.putBoolean("ME_TIME_IS_GENERATE_TRANSCRIPT", incomingGenerateTranscript);
                }else{
                    prefs.putBoolean("ME_TIME_IS_GENERATE_TRANSCRIPT", false);
                }

                // Reset on every sync that carries siteConfig, whatever the server sends.
                prefs.putString("saml_signoff_basic", "false");
                if (!siteConfig.isNull("isNewBranding")) {
                    prefs.putBoolean(AppConstants.newBranding, siteConfig.getBoolean("isNewBranding"));
                }

                // All three colours must be present together. If any is missing, all three fall
                // back to the defaults, so a partial server set is never mixed with defaults.
                if (!siteConfig.isNull("appColor") && !siteConfig.isNull("textIconColor") && !siteConfig.isNull("actionableLinkColor")) {
                    String appColor = siteConfig.getString("appColor");
                    String textIconColor = siteConfig.getString("textIconColor");
                    String actionableLinkColor = siteConfig.getString("actionableLinkColor");

                    LogUtil.logLong("SiteConfigRequest", "appColor = "+appColor +"\n textIconColor = "+textIconColor +"\n actionableLinkColor = "+actionableLinkColor);

                    prefs.putString("THEME_COLOR", appColor);
                    prefs.putString("THEME_SEC_COLOR", textIconColor);
                    prefs.putString("ACTIONABLE_COLOR", actionableLinkColor);

                }else{
                    prefs.putString("THEME_COLOR", "4DBFEA");
                    prefs.putString("THEME_SEC_COLOR", "FFFFFF");
                    prefs.putString("ACTIONABLE_COLOR", "4DBFEA");
                }

                // Called after all three colour keys are written, so it receives the values from
                // this sync.
                ThemeUtil.loadTheme(prefs);

                // Both stay at null and 0 when themeURL is missing, which triggers the cleanup
                // block below.
                String themeUrl = null;
                long last_updated_on_new = 0;
                if (!siteConfig.isNull("themeURL")) {
                    themeUrl = siteConfig.getString("themeURL");

                    // When themeURL is present, theme_last_updated_on must also be present and
                    // numeric. A stored value of null is treated as 0.
                    last_updated_on_new = Long.parseLong(siteConfig.getString("theme_last_updated_on"));
                    String last_updated_on_old_str = prefs.getString("theme_last_updated_on");

                    long last_updated_on_old = 0;
                    if (last_updated_on_old_str != null) {
                        last_updated_on_old = Long.parseLong(last_updated_on_old_str);
                    }

                    // Any difference, older or newer, marks the theme for applying. For example, a
                    // stored "100" and an incoming "120" store "120" with theme_apply true, while
                    // an incoming "100" sets theme_apply false.
                    if (last_updated_on_new != last_updated_on_old) {
                        prefs.putString("theme_last_updated_on", String.valueOf(last_updated_on_new));
                        prefs.putBoolean("theme_apply", true);
                    } else {
                        prefs.putBoolean("theme_apply", false);
                    }
                }

                // Written even when null, so a theme URL from an earlier sync is cleared.
                prefs.putString("themeUrl", themeUrl);

                // With no theme or a zero timestamp, the cached manifest file is deleted and the
                // logo keys are cleared. Storing "0" means any later non-zero timestamp will
                // differ, so that theme gets applied.
                if(themeUrl==null ||last_updated_on_new==0){
                    File manifestFile = new File(AppshellConfiguration.getInstance().getFilesDirPath()+"/mobileAsset/manifest.json");
                    if(manifestFile.exists()){
                        LogUtil.logLong("SiteConfigRequest",manifestFile.getAbsolutePath());
                        manifestFile.delete();
                    }
                    prefs.putString("theme_last_updated_on", "0");
                    prefs.putString("loginPageCompanyLogo", null);
                    prefs.putString("loginPgBgImgPhone", null);
                    prefs.putString("menuLogo", null);
                    prefs.putBoolean("theme_apply", true);
                }

                // getString throws when workspaceId or workspaceName is missing. That jumps to the
                // outer catch, sending 388 and skipping the profile, so both keys are required in
                // siteConfig.
                prefs.putString("default_workspace_id", siteConfig.getString("workspaceId"));
                prefs.putString("default_workspace_name", siteConfig.getString("workspaceName"));

                // Record individual workspace ID and Name
                prefs.putString("individual_workspace_id", siteConfig.isNull("individualWorkspaceId") ? null : siteConfig.getString("individualWorkspaceId"));
                prefs.putString("individual_workspace_name", siteConfig.isNull("individualWorkspaceName") ? null : siteConfig.getString("individualWorkspaceName"));

                // Defaults to showing the rating dialog, with a launch threshold of 50 below when
                // the server gives none.
                if (siteConfig.has("kDisplayRateUsDialog") && !siteConfig.isNull("kDisplayRateUsDialog")) {
                    prefs.putBoolean("rating_display_dialog", siteConfig.getBoolean("kDisplayRateUsDialog"));
                } else {
                    prefs.putBoolean("rating_display_dialog", true);
                }

                if (siteConfig.has("kTriggerPointOfRateUsDailog") && !siteConfig.isNull("kTriggerPointOfRateUsDailog")) {
                    prefs.putInt("rating_app_launch_threshold", siteConfig.getInt("kTriggerPointOfRateUsDailog"));
                } else {
                    prefs.putInt("rating_app_launch_threshold", 50);
                }
                // Written here so the external-user check in the profile section can read it back
                // later in this same call.
                if (siteConfig.has("restrictExternalUserLogin") && !siteConfig.isNull("restrictExternalUserLogin")) {
                    prefs.putBoolean("RESTRICT_EXTERNAL_USER_LOGIN", siteConfig.optBoolean("restrictExternalUserLogin"));
                }else{
                    prefs.putBoolean("RESTRICT_EXTERNAL_USER_LOGIN", false);
                }
            }

            // JSON errors from here on still send 388, but the siteConfig values already written
            // stay stored.
            try {
                // Runs whether or not siteConfig was present.
                applyLxpConfiguration(response);
                if(!response.isNull("sabaPulse")) {
                    JSONObject sabaPulseObject = response.getJSONObject("sabaPulse");
                    // Each level is checked with isNull before descending, so a missing level
                    // leaves bValue null and does not throw.
                    if(!sabaPulseObject.isNull("60047:2")) {
                        sabaPulseObject = sabaPulseObject.getJSONObject("60047:2");
                        if(!sabaPulseObject.isNull("brvalue")){
                            bValue = sabaPulseObject.getString("brvalue");
                        }
                    }
                }
                if(!response.isNull("services")){
                    JSONObject configBeanObject = response.getJSONObject("services");
                    // The raw "services" JSON is saved as a string and also wrapped in
                    // FeatureFlags. Those flags are installed on AppshellConfiguration before the
                    // update and refresh calls.
                    SecurePrefs.getInstance().putString("configBean", configBeanObject.toString());
                    FeatureFlags featureFlags = new FeatureFlags(configBeanObject);

                    AppshellConfiguration.getInstance().setFuncBean(featureFlags);
                    AppshellConfiguration.getInstance().onFeatureFlagsUpdated();
                    AppshellConfiguration.getInstance().refreshConfiguration();

                    // True only when both the feature flag and isPulseValueEnabled(bValue) agree.
                    // This is why the sabaPulse parsing must come before this block.
                    SecurePrefs.getInstance().putBoolean("SABA_PULSE_BOOLEAN", (featureFlags.isPulse360Enabled() && AppshellConfiguration.getInstance().isPulseValueEnabled(bValue)));
                    SecurePrefs.getInstance().putBoolean("FIREBASE_ENABLED", (AppshellConfiguration.getInstance().getFeatureFlags().isPushNotificationEnabled()));
                }


                if(!response.isNull("inboxCount")){
                    JSONObject notificationObject = response.getJSONObject("inboxCount");
                    JSONArray notificationArray = notificationObject.getJSONArray("filterList");
                    int[]notificationCountList = new int[4];

                    // Copies up to four totals in array order; missing entries stay 0 and extra
                    // entries are ignored. For example, totals 3 and 5 store "[3, 5, 0, 0]".
                    for(int index = 0 ; index < notificationArray.length() && index < notificationCountList.length;index ++){
                        notificationCountList[index]=notificationArray.getJSONObject(index).getInt("total");
                    }
                    SecurePrefs.getInstance().putString("INBOX_UNREAD_COUNT", Arrays.toString(notificationCountList));
                }

                // When "services" was absent, getFeatureFlags returns whatever flags were
                // installed before this sync. The non-short-circuit & calls it even when the
                // response flag is false.
                boolean isBenchmarkEnabled = false;
                if(!response.isNull("benchmark")){
                    isBenchmarkEnabled = response.getBoolean("benchmark");
                }
                SecurePrefs.getInstance().putBoolean("BENCHMARK_BOOLEAN", (isBenchmarkEnabled & AppshellConfiguration.getInstance().getFeatureFlags().isBenchmarksEnabled()));

                // The response flag is combined with the learning feature flag in the same way as
                // benchmark, and defaults to false when absent.
                boolean isInstructorEnabled = false;
                if(!response.isNull("instructor")){
                    isInstructorEnabled = response.getBoolean("instructor");
                }

                SecurePrefs.getInstance().putBoolean("instructor", (isInstructorEnabled & AppshellConfiguration.getInstance().getFeatureFlags().isLearningEnabled()));

                if(!response.isNull("observationChecklist")) {
                    // optBoolean and optString give false and an empty string when fields are
                    // missing, so a partial object still stores both keys.
                    JSONObject checkListObject = response.optJSONObject("observationChecklist");
                    if(checkListObject != null) {
                        prefs.putBoolean("FendaRio", checkListObject.optBoolean("observationChecklist"));
                        prefs.putString("FendaRioDefaultView", checkListObject.optString("defaultView"));
                    }
                }

                JSONObject profile;

                if(!response.isNull("profile")) {
                    profile = response.getJSONObject("profile");
                    if (!profile.isNull("owner")) {
                        JSONObject owner = profile.getJSONObject("owner");
                        if (owner != null) {
                            if (owner.has("id")) {
                                // The id is cast to String, so it must be a JSON string.
                                prefs.putString("userId", (String) owner.get("id"));
                                String sharedDevice = prefs.getString("shared_device");
                                // If a previous user id is recorded, the device is not marked
                                // shared and the new id differs, that user's local data is wiped.
                                // The wipe covers dashboard store, user data, smart lock config,
                                // downloads and stored enrollments. A missing shared_device gives
                                // Boolean.valueOf(null), which is false, and a first login with no
                                // recorded id clears nothing.
                                if(prefs.getString("lockedOutUserId")!=null && !Boolean.valueOf(sharedDevice) && !owner.get("id").equals(prefs.getString("lockedOutUserId"))){
                                    DatabaseHolder.getInstance().getDatabase().dashboardLearningsStore().clear();
                                    AppshellConfiguration.getInstance().clearUserData();
                                    SmartLockManager.INSTANCE.clearSmartLockConfig();
                                    DownloadManager.getInstance().deleteAllDownloads(true);
                                    EnrollmentUtils.deleteStoredEnrollments();
                                }
                                // Recorded after the comparison so the next sync compares against
                                // this user.
                                prefs.putString("lockedOutUserId", (String) owner.get("id"));
                            }

                        }

                    }

                    if (!profile.isNull("elements")) {

                        JSONObject elements = profile.getJSONObject("elements");
                        if (!elements.isNull("Person")) {
                            JSONArray personObjectArray = elements.getJSONArray("Person");
                            if (personObjectArray.length() > 0) {
                                // Only the first Person entry is used, and an empty array falls
                                // through to 388.
                                JSONObject person = personObjectArray.getJSONObject(0);
                                // detail and securityDomain must both be present objects,
                                // otherwise JSONException sends 388. By then the owner id and any
                                // wipe have already happened.
                                if(person.getJSONObject("detail").getJSONObject("securityDomain").has("id")) {
                                    prefs.putString("securityDomain", person.getJSONObject("detail").getJSONObject("securityDomain").getString("id"));
                                }

                                if (person.has("pictureUrl")) {
                                    prefs.putString("profileImg", person.getString("pictureUrl"));
                                }
                                if (person.has("username")) {
                                    prefs.putString("username", person.getString("username"));
                                    try {
                                        prefs.putString("user", person.getString("username"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (person.has("componentName")) {
                                    // Only the exact text "Person, External" marks the user
                                    // external. A missing componentName leaves the earlier stored
                                    // value, which the check below then reads.
                                    if (person.getString("componentName").equals("Person, External")){
                                        prefs.putString("IS_USER_EXTERNAL", "true");
                                    }
                                    else {
                                        prefs.putString("IS_USER_EXTERNAL", "false");
                                    }
                                }

                                // fullName, email and timezone.id are required here; a missing one
                                // throws and ends in 388 before the login flags are set.
                                prefs.putString("fullName", person.getString("fullName"));
                                prefs.putString("profileEmail", person.getString("email"));
                                prefs.putString("USER_TIMEZONE", person.getJSONObject("timezone").getString("id"));
                                if (person.has("pQScore")) {
                                    prefs.putString("pqScore", person.getString("pQScore"));
                                }


                                /*External users are refused when the site restricts external logins.*/
                                String isExternal = prefs.getString("IS_USER_EXTERNAL");
                                // Reads back the flags written earlier in this call or a previous
                                // one. When the user is external and the site restricts external
                                // logins, 391 is sent and the method returns before isLoggedIn is
                                // set.
                                if(isExternal!=null) {
                                    if (isExternal.equals("true") && (prefs.getBoolean("RESTRICT_EXTERNAL_USER_LOGIN"))) {
                                        Message msg = new Message();
                                        msg.arg1 = 391;
                                        callback.handleMessage(msg);
                                        return;
                                    }
                                }


                                if (person.has("detail") && !person.isNull("detail")) {
                                    // The job title is optional: it is stored only when detail and
                                    // jobtype_id are present, and optString yields an empty string
                                    // if displayName is missing.
                                    if (person.getJSONObject("detail").has("jobtype_id") && !person.getJSONObject("detail").isNull("jobtype_id")) {
                                        String profileJobTitle = person.getJSONObject("detail").getJSONObject("jobtype_id").optString("displayName");
                                        prefs.putString("profileJobTitle", profileJobTitle);
                                    }
                                }
                                prefs.putString("firstName", person.getString("firstName"));
                                prefs.putString("lastName", person.getString("lastName"));

                                if (person.has("workphone")) {
                                    prefs.putString("workPhone", person.getString("workphone"));
                                }

                                if (person.has("homePhone")) {
                                    prefs.putString("homePhone", person.getString("homePhone"));
                                }

                                // Stored as "true" only when managerAccess is present, non-null
                                // and true, and as "false" otherwise.
                                String managerAccess = Boolean.toString(!person.isNull("managerAccess") && person.getBoolean("managerAccess"));
                                prefs.putString("managerAccess", managerAccess);
                                showAlternateTeam = !person.isNull("alternateTeamAvailable") && person.getBoolean("alternateTeamAvailable");
                                // A missing org clears the organization name. An org without a
                                // displayName leaves the earlier name unchanged.
                                if(!person.isNull("org")){
                                    JSONObject orgObject = person.getJSONObject("org");
                                    if(!orgObject.isNull("displayName")){
                                        AppshellConfiguration.getInstance().setOrganizationName(orgObject.getString("displayName"));
                                    }
                                }else{
                                    AppshellConfiguration.getInstance().setOrganizationName(null);
                                }
                                AppshellConfiguration.getInstance().getFeatureFlags().setAlternateManager(showAlternateTeam);
                                // The stored string is read back from the feature flags after
                                // setAlternateManager, so it reflects whatever
                                // isAlternateManagerEnabled returns.
                                prefs.putString("alternateManagerAccess",
                                        String.valueOf(AppshellConfiguration.getInstance().getFeatureFlags().isAlternateManagerEnabled()));
                                // The login markers are written last, after every required profile
                                // field has been read, just before 385 is sent.
                                prefs.putString("isLoggedIn", "true");
                                prefs.putBoolean("isUserLoggedInOnce", true);
                                Message msg = new Message();
                                msg.arg1 = 385;
                                callback.handleMessage(msg);
                                return;
                            }
                        }

                    }
                }

                // Reached when there is no profile, no elements, or no Person entries. A profile
                // with only an owner still ends in 388, even though userId was stored.
                Message msg = new Message();
                msg.arg1 = 388;
                callback.handleMessage(msg);

            } catch (JSONException exception) {
                exception.printStackTrace();
                Message msg = new Message();
                msg.arg1 = 388;
                callback.handleMessage(msg);
            }
        } catch (JSONException e1) {
            // Catches a parse failure or an error inside the siteConfig block; in both cases the
            // LXP, services and profile steps never run.
            e1.printStackTrace();
            Message msg = new Message();
            msg.arg1 = 388;
            callback.handleMessage(msg);
        }
    }
}
