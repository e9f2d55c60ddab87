/*
 * Builds and wires the settings screen. onActivityCreated reads feature flags from
 * AppshellConfiguration and stored values from SecurePrefs to decide which rows are visible, sets
 * the initial state of each toggle, and attaches click handlers that open dialogs or push detail
 * fragments. Landing-page options come from loadLandingPageOptions, which filters a fixed resource
 * array of page names by permission flags and records both the filtered choices and the selected
 * entry's position in them for the picker. Child fragments opened with a target request code
 * report back through onActivityResult, which refreshes the rows they may have changed. Toggle
 * listeners write straight to SecurePrefs, and most methods use the prefs field and rootView, so
 * they assume onCreateView and onActivityCreated have already run.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.screens.learning.downloads.data.DownloadManager;
import com.garrinix.util.AndroidVersionChecks;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SBXDataStoreManager;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;
import com.garrinix.analytics.AnalyticsUtil;

import app.base.BaseFragment;
import app.lock.SmartLockSettingsFragment;
import app.checklist.ui.LandingPageFragment;
import app.model2.FeatureFlags;
import attachments.ChoiceListAdapter;
import registereddevices.RegisteredDevicesFragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the derived language and landing-page state in fields, so pickers opened later by row
 * clicks reuse the values computed during setup instead of recomputing them.
 */
public class SettingsFragment extends BaseFragment {

    /**
     * Position of selectedLanguage in languageNames' key order. It starts at -1 and is forced to 0
     * when the stored language is missing or not among the supported keys.
     */
    private int languageIndex = -1;
    /**
     * Keys are the values saved under "language" and compared with selectedLanguage. Values are
     * the labels shown in the picker. Both are read from the same map, so position i of the keys
     * pairs with position i of the values.
     */
    private HashMap<String, String> languageNames;
    /**
     * Position of selectedLandingPage within landingPageChoices, passed to LandingPageFragment. If
     * the selection is not among the choices, the search leaves this at its previous value, which
     * is -1 on first load.
     */
    private int landingPageIndex = -1;
    private boolean showAnnouncements = false;
    /**
     * Permission flags recomputed on every loadLandingPageOptions call. Each one gates one or more
     * fixed positions of landingPageNames.
     */
    private boolean isAdmin = false, managerAccess = false, isInstructor = false, canUseWorkspace = false, hasCatalog = false, hasContent = false, canShare = false,
            hasIndividualWorkspace = false, allowDownloads = false, canViewAnnouncements = false;

    /**
     * A key of languageNames, or "default" when nothing usable is stored.
     */
    private String selectedLanguage;
    /**
     * Display label taken from landingPageNames, not an index. It is replaced by entry 0 when the
     * stored page's gate is off.
     */
    private String selectedLandingPage;

    /**
     * The full, unfiltered list of page names, addressed by fixed positions 0 to 13 in
     * loadLandingPageOptions. Entry 5 may be replaced by the stored workspace name.
     */
    private String[] landingPageNames;

    /**
     * Inflated once in onCreateView and reused on later calls.
     */
    private View rootView;
    private TextView landingPageView;
    /**
     * The subset of landingPageNames that passed the flag filter, in the same relative order.
     */
    private String[] landingPageChoices;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public SettingsFragment() {
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Gives the base class the first chance at the message. If the fragment is detached, it
     * reports the message as handled. Otherwise it posts handleResultMessage to the UI thread and
     * returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (super.handleMessage(msg)) {
            return true;
        }
        if (getActivity() == null) {
            return true;
        }
        getActivity().runOnUiThread(() -> handleResultMessage(msg));
        return false;
    }

    /**
     * Order matters here: prefs must be set before any toggle reads it, and landingPageView must
     * be assigned before loadLandingPageOptions, which writes the selected label into it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppshellConfiguration config = AppshellConfiguration.getInstance();
        // Tablets show the screen title as a snackbar. Phones get a back button instead.
        if (config.isTablet()) {
            showSnackbarMessage(AppContext.getResources().getString(R.string.settings), true);
        } else {
            View backButton = rootView.findViewById(R.id.backButton);
            backButton.setOnClickListener(this::onBackClick);
        }
        if (!AppshellConfiguration.getInstance().isLegacyNavigation()) {
            setActivityLoading(false);
        }
        FeatureFlags flags = config.getFuncBean();

        // Hidden long-press on the profile button opens a dialog whose Save button writes the
        // entered host and token to SBXDataStoreManager. Returning false reports the long press as
        // not consumed.
        if (AndroidVersionChecks.isLxpTokenUpdateEnabled()) {
            View viewbtn = rootView.findViewById(R.id.btn_profile);
            viewbtn.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    LayoutInflater inflater1 = getLayoutInflater();
                    View dialogView = inflater1.inflate(R.layout.dialog_input, null);
                    EditText editTextHost = dialogView.findViewById(R.id.editTextHost);
                    EditText editTextToken = dialogView.findViewById(R.id.editTextToken);

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(requireActivity());
                    builder1.setTitle("Input Dialog")
                            .setView(dialogView)
                            .setNeutralButton("Save", (dialogInterface, which) -> {
                                // Stores the entered host and token
                                String hostValue = editTextHost.getText().toString();
                                String tokenValue = editTextToken.getText().toString();
                                // Both values are stored exactly as typed, empty strings included.
                                SBXDataStoreManager.editPreferenceJAVA(SBXDataStoreManager.tempHostKey, hostValue);
                                SBXDataStoreManager.editPreferenceJAVA(SBXDataStoreManager.tempTokenKey, tokenValue);
                            });

                    AlertDialog dialog = builder1.create();

                    dialog.show();

                    ThemeUtil.styleAlertDialog(dialog);

                    return false;
                }
            });
        }


        final LinearLayout languageRow = rootView.findViewById(R.id.languageRow);
        final LinearLayout landingPageRow = rootView.findViewById(R.id.landingPageRow);

        final TextView languageView = rootView.findViewById(R.id.language_details_text);
        // Assigned to the field, not a local, because loadLandingPageOptions and onActivityResult
        // update this view later.
        landingPageView = rootView.findViewById(R.id.landingPage_details_text);
        LinearLayout attachmentPathRow = rootView.findViewById(R.id.settings_attachment_path_row);
        LinearLayout attachmentFilterRow = rootView.findViewById(R.id.settings_attach_type_row);
        // The attachment path and attachment type rows follow the meeting flag together.
        if (!flags.isMeetingEnabled()) {
            attachmentPathRow.setVisibility(View.GONE);
            attachmentFilterRow.setVisibility(View.GONE);
        } else {
            attachmentPathRow.setVisibility(View.VISIBLE);
            attachmentFilterRow.setVisibility(View.VISIBLE);
        }

        // prefs is declared further down the class. It must be set before the toggles and
        // refreshDeviceSettings below read it.
        if (prefs == null) {
            prefs = SecurePrefs.getInstance();
        }
        SwitchMaterial syncCalendar = rootView.findViewById(R.id.settings_add_to_calendar);
        ThemeUtil.applySwitchTint(syncCalendar);
        boolean entry = prefs.getBoolean("add_to_calendar");
        // The checked state is set before the listener is attached, so restoring the saved value
        // does not trigger a write back to prefs.
        syncCalendar.setChecked(entry);
        syncCalendar.setOnCheckedChangeListener((compoundButton, isEnabled) -> onCalendarToggled(compoundButton, isEnabled));

        // The video compression row is shown when the activity stream or groups are enabled. Here
        // too, the listener is attached after setChecked.
        if (AppshellConfiguration.getInstance().getFuncBean().isActivityStreamEnabled() ||
                AppshellConfiguration.getInstance().getFuncBean().isGroupsAvailable()) {
            View videoCompression = rootView.findViewById(R.id.settings_enable_video_compression_row);
            videoCompression.setVisibility(View.VISIBLE);

            SwitchMaterial enableVideoCompression = rootView.findViewById(R.id.settings_enable_video_compression);
            ThemeUtil.applySwitchTint(enableVideoCompression);
            enableVideoCompression.setChecked(prefs.getBoolean("enable_video_compression"));
            enableVideoCompression.setOnCheckedChangeListener(this::onVideoCompressionToggled);
        } else {
            View videoCompression = rootView.findViewById(R.id.settings_enable_video_compression_row);
            videoCompression.setVisibility(View.GONE);
        }

        // Runs before the manage-devices block near the end of this method. That block reassigns
        // the row's click listener, so onManageDevicesClick is the handler that ends up attached.
        refreshDeviceSettings();

        String url = prefs.getString("privacypolicy");
        final LinearLayout privacyPolicyRow = rootView.findViewById(R.id.privacyPolicyRow);
        // The row is hidden when the URL is null or empty. openPrivacyPolicy checks the URL again
        // when the row is clicked.
        if (url == null || url.equals("")) {
            privacyPolicyRow.setVisibility(View.GONE);
        } else {
            privacyPolicyRow.setVisibility(View.VISIBLE);
        }

        languageRow.setOnClickListener(new LanguageRowListener());

        landingPageRow.setOnClickListener(new LandingPageRowListener());

        // Also fills landingPageChoices and landingPageIndex, which the landing-page row listener
        // needs later.
        loadLandingPageOptions();
        // Example: a stored key that is no longer in the supported map makes findLanguageIndex
        // return -1. The second check below then resets the index to 0 and the key to "default",
        // the same result as an empty or missing value.
        selectedLanguage = prefs.getString("language");
        languageNames = AppshellConfiguration.getInstance().getSupportedLanguages();

        if (selectedLanguage != null && !selectedLanguage.equals("")) {
            languageIndex = findLanguageIndex();
        } else {
            languageIndex = 0;
            selectedLanguage = "default";
        }

        if (languageIndex == -1) {
            languageIndex = 0;
            selectedLanguage = "default";
        }

        // The label is taken from the values array at the index found among the keys. This works
        // because both come from the same map.
        String[] entries = new String[languageNames.values().size()];
        languageNames.values().toArray(entries);
        languageView.setText(entries[languageIndex] + "");

        landingPageView.setText(selectedLandingPage);


        TextView logoutView = rootView.findViewById(R.id.logout_settings_title);
        // The logout title's parent layout is the row being shown or hidden.
        LinearLayout logoutHolder = (LinearLayout) logoutView.getParent();
        if (flags.isLearningEnabled()) {
            logoutHolder.setVisibility(View.VISIBLE);
        } else {
            logoutHolder.setVisibility(View.GONE);
        }

        TextView versionView = rootView.findViewById(R.id.version_number);
        try {
            // Any failure building the version text, including the package lookup, is caught. The
            // long-press handler is attached only when the text was set.
            versionView.setText(AppContext.getResources().getString(R.string.version) + " "
                    + requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0).versionName);
            versionView.setOnLongClickListener(view -> onVersionLongClick(view));
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshSmartLockItem();

        TextView feedbackView = rootView.findViewById(R.id.feedback_settings_title);
        feedbackView.setTextColor(ThemeUtil.actionableColor);

        feedbackView.setOnClickListener(this::onFeedbackClick);

        TextView contactView = rootView.findViewById(R.id.contact_settings_title);
        contactView.setTextColor(ThemeUtil.primaryColor);
        contactView.setOnClickListener(this::onContactClick);

        logoutView.setOnClickListener(this::onLogoutClick);

        logoutView.setTextColor(ThemeUtil.primaryColor);

        View myTermsLayout = rootView.findViewById(R.id.myTermsLayout);
        myTermsLayout.setOnClickListener(this::onTermsClick);
        View privacyPolicyLayout = rootView.findViewById(R.id.privacyPolicyRow);
        privacyPolicyLayout.setOnClickListener(this::onPrivacyClick);
        View cachedCredits = rootView.findViewById(R.id.credits_settings_title);
        cachedCredits.setOnClickListener(this::onCreditsClick);

        View smartLock = rootView.findViewById(R.id.settings_smart_lock_row);
        smartLock.setOnClickListener(this::onSmartLockClick);

        // Shown only when both stored flags are true. It repeats the device-row setup from
        // refreshDeviceSettings with a different click handler.
        if (SecurePrefs.getInstance().getBoolean("FIREBASE_ENABLED") && SecurePrefs.getInstance().getBoolean("SHOW_MANAGE_DEVICE")) {
            View manageDevices = rootView.findViewById(R.id.manage_devices_rl);
            manageDevices.setOnClickListener(this::onManageDevicesClick);

            TextView numberOfDevices = rootView.findViewById(R.id.num_devices);

            // The count is replaced only when a value is stored. Otherwise the layout's text
            // stays.
            if (prefs.getString("REGISTERED_DEVICE_COUNT") != null) {
                numberOfDevices.setText(prefs.getString("REGISTERED_DEVICE_COUNT"));
            }
            manageDevices.setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.manage_devices_rl).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the stored "customer" value as a toast. Returning true consumes the long press.
     */
    private boolean onVersionLongClick(View view) {
        showToastOnUi(prefs.getString("customer"), true);

        return true;

    }

    /**
     * Each click handler below only forwards to its action method, so it can be passed as a method
     * reference with a View parameter.
     */
    private void onFeedbackClick(View view) {
        sendFeedback();
    }

    private void onContactClick(View view) {
        showContactDialog();
    }

    private void onLogoutClick(View view) {
        showLogoutConfirm();
    }

    private void onTermsClick(View view) {
        showTermsDialog();
    }

    private void onPrivacyClick(View view) {
        openPrivacyPolicy();
    }

    private void onCreditsClick(View view) {
        showCreditsDialog();
    }

    private void onSmartLockClick(View view) {
        openSmartLock();
    }

    private void onManageDevicesClick(View view) {
        openRegisteredDevices();
    }

    /**
     * Writes immediately on every toggle, with no confirmation step.
     */
    private void onVideoCompressionToggled(CompoundButton buttonView, boolean isChecked) {
        prefs.putBoolean("enable_video_compression", isChecked);
    }

    private void onCalendarToggled(CompoundButton buttonView, boolean isChecked) {
        prefs.putBoolean("add_to_calendar", isChecked);
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Computes permission flags, resolves the stored landing page to a label, then filters
     * landingPageNames into landingPageChoices and finds the selection's index. Positions into
     * landingPageNames are fixed, so the resource array needs at least 14 entries. It runs at
     * setup and again after the landing-page picker returns.
     */
    private void loadLandingPageOptions() {
        FeatureFlags flags = AppshellConfiguration.getInstance().getFuncBean();
        // Entry 1 needs the activity stream, or groups plus SHOW_ANNOUNCEMENT. Entry 2, through
        // canViewAnnouncements below, needs only groups plus SHOW_ANNOUNCEMENT.
        showAnnouncements = flags.isActivityStreamEnabled() ||
                (flags.isGroupsAvailable() && SecurePrefs.getInstance().getBoolean("SHOW_ANNOUNCEMENT"));
        if (prefs != null) {
            // Boolean.parseBoolean gives false for null or any text other than "true" in any
            // letter case. When prefs is null, managerAccess keeps its previous value.
            managerAccess = Boolean.parseBoolean(prefs.getString("managerAccess"));
        }
        isInstructor = flags.isLearningEnabled() && prefs.getBoolean("instructor");
        isAdmin = flags.isGroupsAvailable();
        canUseWorkspace = flags.isWorkspaceAvailable();
        hasCatalog = flags.isChannelAvailable();
        hasContent = flags.isRecommendationsOrPortalEnabled();
        canShare = flags.isSkillsEnabled();

        // Gates entry 8 only. Unlike the other flags, it is local.
        boolean canViewEvents = !flags.isLearningOnly() && flags.isSocialEnabled()
                && !flags.isReducedPeopleSearchEnabled();
        allowDownloads = flags.isLearningAvailable();
        canViewAnnouncements = flags.isGroupsAvailable() &&
                SecurePrefs.getInstance().getBoolean("SHOW_ANNOUNCEMENT");

        landingPageNames = AppContext.getResources().getStringArray(R.array.landing_page_names);

        String workspaceName = SecurePrefs.getInstance().getString("default_workspace_name");
        String workspaceId = SecurePrefs.getInstance().getString("default_workspace_id");
        // Later checks compare by text, so from here on entry 5 is matched by the workspace name.
        if (workspaceName != null && !workspaceName.equals("")) {
            landingPageNames[5] = workspaceName;
        }

        String individualWorkspaceId = prefs.getString("individual_workspace_id");
        String individualWorkspaceName = prefs.getString("individual_workspace_name");

        // The position is stored as a string. Example: "20" with 14 names is out of range and
        // becomes 0. A non-numeric value makes Integer.parseInt throw.
        String item = prefs.getString("landingPagePos");
        int position = 0;
        if (item != null) {
            position = Integer.parseInt(item);
            // Out-of-range stored positions fall back to the first page
            if (position < 0 || position > landingPageNames.length - 1) {
                position = 0;
            }
        }

        // Requires the stored position to be 13 itself. Example: with a valid individual workspace
        // stored but landingPagePos of 5, the flag is false and entry 13 is left out of the
        // choices.
        hasIndividualWorkspace = individualWorkspaceId != null && individualWorkspaceName != null && !individualWorkspaceName.equals("") && canUseWorkspace && position == 13;

        // From here on the selection is a label, and each gate below compares labels.
        selectedLandingPage = landingPageNames[position];

        // Each check sends a gated-off selection back to entry 0. Entries 0, 4, 10 and 11 have no
        // check here, so a stored selection of 4, 10 or 11 is kept even when the filter below
        // removes it from the choices. Because matching is by text, two entries sharing a label
        // are treated alike.
        if (selectedLandingPage.equals(landingPageNames[12]) && !isInstructor) {
            selectedLandingPage = landingPageNames[0];
        }
        if (selectedLandingPage.equals(landingPageNames[3]) && !managerAccess) {
            selectedLandingPage = landingPageNames[0];
        }
        if (selectedLandingPage.equals(landingPageNames[9]) && !isAdmin) {
            selectedLandingPage = landingPageNames[0];
        }
        if (selectedLandingPage.equals(landingPageNames[6]) && !hasContent) {
            selectedLandingPage = landingPageNames[0];
        }
        if (selectedLandingPage.equals(landingPageNames[8]) && !canViewEvents) {
            selectedLandingPage = landingPageNames[0];
        }
        if (selectedLandingPage.equals(landingPageNames[1]) && !showAnnouncements) {
            selectedLandingPage = landingPageNames[0];
        }
        // Entry 5 is reset only when workspace use is off and the stored workspace id is missing
        // or the literal text "null". Either condition alone removes it from the choices below but
        // keeps it as the selection.
        if (selectedLandingPage.equals(landingPageNames[5]) && !canUseWorkspace && (workspaceId == null || workspaceId.equals("null"))) {
            selectedLandingPage = landingPageNames[0];
        }
        if (selectedLandingPage.equals(landingPageNames[7]) && !canShare) {
            selectedLandingPage = landingPageNames[0];
        }
        if (selectedLandingPage.equals(landingPageNames[13]) && !hasIndividualWorkspace) {
            selectedLandingPage = landingPageNames[0];
        }
        if (selectedLandingPage.equals(landingPageNames[2]) && !canViewAnnouncements) {
            selectedLandingPage = landingPageNames[0];
        }

        // Builds the picker list by skipping every name whose gate is off.
        ArrayList<String> landingPageList = new ArrayList<>();

        for (String name : landingPageNames) {
            // The && operators bind tighter than ||, so entry 5 is dropped when workspace use is
            // off or when the id is missing or equals "null". Entry 0 is dropped when premium
            // features are absent, even though the code above uses it as the fallback selection.
            if ((name.equals(landingPageNames[1]) && !showAnnouncements)
                    || (name.equals(landingPageNames[2]) && !canViewAnnouncements)
                    || (name.equals(landingPageNames[12]) && !isInstructor)
                    || (name.equals(landingPageNames[3]) && !managerAccess)
                    || (name.equals(landingPageNames[6]) && !hasContent)
                    || (name.equals(landingPageNames[8]) && !canViewEvents)
                    || (name.equals(landingPageNames[9]) && !isAdmin)
                    || (name.equals(landingPageNames[10]) && !canUseWorkspace)
                    || (name.equals(landingPageNames[5]) && !canUseWorkspace || (name.equals(
                    landingPageNames[5]) && (workspaceId == null || workspaceId.equals("null"))))
                    || (name.equals(landingPageNames[11]) && !hasCatalog)
                    || (name.equals(landingPageNames[7]) && !canShare)
                    || (name.equals(landingPageNames[13]) && !hasIndividualWorkspace)
                    || (name.equals(landingPageNames[4]) && !allowDownloads)
                    || (name.equals(landingPageNames[0]) && !(AppshellConfiguration.getInstance().hasPremiumFeatures()))) {
                continue;
            }
            landingPageList.add(name);
        }

        // Takes the first matching label. If nothing matches, landingPageIndex keeps its earlier
        // value because the loop never resets it.
        landingPageChoices = landingPageList.toArray(new String[landingPageList.size()]);
        int index = 0;
        for (String name : landingPageChoices) {
            if (name.equals(selectedLandingPage)) {
                landingPageIndex = index;
                break;
            }
            index++;
        }

        // Refreshes the row label, which is how a new selection from the picker appears after
        // onActivityResult.
        landingPageView.setText(selectedLandingPage);
    }


    /**
     * Set from SecurePrefs.getInstance() in onActivityCreated when still null. getPrefs returns
     * this same field for the inner listener.
     */
    private SecurePrefs prefs;

    /**
     * Shows the dialog first and then applies theme styling. Only the positive button goes on to
     * confirmLogout.
     */
    private void showLogoutConfirm() {

        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();

        dialog.setTitle(AppContext.getResources().getString(R.string.logout));
        dialog.setMessage(AppContext.getResources().getString(R.string.ARE_YOU_SURE_WANT_TO_LOGOUT));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, AppContext.getResources().getString(R.string.logout_cancel), (dialogInterface, i) -> dismissLogoutConfirm(dialog, dialogInterface, i));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, AppContext.getResources().getString(R.string.log_out), (dialogInterface, i) -> confirmLogout(dialog, dialogInterface, i));

        dialog.show();

        ThemeUtil.styleAlertDialog(dialog);


    }

    /**
     * Prefers the credits.txt asset and falls back to a string resource only when reading fails.
     * Tablets replace the content using the default back stack, while phones add the detail
     * fragment on top.
     */
    private void showCreditsDialog() {
        String htmlText = readCredits();
        if (htmlText == null) {
            htmlText = AppContext.getResources().getString(R.string.credits_text);
        }

        if (AppshellConfiguration.getInstance().isTablet()) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), SettingDetailsComposeFragment.Companion.newInstance(AppContext.getResources().getString(R.string.CREDITS),null,htmlText));
        } else {
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), SettingDetailsComposeFragment.Companion.newInstance(AppContext.getResources().getString(R.string.CREDITS), null, htmlText));
        }

    }

    /**
     * Appends every line with '\n', so non-empty output always ends in a newline. An empty asset
     * gives "", not null, so the caller's fallback is not used. Any exception, such as a missing
     * asset, returns null instead of partial text.
     */
    private String readCredits() {
        AssetManager assetManager = getResources().getAssets();

        StringBuilder sb = new StringBuilder();

        try (InputStream is = assetManager.open("credits.txt");
             InputStreamReader isr = new InputStreamReader(is);
             BufferedReader br = new BufferedReader(isr)) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (Exception e) {
            return null;
        }

        return sb.toString();

    }

    /**
     * Uses the same tablet and phone placement as the credits screen, with null for the middle
     * argument.
     */
    private void showTermsDialog() {
        if (AppshellConfiguration.getInstance().isTablet()) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), SettingDetailsComposeFragment.Companion.newInstance(AppContext.getResources().getString(R.string.MY_TERMS),null,AppContext.getResources().getString(R.string.terms)));
        } else {
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), SettingDetailsComposeFragment.Companion.newInstance(AppContext.getResources().getString(R.string.MY_TERMS), null, AppContext.getResources().getString(R.string.terms)));
        }
    }

    /**
     * Requires a network connection, then reads the URL again from prefs. It opens the URL only
     * when the host activity is a BaseActivity. Otherwise the click does nothing.
     */
    private void openPrivacyPolicy() {
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            Toast.makeText(getContext(), AppContext.getResources().getString(R.string.noNetworkMsg), Toast.LENGTH_SHORT).show();
            return;
        }

        String url = SecurePrefs.getInstance().getString("privacypolicy");
        if (url != null && !url.equals("") && requireActivity() instanceof BaseActivity) {
            AppshellConfiguration.getInstance().openUriInBrowser((BaseActivity) requireActivity(), Uri.parse(url));
        }

    }

    /**
     * Passes the phone and email strings as the two content arguments of the detail fragment.
     */
    private void showContactDialog() {

        if (AppshellConfiguration.getInstance().isTablet()) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(),
                    SettingDetailsComposeFragment.Companion.newInstance(AppContext.getResources().getString(R.string.CONTACT_US),
                            AppContext.getResources().getString(R.string.PHONE),
                            AppContext.getResources().getString(R.string.EMAIL)));
        } else {
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), SettingDetailsComposeFragment.Companion.newInstance(AppContext.getResources().getString(R.string.CONTACT_US), AppContext.getResources().getString(R.string.PHONE),
                    AppContext.getResources().getString(R.string.EMAIL)));
        }
    }

    /**
     * Request codes that onActivityResult uses to tell apart which child fragment returned.
     */
    private static final int SMART_LOCK_CODE = 365;
    private static final int MANAGE_DEVICES_CODE = 366;

    /**
     * Does nothing when a RegisteredDevicesFragment already occupies second_level_content_frame.
     * Only the phone path sets a target fragment, so only there does a return reach
     * onActivityResult with MANAGE_DEVICES_CODE to refresh the count.
     */
    private void openRegisteredDevices() {
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            showToastOnUi(AppContext.getResources().getString(R.string.noNetworkMsg), true);
            return;
        }

        if (!(getActivity().getSupportFragmentManager().findFragmentById(R.id.second_level_content_frame) instanceof RegisteredDevicesFragment)) {
            if (AppshellConfiguration.getInstance().isTablet()) {
                FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), RegisteredDevicesFragment.Companion.newInstance());
            } else {
                Fragment fragment = RegisteredDevicesFragment.Companion.newInstance();
                fragment.setTargetFragment(this, MANAGE_DEVICES_CODE);
                FragmentUtils.addFragmentWithBackStack(getActivity().getSupportFragmentManager(), fragment, "REGISTERED_DEVICES_FRAGMENT");
            }
        }
    }


    /**
     * Refuses when an mpin is configured or the device is marked as shared. The argument is true
     * on phones. The target is set on both paths, so the return always triggers the
     * SMART_LOCK_CODE refresh.
     */
    private void openSmartLock() {
        if (SecurePrefs.getInstance().getBoolean("isMpinConfigured")) {
            showMessage(getString(R.string.multiple_unlocks_not_allowed));
            return;
        }
        if (prefs.getString("shared_device") != null &&
                prefs.getString("shared_device").equalsIgnoreCase("true")) {
            showMessage(getString(R.string.shared_device_error));
            return;
        }
        Fragment fragment = SmartLockSettingsFragment.newInstance(!AppshellConfiguration.getInstance().isTablet());
        fragment.setTargetFragment(this, SMART_LOCK_CODE);
        if (AppshellConfiguration.getInstance().isTablet()) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), fragment);
        } else {
            FragmentUtils.addFragmentWithBackStack(getActivity().getSupportFragmentManager(), fragment, "SMART_LOCK_FRAGMENT_STACK");
        }
    }

    /**
     * Writes only when the stored value differs. A null stored value counts as different. The
     * local prefs shadows the field.
     */
    private void saveLocale(String language) {
        SecurePrefs prefs = SecurePrefs.getInstance();
        String lang = prefs.getString("language");
        if (lang == null || !lang.equals(language)) {

            LogUtil.logLong("SettingsRenderer", "saveLocale------> locale = " + language);
            prefs.putString("language", language);

        }
    }

    /**
     * The body lists the device maker and model, OS release and app version. If the package lookup
     * fails, the version line is left empty and the email is still sent.
     */
    private void sendFeedback() {
        StringBuilder builder = new StringBuilder();
        builder.append("Device: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append('\n');
        builder.append("OS Version: ").append(Build.VERSION.RELEASE).append("\nApplication: Example Learning\nVersion: ");

        try {
            builder.append(getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        sendEmail("feedback@vendor.example", "Feedback for Example Learning", builder.append('\n').toString(), null);
    }

    /**
     * Called during setup and after the smart lock screen returns. When learning is disabled it
     * returns early, so the manage-devices block at the end is skipped and that row keeps whatever
     * state it had.
     */
    private void refreshDeviceSettings() {
        FeatureFlags flags = AppshellConfiguration.getInstance().getFuncBean();
        if (!flags.isLearningEnabled()) {
            rootView.findViewById(R.id.sharedDeviceRow).setVisibility(View.GONE);
            return;
        }
        rootView.findViewById(R.id.sharedDeviceRow).setVisibility(View.VISIBLE);
        SwitchMaterial sharedDevice = rootView.findViewById(R.id.settings_shared_device);

        ThemeUtil.applySwitchTint(sharedDevice);
        LinearLayout smartLockSection = rootView.findViewById(R.id.sharedDeviceRow);

        // A configured mpin or smart lock forces shared_device to "false" and hides the toggle.
        // Together with openSmartLock refusing a shared device, this keeps the two from being
        // active at once.
        if (prefs.getBoolean("isMpinConfigured") || prefs.getBoolean("isSmartLockConfigured")) {
            prefs.putString("shared_device", "false");
            smartLockSection.setVisibility(View.GONE);
        } else {
            if (prefs.getString("shared_device") != null &&
                    prefs.getString("shared_device").equalsIgnoreCase("true")) {
                sharedDevice.setChecked(true);
            } else {
                sharedDevice.setChecked(false);
            }
            // On a repeated call, the listener from the earlier call is already attached when
            // setChecked runs, but it would only write back the value just read.
            sharedDevice.setOnCheckedChangeListener(this::onSharedDeviceToggled);
            smartLockSection.setVisibility(View.VISIBLE);
        }

        if (SecurePrefs.getInstance().getBoolean("FIREBASE_ENABLED") && SecurePrefs.getInstance().getBoolean("SHOW_MANAGE_DEVICE")) {
            View manageDevices = rootView.findViewById(R.id.manage_devices_rl);
            // Here the row uses onDeviceCountClick. When called from onActivityCreated, this is
            // overwritten afterwards with onManageDevicesClick. Both open the same screen.
            manageDevices.setOnClickListener(this::onDeviceCountClick);

            TextView numberOfDevices = rootView.findViewById(R.id.num_devices);

            if (prefs.getString("REGISTERED_DEVICE_COUNT") != null) {
                numberOfDevices.setText(prefs.getString("REGISTERED_DEVICE_COUNT"));
            }
            manageDevices.setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.manage_devices_rl).setVisibility(View.GONE);
        }
    }

    /**
     * Stored as the strings "true" or "false" to match the equalsIgnoreCase reads elsewhere.
     */
    private void onSharedDeviceToggled(CompoundButton buttonView, boolean isChecked) {
        LogUtil.logLong("SettingsRenderer", "sharedDevice: " + isChecked);
        if (isChecked) {
            prefs.putString("shared_device", "true");
        } else {
            prefs.putString("shared_device", "false");
        }
    }

    private void onDeviceCountClick(View view) {
        openRegisteredDevices();
    }

    /**
     * Shown instead of the picker when the landing page is enforced. It is not cancelable, so only
     * OK closes it.
     */
    private void showAnnouncement() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setTitle(AppContext.getResources().getString(R.string.app_name));
        dialog.setMessage(AppContext.getResources().getString(R.string.msg_landing_page_disabled));
        dialog.setCancelable(false);

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, AppContext.getResources().getString(R.string.ok), (dialogInterface, i) -> dismissAnnouncement(dialogInterface, i));

        dialog.show();

        ThemeUtil.styleAlertDialog(dialog);
    }

    private static void dismissAnnouncement(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * The title argument carries the chosen language key from onLanguageSelected, not display
     * text. Cancel only dismisses.
     */
    private void showLanguageConfirm(String message, String title) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setTitle(AppContext.getResources().getString(R.string.app_name));
        dialog.setMessage(message);

        dialog.setCancelable(false);

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, AppContext.getResources().getString(R.string.ok), (dialogInterface, i) -> onLanguageConfirmed(title, dialogInterface, i));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, AppContext.getResources().getString(R.string.cancel), (dialogInterface, i) -> dismissLanguageConfirm(dialogInterface, i));

        dialog.show();
        ThemeUtil.styleAlertDialog(dialog);
    }

    /**
     * Saves the key before navigating to login through the base class's activity. If the
     * navigation ran first, the new language would not yet be stored.
     */
    private void onLanguageConfirmed(String title, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        saveLocale(title);
        activity.navigateToLogin(false, false, true);
    }

    private static void dismissLanguageConfirm(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Shows the labels from the map's values, with languageIndex preselected both in the adapter
     * and in the dialog.
     */
    private void showLanguagePicker() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        TextView titleView = (TextView) getLayoutInflater().inflate(R.layout.custom_alert_dialog_view, null);
        titleView.setText(AppContext.getResources().getString(R.string.CHANGE_LANGUAGE));

        builder.setCustomTitle(titleView);

        String[] entries = new String[languageNames.values().size()];
        languageNames.values().toArray(entries);

        builder.setSingleChoiceItems(new ChoiceListAdapter(entries, languageIndex), languageIndex, (dialog, which) -> onLanguageSelected(dialog, which));

        final AlertDialog alert = builder.create();
        alert.show();
        ThemeUtil.styleAlertDialog(alert);
    }

    /**
     * Maps the tapped position to a key through the map's key order. Example: tapping position 2
     * yields the third key. Tapping the current language returns early and leaves the picker open.
     * Otherwise the picker closes once the confirmation is shown.
     */
    private void onLanguageSelected(DialogInterface dialog, int which) {
        LogUtil.logLong("SettingsRenderer", "onItemSelected------> position = " + which);
        String[] values = new String[languageNames.keySet().size()];
        languageNames.keySet().toArray(values);
        if (values[which].equals(selectedLanguage)) return;

        showLanguageConfirm(AppContext.getResources().getString(R.string.SETTINGS_ALERT_LANGUAGE_CHANGE), values[which]);

        dialog.dismiss();
    }

    private static final int RESULT_LANDING_PAGE = 371;

    /**
     * Requires a network connection. It skips opening when a LandingPageFragment already occupies
     * second_level_content_frame. It passes the filtered choices, the full names and the current
     * index, and places the fragment through getParentFragmentManager rather than the activity's
     * manager. When offline it shows a non-cancelable alert instead.
     */
    private void showLandingPagePicker() {
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            if (!(getActivity().getSupportFragmentManager().findFragmentById(R.id.second_level_content_frame) instanceof LandingPageFragment)) {
                Fragment fragment = LandingPageFragment.newInstance(landingPageChoices, landingPageNames, landingPageIndex);
                fragment.setTargetFragment(this, RESULT_LANDING_PAGE);

                if (AppshellConfiguration.getInstance().isTablet()) {
                    FragmentUtils.replaceFragmentWithDefaultBackStack(getParentFragmentManager(), fragment);
                } else {
                    FragmentUtils.addFragmentWithBackStack(getParentFragmentManager(), fragment, "LANDING_PAGE_FRAGMENT");
                }
            }
        } else {

            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(AppContext.getResources().getString(R.string.app_name));
            final String msg = AppContext.getResources().getString(R.string.unableToContactServer);
            builder.setMessage(msg);
            builder.setCancelable(false);
            final String ok = AppContext.getResources().getString(R.string.ok);
            builder.setPositiveButton(ok, (dialogInterface, i) -> dismissLandingAlert(dialogInterface, i));

            final AlertDialog alert = builder.create();
            alert.show();
            ThemeUtil.styleAlertDialog(alert);

        }
    }

    private static void dismissLandingAlert(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * arg1 of -1 only hides the progress dialog. arg1 of 1 also shows msg.obj, which is expected
     * to be a String. Any other value is ignored.
     */
    private void handleResultMessage(Message msg) {
        if (msg.arg1 == -1) {
            hideProgressDialogOnUi();
        } else if (msg.arg1 == 1) {
            hideProgressDialogOnUi();
            final String errMsg = (String) msg.obj;
            showMessage(errMsg);
        }
    }


    /**
     * The language picker opens only when online. Otherwise a no-network message is shown.
     */
    private class LanguageRowListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                showLanguagePicker();
            } else {
                showMessage(AppContext.getResources().getString(R.string.noNetworkMsg));
            }
        }
    }

    /**
     * Boolean.valueOf treats null or any text other than "true" in any letter case as false, in
     * which case the picker opens. When the landing page is enforced, only the notice is shown.
     */
    private class LandingPageRowListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            boolean showLandingPageItem;
            String item = getPrefs().getString("enforce_landing_page");
            showLandingPageItem = Boolean.valueOf(item);
            if (showLandingPageItem) {
                showAnnouncement();
            } else {
                showLandingPagePicker();
            }
        }
    }

    /**
     * Case-insensitive search over the map's keys that returns the first match, or -1 when none
     * matches or the map is empty.
     */
    private int findLanguageIndex() {
        int languageListSize = languageNames.keySet().size();
        String[] languages = new String[languageListSize];

        languageNames.keySet().toArray(languages);

        for (int i = 0; i < languageListSize; i++) {
            String currentLang = languages[i];
            if (currentLang.equalsIgnoreCase(selectedLanguage))
                return i;
        }
        return -1;
    }

    /**
     * Row visibility follows isSmartLockEnabled. The label switches between manage and set up
     * according to isSmartLockConfigured.
     */
    private void refreshSmartLockItem() {
        if (SecurePrefs.getInstance().getBoolean("isSmartLockEnabled")) {
            rootView.findViewById(R.id.settings_smart_lock_row).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.settings_smart_lock_row).setVisibility(View.GONE);
        }

        TextView smartLockTitleView = rootView.findViewById(R.id.settings_manage_smart_lock);
        if (SecurePrefs.getInstance().getBoolean("isSmartLockConfigured")) {
            smartLockTitleView.setText(getString(R.string.manage_smart_lock));
        } else {
            smartLockTitleView.setText(getString(R.string.setup_smart_lock));
        }
    }

    /**
     * Dispatches on the request code alone; the result code and data are not read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SMART_LOCK_CODE) {
            refreshSmartLockItem();
            refreshDeviceSettings();
        } else if (requestCode == MANAGE_DEVICES_CODE) {
            if (prefs.getString("REGISTERED_DEVICE_COUNT") != null) {
                TextView numberOfDevices = rootView.findViewById(R.id.num_devices);

                numberOfDevices.setText(prefs.getString("REGISTERED_DEVICE_COUNT"));
            }
        } else if (requestCode == RESULT_LANDING_PAGE) {
            // hasIndividualWorkspace still holds the value from the previous load. Clearing the
            // stored id and name makes the reload compute it as false, which drops entry 13 from
            // the choices.
            if (hasIndividualWorkspace) {
                prefs.putString("individual_workspace_id", null);
                prefs.putString("individual_workspace_name", null);
            }

            loadLandingPageOptions();
        }
    }

    @Override
    public boolean shouldHandleBack() {
        // Only when this fragment was itself opened with target request code 364 does it notify
        // its target, with result code -1 and an empty Intent, before the base back handling.
        if (getTargetRequestCode() == 364) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), -1, new Intent());
        }
        return super.shouldHandleBack();
    }

    /**
     * Clears the shared-device download marker and deletes all downloads before logging out. The
     * success message is shown last.
     */
    private void confirmLogout(AlertDialog dialog, DialogInterface dialogInterface, int i) {
        dialog.dismiss();
        SecurePrefs.getInstance().putString("shared_device_downloaded_content", null);
        DownloadManager.getInstance().deleteAllDownloads(true);
        activity.logout(false);
        showMessage(AppContext.getResources().getString(R.string.logoutSuccessful));
    }

    private static void dismissLogoutConfirm(AlertDialog dialog, DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtil.INSTANCE.logModule("syslv000000000003796");
    }

    /**
     * Inflates only on the first call. Later calls return the same view object, with the toggle
     * states and listeners set on it earlier.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.settings_fragment, container, false);
        }
        return rootView;
    }

    /**
     * Outside legacy navigation, sets a fragment result for the dashboard listener when this
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!AppshellConfiguration.getInstance().isLegacyNavigation()) {
            setFragmentResult("dashboardFragmentResultListener", "shouldShowDashboardProfileIcon", true);
        }
    }

    /**
     * Used by LandingPageRowListener. Returns the field as is, which is null until
     * onActivityCreated has run.
     */
    private SecurePrefs getPrefs() {
        return prefs;
    }

}
