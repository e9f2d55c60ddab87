package com.garrinix.spc;

import com.garrinix.screens.fendaRio.FendaRioFragment2;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;

import java.util.List;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.screens.impression.ui.ImpressionTabsFragment;
import com.garrinix.screens.obdalia.ObdaLiaFragment;
import com.garrinix.screens.myteam.myTeamNew.MyTeamFragment;
import com.garrinix.screens.share.ShareActivity;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.SecurePrefs;
import com.squareup.picasso.RequestCreator;

import activitylist.ActivityDetailsFragment;
import announcements.AnnouncementsFragment;
import activitylist.ActivityListFragment;
import app.api.ActivityMessageRequest;
import app.base.BaseFragment;
import app.binding2.MainActivityBinding;
import app.brilalor.BrilaLorFragment;
import app.dashboard.DashboardRebuildFragment;
import app.deeplink.DeepLinkWebViewClient;
import app.di.viewmodel.CatalogFragment;
import app.filter3.PlaylistFragment;
import app.meetings.MeetingsFragment;
import app.settings.SettingsFragment;
import app.ui.inbox.InboxFragment;
import app.preview.VideoChannelListFragment;
import app.di.factories.InstructorClassDetailHostFragment;
import app.recommendation.RecommendationFragment;
import app.skills.SkillsHostFragment;
import app.workspace.ui.WorkspaceTabsFragment;
import app.model2.JobFolder;
import app.response.ActivityFeedHandler;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import javax.inject.Inject;
import groups.ui.GroupsTabsFragment;
import profile.ui2.ProfileTabsFragment;
import recruiting.RecruitingFragment;
import com.garrinix.screens.benchmark.BenchmarkFragment;
import workspace.WorkspaceListFragment;

/**
 * The main screen, opened by LoginActivity after log-in. A toolbar (title, profile image) above the
 * current section, and a bottom navigation with the landing-page sections (positions of
 * CommonSyncApiCommand.getLandingPageMap, titles from R.array.landing_page_names). The section
 * sits in R.id.dashboard_fragment; screens opened from it go into R.id.fragment_container with a
 * back stack. Sections beyond what the bottom navigation holds are in the toolbar's overflow menu.
 */
public class SPCActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentStack;
    public MainActivityBinding binding;
    private int currentSection = -1;
    private View fullscreenView;
    private WebChromeClient fullscreenClient;
    private int backStackCount;
    /** The title the section showed with no screen open over it: Back to the section shows it again. */
    private String sectionTitle;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentStack;
    }

    public MainActivityBinding getBinding() {
        return binding;
    }

    /**
     * The fragment of the section at the given landing page position, or null for a section that
     * is not joined to the main screen.
     */
    private Fragment newSectionFragment(int position) {
        switch (position) {
            case 0: {
                // The user's own dashboard: the person CommonSyncApiCommand stored.
                SecurePrefs prefs = SecurePrefs.getInstance();
                String picture = prefs.getString("profileImg");
                return DashboardRebuildFragment.newInstance(prefs.getString("userId"), picture != null ? picture : "",
                        true, prefs.getString("fullName"), false, false);
            }
            case 1:
                return new ActivityListFragment();
            case 2:
                // The site's announcements (no group), where the site shows them (as the landing page choices).
                return AppshellConfiguration.getInstance().getFuncBean().isGroupsAvailable() && SecurePrefs.getInstance().getBoolean("SHOW_ANNOUNCEMENT")
                        ? AnnouncementsFragment.newInstance(null) : null;
            case 3:
                // The team of a manager (managerAccess stored by CommonSyncApiCommand).
                return Boolean.parseBoolean(SecurePrefs.getInstance().getString("managerAccess")) ? MyTeamFragment.newInstance() : null;
            case 4:
                return CatalogFragment.Companion.createFragment();
            case 5:
            case 13: {
                String workspaceId = SecurePrefs.getInstance().getString(position == 5 ? "default_workspace_id" : "individual_workspace_id");
                return TextUtils.isEmpty(workspaceId) || workspaceId.equals("null") ? null : WorkspaceTabsFragment.newInstance(workspaceId, false);
            }
            case 6:
                return RecommendationFragment.Companion.newInstance(false);
            case 7:
                return SkillsHostFragment.newInstance(AppshellConfiguration.getInstance().isTablet(), SecurePrefs.getInstance().getString("userId"), false);
            case 8:
                return ProfileTabsFragment.newInstance(false);
            case 9:
                return GroupsTabsFragment.newInstance(false);
            case 10:
                return WorkspaceListFragment.newInstance(false);
            case 11:
                return VideoChannelListFragment.newInstance(false);
            case 12:
                // The classes the user teaches: only for an instructor (stored by CommonSyncApiCommand).
                return SecurePrefs.getInstance().getBoolean("instructor")
                        ? InstructorClassDetailHostFragment.newInstance(AppshellConfiguration.getInstance().isTablet(), false) : null;
            case PAGE_SETTINGS:
                return SettingsFragment.newInstance();
            case PAGE_MEETINGS:
                return AppshellConfiguration.getInstance().getFuncBean().isMeetingEnabled() ? MeetingsFragment.newInstance() : null;
            case PAGE_IMPRESSIONS:
                return AppshellConfiguration.getInstance().getFuncBean().isImpressionsAvailable() ? ImpressionTabsFragment.newInstance(false) : null;
            case PAGE_REVIEWS:
                return AppshellConfiguration.getInstance().getFuncBean().isReviewsAvailable()
                        ? ObdaLiaFragment.newInstance(SecurePrefs.getInstance().getString("userId"), false) : null;
            case R.id.page9Page:
                return InboxFragment.newInstance(false);
            case R.id.page12Page:
                // The talent benchmark, page 12 of the menu: on phones, where the sync found benchmarks on (BENCHMARK_BOOLEAN).
                return !AppshellConfiguration.getInstance().isTablet() && SecurePrefs.getInstance().getBoolean("BENCHMARK_BOOLEAN")
                        ? BenchmarkFragment.newInstance() : null;
            case PAGE_NOTES:
                return AppshellConfiguration.getInstance().getFuncBean().isNotesEnabled()
                        ? BrilaLorFragment.newInstance(SecurePrefs.getInstance().getString("userId"), false) : null;
            case PAGE_PLAYLISTS:
                // The followed playlists: the menu offers them only where playlists are on (HomeViewModel).
                return AppshellConfiguration.getInstance().isPlaylistEnabled() ? PlaylistFragment.Companion.newInstance(false) : null;
            case PAGE_RECRUITING:
                return !SecurePrefs.getInstance().getBoolean("IS_RECRUITING_HIDE") && AppshellConfiguration.getInstance().getFuncBean().isRecruitingEnabled()
                        ? RecruitingFragment.newInstance(SecurePrefs.getInstance().getString("userId"), false) : null;
            case PAGE_CHECKLIST_DASHBOARD:
                // The evaluator's checklist dashboard: where the sync's observationChecklist set FendaRio (HomeViewModel).
                return SecurePrefs.getInstance().getBoolean("FendaRio") ? FendaRioFragment2.Companion.newInstance() : null;
            default:
                return null;
        }
    }

    /** Pages of the app's menu that are no landing page (page numbers of app.home.HomeViewModel). */
    private static final int PAGE_SETTINGS = 14;
    private static final int PAGE_MEETINGS = 25;
    private static final int PAGE_IMPRESSIONS = 18;
    private static final int PAGE_REVIEWS = 19;
    /** The inbox, page 9 of the menu; its item has the id the menu gives it, as 9 is the Groups section. */
    private static final int PAGE_INBOX = 9;
    /** The talent benchmark, page 12 of the menu; its item has the id the menu gives it, as 12 is the instructor's section. */
    private static final int PAGE_BENCHMARK = 12;
    private static final int PAGE_RECRUITING = 21;
    private static final int PAGE_NOTES = 20;
    private static final int PAGE_PLAYLISTS = 28;
    private static final int PAGE_CHECKLIST_DASHBOARD = 30;

    private String sectionName(int position) {
        if (position == PAGE_SETTINGS) {
            return getString(R.string.page_14_page_title);
        }
        if (position == PAGE_IMPRESSIONS) {
            return getString(R.string.impressions_page_title);
        }
        if (position == PAGE_REVIEWS) {
            return getString(R.string.reviews_page_title);
        }
        if (position == R.id.page9Page) {
            return getString(R.string.page_9_page_title);
        }
        if (position == R.id.page12Page) {
            return getString(R.string.res_TalentBenchmark);
        }
        if (position == PAGE_RECRUITING) {
            return getString(R.string.recruiting_page_title);
        }
        if (position == PAGE_NOTES) {
            return getString(R.string.saba_notes_page_title);
        }
        if (position == PAGE_PLAYLISTS) {
            return getString(R.string.playlists);
        }
        if (position == PAGE_CHECKLIST_DASHBOARD) {
            return getString(R.string.fenda_rio_page_title);
        }
        return position == PAGE_MEETINGS ? getString(R.string.meeting_page_title) : sectionNames()[position];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppshellConfiguration.getInstance().setSpcActivity(this);
        AppshellConfiguration.getInstance().loadActivityJson();
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The user's picture, shown on their own dashboard, opens their profile.
        binding.profileImage.setOnClickListener(v -> {
            Fragment section = getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
            if (section instanceof DashboardRebuildFragment) {
                ((DashboardRebuildFragment) section).openDetailsScreen();
            }
        });
        getSupportFragmentManager().addOnBackStackChangedListener(this::onBackStackChanged);
        // A screen opened over an open screen's own sections (a profile's) closes in that screen's stack: the listener hears it too.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                if (f.getId() == R.id.fragment_container) {
                    f.getChildFragmentManager().addOnBackStackChangedListener(SPCActivity.this::onBackStackChanged);
                }
            }
        }, false);
        buildBottomNavigation();
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            selectTab(item.getItemId());
            return true;
        });
        if (savedInstanceState == null) {
            selectTab(landingSection());
        } else {
            currentSection = savedInstanceState.getInt("currentSection", -1);
            sectionTitle = savedInstanceState.getString("sectionTitle");
        }
        postOnCreate();
        viewModel.syncAnalyticsLogs();
        openNotificationTarget(getIntent());
        openShareTarget(getIntent());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentSection", currentSection);
        outState.putString("sectionTitle", sectionTitle);
    }

    /** LoginActivity hands on a tapped push notification again while the main screen is open. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openNotificationTarget(intent);
        openShareTarget(intent);
    }

    /** A link or file shared from another app (LoginActivity hands on its action): the share screen opens for it. */
    private void openShareTarget(Intent intent) {
        String action = intent.getStringExtra("com.garrinix.screens.login.comingFromLogOutPage");
        if ("INTENT_TO_SHARE_LINK".equals(action) || "INTENT_TO_SHARE_MEDIA".equals(action)) {
            AppshellConfiguration.getInstance().setExternalShare(true);
            AppshellConfiguration.getInstance().setShareInProgress(true);
            startActivity(new Intent(this, ShareActivity.class));
        }
    }

    /**
     * A tapped push notification (SabaFirebaseMessagingService, handed on by LoginActivity): its
     * event id, source object and id open the target as the deep links do.
     */
    private void openNotificationTarget(Intent intent) {
        if ("INTENT_TO_SEND_FB_NOTIFICATION".equals(intent.getStringExtra("com.garrinix.screens.login.comingFromLogOutPage"))
                && intent.getStringExtra("eventId") != null) {
            new DeepLinkWebViewClient().loadLink(intent.getStringExtra("eventId"), intent.getStringExtra("srcObjId"), intent.getStringExtra("id"));
        }
    }

    private String[] sectionNames() {
        return getResources().getStringArray(R.array.landing_page_names);
    }

    private void buildBottomNavigation() {
        Menu menu = binding.bottomNavigation.getMenu();
        menu.clear();
        String[] names = sectionNames();
        TypedArray icons = getResources().obtainTypedArray(R.array.landing_page_icons);
        for (int position = 0; position < names.length; position++) {
            if (menu.size() < binding.bottomNavigation.getMaxItemCount() && newSectionFragment(position) != null) {
                menu.add(Menu.NONE, position, position, names[position]).setIcon(icons.getResourceId(position, 0));
            }
        }
        icons.recycle();
    }

    /** Sections the bottom navigation has no room for. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] names = sectionNames();
        for (int position = 0; position < names.length; position++) {
            if (binding.bottomNavigation.getMenu().findItem(position) == null && newSectionFragment(position) != null) {
                menu.add(Menu.NONE, position, Menu.CATEGORY_SECONDARY | position, names[position])
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }
        }
        for (int page : new int[]{PAGE_IMPRESSIONS, PAGE_REVIEWS, PAGE_NOTES, PAGE_RECRUITING, PAGE_MEETINGS, PAGE_PLAYLISTS, PAGE_CHECKLIST_DASHBOARD, PAGE_SETTINGS}) {
            if (newSectionFragment(page) != null) {
                menu.add(Menu.NONE, page, Menu.CATEGORY_SECONDARY | page, sectionName(page)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }
        }
        menu.add(Menu.NONE, R.id.page9Page, Menu.CATEGORY_SECONDARY | PAGE_INBOX, sectionName(R.id.page9Page))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        if (newSectionFragment(R.id.page12Page) != null) {
            menu.add(Menu.NONE, R.id.page12Page, Menu.CATEGORY_SECONDARY | PAGE_BENCHMARK, sectionName(R.id.page12Page))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() >= 0 && (item.getItemId() < sectionNames().length || item.getItemId() == PAGE_SETTINGS
                || item.getItemId() == PAGE_MEETINGS || item.getItemId() == PAGE_IMPRESSIONS || item.getItemId() == PAGE_REVIEWS || item.getItemId() == R.id.page9Page || item.getItemId() == R.id.page12Page || item.getItemId() == PAGE_RECRUITING || item.getItemId() == PAGE_NOTES || item.getItemId() == PAGE_PLAYLISTS || item.getItemId() == PAGE_CHECKLIST_DASHBOARD) && newSectionFragment(item.getItemId()) != null) {
            selectTab(item.getItemId());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The section the server names (stored by CommonSyncApiCommand), else the first one. */
    private int landingSection() {
        int position = 0;
        String stored = SecurePrefs.getInstance().getString("landingPagePos");
        if (stored != null) {
            try {
                position = Integer.parseInt(stored);
            } catch (NumberFormatException ignored) {
            }
        }
        return newSectionFragment(position) != null ? position : 0;
    }

    /** Shows the section at the given landing page position, closing the screens opened over it. */
    public void selectTab(int position) {
        Fragment fragment = newSectionFragment(position);
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (position == currentSection && fragmentManager.getBackStackEntryCount() == 0) {
            return;
        }
        currentSection = position;
        sectionTitle = sectionName(position);
        // A screen that is the primary navigation (a profile) would take the pop into its own stack: all close.
        fragmentManager.beginTransaction().setPrimaryNavigationFragment(null).commitNow();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentUtils.replaceFragment(R.id.dashboard_fragment, fragmentManager, fragment);
        MenuItem item = binding.bottomNavigation.getMenu().findItem(position);
        if (item != null) {
            item.setChecked(true);
        }
        setTitleText(sectionName(position), false);
        showChrome();
    }

    public void selectMenuItem(int position) {
        selectTab(position);
    }

    private void onBackStackChanged() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        boolean screenOpen = count > 0;
        // A screen was popped: the one now on top resumes (its onResume does not run again).
        if (count < backStackCount) {
            List<Fragment> shown = getSupportFragmentManager().getFragments();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i) instanceof BaseFragment && shown.get(i).isVisible()) {
                    ((BaseFragment) shown.get(i)).resumeFragment();
                    break;
                }
            }
        }
        backStackCount = count;
        findViewById(R.id.dashboard_fragment).setVisibility(screenOpen ? View.GONE : View.VISIBLE);
        // Screens hide fragment_container as they close (an empty one must not cover the section): one still open in it shows.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
        }
        // The section under an open screen keeps its fragment, but not its menu: its items would take the screen's.
        Fragment section = getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        if (section != null) {
            section.setMenuVisibility(!screenOpen);
        }
        if (screenOpen) {
            setBackIcon();
        } else {
            // Back on the section: its own title, and the bottom navigation a screen over it may have hidden.
            setTitleText(sectionTitle, false);
            showBottomNavigation();
        }
    }

    /**
     * Back closes a full-screen video first, then the open screen (or whatever a fragment handles),
     * then returns to the landing section, and only there leaves the app.
     */
    @Override
    public void onBackPressed() {
        if (fullscreenView != null && fullscreenClient != null) {
            fullscreenClient.onHideCustomView();
            return;
        }
        // The open screen decides first (false keeps it); a section other than the landing one goes back to it.
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 && top instanceof BaseFragment
                && !((BaseFragment) top).shouldHandleBack()) {
            return;
        }
        if (!getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            int landing = landingSection();
            if (currentSection != landing) {
                selectTab(landing);
                return;
            }
        }
        super.onBackPressed();
    }

    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    /** Sets the toolbar title; withBack also shows the back icon (a screen opened over a section). */
    public void setTitleText(String title, boolean withBack) {
        binding.titleView.setText(title);
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            sectionTitle = title;
        }
        if (withBack) {
            setBackIcon();
        } else {
            clearNavIcon();
        }
    }

    public void setActionBarTitle(String title) {
        binding.titleView.setText(title);
    }

    public String getTitleString() {
        return binding.titleView.getText().toString();
    }

    public String getTitleText() {
        return getTitleString();
    }

    /** Tells accessibility services what the screen shows. */
    public void setHeaderDescription(String description) {
        setTitle(description);
        binding.toolbar.setContentDescription(description);
    }

    /** The user's picture in the toolbar: shown on the user's own dashboard (BaseFragment.setActivityLoading). */
    public void setHeaderVisible(boolean visible) {
        binding.profileImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Top margin of the screen area under a collapsing toolbar. */
    public void setHeaderMargin(int margin) {
        View section = findViewById(R.id.dashboard_fragment);
        android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) section.getLayoutParams();
        params.topMargin = margin;
        section.setLayoutParams(params);
    }

    /** Loads the user's picture into the toolbar's profile image; placeholder 0 means none. */
    public void setHeaderImage(String url, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestCreator request = AppshellConfiguration.getInstance().getPicassoInstance().load(url);
        if (placeholder != 0) {
            request.placeholder(placeholder);
        }
        request.into(binding.profileImage);
    }

    public void setBackIcon() {
        binding.toolbar.setNavigationIcon(R.drawable.back_icon);
    }

    public void clearNavIcon() {
        binding.toolbar.setNavigationIcon(null);
    }

    public void setNavigationIconRes(int id) {
        binding.toolbar.setNavigationIcon(id);
    }

    public void showToolbar() {
        binding.toolbar.setVisibility(View.VISIBLE);
    }

    public void hideToolbar() {
        binding.toolbar.setVisibility(View.GONE);
    }

    public boolean isToolbarVisible() {
        return binding.toolbar.getVisibility() == View.VISIBLE;
    }

    public void showBottomNavigation() {
        binding.bottomNavigation.setVisibility(View.VISIBLE);
    }

    public void hideBottomNav() {
        binding.bottomNavigation.setVisibility(View.GONE);
    }

    public void hideBottomNavigation() {
        hideBottomNav();
    }

    /** A full-screen detail (LXP card) is on top: the bottom navigation makes room for it. */
    public void onDetailScreenStarted() {
        hideBottomNav();
    }

    /** The detail screen is gone: the bottom navigation comes back. */
    public void onDetailScreenDestroyed() {
        showBottomNavigation();
    }

    public boolean isNavigationVisible() {
        return binding.bottomNavigation.getVisibility() == View.VISIBLE;
    }

    public void showChrome() {
        showToolbar();
        showBottomNavigation();
    }

    public void hideChrome() {
        hideToolbar();
        hideBottomNav();
    }

    /** The content player takes the whole screen. */
    public void enterPlayerMode() {
        hideChrome();
    }

    public void exitPlayerMode() {
        showChrome();
    }

    /** Records the full-screen view a web chrome client shows (null when it ends), so back ends it. */
    public void setFullscreenView(View view, WebChromeClient client) {
        fullscreenView = view;
        fullscreenClient = view != null ? client : null;
    }

    /** Shows what the profile image in the toolbar opens. */
    public void showTooltip() {
        TooltipCompat.setTooltipText(binding.profileImage, getString(R.string.profile));
    }

    public void showToast(String message) {
        showToast(message, false);
    }

    public void showLoading(String message) {
        showProgress(message);
    }

    public void showLoadingDelayed(String message, long delay) {
        showProgressWithDelay(message, delay);
    }

    public void hideLoading() {
        dismissProgress();
    }

    public void showSpinner() {
        showProgress(getString(R.string.loading));
    }

    public void hideSpinner() {
        dismissProgress();
    }

    /** A request answered: its progress goes after the given delay. */
    public void onSessionTick(long delay) {
        dismissProgressWithDelay(delay);
    }

    public void setDelay(long delay) {
        dismissProgressWithDelay(delay);
    }

    /** A request for the shown list failed: its progress goes. */
    public void clearEnrollments() {
        dismissProgress();
    }

    /** The feed answered: its progress goes. */
    public void refreshState() {
        dismissProgress();
    }

    /** A submitted assessment's review is shown: its progress goes. */
    public void onReviewLoaded() {
        dismissProgress();
    }

    public void showErrorDialog(String message) {
        showAlert(message);
    }

    public void openDialer(String url) {
        dialPhone(url);
    }

    public void openMailClient(String url) {
        sendEmailChooser(url);
    }

    public void openPlayStore(String packageName) {
        showOnPlayStore(packageName);
    }

    public void openAppInStore(String packageName) {
        showOnPlayStore(packageName);
    }

    /**
     * The activity stream (discussions). withBackStack keeps the current screen under it for the
     * back key; else it takes the section's place.
     */
    public void openDiscussions(boolean withBackStack) {
        ActivityListFragment fragment = new ActivityListFragment();
        if (withBackStack) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(getSupportFragmentManager(), fragment);
        } else {
            FragmentUtils.replaceFragment(R.id.dashboard_fragment, getSupportFragmentManager(), fragment);
        }
    }

    /** Loads the post (an activity stream entry) by its id, then opens its detail. */
    public void openPostDetail(String postId) {
        showLoadingDelayed(getString(R.string.loading), 100);
        new ActivityMessageRequest(postId, new ActivityFeedHandler(this::onPostLoaded, true));
    }

    /** A post in a channel is an activity stream entry too, and opens the same way. */
    public void openChannelPost(String postId) {
        openPostDetail(postId);
    }

    private boolean onPostLoaded(Message message) {
        JobFolder post = (JobFolder) message.obj;
        runOnUiThread(() -> {
            hideLoading();
            FragmentUtils.replaceFragmentWithDefaultBackStack(getSupportFragmentManager(), ActivityDetailsFragment.newInstance(post));
        });
        return false;
    }
}
