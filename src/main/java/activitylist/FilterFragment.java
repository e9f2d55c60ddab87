/*
 * A two-level filter panel for the activity list. The first level lists the categories (All,
 * options, tags and reports) and the second lists the choices inside one category. Level is chosen
 * from the arguments set by the two factory methods; onCreateView fills filterItems and hands that
 * same list to a FolderAdapter. The row listeners change the selection flags in place. The
 * clear-button click then turns the selected rows into a ",category:values" string and passes it
 * with the selected values to the activity list fragment from AppshellConfiguration. Both the back
 * button and the shared back-drop view close the panel.
 */
package activitylist;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import app.activitystream.ui.FolderAdapter;
import app.base.BaseFragment;
import app.model2.FeatureFlags;
import app.model2.FilterItem;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.ThemeUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public class FilterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle keys used by the two factories and read back in onCreateView.
     */
    private static String levelKey="FILTER_LEVEL";
    private static String firstFilterKey="SELECTED_FILTER_FIRST";
    private static String filterTypeKey="FILTER_TYPE";
    private static String secondFilterKey="SELECTED_FILTER_SECOND";

    private final String logTag = FilterFragment.class.getName().toUpperCase();
    private SPCActivity activity8;

    /**
     * Built once when the class loads. It holds the same value strings as the options list in
     * loadFilterOptions, including the groups entry only when both the social and groups flags are
     * on.
     */
    public static final ArrayList<String> levelFilters = new ArrayList<String>();
    /**
     * The value given to the "All" row at level 1, and the value the clear action sends as the
     * filter when that row is switched on.
     */
    public static final String currentUserKey = AppshellConfiguration.getInstance().getObjectTypeString(false);
    static {
        levelFilters.add("all");
        levelFilters.add("followers");
        levelFilters.add("sharedwithme");
        levelFilters.add("activityonactivity");

        if (AppshellConfiguration.getInstance().getFuncBean().isSocialEnabled()) {
            if (AppshellConfiguration.getInstance().getFuncBean().isGroupsAvailable())
                levelFilters.add("sharedwithmygroups");
        }
    }

    /**
     * Taken from the activity in onCreateView; the load methods and listeners read labels from it,
     * so they must run after that assignment.
     */
    private Resources resources;
    private String filterType;
    private FolderAdapter adapter;
    private ImageView clearButton;
    private ImageView backButton;
    private TextView titleView;
    /**
     * True for level-1 instances. It decides whether back pops the activity and whether onStop
     * restores the chrome or tab bar.
     */
    private boolean standalone;

    /**
     * The category the list was opened with. Preselection in loadFilterOptions happens only when
     * it equals the category being shown.
     */
    private String selectedFilter;
    /**
     * Copied into selectedFilter when the clear button fires. At level 2 it is the filter type; at
     * level 1 it is set by toggling the "All" row.
     */
    private String initialFilter;
    /**
     * The key written before the colon in the filter string sent by onClick, set by the load
     * methods and by the level-1 "All" row.
     */
    private String filterCategory;

    /**
     * Replaced, not refilled, by buildFilterItems, so the adapter must be built after loading or
     * it would show the discarded list.
     */
    private ArrayList<FilterItem> filterItems = new ArrayList<FilterItem>();
    /**
     * Tracks whether the "All" row is currently ticked, so singleSelectListener can untick it when
     * any other row changes.
     */
    private boolean allSelected = false;
    /**
     * Set when the level-1 "All" row is toggled. It makes the next clear action send only the
     * first selected value, unchanged, then resets.
     */
    private boolean singleSelect = false;

    /**
     * Lowercased values chosen at level 2. They come in from the arguments and are rebuilt by each
     * clear action.
     */
    private ArrayList<String> selectedValues = new ArrayList<String>();


    /**
     * Used by the back-drop view outside the popup, so tapping beside the panel closes it like the
     * back key.
     */
    private void onBackClick(View view){
        getActivity().onBackPressed();
    }

    /**
     * Level-1 entry point: standalone, with only the level and the currently applied category in
     * the arguments.
     */
    public static FilterFragment newInstance(int level, String selectedFilterFirst){
        FilterFragment fragment = new FilterFragment();
        fragment.setStandalone(true);
        Bundle args = new Bundle();
        args.putInt(levelKey, level);
        args.putString(firstFilterKey, selectedFilterFirst);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Level-2 entry point: embedded, also carrying the category to show and the values already
     * applied to it.
     */
    public static FilterFragment newInstanceWithFilters(int level, String filterType, String selectedFilterFirst, ArrayList<String> selectedFilterSecond){
        FilterFragment fragment = new FilterFragment();
        fragment.setStandalone(false);
        Bundle args = new Bundle();
        args.putInt(levelKey, level);
        args.putString(firstFilterKey, selectedFilterFirst);
        args.putStringArrayList(secondFilterKey,selectedFilterSecond);
        args.putString(filterTypeKey,filterType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pairs labels with values in order and ticks rows whose value matches alreadySelected,
     * ignoring case. Returns null when the two arrays differ in length.
     */
    private ArrayList<FilterItem> buildFilterItems(String[] a, String[] v, ArrayList<String> alreadySelected)
    {
        if (a.length != v.length) return null;

        ArrayList<FilterItem> items = new ArrayList<FilterItem>();
        int alreadySelectedCount = 0;
        for (int i = 0; i < a.length; i++)
        {
            FilterItem item = new FilterItem();
            item.setLabel(a[i]);
            item.setValue(v[i]);
            items.add(item);
            // Matching walks alreadySelected with one cursor that moves only on a hit, so it must
            // follow the order of v. With v = [key, "My views", "Tags", "Resources"] and
            // alreadySelected = ["My views", "Tags", "Resources"], row 0 misses and rows 1 to 3
            // are ticked; a list out of order would leave later rows unticked.
            if(alreadySelectedCount < alreadySelected.size() && v[i].equalsIgnoreCase(alreadySelected.get(alreadySelectedCount))){
                // A preselected row labelled "All" also sets allSelected, so the first tap on
                // another row will untick it.
                if(a[i].equalsIgnoreCase(resources.getString(R.string.all))){
                    allSelected = true;
                }
                item.setSelected(true);
                alreadySelectedCount++;
            }
        }

        return items;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On tablets the activity chrome stays hidden while the panel is visible; onStop puts it
        // back for standalone instances.
        if(AppshellConfiguration.getInstance().isTablet() && getActivity() instanceof SPCActivity) {
            ((SPCActivity)getActivity()).hideChrome();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the standalone panel restores the screen: it shows the chrome again on tablets and
        // hides the tab layout container on phones.
        if(standalone && getActivity() != null) {
            if(AppshellConfiguration.getInstance().isTablet()){
                if(getActivity() instanceof SPCActivity) {
                    ((SPCActivity)getActivity()).showChrome();
                }
            }
            else {
                getActivity().findViewById(R.id.tab_layout_container).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tints the toolbar background, title and both toolbar icons from the theme colours after
        // the layout exists.
        view.findViewById(R.id.toolbar_container).setBackgroundTintList(ThemeUtil.primaryTint);
        ((TextView)view.findViewById(R.id.toolbar_title)).setTextColor(ThemeUtil.secondaryColor);
        ImageViewCompat.setImageTintList(((ImageView)view.findViewById(R.id.toolbar_back_button)), ThemeUtil.secondaryTint);
        ImageViewCompat.setImageTintList(((ImageView)view.findViewById(R.id.toolbar_clear_button)), ThemeUtil.secondaryTint);

    }

    /**
     * Level-1 handler. The "All" row toggles in place and sets up a current-user filter; any other
     * row asks the activity list fragment to show that row's category.
     */
    private AdapterView.OnItemClickListener multiSelectListener = new AdapterView.OnItemClickListener() {
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        FilterItem item = filterItems.get(position);
        LogUtil.logLong(logTag, item.getValue());
        // Turning "All" on makes the clear button visible and sets the category to objecttype with
        // the current-user key. Turning it off blanks both and hides the button.
        if (item.getLabel().equals(resources.getString(R.string.all))) {
            if (!item.isSelected()) {
                filterCategory="objecttype";
                clearButton.setVisibility(View.VISIBLE);
                initialFilter=currentUserKey;
            } else {
                filterCategory="";
                clearButton.setVisibility(View.GONE);
                initialFilter="";
            }
            item.setSelected(! item.isSelected());
            adapter.notifyDataSetChanged();
            // Set on either toggle, so the next clear action takes the single-value path.
            singleSelect = true;
        } else {
            // The row value ("My views", "Tags" or "Resources") is passed on as the category for
            // the next level.
            AppshellConfiguration.getInstance().getActivityListFragment().showFilterFragment(filterItems.get(position).getValue());
        }
    }
    };

    /**
     * Level-2 handler. Despite its name it toggles rows independently and keeps the "All" row in
     * step with the others.
     */
    private AdapterView.OnItemClickListener singleSelectListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView parent, View v, int position, long id) {
            LogUtil.logLong(logTag, filterItems.get(position).getValue());
            if (filterItems.get(position).getLabel().equals(resources.getString(R.string.all))) {
                // Tapping "All" flips every row, itself included, to the new state.
                allSelected = !allSelected;
                for(FilterItem item : filterItems) {
                    item.setSelected(allSelected);
                }
                clearButton.setVisibility(View.VISIBLE);
            } else{
                // Any individual change first unticks the "All" row if it was on, so "All" never
                // stays ticked beside a cleared row.
                if(allSelected){
                    for(FilterItem allElem : filterItems) {
                        if(allElem.getLabel().equals(resources.getString(R.string.all))){
                            allElem.setSelected(false);
                            break;
                        }
                    }
                    allSelected=false;
                }
                FilterItem item = filterItems.get(position);
                item.setSelected(!item.isSelected());
            }
            // Recounts ticked non-"All" rows to show or hide the clear button and to re-tick "All"
            // when every other row is on.
            if(! allSelected) {
                FilterItem toSelectAllElement=null;
                int count = 0;
                for (FilterItem eachItem : filterItems) {
                    if(eachItem.getLabel().equals(resources.getString(R.string.all))) {
                        toSelectAllElement = eachItem;
                    }
                    else if (eachItem.isSelected()) {
                        count++;
                    }
                }
                if(count == 0){
                    clearButton.setVisibility(View.GONE);
                } else{
                    clearButton.setVisibility(View.VISIBLE);
                }
                // With rows [All, A, B], ticking A then B gives count 2 = 3 - 1, so "All" is
                // ticked and allSelected becomes true.
                if (count == filterItems.size() - 1) {
                    if(toSelectAllElement != null) {
                        toSelectAllElement.setSelected(true);
                        allSelected = true;
                    }
                }
                }
                adapter.notifyDataSetChanged();
            }
    };

    /**
     * Builds the level-1 rows: localized labels over the fixed category values, with the "All" row
     * first.
     */
    public void loadDefaultFilters(){
        String[] a = new String[]{resources.getString(R.string.all),resources.getString(R.string.lbl_options),resources.getString(R.string.Tags),resources.getString(R.string.Reports)};
        String[] v = new String[]{currentUserKey, "My views", "Tags", "Resources"};
        filterItems.clear();
        ArrayList<String> alreadySelected=new ArrayList<String>();
        // "All" starts ticked only when the applied category is the current-user key; the other
        // three category rows are always preselected.
        if(selectedFilter.equals(currentUserKey)){
            alreadySelected.add(selectedFilter);
        }
        // These follow the order of v, as the single-cursor matching in buildFilterItems requires.
        alreadySelected.add("My views");
        alreadySelected.add("Tags");
        alreadySelected.add("Resources");
        // May return null if the arrays ever differ in length; that case is only logged.
        filterItems = buildFilterItems(a, v, alreadySelected);
        if (filterItems == null)
            LogUtil.logLong(logTag, "All filter array and values array should be of same size");

        backButton.setVisibility(View.VISIBLE);
        titleView.setText(resources.getString(R.string.Filters));
    }

    /**
     * Builds the level-2 rows for one category, sets filterCategory and the title, and starts with
     * the clear button hidden.
     */
    public void loadFilterOptions(String filter){
        clearButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);

        String[] a = null;
        String[] v = null;

        if(filter.equals("Resources")){
            LinkedHashMap<String, String> map = buildTypeFilterMap();

            // PRIMARY strength compares only base letters, so case and accent differences do not
            // change the sort order of the type labels.
            Collator collator = Collator.getInstance(AppshellConfiguration.getInstance().getLocale());
            collator.setStrength(Collator.PRIMARY);

            ArrayList<String> listKeys = new ArrayList<String>(map.keySet());

            // After Building filter map
            // it needs to sort other than ALL
            String allElement = listKeys.get(0);
            // The "All" label was inserted first and LinkedHashMap keeps insertion order, so index
            // 0 is it; it is lifted out, the rest sorted, then put back at the top.
            listKeys.remove(0);
            Collections.sort(listKeys, collator);
            listKeys.add(0, allElement);

            // Values are looked up by label after sorting, so each value stays paired with its
            // label.
            a = listKeys.toArray(new String[0]);
            v = new String[a.length];
            int vIndex = 0;
            for (String key : listKeys) {
                v[vIndex++] = map.get(key);
            }

            filterCategory = "objecttype";
            titleView.setText(resources.getString(R.string.Reports));
        } else if(filter.equals("My views")){
            ArrayList<String> aList = new ArrayList<String>();
            ArrayList<String> vList = new ArrayList<String>();

            aList.add( resources.getString(R.string.all));
            vList.add("all");

            aList.add(resources.getString(R.string.Followers));
            vList.add("followers");

            aList.add(resources.getString(R.string.Shared_with_me));
            vList.add("sharedwithme");

            aList.add(resources.getString(R.string.activity_on_activity));
            vList.add("activityonactivity");

            if (AppshellConfiguration.getInstance().getFuncBean().isSocialEnabled()) {
                if (AppshellConfiguration.getInstance().getFuncBean().isGroupsAvailable()) {
                    aList.add(resources.getString(R.string.Shared_with_my_groups));
                    vList.add("sharedwithmygroups");
                }
            }

            a = aList.toArray(new String[0]);
            v = vList.toArray(new String[0]);

            filterCategory = "filter";
            titleView.setText(resources.getString(R.string.lbl_options));
        } else if(filter.equals("Tags")){
            // Labels and values come from two separate configuration arrays; they must be the same
            // length or buildFilterItems returns null.
            a = AppshellConfiguration.getInstance().getSupportedLocales();
            v = AppshellConfiguration.getInstance().getSupportedWebLocales();

            filterCategory ="tag";
            titleView.setText(resources.getString(R.string.Tags));
        }
        filterItems.clear();
        // Earlier choices are ticked only when this is the category currently applied; another
        // category opens with nothing ticked.
        if(filter.equals(selectedFilter)) {
            if(selectedValues.size()>0){
                clearButton.setVisibility(View.VISIBLE);
            }
          filterItems = buildFilterItems(a, v, selectedValues);
        } else{
          filterItems = buildFilterItems(a, v, new ArrayList<String>());
        }


    }

    /**
     * Maps localized labels to object-type codes, adding each type only when its feature flags
     * allow it.
     */
    private LinkedHashMap<String, String> buildTypeFilterMap(){
        FeatureFlags featureFlags = AppshellConfiguration.getInstance().getFuncBean();
        LinkedHashMap<String,String> temp = new LinkedHashMap<String,String>();
        // Always first, which loadFilterOptions relies on when it keeps "All" at the top.
        temp.put(resources.getString(R.string.all), "ALL");
        if(featureFlags.isBlogAvailable()){
            temp.put(resources.getString(R.string.blog), "BLOGPOST");
        }
        if(featureFlags.isSocialEnabled() && featureFlags.isConferenceAvailable()) {
            temp.put(resources.getString(R.string.conference), "EVENT");
        }
        if(featureFlags.isDiscussionForumAvailable()) {
            temp.put(resources.getString(R.string.discussion), "DISCUSSION");
        }
        if(featureFlags.isSocialEnabled()) {
            temp.put(resources.getString(R.string.file), "FILE");
        }
        if(featureFlags.isGroupsAvailable()) {
            temp.put(resources.getString(R.string.group), "GROUP");
        }
        if(featureFlags.isIdeasAvailable()) {
            temp.put(resources.getString(R.string.idea), "IDEA");
        }
        if(featureFlags.isImpressionsAvailable()) {
            temp.put(resources.getString(R.string.impression), "BADGE");
        }
        if(featureFlags.isIssuesAvailable()) {
            temp.put(resources.getString(R.string.issue), "ISSUE");
        }
        if(featureFlags.isSocialEnabled()) {
            temp.put(resources.getString(R.string.link), "URL");
        }
        if(featureFlags.isWorkspaceAvailable()) {
            temp.put(resources.getString(R.string.page), "PAGE");
        }
        if(featureFlags.isSocialEnabled()) {
            temp.put(resources.getString(R.string.person), "PERSON");
        }
        if(featureFlags.isStarsAvailable()) {
            temp.put(resources.getString(R.string.rock_star), "ROCKSTAR");
        }
        // Unlike the other social-gated entries, video is added when either flag is on.
        if(featureFlags.isSocialEnabled() || featureFlags.isSocialVideosAvailable()) {
            temp.put(resources.getString(R.string.video), "VIDEOCONTENT");
        }
        if(featureFlags.isSocialEnabled() && featureFlags.isChannelAvailable()) {
            temp.put(resources.getString(R.string.channel), "CHANNEL");
        }
        if(featureFlags.isMeetingEnabled()) {
            temp.put(resources.getString(R.string.centra_Meeting), "CENTRAEVENT");
        }
        if(featureFlags.isMicroLearningEnabled()){
            temp.put(resources.getString(R.string.tag), "TAG");
        }
        return temp;
    }

    public void setStandalone(boolean standalone){
        this.standalone = standalone;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
        case R.id.toolbar_back_button:
            // Standalone instances call onBackPressed on getActivity(). Embedded ones hide both toolbar
            // buttons and ask the filter host to close the options panel.
            if(standalone){
                getActivity().onBackPressed();
            } else{
                clearButton.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                AppshellConfiguration.getInstance().getActivityListFragment().goBack();
            }
            break;
        case R.id.toolbar_clear_button:

            // Applies the current selection: the category becomes initialFilter and selectedValues
            // is rebuilt from the ticked rows.
            selectedFilter=initialFilter;
            selectedValues.clear();
            String selectedFilterValues = "";
            for (FilterItem eachItem : filterItems) {
                if(eachItem != null && eachItem.isSelected()) {
                    if(eachItem.getValue() == null) continue;
                    String item=eachItem.getValue();
                    // After a level-1 "All" toggle, only the first ticked row's value is sent, not
                    // lowercased, without a trailing hyphen and without being added to
                    // selectedValues.
                    if(singleSelect){
                        selectedFilterValues = item;
                        singleSelect =false;
                        break;
                    }
                    // Otherwise each ticked value is lowercased and joined with a trailing hyphen.
                    item=item.toLowerCase();
                    selectedValues.add(item);
                    selectedFilterValues += item + "-";
                }
            }
            // For category objecttype with BLOGPOST and FILE ticked, the filter text is
            // ",objecttype:blogpost-file-".
            AppshellConfiguration.getInstance().getActivityListFragment().onFilterChanged("," + filterCategory + ":" + selectedFilterValues, selectedFilter, selectedValues);
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Hides the tablet chrome as early as view creation as well as in onResume.
        if(AppshellConfiguration.getInstance().isTablet() && getActivity() instanceof SPCActivity) {
            ((SPCActivity) getActivity()).hideChrome();
        }
        activity8 = AppshellConfiguration.getInstance().getSpcActivity();
        resources = activity8.getResources();
        int level;

        Bundle args = getArguments();
        // Arguments are required: both factories set them, and the level picks the branch in the
        // switch below.
        level =args.getInt(levelKey);
        View layout;
        View view = inflater.inflate(R.layout.filter_fragment_layout, container,false);
        // On phones the panel is a side popup, half the screen width for the XLarge size class and
        // 60% otherwise; a 1080-pixel screen gives 648.
        if(!AppshellConfiguration.getInstance().isTablet()) {
            int width;
            if(AppshellConfiguration.getInstance().getScreenSizeClass().equals("androidXLarge")){
                width = (int) (AppshellConfiguration.getInstance().getScreenWidth()*0.5);
            } else{
                width = (int) (AppshellConfiguration.getInstance().getScreenWidth()*0.6);
            }
            layout = view.findViewById(R.id.popup_layout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(params);

            View backLayout = view.findViewById(R.id.popup_dummy_view);
            // The rest of the screen beside the popup acts as a tap-to-close area.
            backLayout.setOnClickListener(v -> onBackClick(v));
        }

        clearButton = view.findViewById(R.id.toolbar_clear_button);
        backButton = view.findViewById(R.id.toolbar_back_button);
        titleView = view.findViewById(R.id.toolbar_title);

        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        AdapterView.OnItemClickListener listener = null;

        // Level 1 loads categories with the category-opening listener; level 2 loads one
        // category's options with the toggle listener. Any other level leaves the list without a
        // click listener.
        switch (level){
            case 1:
                selectedFilter=args.getString(firstFilterKey);
                loadDefaultFilters();
                listener = multiSelectListener;

                View filterLayout = view.findViewById(R.id.popup_dummy_view);
                filterLayout.setBackgroundColor(AppContext.getContext().getColor(R.color.background_color_1));
                break;
            case 2:
                filterType = args.getString(filterTypeKey);
                // Level 2 always applies its own category, so the clear action's initialFilter is
                // the type shown.
                initialFilter = filterType;
                selectedFilter = args.getString(firstFilterKey);
                selectedValues = args.getStringArrayList(secondFilterKey);
                loadFilterOptions(filterType);
                listener = singleSelectListener;

                 filterLayout= view.findViewById(R.id.popup_dummy_view);
                filterLayout.setBackgroundColor(Color.TRANSPARENT);
                break;

        }

        // Built after the switch because the load methods replace filterItems; filterType stays
        // null at level 1.
        ListView list = view.findViewById(R.id.list);
        adapter = new FolderAdapter(activity8, R.layout.activity_folder_list_item, filterItems, standalone);
        adapter.setFilter(filterType);
        list.setAdapter(adapter);

        if(listener != null) {
            list.setOnItemClickListener(listener);
        }
        return view;
    }
}
