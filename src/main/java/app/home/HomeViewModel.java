package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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
    private final int gridSpan;
    private MutableLiveData<ArrayList<PageRequest>> allItems;
    private boolean announcementEnabled;
    private MutableLiveData<ArrayList<PageRequest>> visibleItems;
    private MutableLiveData<ArrayList<PageRequest>> secondaryItems;
    private FeatureFlags userConfig;

    public HomeViewModel() {
        this.gridSpanLarge = 4;
        this.gridSpanSmall = 3;
        this.gridSpanWide = 5;
        // Phones get a span of 3 and tablets get 4.
        this.gridSpan = !AppshellConfiguration.getInstance().isTablet() ? 3 : 4;
    }

    /**
     * Needs allItems to be non-null, so run it only after buildItems has created it. A null list
     * value leaves both outputs empty.
     */
    private void splitItems() {
        ArrayList<PageRequest> value = this.allItems.getValue();
        if (this.visibleItems == null) {
            this.visibleItems = new MutableLiveData<>();
        }
        if (this.secondaryItems == null) {
            this.secondaryItems = new MutableLiveData<>();
        }
        // New lists are built on every split so observers receive fresh instances instead of the
        // ones they already hold.
        ArrayList<PageRequest> arrayList = new ArrayList<>();
        ArrayList<PageRequest> arrayList2 = new ArrayList<>();
        if (value != null) {
            for (Iterator<PageRequest> it = value.iterator(); it.hasNext(); ) {
                PageRequest next = it.next();
                // Unflagged items fill the primary list up to four entries; item 15 always goes there
                if (!next.isVisible() && arrayList.size() != 4 || next.getCount() == 15) {
                    arrayList.add(next);
                } else {
                    arrayList2.add(next);
                }
            }
        }
        this.visibleItems.setValue(arrayList);
        this.secondaryItems.setValue(arrayList2);
    }

    /**
     * Rebuilds the full shortcut list. The order of the adds below is the order the items appear
     * in: 17 first, then the conditional items, then 9, and 14 and 15 last.
     */
    private void buildItems() {
        // The existing LiveData is reused so observers stay attached when the list is rebuilt.
        if (this.allItems == null) {
            this.allItems = new MutableLiveData<>();
        }
        ArrayList<PageRequest> arrayList = new ArrayList<>();
        boolean isTablet = AppshellConfiguration.getInstance().isTablet();
        // getFuncBean() must be non-null here, because every userConfig check below dereferences
        // it.
        this.userConfig = AppshellConfiguration.getInstance().getFuncBean();
        arrayList.add(new PageRequest(17, 2131429878, AppContext.getContext().getString(2132020294), 0, false, 2, true));
        if (this.userConfig.isGroupsAvailable() && SecurePrefs.getInstance().getBoolean("SHOW_ANNOUNCEMENT")) {
            arrayList.add(new PageRequest(27, 2131429859, AppContext.getContext().getString(2132018349), 2131231151, false, 1, true));
        }
        if (AppshellConfiguration.getInstance().hasPremiumFeatures()) {
            arrayList.add(new PageRequest(2, 2131429863, AppContext.getContext().getString(2132018689), 2131231374, false, 1, false));
        }
        if (this.userConfig.isActivityStreamEnabled()) {
            arrayList.add(new PageRequest(1, 2131429857, AppContext.getContext().getString(2132019251), 2131231130, false, 1, false));
        }
        if (Boolean.parseBoolean(SecurePrefs.getInstance().getString("managerAccess"))) {
            arrayList.add(new PageRequest(3, 2131429873, AppContext.getContext().getString(2132019298), 2131231753, false, 1, false));
        }
        if (this.userConfig.isLearningAvailable()) {
            arrayList.add(new PageRequest(4, 2131429861, AppContext.getContext().getString(2132018500), 2131231227, false, 1, false));
        }
        String string = SecurePrefs.getInstance().getString("default_workspace_id");
        // A workspace id that is null, empty or the literal text "null" counts as no default
        // workspace.
        if (this.userConfig.isWorkspaceAvailable() && string != null && !string.isEmpty() && !string.equals("null")) {
            // An empty stored name or "Wiki" is replaced by the localized default and saved, so
            // later reads and the label below both see the replacement.
            if (SecurePrefs.getInstance().getString("default_workspace_name").equals("") || SecurePrefs.getInstance().getString("default_workspace_name").equals("Wiki")) {
                SecurePrefs.getInstance().putString("default_workspace_name", AppContext.getContext().getString(2132020354));
            }
            arrayList.add(new PageRequest(16, 2131429864, SecurePrefs.getInstance().getString("default_workspace_name"), 2131231381, false, 1, false));
        }
        if (this.userConfig.isRecommendationsOrPortalEnabled()) {
            arrayList.add(new PageRequest(23, 2131429885, AppContext.getContext().getString(2132020242), 2131231780, false, 1, false));
        }
        if (this.userConfig.isSkillsEnabled()) {
            arrayList.add(new PageRequest(24, 2131429884, AppContext.getContext().getString(2132020044), 2131231717, false, 1, false));
        }
        if (this.userConfig.isSocialEnabled() && !this.userConfig.isReducedPeopleSearchEnabled()) {
            arrayList.add(new PageRequest(5, 2131429876, AppContext.getContext().getString(2132019588), 2131231601, false, 1, false));
        }
        if (this.userConfig.isGroupsAvailable()) {
            arrayList.add(new PageRequest(6, 2131429866, AppContext.getContext().getString(2132018992), 2131231444, false, 1, false));
        }
        if (this.userConfig.isWorkspaceAvailable()) {
            arrayList.add(new PageRequest(7, 2131429888, AppContext.getContext().getString(2132020362), 2131231813, false, 1, false));
        }
        if (SecurePrefs.getInstance().getBoolean("FendaRio")) {
            arrayList.add(new PageRequest(30, 2131429868, AppContext.getContext().getString(2132018543), 2131231322, false, 1, true));
        }
        if (this.userConfig.isChannelAvailable()) {
            arrayList.add(new PageRequest(8, 2131429886, AppContext.getContext().getString(2132020307), 2131231796, false, 1, false));
        }
        if (SecurePrefs.getInstance().getBoolean("SABA_PULSE_BOOLEAN")) {
            arrayList.add(new PageRequest(29, 2131429880, AppContext.getContext().getString(2132019699), 2131231635, false, 1, true));
        }
        if (this.userConfig.isImpressionsAvailable()) {
            arrayList.add(new PageRequest(18, 2131429867, AppContext.getContext().getString(2132019035), 2131231471, false, 1, false));
        }
        if (this.userConfig.isNotesEnabled() && !AppshellConfiguration.getInstance().isGuestMode()) {
            arrayList.add(new PageRequest(20, 2131429887, AppContext.getContext().getString(2132020356), 2131231812, false, 1, false));
        }
        if (this.userConfig.isMeetingEnabled()) {
            arrayList.add(new PageRequest(25, 2131429870, AppContext.getContext().getString(2132020222), 2131231557, false, 1, false));
        }
        // The assignment records the toggle state used for this build; refreshIfChanged compares
        // against it to decide whether to rebuild.
        if (this.announcementEnabled = AppshellConfiguration.getInstance().isPlaylistEnabled()) {
            arrayList.add(new PageRequest(28, 2131429877, AppContext.getContext().getString(2132018144), 2131231613, false, 1, false));
        }
        if (this.userConfig.isCheckInsAvailable()) {
            arrayList.add(new PageRequest(22, 2131429862, AppContext.getContext().getString(2132019252), 2131231307, false, 1, false));
        }
        if (this.userConfig.isReviewsAvailable() && !AppshellConfiguration.getInstance().isGuestMode()) {
            arrayList.add(new PageRequest(19, 2131429882, AppContext.getContext().getString(2132019873), 2131231664, false, 1, false));
        }
        if (!SecurePrefs.getInstance().getBoolean("IS_RECRUITING_HIDE") && this.userConfig.isRecruitingEnabled() && !AppshellConfiguration.getInstance().isGuestMode()) {
            arrayList.add(new PageRequest(21, 2131429881, AppContext.getContext().getString(2132020225), 2131231656, false, 1, false));
        }
        arrayList.add(new PageRequest(9, 2131429871, AppContext.getContext().getString(2132019253), 2131231558, false, 1, false));
        if (this.userConfig.isLearningEnabled() && isTablet) {
            arrayList.add(new PageRequest(10, 2131429865, AppContext.getContext().getString(2132018747), 2131231391, false, 1, false));
        }
        boolean z = this.userConfig.isLearningEnabled() && SecurePrefs.getInstance().getBoolean("instructor");
        boolean z2 = SecurePrefs.getInstance().getBoolean("BENCHMARK_BOOLEAN");
        if (z) {
            arrayList.add(new PageRequest(11, 2131429868, AppContext.getContext().getString(2132018229), 2131231482, false, 1, false));
        }
        // This item is added on phones only, and only when the benchmark preference is set.
        if (!isTablet && z2) {
            arrayList.add(new PageRequest(12, 2131429860, AppContext.getContext().getString(2132018243), 2131231201, false, 1, false));
        }
        if (AppshellConfiguration.getInstance().isTablet()) {
            // On tablets, this item's last flag follows the current off-shift state.
            arrayList.add(new PageRequest(13, 2131429883, AppContext.getContext().getString(2132020000), 2131231704, false, 1, AppshellConfiguration.getInstance().isOffShiftOn()));
        }
        arrayList.add(new PageRequest(14, 2131429869, AppContext.getContext().getString(2132019186), 2131231508, false, 1, true));
        arrayList.add(new PageRequest(15, 2131429872, AppContext.getContext().getString(2132019265), 2131231507, false, 1, false));
        // setValue must run on the main thread. splitItems reads this value, so it has to come
        // after.
        this.allItems.setValue(arrayList);
        splitItems();
    }

    /**
     * Searches only the primary list. Returns false when that list has no value, and visibleItems
     * must already exist.
     */
    private boolean containsItem(int i) {
        if (this.visibleItems.getValue() != null) {
            Iterator<PageRequest> it = this.visibleItems.getValue().iterator();
            while (it.hasNext()) {
                if (it.next().getCount() == i) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first call creates the LiveData and builds every list. Later calls return the same
     * instance.
     */
    public LiveData<ArrayList<PageRequest>> getItems() {
        if (this.visibleItems == null) {
            this.visibleItems = new MutableLiveData<>();
            buildItems();
        }
        return this.visibleItems;
    }

    /**
     * The build is keyed on allItems, and buildItems also fills secondaryItems, so this never
     * returns null once allItems exists.
     */
    public LiveData<ArrayList<PageRequest>> getSecondaryItems() {
        if (this.allItems == null) {
            this.allItems = new MutableLiveData<>();
            buildItems();
        }
        return this.secondaryItems;
    }

    /**
     * When the toggle is on, returns true only if the caller's ids lack 28 and the primary list
     * has it. When the toggle is off, returns true only if the ids have 28 and the primary list
     * lacks it.
     */
    public boolean isToggleChanged(ArrayList<Integer> arrayList) {
        boolean z = false;
        if (AppshellConfiguration.getInstance().isPlaylistEnabled()) {
            if (!arrayList.contains(28) && containsItem(28)) {
                z = true;
            }
            return z;
        }
        if (arrayList.contains(28) && !containsItem(28)) {
            z = true;
        }
        return z;
    }

    /**
     * Sets the subtitle of the first secondary item whose id matches; null clears it. The list is
     * changed in place. postValue lets this be called from any thread.
     */
    public void updateItemName(int i, String str) {
        MutableLiveData<ArrayList<PageRequest>> mutableLiveData = this.secondaryItems;
        if (mutableLiveData != null) {
            Iterator<PageRequest> it = mutableLiveData.getValue().iterator();
            int i2 = 0;
            // i2 ends up equal to the list size when no item matches.
            while (it.hasNext() && it.next().getCount() != i) {
                i2++;
            }
            ArrayList<PageRequest> value = this.secondaryItems.getValue();
            // No matching id means nothing is changed.
            if (i2 == value.size()) {
                return;
            }
            PageRequest pageRequest = value.get(i2);
            pageRequest.setNote(str);
            value.set(i2, pageRequest);
            this.secondaryItems.postValue(value);
        }
    }

    /**
     * Rebuilds only when the toggle has flipped since the last build. Any exception is printed and
     * swallowed, and the previous lists stay in place.
     */
    public void refreshIfChanged() {
        try {
            if (AppshellConfiguration.getInstance().getFuncBean() != null && AppshellConfiguration.getInstance().isPlaylistEnabled() != this.announcementEnabled) {
                buildItems();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
