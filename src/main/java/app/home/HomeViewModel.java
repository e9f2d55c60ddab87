/*
 * Builds the home screen's shortcut list from feature flags, device type and stored preferences,
 * then splits it into a primary and a secondary list, each exposed as LiveData. getItems and
 * getSecondaryItems build lazily on their first call, and both lists come from one buildItems
 * pass, which fills allItems and then calls splitItems. refreshIfChanged rebuilds only when the
 * playlist setting differs from the one recorded during the last build, and updateItemName edits
 * one secondary entry's note in place. visibleItems must exist before isToggleChanged is called,
 * since containsItem reads it without creating it.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.SecurePrefs;

import java.util.ArrayList;
import java.util.Iterator;

import app.model2.FeatureFlags;
import app.model2.PageRequest;

public class HomeViewModel extends ViewModel {
    private final int gridSpanLarge;
    private final int gridSpanSmall;
    private final int gridSpanWide;
    /**
     * Column count for the grid: 3 on phones, 4 on tablets.
     */
    private final int gridSpan;
    /**
     * Full list from the last build, before splitting; getSecondaryItems also uses its null state
     * to decide whether a build has happened.
     */
    private MutableLiveData<ArrayList<PageRequest>> allItems;
    /**
     * Playlist setting captured during the last build; refreshIfChanged compares the live setting
     * against it.
     */
    private boolean playlistEnabled;
    /**
     * Primary list; getItems uses its null state to decide whether to build.
     */
    private MutableLiveData<ArrayList<PageRequest>> visibleItems;
    private MutableLiveData<ArrayList<PageRequest>> secondaryItems;
    /**
     * Feature flags read from AppshellConfiguration at the start of each build.
     */
    private FeatureFlags userConfig;

    public HomeViewModel() {
        this.gridSpanLarge = 4;
        this.gridSpanSmall = 3;
        this.gridSpanWide = 5;
        // Device type is read once here and the field is final, so the span stays fixed for this
        // view model's lifetime.
        this.gridSpan = !AppshellConfiguration.getInstance().isTablet() ? 3 : 4;
    }

    /**
     * Partitions allItems, in order, into two fresh lists and publishes both with setValue, which
     * has to run on the main thread. The LiveData holders are created here if missing, and a null
     * allItems value yields two empty lists.
     */
    private void splitItems() {
        ArrayList<PageRequest> value = this.allItems.getValue();
        if (this.visibleItems == null) {
            this.visibleItems = new MutableLiveData<>();
        }
        if (this.secondaryItems == null) {
            this.secondaryItems = new MutableLiveData<>();
        }
        ArrayList<PageRequest> primary = new ArrayList<>();
        ArrayList<PageRequest> secondary = new ArrayList<>();
        if (value != null) {
            // Example: six items that are not flagged visible and none numbered 15 put the first
            // four in primary and the remaining two in secondary.
            for (Iterator<PageRequest> it = value.iterator(); it.hasNext(); ) {
                PageRequest next = it.next();
                // Unflagged items fill the primary list up to four entries; item 15 always goes there
                if (!next.isVisible() && primary.size() != 4 || next.getCount() == 15) {
                    primary.add(next);
                } else {
                    secondary.add(next);
                }
            }
        }
        // New list objects are published on each split, so observers receive a fresh instance
        // rather than a mutated one.
        this.visibleItems.setValue(primary);
        this.secondaryItems.setValue(secondary);
    }

    /**
     * Rebuilds the complete list from scratch on each call, reading tablet mode, feature flags and
     * preferences afresh. List order is insertion order, which decides which items splitItems
     * places first.
     */
    private void buildItems() {
        if (this.allItems == null) {
            this.allItems = new MutableLiveData<>();
        }
        ArrayList<PageRequest> arrayList = new ArrayList<>();
        boolean isTablet = AppshellConfiguration.getInstance().isTablet();
        // getFuncBean is dereferenced below without a null check; refreshIfChanged tests it for
        // null before calling this method.
        this.userConfig = AppshellConfiguration.getInstance().getFuncBean();
        // Item 17 is added unconditionally and is always first in the list.
        arrayList.add(new PageRequest(17, R.id.page17Page, AppContext.getContext().getString(R.string.page_17_page_title), 0, false, 2, true));
        if (this.userConfig.isGroupsAvailable() && SecurePrefs.getInstance().getBoolean("SHOW_ANNOUNCEMENT")) {
            arrayList.add(new PageRequest(27, R.id.groupsPage, AppContext.getContext().getString(R.string.groups_page_title), R.drawable.groups_page_icon, false, 1, true));
        }
        if (AppshellConfiguration.getInstance().hasPremiumFeatures()) {
            arrayList.add(new PageRequest(2, R.id.premiumFeaturesPage, AppContext.getContext().getString(R.string.premium_features_page_title), R.drawable.premium_features_page_icon, false, 1, false));
        }
        if (this.userConfig.isActivityStreamEnabled()) {
            arrayList.add(new PageRequest(1, R.id.activityStreamPage, AppContext.getContext().getString(R.string.activity_stream_page_title), R.drawable.activity_stream_page_icon, false, 1, false));
        }
        // managerAccess is stored as a string, so only a value Boolean.parseBoolean reads as true
        // (the word true in any letter case) adds the item; null or anything else leaves it out.
        if (Boolean.parseBoolean(SecurePrefs.getInstance().getString("managerAccess"))) {
            arrayList.add(new PageRequest(3, R.id.managerAccessPage, AppContext.getContext().getString(R.string.manager_access_page_title), R.drawable.manager_access_page_icon, false, 1, false));
        }
        if (this.userConfig.isLearningAvailable()) {
            arrayList.add(new PageRequest(4, R.id.learningPage, AppContext.getContext().getString(R.string.learning_page_title), R.drawable.learning_page_icon, false, 1, false));
        }
        String workspaceId = SecurePrefs.getInstance().getString("default_workspace_id");
        // The workspace id must be non-null, non-empty and not the literal text null.
        if (this.userConfig.isWorkspaceAvailable() && workspaceId != null && !workspaceId.isEmpty() && !workspaceId.equals("null")) {
            // An empty stored name or the stored value Wiki is overwritten with the localized
            // default name before use.
            if (SecurePrefs.getInstance().getString("default_workspace_name").equals("") || SecurePrefs.getInstance().getString("default_workspace_name").equals("Wiki")) {
                SecurePrefs.getInstance().putString("default_workspace_name", AppContext.getContext().getString(R.string.default_workspace_name));
            }
            // The label is read back from preferences after the possible overwrite above.
            arrayList.add(new PageRequest(16, R.id.pageRequestView, SecurePrefs.getInstance().getString("default_workspace_name"), R.drawable.page_request_icon, false, 1, false));
        }
        if (this.userConfig.isRecommendationsOrPortalEnabled()) {
            arrayList.add(new PageRequest(23, R.id.recommendationsOrPortalPage, AppContext.getContext().getString(R.string.recommendations_or_portal_page_title), R.drawable.recommendations_or_portal_page_icon, false, 1, false));
        }
        if (this.userConfig.isSkillsEnabled()) {
            arrayList.add(new PageRequest(24, R.id.skillsPage, AppContext.getContext().getString(R.string.skills_page_title), R.drawable.skills_page_icon, false, 1, false));
        }
        // The social item is left out when reduced people search is on, even if social is enabled.
        if (this.userConfig.isSocialEnabled() && !this.userConfig.isReducedPeopleSearchEnabled()) {
            arrayList.add(new PageRequest(5, R.id.socialPage, AppContext.getContext().getString(R.string.social_page_title), R.drawable.social_page_icon, false, 1, false));
        }
        if (this.userConfig.isGroupsAvailable()) {
            arrayList.add(new PageRequest(6, R.id.homePageRequestView, AppContext.getContext().getString(R.string.page_request), R.drawable.home_page_request_icon, false, 1, false));
        }
        if (this.userConfig.isWorkspaceAvailable()) {
            arrayList.add(new PageRequest(7, R.id.workspacePage, AppContext.getContext().getString(R.string.workspace_page_title), R.drawable.workspace_page_icon, false, 1, false));
        }
        if (SecurePrefs.getInstance().getBoolean("FendaRio")) {
            arrayList.add(new PageRequest(30, R.id.fendaRioPage, AppContext.getContext().getString(R.string.fenda_rio_page_title), R.drawable.fenda_rio_page_icon, false, 1, true));
        }
        if (this.userConfig.isChannelAvailable()) {
            arrayList.add(new PageRequest(8, R.id.channelPage, AppContext.getContext().getString(R.string.channel_page_title), R.drawable.channel_page_icon, false, 1, false));
        }
        if (SecurePrefs.getInstance().getBoolean("SABA_PULSE_BOOLEAN")) {
            arrayList.add(new PageRequest(29, R.id.sabaPulseBooleanPage, AppContext.getContext().getString(R.string.saba_pulse_boolean_page_title), R.drawable.saba_pulse_boolean_page_icon, false, 1, true));
        }
        if (this.userConfig.isImpressionsAvailable()) {
            arrayList.add(new PageRequest(18, R.id.impressionsPage, AppContext.getContext().getString(R.string.impressions_page_title), R.drawable.impressions_page_icon, false, 1, false));
        }
        // Notes, reviews and recruiting are all left out in guest mode.
        if (this.userConfig.isNotesEnabled() && !AppshellConfiguration.getInstance().isGuestMode()) {
            arrayList.add(new PageRequest(20, R.id.sabaNotesPage, AppContext.getContext().getString(R.string.saba_notes_page_title), R.drawable.saba_notes_page_icon, false, 1, false));
        }
        if (this.userConfig.isMeetingEnabled()) {
            arrayList.add(new PageRequest(25, R.id.meetingPage, AppContext.getContext().getString(R.string.meeting_page_title), R.drawable.meeting_page_icon, false, 1, false));
        }
        // The assignment inside the condition records the playlist setting used for this build;
        // refreshIfChanged later compares the live setting with it to decide whether to rebuild.
        if (this.playlistEnabled = AppshellConfiguration.getInstance().isPlaylistEnabled()) {
            arrayList.add(new PageRequest(28, R.id.togglePage, AppContext.getContext().getString(R.string.playlists), R.drawable.toggle_page_icon, false, 1, false));
        }
        if (this.userConfig.isCheckInsAvailable()) {
            arrayList.add(new PageRequest(22, R.id.checkInsPage, AppContext.getContext().getString(R.string.check_ins_page_title), R.drawable.check_ins_page_icon, false, 1, false));
        }
        if (this.userConfig.isReviewsAvailable() && !AppshellConfiguration.getInstance().isGuestMode()) {
            arrayList.add(new PageRequest(19, R.id.reviewsPage, AppContext.getContext().getString(R.string.reviews_page_title), R.drawable.reviews_page_icon, false, 1, false));
        }
        // Recruiting also needs the stored IS_RECRUITING_HIDE preference to be false.
        if (!SecurePrefs.getInstance().getBoolean("IS_RECRUITING_HIDE") && this.userConfig.isRecruitingEnabled() && !AppshellConfiguration.getInstance().isGuestMode()) {
            arrayList.add(new PageRequest(21, R.id.recruitingPage, AppContext.getContext().getString(R.string.recruiting_page_title), R.drawable.recruiting_page_icon, false, 1, false));
        }
        // Item 9 is added unconditionally.
        arrayList.add(new PageRequest(9, R.id.page9Page, AppContext.getContext().getString(R.string.page_9_page_title), R.drawable.page_9_page_icon, false, 1, false));
        if (this.userConfig.isLearningEnabled() && isTablet) {
            arrayList.add(new PageRequest(10, R.id.homePageRequestView_2, AppContext.getContext().getString(R.string.home_page_request), R.drawable.home_page_request_icon_2, false, 1, false));
        }
        // Instructor access needs learning enabled as well as the stored instructor preference;
        // the benchmark preference is read regardless.
        boolean isInstructor = this.userConfig.isLearningEnabled() && SecurePrefs.getInstance().getBoolean("instructor");
        boolean benchmarkEnabled = SecurePrefs.getInstance().getBoolean("BENCHMARK_BOOLEAN");
        if (isInstructor) {
            arrayList.add(new PageRequest(11, R.id.fendaRioPage, AppContext.getContext().getString(R.string.res_InstructorDesktop), R.drawable.page_11_page_icon, false, 1, false));
        }
        // Item 12 needs a phone, using the tablet flag captured at the start of the build, and the
        // benchmark preference.
        if (!isTablet && benchmarkEnabled) {
            arrayList.add(new PageRequest(12, R.id.page12Page, AppContext.getContext().getString(R.string.res_TalentBenchmark), R.drawable.page_12_page_icon, false, 1, false));
        }
        if (AppshellConfiguration.getInstance().isTablet()) {
            // Item 13's last argument takes the current off-shift setting rather than a fixed
            // value.
            arrayList.add(new PageRequest(13, R.id.page13Page, AppContext.getContext().getString(R.string.page_13_page_title), R.drawable.page_13_page_icon, false, 1, AppshellConfiguration.getInstance().isOffShiftOn()));
        }
        // Items 14 and 15 always close the list; 15 is the item splitItems always places in the
        // primary list.
        arrayList.add(new PageRequest(14, R.id.page14Page, AppContext.getContext().getString(R.string.page_14_page_title), R.drawable.page_14_page_icon, false, 1, true));
        arrayList.add(new PageRequest(15, R.id.page15Page, AppContext.getContext().getString(R.string.page_15_page_title), R.drawable.page_15_page_icon, false, 1, false));
        // allItems is published only after the whole list is built, so an exception partway
        // through leaves the previous list in place.
        this.allItems.setValue(arrayList);
        // Splitting runs after every successful build so both derived lists stay in step with
        // allItems.
        splitItems();
    }

    /**
     * Looks for an item number, as returned by getCount, in the primary list only; secondary items
     * never match. visibleItems must already exist, which getItems or getSecondaryItems ensures.
     */
    private boolean containsItem(int id) {
        if (this.visibleItems.getValue() != null) {
            Iterator<PageRequest> it = this.visibleItems.getValue().iterator();
            while (it.hasNext()) {
                if (it.next().getCount() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first call creates the primary holder and triggers a full build; later calls return the
     * same LiveData without rebuilding. Because the holder exists before buildItems runs,
     * splitItems keeps it rather than making a new one.
     */
    public LiveData<ArrayList<PageRequest>> getItems() {
        if (this.visibleItems == null) {
            this.visibleItems = new MutableLiveData<>();
            buildItems();
        }
        return this.visibleItems;
    }

    /**
     * Uses allItems as its first-call marker, so if getItems ran first no second build happens. A
     * build reaches splitItems, which creates secondaryItems.
     */
    public LiveData<ArrayList<PageRequest>> getSecondaryItems() {
        if (this.allItems == null) {
            this.allItems = new MutableLiveData<>();
            buildItems();
        }
        return this.secondaryItems;
    }

    /**
     * Checks item 28, the playlist entry, against the current primary list. With playlists enabled
     * it reports a change when the primary list holds 28 but ids does not; with playlists
     * disabled, when ids holds 28 but the primary list does not. Example: playlists off, ids =
     * [17, 28] and a primary list without 28 give true.
     */
    public boolean isToggleChanged(ArrayList<Integer> ids) {
        boolean changed = false;
        if (AppshellConfiguration.getInstance().isPlaylistEnabled()) {
            if (!ids.contains(28) && containsItem(28)) {
                changed = true;
            }
            return changed;
        }
        if (ids.contains(28) && !containsItem(28)) {
            changed = true;
        }
        return changed;
    }

    /**
     * Finds the first secondary item whose number equals id, sets its note to subtitle and reposts
     * the same list with postValue, so observers get the change asynchronously. Example: secondary
     * numbers [1, 4, 28] with id 4 stop the scan at index 1; id 99 leaves index at 3, equal to the
     * size, and nothing changes. Does nothing before the first build.
     */
    public void updateItemName(int id, String subtitle) {
        MutableLiveData<ArrayList<PageRequest>> mutableLiveData = this.secondaryItems;
        if (mutableLiveData != null) {
            Iterator<PageRequest> it = mutableLiveData.getValue().iterator();
            int index = 0;
            // index ends up equal to the list size when no item matches.
            while (it.hasNext() && it.next().getCount() != id) {
                index++;
            }
            ArrayList<PageRequest> value = this.secondaryItems.getValue();
            if (index == value.size()) {
                return;
            }
            PageRequest pageRequest = value.get(index);
            pageRequest.setNote(subtitle);
            // set puts back the same object, so the list is edited in place rather than copied.
            value.set(index, pageRequest);
            this.secondaryItems.postValue(value);
        }
    }

    /**
     * Rebuilds both lists only when flags are loaded and the playlist setting differs from the one
     * captured at the last build; other configuration changes do not trigger a rebuild here.
     * Before any build the recorded setting is false, so an enabled playlist triggers a build. Any
     * exception is printed and swallowed.
     */
    public void refreshIfChanged() {
        try {
            if (AppshellConfiguration.getInstance().getFuncBean() != null && AppshellConfiguration.getInstance().isPlaylistEnabled() != this.playlistEnabled) {
                buildItems();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
