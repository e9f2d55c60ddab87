/*
 * Shows one group's page: a header with title, rating, owner, description, logo and member type,
 * the join, leave and invite buttons, and a paged activity feed with pull-to-refresh. The group's
 * JSON comes from the fragment arguments in onCreate. On first creation, onActivityCreated sets up
 * the views and sends a group-details request and a first-page feed request. Their parsers report
 * back through handleMessage, which moves each reply onto the UI thread. Details rebind the
 * header, feed pages replace or extend the items list the adapter shows, and an empty reply shows
 * the empty view. Scrolling to the end asks for the next page using the cursor and fetch time of
 * the last reply, while a swipe starts again from page 0.
 */
package app.groups.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.AddGroupMemberRequest;
import app.api.GroupActivityRequest;
import app.api.GroupDetailsRequest;
import app.api.LeaveGroupRequest;
import app.api.PostJoinPrivateGroupRequest;
import app.api.VideoSessionTokenRequest;

import app.activitystream.ui.ActivityListAdapter;
import app.base.BaseFragment;
import app.json2.JsonParser;
import app.model2.FeatureFlags;
import app.model2.GroupRatingStats;
import app.model2.JobFolder;
import app.model2.JobPosting;
import app.model2.Job;
import app.model2.LearningItemBean;
import app.model2.MediaTrack;
import app.model2.SearchResults2;
import app.response.ActivityFeedParser;
import app.response.GroupDetailParser;
import app.response.VideoPlayerParser;

import activitylist.ActivityDetailsFragment;
import announcements.AnnouncementsFragment;
import profile.ProfileFragment;
import groupinfo.InfoFragment;

import com.garrinix.R;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.screens.share.ShareActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.CircleImageView;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends BaseFragment implements
        View.OnClickListener,
        ActivityListAdapter.OnItemClickListener, ActivityListAdapter.OnFeedActionListener {

    /**
     * Group being shown. It is parsed from the "groups_bean" argument in onCreate and replaced by
     * the details reply in onGroupLoaded, so after that reply every reader sees the server's copy.
     */
    private JobPosting groupBean;

    private RecyclerView recyclerView;
    private ActivityListAdapter adapter;
    /**
     * Backing list handed to the adapter in setupViews. It is cleared for page 0 and appended to
     * for later pages, so each change must be followed by notifyDataSetChanged.
     */
    private List<JobFolder> items = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /** The tab toggles keep the stock look when set; otherwise a custom theme tints them. */
    private boolean useDefaultTheme;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Last feed reply. Its cursor, fetch time and has-more flag drive the next-page request. While
     * it is null, a swipe only shows the spinner and sends nothing.
     */
    private SearchResults2 feedBean;
    /**
     * Zero-based index of the most recently requested page. Page 0 means the next reply replaces
     * the list; a higher page means the reply is appended.
     */
    private int page = 0;
    /** True while a next-page request is waiting for its reply. */
    private boolean loadingMore = false;
    private TextView emptyView;
    /**
     * Suffix added to every feed filter. It begins with a comma and is built once in
     * onActivityCreated.
     */
    private String queryParams;
    private View rootView;
    private Button joinButton, leaveButton, inviteButton;
    /**
     * Taken from groupBean.isRemote() in onCreate. It is one of the three conditions, with
     * published and saved, that allow the discussion bar and the tablet menu.
     */
    private boolean isOwner = false;
    /**
     * Set in onDestroyView. When the retained view comes back from the back stack,
     * onActivityCreated then skips the setup and the reload.
     */
    private boolean initialized = false;

    /**
     * Pull-to-refresh handler. It resets page to 0 so the reply replaces the list, and
     * onActivityResult also calls it after the share screen returns.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 0;
            // Posting defers setRefreshing to the view's message queue instead of calling it
            // inside the refresh callback.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    showRefreshing();
                }
            });
            // A request is sent only once a first feed reply exists; it uses the same ten-entry
            // first-page filter as onActivityCreated.
            if (feedBean != null) {
                String filter = "limit:10," + queryParams;
                new GroupActivityRequest(groupBean.getId(), filter, new ActivityFeedParser(GroupFragment.this));
            }
        }

        private void showRefreshing() {
            swipeRefresh.setRefreshing(true);
        }
    };

    /**
     * Fills the header from groupBean after the details reply, then chooses which action button
     * and which panes are visible. It expects setupViews or resetViews to have already looked up
     * and hidden the three action buttons.
     */
    private void bindHeader() {
        GroupRatingStats compensation = groupBean.getCompensation();
        RatingBar ratingbar = rootView.findViewById(R.id.ratingBar);
        ratingbar.setRating(compensation.getAverageRating());
        // The rating bar is kept or removed from the layout depending on the rating feature flag;
        // the rating value is set either way.
        ratingbar.setVisibility(AppshellConfiguration.getInstance().getFuncBean().isRatingEnabled() ? View.VISIBLE : View.GONE);
        ratingbar.setProgressTintList(ThemeUtil.primaryTint);
        TextView title = rootView.findViewById(R.id.tvName);
        title.setText(groupBean.getTitle());
        TextView owner = rootView.findViewById(R.id.tvOwner);
        owner.setText(groupBean.getStatus());
        // The owner line is tappable only when the status text exists; a tap opens the profile for
        // groupBean.getLevel().
        if (groupBean.getStatus() != null)
            owner.setOnClickListener(view -> onOwnerClicked(view));
        TextView description = rootView.findViewById(R.id.tvDetails);
        description.setVisibility(View.GONE);
        ImageButton btnCollapse = rootView.findViewById(R.id.bt_expand);
        btnCollapse.setVisibility(View.GONE);
        // The description stays hidden until the arrow is tapped. The arrow appears only when the
        // HTML text is non-null and non-empty, and it starts in the collapsed, right-pointing
        // state.
        if (groupBean.getLocation() != null && !groupBean.getLocation().equals("")) {
            btnCollapse.setImageResource(R.drawable.ic_arrow_right);
            btnCollapse.setImageTintList(ThemeUtil.primaryTint);
            btnCollapse.setVisibility(View.VISIBLE);
            description.setText(Html.fromHtml(groupBean.getLocation()));
            description.setMovementMethod(new ScrollingMovementMethod());
            btnCollapse.setOnClickListener(view -> toggleDescription(description, btnCollapse, view));
        }
        TextView members = rootView.findViewById(R.id.tvMembers);
        // getDepartment() must be non-null here. "PUBLIC" in any letter case selects the public
        // label, and every other value shows the members label.
        if (groupBean.getDepartment().equalsIgnoreCase("PUBLIC")) {
            members.setText(getString(R.string.md_public));
        } else
            members.setText(getString(R.string.text_members));
        CircleImageView imgLogo = rootView.findViewById(R.id.groupLogo);
        String avatarUrl = groupBean.getSummary();
        // Only values containing "http" are loaded as remote images, with the bundled group icon
        // as fallback; anything else shows the bundled icon directly.
        if (avatarUrl != null && avatarUrl.contains("http"))
            AppshellConfiguration.getInstance().loadImageOptional(imgLogo, avatarUrl,
                    R.drawable.ic_gp_group, 25, false);
        else
            imgLogo.setImageResource(R.drawable.ic_gp_group);

        // True unless a flag object exists and has social turned off, so a null flag object counts
        // as enabled.
        boolean isModuleEnabled = !((AppshellConfiguration.getInstance().getFuncBean() != null
                && !AppshellConfiguration.getInstance().getFuncBean().isSocialEnabled()));
        // The discussion bar appears when the group is published, owned or saved, and the social
        // module is enabled.
        updateJoinState((groupBean.isPublished() || isOwner || groupBean.isSaved()) && isModuleEnabled);
        Button more = rootView.findViewById(R.id.btnMore);
        if (more != null) {
            ThemeUtil.applyAccentTextStyle(more);
            more.setVisibility(View.GONE);
        }
        // The chain picks at most one action: urgent shows join, internal shows invite, and
        // published shows leave on phones or the details button on tablets. Any other group shows
        // only the details button.
        if (groupBean.isUrgent()) {
            joinButton.setVisibility(View.VISIBLE);
        } else if (groupBean.isInternal()) {
            inviteButton.setVisibility(View.VISIBLE);
        } else if (groupBean.isPublished()) {
            if (!AppshellConfiguration.getInstance().isTablet())
                leaveButton.setVisibility(View.VISIBLE);
            else if (more != null)
                more.setVisibility(View.VISIBLE);
        } else {
            if (more != null)
                more.setVisibility(View.VISIBLE);
        }
        // Bookmarked groups get the second pane with the announcements fragment, and on tablets
        // its tab as well. Otherwise, on tablets the feed toggle takes the full width and the
        // second tab is hidden, and on phones the feed pane fills the screen and the second pane
        // is hidden.
        if (groupBean != null && groupBean.isBookmarked()) {
            if (AppshellConfiguration.getInstance().isTablet())
                rootView.findViewById(R.id.tbSpace).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.groupspaceEvents).setVisibility(View.VISIBLE);
            AnnouncementsFragment announcementsFragment = AnnouncementsFragment.newInstance(groupBean.getId());
            FragmentUtils.replaceFragment(R.id.groupspaceEvents, getActivity().getSupportFragmentManager(), announcementsFragment);
        } else {
            if (AppshellConfiguration.getInstance().isTablet()) {
                ToggleButton tbActivity = rootView.findViewById(R.id.tbActivity);
                tbActivity.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rootView.findViewById(R.id.tbSpace).setVisibility(View.GONE);
            } else {
                LinearLayout llHome = rootView.findViewById(R.id.groupHomePage);
                llHome.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                rootView.findViewById(R.id.groupspaceEvents).setVisibility(View.GONE);
            }
        }
        // Rebuilds the options menu so onCreateOptionsMenu checks its conditions again against the
        // refreshed groupBean.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Pauses web playback and hides the discussion bar, then replaces this fragment with the
     * profile for the given id, keeping a back-stack entry. The MediaTrack only carries the
     * identifier through unchanged.
     */
    private void openProfile(String type) {
        AppshellConfiguration.getInstance().pauseWebView();
        updateJoinState(false);
        MediaTrack mediaTrack = new MediaTrack();
        mediaTrack.setIdentifier(type);
        ProfileFragment profileFragment = ProfileFragment.create(mediaTrack.getIdentifier());
        FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), profileFragment);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Replies that arrive after the fragment has left its activity are dropped.
        if (getActivity() == null) {
            return true;
        }
        // Parser replies may come from a background thread, so each case forwards the work to
        // runOnUiThread. Every code, including unknown ones, is reported as handled.
        switch (message.arg1) {
            // activity feed page
            case 183:
                getActivity().runOnUiThread(() -> onFeedLoaded(message));
                return true;
            // single activity update
            case 161:
                getActivity().runOnUiThread(() -> onActivityUpdated(message));
                return true;
            // group details
            case 2:
                getActivity().runOnUiThread(() -> onGroupLoaded(message));
                return true;
            // no records
            case 9:
                getActivity().runOnUiThread(() -> showEmptyState());
                return true;
        }

        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String text = AppContext.get().getString(R.string.loading);
        showSnackbarMessage(text, true);
        if (initialized == false) {

            FeatureFlags featureFlags = AppshellConfiguration.getInstance().getFuncBean();
            queryParams = "," + AppshellConfiguration.getInstance().getObjectTypeString(true);
            // With the activity stream turned off, resetViews builds a header-only layout and no
            // feed request is sent.
            if (featureFlags.isActivityStreamEnabled() == false) {
                resetViews(featureFlags);
                return;
            }
            boolean socialEnabled = featureFlags.isSocialEnabled();
            // Same rule as bindHeader: owner, published or saved, and social enabled. Here,
            // though, the flag object is dereferenced directly.
            boolean show = (!(!isOwner && groupBean.isPublished() == false && !groupBean.isSaved())) && socialEnabled;
            updateJoinState(show);

            if (AppshellConfiguration.getInstance().isTablet()) {
                rootView.findViewById(R.id.tabs).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.selectPanel).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.rightPaneBack).setVisibility(View.VISIBLE);
            }
            // The list is cleared before setupViews so the new adapter starts empty.
            items.clear();
            setupViews();
            page = 0;
            // This progress indicator is dismissed in onGroupLoaded once the details reply
            // arrives.
            activity.showProgress(getString(R.string.feeds_loading));
            // Both requests are sent together and their replies are handled independently, so the
            // feed may fill in before or after the header.
            new GroupDetailsRequest(groupBean.getId(), new GroupDetailParser(this));
            String filter = "limit:10," + queryParams;
            new GroupActivityRequest(groupBean.getId(), filter, new ActivityFeedParser(this));
        }
    }

    /**
     * Layout for when the activity stream is off. It blanks the header, hides the feed pane, wires
     * the action buttons and requests only the group details, so bindHeader fills the header in
     * later.
     */
    private void resetViews(FeatureFlags featureFlags) {
        boolean show = (!((featureFlags != null && !featureFlags.isSocialEnabled())));
        updateJoinState((isOwner || groupBean.isPublished() || groupBean.isSaved()) && show);
        LinearLayout more = rootView.findViewById(R.id.groupspaceEvents);
        if (AppshellConfiguration.getInstance().isTablet()) {
            rootView.findViewById(R.id.tabs).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.selectPanel).setVisibility(View.GONE);
            rootView.findViewById(R.id.rightPaneBack).setVisibility(View.VISIBLE);
            more.setVisibility(View.VISIBLE);
        } else {
            // On phones, the second pane gets weight 1 so it takes the space the hidden feed pane
            // leaves.
            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) more.getLayoutParams();
            layout.weight = 1;
            more.setLayoutParams(layout);
        }
        items.clear();
        recyclerView = rootView.findViewById(R.id.list);
        LinearLayout rightPane = rootView.findViewById(R.id.groupHomePage);
        rightPane.setVisibility(View.GONE);

        RatingBar ratingbar = rootView.findViewById(R.id.ratingBar);
        ratingbar.setProgressTintList(ThemeUtil.primaryTint);
        ratingbar.setRating(0f);
        TextView joined = rootView.findViewById(R.id.tvName);
        joined.setText("");
        joined = rootView.findViewById(R.id.tvOwner);
        joined.setText("");
        joined = rootView.findViewById(R.id.tvDetails);
        joined.setText("");
        joined = rootView.findViewById(R.id.tvMembers);
        joined.setText("");
        CircleImageView circleImageView = rootView.findViewById(R.id.groupLogo);
        // Resource id 0 clears the logo until bindHeader sets it.
        circleImageView.setImageResource(0);
        Button more1 = rootView.findViewById(R.id.btnMore);
        if (more1 != null) {
            ThemeUtil.applyAccentTextStyle(more1);
            more1.setOnClickListener(this);
        }
        leaveButton = rootView.findViewById(R.id.btnLeave);
        ThemeUtil.applyAccentTextStyle(leaveButton);
        joinButton = rootView.findViewById(R.id.btnJoinOnline);
        ThemeUtil.applyAccentTextStyle(joinButton);
        inviteButton = rootView.findViewById(R.id.btnInviteMembers);
        ThemeUtil.applyAccentTextStyle(inviteButton);
        joinButton.setVisibility(View.GONE);
        leaveButton.setVisibility(View.GONE);
        inviteButton.setVisibility(View.GONE);
        joinButton.setOnClickListener(this);
        leaveButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
        page = 0;
        new GroupDetailsRequest(groupBean.getId(), new GroupDetailParser(this));
        // On phones, the info fragment replaces whatever the right pane held before.
        if (!AppshellConfiguration.getInstance().isTablet()) {
            ((LinearLayout) rootView.findViewById(R.id.rightPane)).removeAllViews();
            InfoFragment fragment = InfoFragment.newInstance(groupBean.toString());
            FragmentUtils.replaceFragment(R.id.rightPane, getActivity().getSupportFragmentManager(), fragment);
        }
    }

    /**
     * Places the refresh indicator at the given fraction of the screen height, centered horizontally.
     */
    private void layoutHeaderAt(View header, String fraction, SwipeRefreshLayout ref) {
        // fraction is read as a fraction of the screen height. For example, "0.25" with a 1920 px screen
        // puts the top at 480.
        float offset = Float.parseFloat(fraction);
        int top = (int) (offset * activity.getScreenHeight());
        int refWidth = ref.getMeasuredWidth();
        int headerWidth = header.getMeasuredWidth();
        int headerHeight = header.getMeasuredHeight();
        // The header is centred on the width of ref. For example, with ref 1080 px wide and a
        // header 200 px wide, it spans x from 440 to 640.
        header.layout(refWidth / 2 - headerWidth / 2, top, refWidth / 2 + headerWidth / 2, top + headerHeight);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, as set by newInstance. If parsing throws, the stack trace is printed
        // and groupBean keeps its previous value.
        String data = getArguments().getString("groups_bean");
        if (data != null) {
            try {
                groupBean = JsonParser.getMoshi().adapter(JobPosting.class).nullSafe().fromJson(data);
                isOwner = groupBean.isRemote();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The options menu is requested only on tablets.
        if (AppshellConfiguration.getInstance().isTablet())
            setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The share menu appears on tablets only. It needs the user to be owner, or the group to
        // be published or saved, and both social and the discussion forum to be enabled.
        boolean show = !(!isOwner && groupBean.isPublished() == false && !groupBean.isSaved());
        if (!AppshellConfiguration.getInstance().getFuncBean().isSocialEnabled() ||
                !AppshellConfiguration.getInstance().getFuncBean().isDiscussionForumAvailable()) show = false;
        if (AppshellConfiguration.getInstance().isTablet() && show)
            inflater.inflate(R.menu.menu_groups, menu);
    }

    @Override
    public void onFeedItemSelected(JobFolder bean) {
        Fragment fragment = ActivityDetailsFragment.newInstance(bean);
        fragment.setTargetFragment(this, 321);
        if (AppshellConfiguration.getInstance().isTablet())
            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), fragment);
        else
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), fragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item opens the share screen, and the item is still passed on to super.
        int id = item.getItemId();
        if (id == R.id.menu_other_info)
            shareGroup();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading snackbar is shown on every resume, not only on first creation.
        String text = AppContext.get().getString(R.string.loading);
        showSnackbarMessage(text, true);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and kept across onDestroyView, so a return from the back
        // stack reuses the same views, list and adapter.
        if (this.rootView == null)
            this.rootView = inflater.inflate(R.layout.fragment_group, container, false);


        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the setup as done so onActivityCreated does not repeat it for the retained view.
        this.initialized = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a custom theme, the tab toggles get backgrounds built in code: the inner layer of
        // the "on" drawable is filled with the primary colour for the checked state, and the "off"
        // drawable is used otherwise.
        if (!useDefaultTheme && AppshellConfiguration.getInstance().isCustomThemeEnabled()) {

            LayerDrawable tabOn = (LayerDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.tab_circle_on, null);
            ((GradientDrawable) tabOn.findDrawableByLayerId(R.id.item)).setColor(ThemeUtil.primaryColor);
            Drawable tabOff = ResourcesCompat.getDrawable(getResources(), R.drawable.tab_off, null);
            StateListDrawable drawable1 = new StateListDrawable();
            drawable1.addState(new int[]{android.R.attr.state_checked}, tabOn);
            drawable1.addState(new int[]{}, tabOff);
            // Each toggle needs its own StateListDrawable because a drawable keeps the state of
            // the one view it is attached to.
            StateListDrawable drawable2 = new StateListDrawable();
            drawable2.addState(new int[]{android.R.attr.state_checked}, tabOn);
            drawable2.addState(new int[]{}, tabOff);

            view.findViewById(R.id.tbActivity).setBackground(drawable1);
            view.findViewById(R.id.tbSpace).setBackground(drawable2);
        }
    }

    /**
     * Hides the discussion bar and replaces this fragment with the group info screen, keeping a
     * back-stack entry.
     */
    private void openDetails() {
        updateJoinState(false);
        InfoFragment fragment = InfoFragment.newInstance(groupBean.toString());
        FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), fragment);
    }

    /**
     * Always hides the bar first, so false hides it and removes its click listener. Tablets never
     * show the bar even when show is true.
     */
    private void updateJoinState(boolean show) {
        FeatureFlags featureFlags = AppshellConfiguration.getInstance().getFuncBean();
        LinearLayout join = rootView.findViewById(R.id.llJoin);
        join.setVisibility(View.GONE);
        if (show) {
            if (!AppshellConfiguration.getInstance().isTablet()) {
                // The bar itself becomes visible only when the discussion forum is available, but
                // the input hint and the tap handler are set either way.
                if (featureFlags.isDiscussionForumAvailable()) {
                    join.setVisibility(View.VISIBLE);
                    join.setOnClickListener(view -> onEditClicked(view));
                }
                EditText editText = rootView.findViewById(R.id.etDiscussion);
                ThemeUtil.applyEditTextTint(editText, false);
                editText.setOnClickListener(view -> onSearchClicked(view));
                if (groupBean != null && groupBean.getTitle() != null) {
                    String group = AppContext.get().getString(R.string.md_addpost);
                    // The %%G%% placeholder in the resource text is replaced with the group title.
                    String editable = group.replace("%%G%%", groupBean.getTitle());
                    editText.setHint(editable);
                } else {
                    String group = AppContext.get().getString(R.string.md_adddiscuss);
                    editText.setHint(group);
                }
            }
        } else {
            join.setOnClickListener(null);
        }
    }

    /**
     * Routes by the entry's department. "PERSON", or "you" with category "FOLLOW", opens a
     * profile; "GROUP" opens that group; anything else opens the entry's detail screen.
     * getDepartment() must be non-null.
     */
    private void openItem(JobFolder bean) {
        Job item = bean.getJob();
        if (item.getDepartment().equals("PERSON") || (item.getDepartment().equals("you") && bean.getCategory().equals("FOLLOW"))) {
            MediaTrack track = new MediaTrack();
            track.setIdentifier(item.getJobId());
            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), ProfileFragment.create(track.getIdentifier()));
        } else if (item.getDepartment().equals("GROUP")) {
            // Tapping an entry for the group already on screen does nothing.
            if (!item.getJobId().equals(groupBean.getId())) {
                JobPosting paramPosting = new JobPosting();
                paramPosting.setId(bean.getJob().getJobId());
                Fragment fragment = GroupFragment.newInstance(paramPosting);
                // The new group page inherits this fragment's result target, so its join and leave
                // results reach the same parent. Only the id is set on the posting it receives.
                fragment.setTargetFragment(this.getParentFragment(), this.getTargetRequestCode());
                FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), fragment);
            }
        } else {
            Fragment fragment = ActivityDetailsFragment.newInstance(bean);
            fragment.setTargetFragment(this, 321);
            if (AppshellConfiguration.getInstance().isTablet())
                FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), fragment);
            else
                FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), fragment);
        }
    }

    /**
     * Request code 45 makes onActivityResult refresh the feed when the share screen returns.
     */
    private void shareGroup() {
        Intent shareIntent = new Intent(getActivity(), ShareActivity.class);
        shareIntent.putExtra("GROUP_SHARE", groupBean.toString());
        startActivityForResult(shareIntent, 45);
    }

    private void setParentResult() {
        // Tells the fragment that opened this page that membership changed, with RESULT_OK and no
        // data.
        if (getTargetFragment() != null)
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 45 refreshes from page 0, but only once setupViews has created the refresh layout.
        if (requestCode == 45) {
            if (swipeRefresh != null)
                refreshListener.onRefresh();
        } else if (requestCode == 321) {
            // Code 321 expects an Intent carrying an "activityBean" JSON extra. The parsed entry
            // replaces the matching one in the adapter; if parsing fails, the error is printed and
            // the list is left as it is.
            Bundle b = data.getExtras();
            if (b != null) {
                String bundleData = b.getString("activityBean");
                if (bundleData != null) {
                    try {
                        JobFolder jobFolder = JsonParser.getMoshi().adapter(JobFolder.class).nullSafe().fromJson(bundleData);
                        adapter.updateItem(jobFolder);
                        adapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onItemAction(int position, View view, JobFolder object) {
        // Pauses the row's embedded player WebView, if the row has one, before navigating away.
        WebView youtubePlayer = view.findViewById(R.id.youtube_player_view);
        if (youtubePlayer != null)
            youtubePlayer.onPause();
        openItem(object);
    }

    @Override
    public void onClick(View view) {
        switch ((view.getId())) {
            case R.id.btnJoinOnline:
                // The buttons swap at once, before the request finishes, and JoinTask later
                // reports the outcome.
                new JoinTask().execute(true);
                joinButton.setVisibility(View.GONE);
                leaveButton.setVisibility(View.VISIBLE);
                break;
            case R.id.btnLeave:
                new JoinTask().execute(false);
                joinButton.setVisibility(View.VISIBLE);
                leaveButton.setVisibility(View.GONE);
                break;
            case R.id.btnInviteMembers:
                // Sends the invite request and shows the join success message right away, without
                // waiting for a reply.
                new PostJoinPrivateGroupRequest(groupBean.getId(), SecurePrefs.getInstance().getString("userId"), null);
                showMessage(AppContext.get().getString(R.string.group_join_success));
                break;
            case R.id.btnMore:
                AppshellConfiguration.getInstance().pauseWebView();
                openDetails();
                break;
        }
    }

    /**
     * Runs the join or leave request off the main thread. onPreExecute shows progress, then
     * onPostExecute shows the message, tells the parent and hides the progress.
     */
    private class JoinTask extends AsyncTask<Boolean, Integer, Void> {
        boolean joining = false;

        @Override
        protected Void doInBackground(Boolean... voids) {
            // Set on the worker thread and read in onPostExecute; AsyncTask makes fields written
            // in doInBackground visible in onPostExecute.
            joining = voids[0];
            if (joining) {
                new AddGroupMemberRequest(groupBean.getId(), SecurePrefs.getInstance().getString("userId"), null);
            } else {
                new LeaveGroupRequest(groupBean.getId(), SecurePrefs.getInstance().getString("userId"), null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (joining) {
                showMessage(AppContext.get().getString(R.string.group_join_success));
                // Only a join shows the discussion bar again; a leave leaves the bar as it was.
                updateJoinState(true);
                setParentResult();
            } else {
                showMessage(AppContext.get().getString(R.string.group_leave_success));
                setParentResult();
            }
            hideProgressDialogOnUi();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDefaultProgress();
        }
    }

    /**
     * Swaps between collapsed, with the arrow pointing right, and expanded, with the arrow
     * pointing down, based on whether the description is currently shown.
     */
    private static void toggleDescription(TextView description, ImageButton btnCollapse, View view) {
        if (description.isShown()) {
            description.setVisibility(View.GONE);
            btnCollapse.setImageResource(R.drawable.ic_arrow_right);
            btnCollapse.setImageTintList(ThemeUtil.primaryTint);
        } else {
            description.setVisibility(View.VISIBLE);
            btnCollapse.setImageResource(R.drawable.ic_arrow_down);
            btnCollapse.setImageTintList(ThemeUtil.primaryTint);
        }
    }


    private void onGroupLoaded(Message message) {
        // The details reply replaces the group taken from the arguments, so later requests and
        // header reads use it.
        groupBean = (JobPosting) message.obj;
        bindHeader();
        activity.dismissProgress();

    }

    /**
     * Handles the no-records reply: it always stops the spinner and clears the pending-page flag
     * so scrolling can ask again.
     */
    private void showEmptyState() {
        loadingMore = false;
        swipeRefresh.setRefreshing(false);
        // A later page with no records keeps the entries already loaded.
        if (page > 0)
            return;
        items.clear();
        adapter.notifyDataSetChanged();
        // Hides the list so only the empty message is visible; the next loaded page shows it again.
        swipeRefresh.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void onFeedLoaded(Message message) {
        // Kept so the scroll listener can read the cursor, fetch time and has-more flag of this
        // reply.
        feedBean = (SearchResults2) message.obj;
        List<JobFolder> feeds = feedBean.getJobs();
        if (page == 0) {
            items.clear();
        }
        // Each entry of the matched category starts a video session request. The entry's status is
        // used as the video id, and the reply goes to this fragment's handler.
        for (JobFolder feed : feeds) {
            if (feed.getJob() != null && feed.getJob().getCategory() != null &&
                    feed.getJob().getCategory().equalsIgnoreCase("Kaltura")) {
                String payload = "{\"videoId\":\"" + feed.getJob().getStatus() + "\",\"playerFrameId\":\"ext-gen1786\",\"context\":\"SOCIAL\"}";
                VideoSessionTokenRequest videoSessionTokenRequest = new VideoSessionTokenRequest(payload,
                        feed.getJob().getCategory().toUpperCase(),
                        new VideoPlayerParser(GroupFragment.this));
            }
        }
        // Every entry is appended, including those waiting for a video token.
        items.addAll(feeds);
        adapter.notifyDataSetChanged();
        // Clears the pending flag so the next scroll to the end can request another page.
        loadingMore = false;
        emptyView.setVisibility(View.GONE);
        // Undoes showEmptyState, showing the list again and hiding the empty message.
        swipeRefresh.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);
    }

    private void onActivityUpdated(Message message) {
        // Finds the first entry whose job status contains the updated item's id and attaches the
        // item to it. With no match, nothing changes except a redraw.
        LearningItemBean item = (LearningItemBean) message.obj;
        for (JobFolder bean : items) {
            if (bean.getJob() != null && bean.getJob().getStatus() != null && item.getId() != null) {
                if (item.getId() != null && bean.getJob().getStatus().contains(item.getId())) {
                    bean.setSettings(item);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Requests the next feed page when scrolling settles on the last entry.
     */
    private final class FeedScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        private void showRefreshing() {
            swipeRefresh.setRefreshing(true);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Loads the next page only after scrolling stops with the last entry reached. For
                // example, with 10 entries, the last fully visible position must be 9.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == items.size() - 1) {
                    // Needs a previous reply that says more pages exist, and no page request still
                    // waiting.
                    if (feedBean != null && feedBean.isHasMore() && !loadingMore) {
                        if (AppshellConfiguration.getInstance().isTablet()) {
                            // On tablets, the child at index 1 of the refresh layout is
                            // repositioned by layoutHeaderAt before loading.
                            View header = swipeRefresh.getChildAt(1);
                            String loadingText = AppContext.get().getString(R.string.loading_more);
                            layoutHeaderAt(header, loadingText, swipeRefresh);
                        }
                        // page is increased before the request so onFeedLoaded appends the reply
                        // rather than replacing the list.
                        page++;
                        loadingMore = true;
                        swipeRefresh.post(new Runnable() {
                            @Override
                            public void run() {
                                showRefreshing();
                            }
                        });
                        // For example, cursor "c2" and fetch time 5000 give
                        // "page:c2,limit:10,lastFeedTS:5000," followed by queryParams.
                        String filter = "page:" + feedBean.getCursor() +
                                ",limit:10,lastFeedTS:" + feedBean.getFetchedAt() +
                                "," + queryParams;
                        new GroupActivityRequest(groupBean.getId(), filter, new ActivityFeedParser(GroupFragment.this));
                    }
                }
            }
        }
    }

    /**
     * Wires the feed list, pull-to-refresh, the adapter over items and the action buttons, and
     * sets up the tablet tab toggles. The buttons start hidden until bindHeader picks one.
     */
    private void setupViews() {
        recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setOnScrollListener(new FeedScrollListener());
        swipeRefresh = rootView.findViewById(R.id.swipelayout);
        swipeRefresh.setVisibility(View.VISIBLE);
        swipeRefresh.setOnRefreshListener(refreshListener);
        swipeRefresh.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3, R.color.refresh_progress_4);
        swipeRefresh.setProgressBackgroundColorSchemeColor(AppContext.get().getColor(R.color.defaultVaule));
        // The spinner starts on and is turned off by the first feed reply or by an empty reply.
        swipeRefresh.setRefreshing(true);
        // The adapter shares the items list, so every later change to items must be followed by a
        // notify call.
        adapter = new ActivityListAdapter((BaseActivity) getActivity(), activity.getSupportFragmentManager(), items, "GROUPS", false, true, this);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        Button more = rootView.findViewById(R.id.btnMore);
        if (more != null) {
            ThemeUtil.applyAccentTextStyle(more);
            more.setOnClickListener(this);
        }
        leaveButton = rootView.findViewById(R.id.btnLeave);
        ThemeUtil.applyAccentTextStyle(leaveButton);
        joinButton = rootView.findViewById(R.id.btnJoinOnline);
        ThemeUtil.applyAccentTextStyle(joinButton);
        inviteButton = rootView.findViewById(R.id.btnInviteMembers);
        ThemeUtil.applyAccentTextStyle(inviteButton);
        joinButton.setVisibility(View.GONE);
        leaveButton.setVisibility(View.GONE);
        inviteButton.setVisibility(View.GONE);
        joinButton.setOnClickListener(this);
        leaveButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
        // On phones, the right pane gets the info fragment, replacing any earlier content.
        if (!AppshellConfiguration.getInstance().isTablet()) {
            ((LinearLayout) rootView.findViewById(R.id.rightPane)).removeAllViews();
            InfoFragment fragment = InfoFragment.newInstance(groupBean.toString());
            FragmentUtils.replaceFragment(R.id.rightPane, getActivity().getSupportFragmentManager(), fragment);
        }


        ToggleButton tbFeed = rootView.findViewById(R.id.tbActivity);
        ToggleButton tbMedia = rootView.findViewById(R.id.tbSpace);
        emptyView = rootView.findViewById(R.id.emptyView);
        emptyView.setVisibility(View.GONE);
        LinearLayout activity = rootView.findViewById(R.id.groupHomePage);
        LinearLayout media = rootView.findViewById(R.id.groupspaceEvents);
        // On tablets, the feed tab starts checked, and the two toggles switch between the feed
        // pane and the second pane.
        if (AppshellConfiguration.getInstance().isTablet()) {
            tbFeed.setChecked(true);
            tbMedia.setChecked(false);
            tbFeed.setOnClickListener(view -> showFirstTab(tbFeed, tbMedia, activity, media, view));
            tbMedia.setOnClickListener(view -> showSecondTab(tbFeed, tbMedia, activity, media, view));
        }
    }

    /**
     * Shows the feed pane and hides the second pane if there is one, keeping only the feed toggle
     * checked. Both tab handlers resume web playback.
     */
    private static void showFirstTab(ToggleButton tbFeed, ToggleButton tbMedia, LinearLayout activity, LinearLayout media, View view) {
        tbFeed.setChecked(true);
        tbMedia.setChecked(false);
        activity.setVisibility(View.VISIBLE);
        AppshellConfiguration.getInstance().resumeWebView();
        if (media != null)
            media.setVisibility(View.GONE);
    }

    /**
     * Shows the second pane if there is one and hides the feed pane, keeping only the second
     * toggle checked.
     */
    private static void showSecondTab(ToggleButton tbFeed, ToggleButton tbMedia, LinearLayout activity, LinearLayout media, View view) {
        tbFeed.setChecked(false);
        tbMedia.setChecked(true);
        activity.setVisibility(View.GONE);
        AppshellConfiguration.getInstance().resumeWebView();
        if (media != null)
            media.setVisibility(View.VISIBLE);
    }

    private void onOwnerClicked(View view) {
        openProfile(groupBean.getLevel());
    }


    /**
     * Tapping the discussion bar or its input opens the share screen rather than editing in place.
     */
    private void onEditClicked(View view) {
        shareGroup();
    }

    private void onSearchClicked(View view) {
        shareGroup();
    }

    /**
     * The posting is stored as its toString() text, and onCreate parses that text as JSON, so
     * toString() must produce JobPosting JSON.
     */
    public static GroupFragment newInstance(JobPosting groupBean) {

        Bundle args = new Bundle();

        args.putString("groups_bean", groupBean.toString());

        GroupFragment fragment = new GroupFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
