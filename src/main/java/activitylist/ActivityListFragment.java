/*
 * Shows an activity feed in a RecyclerView with swipe-to-refresh, filter screens, an upload
 * progress strip and a share menu item, and sends taps on feed items to detail, group, page,
 * channel or profile screens. Feed requests start from setupViews, pull-to-refresh, scrolling near
 * the end, filter changes and upload completion, and each one passes an ActivityFeedParser bound
 * to this fragment. handleMessage moves incoming messages to the UI thread, where processMessage
 * applies them to items, the list the adapter also reads. The flags loadingMore, appending and
 * reloading are shared by the request sites and processMessage, and they decide whether a new page
 * replaces, prepends to or appends to items. Upload-count LiveData drives both the progress strip
 * and the share item's enabled state.
 */
package activitylist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ActivityStreamRequest;
import app.api.MetricEventAllowedRequest;
import app.api.MyTagsRequest;
import app.api.VideoSessionTokenRequest;

import app.activitystream.ui.ActivityListAdapter;
import app.model2.FeatureFlags;
import app.model2.JobFolder;
import app.model2.JobPosting;
import app.model2.Job;
import app.model2.LearningItemBean;
import app.model2.MediaTrack;
import app.model2.SearchResults2;
import app.welderen.PageDetailFragment;
import app.groups.ui.GroupFragment;
import app.response.ActivityFeedParser;
import app.response.VideoPlayerParser;
import app.json2.JsonParser;
import app.base.BaseFragment;
import profile.ProfileFragment;

import com.google.android.material.snackbar.Snackbar;
import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.screens.share.ShareActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppShellConstants;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.MediaManager;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.UploadEvents;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("DefaultLocale")
public class ActivityListFragment extends BaseFragment implements ActivityListAdapter.OnItemClickListener, ActivityListAdapter.OnFeedActionListener {
  /**
   * Log tag passed to LogUtil; it is the simple class name in upper case.
   */
  private final String tag = ActivityListFragment.class.getSimpleName().toUpperCase();
  private FragmentManager fragmentManager;
  private LinearLayoutManager layoutManager;
  /**
   * The adapter is built with this same list instance, so changes made here appear once
   * notifyDataSetChanged is called.
   */
  private List<JobFolder> items = new ArrayList<>();
  /**
   * Set true before a paging or refresh request and cleared at the end of page handling in
   * processMessage; while it is true the scroll listener starts no further page request.
   */
  private boolean loadingMore = false;
  /**
   * When true, the next page is merged at the top of items, and existing entries whose name
   * matches a new entry are dropped.
   */
  private boolean appending = false;
  /**
   * Starts true so the first page clears items; onFilterChanged sets it again so a filtered result
   * replaces the old list.
   */
  private boolean reloading = true;
  /**
   * Query passed to every feed request; set to a default in setupViews and replaced in
   * onFilterChanged.
   */
  private String filterQuery = "";
  /**
   * currentFilter and filterValues are the selection handed to FilterFragment when the filter
   * screens are opened.
   */
  private String currentFilter = "";
  private ArrayList<String> filterValues = new ArrayList<>();
  private ActivityListAdapter adapter;
  private LinearLayout progressLayout;
  private View rootView;
  private TextView emptyView;
  private TextView titleView;
  /**
   * Last page received; it supplies cursor, fetchedAt, pageSize and hasMore for the next scroll
   * request. It stays null until the first page arrives, so scroll and refresh requests are
   * skipped until then.
   */
  private SearchResults2 page;
  /**
   * Set to "" in setupViews; processMessage calls equals on it, so it must be assigned before any
   * page arrives.
   */
  private String filterType;

  private SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Stored only when the share menu is inflated; updateShareItem does nothing while it is null.
   */
  private Menu menu;

  /**
   * Requests the next page when the user stops after a downward scroll near the end of the list.
   */
  private class ScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Vertical delta from the last onScrolled call; a positive value means the last movement was
     * downward.
     */
    private int lastDy;
    private short loadThreshold = 10;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

      // Example: with 50 items and last visible position 39, 39 + 10 = 49 >= 49, so a load starts.
      // All four conditions must hold: the last scroll was downward, the list is idle, the view is
      // within ten rows of the end, and no request is outstanding.
      if ((lastDy > 0) && (newState == RecyclerView.SCROLL_STATE_IDLE) && ((layoutManager.findLastVisibleItemPosition() + loadThreshold) >= (items.size() - 1)) && !loadingMore) {
        if (page != null && page.isHasMore()) {
          // Set before the request so later idle events do not send a duplicate before
          // processMessage clears the flag.
          loadingMore = true;
          if (page != null) {
            // Continues from the stored page's cursor and fetchedAt timestamp with the same page
            // size.
            new ActivityStreamRequest("me", filterQuery, page.getCursor(), String.valueOf(page.getFetchedAt()), page.getPageSize(), "", (short) 20, new ActivityFeedParser(ActivityListFragment.this));
          }
        }

      }

      // Only when the very last row is visible and a load is pending does it move the swipe
      // layout's second child with centerView and show the refresh indicator.
      if ((newState == RecyclerView.SCROLL_STATE_IDLE) && ((layoutManager.findLastVisibleItemPosition()) == (items.size() - 1))) {
        if (page != null && loadingMore) {
          View childView = swipeRefreshLayout.getChildAt(1);
          centerView(childView);
          swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
        }
      }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      lastDy = dy;
    }
  }

  /**
   * Pull-to-refresh requests the newest page with an empty cursor and marks appending, so
   * processMessage prepends it and removes entries with the same name.
   */
  private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      // The lambda's this is the anonymous listener, so the listener needs its own showRefreshing
      // rather than the fragment's.
      swipeRefreshLayout.post(() -> this.showRefreshing());
      loadingMore = true;
      appending = true;
      // The request is sent only after a first page has been stored in page.
      if (page != null) {
        new MetricEventAllowedRequest();
        new ActivityStreamRequest("me", filterQuery, "", "", 0, "", new ActivityFeedParser(ActivityListFragment.this));
      }
    }

    private void showRefreshing() {
      swipeRefreshLayout.setRefreshing(true);
    }
  };

  private void showRefresh() {
    swipeRefreshLayout.setRefreshing(true);
  }

  private void hideRefresh() {
    swipeRefreshLayout.setRefreshing(false);
  }


  /**
   * Dispatches on msg.arg1; codes other than 161 and 183 are ignored.
   */
  private void processMessage(Message msg) {
      int cmdId = msg.arg1;
      switch (cmdId) {
          // settings update for the loaded feed items
          case 161:
              LearningItemBean bean = (LearningItemBean) msg.obj;
              // Each item gets the bean as settings if its job status contains the bean id as a
              // substring. Otherwise it gets the bean only when the bean is active. Example:
              // status "a12" with id "12" matches; with an inactive bean, items without a job, a
              // status or a bean id keep their settings.
              for (JobFolder item : items) {
                  if (item.getJob() != null && item.getJob().getStatus() != null && bean.getId() != null) {
                      if (item.getJob().getStatus().contains(bean.getId())) {
                          item.setSettings(bean);
                      } else if (bean.isActive()) {
                          item.setSettings(bean);
                      }
                  } else if (bean.isActive()) {
                      item.setSettings(bean);
                  }
              }
              adapter.notifyDataSetChanged();
              break;
          // a page of the activity list
          case 183:
              // Replaces the stored page, so the next scroll request continues from this page's
              // cursor.
              page = (SearchResults2) msg.obj;
              List<JobFolder> jobList = page.getJobs();
              // A reload empties the list first, so the page that follows replaces the old
              // content.
              if (reloading) {
                  new MetricEventAllowedRequest();
                  items.clear();
              }
              if (appending) {

                  // Prepend merge: each existing item that shares a name with any new item is
                  // removed, then the whole page is inserted at index 0. Example: items [A,B,C]
                  // and page [B,D] become [A,C], then [B,D,A,C].
                  Iterator<JobFolder> itr = items.iterator();
                  // An empty page leaves items untouched in this branch.
                  if (jobList.size() > 0) {
                      while (itr.hasNext()) {
                          JobFolder removeActivity = itr.next();
                          //check if they are already in items for dynamic refreshing
                          for (JobFolder j : jobList) {
                              if (j.getName().equals(removeActivity.getName())) {
                                  itr.remove();
                                  break;
                              } else if (j.getJob() != null && j.getJob().getCategory() != null && j.getJob().getCategory().equalsIgnoreCase("Kaltura")) {
                                  // The request body carries the job status as videoId; the
                                  // category goes in upper case as the second argument.
                                  String body = "{\"videoId\":\"" + j.getJob().getStatus() + "\",\"playerFrameId\":\"ext-gen1786\",\"context\":\"SOCIAL\"}";
                                  new VideoSessionTokenRequest(body, j.getJob().getCategory().toUpperCase(), new VideoPlayerParser(this));
                              }
                          }
                      }

                      items.addAll(0, jobList);
                  }
              } else if (!filterType.equals("")) {

                  // Plain append; the empty view is shown only if the list is still empty
                  // afterwards.
                  items.addAll(jobList);
                  if (items.size() == 0) {
                      emptyView.setVisibility(View.VISIBLE);
                  }
              } else {
                  Iterator<JobFolder> itr = items.iterator();
                  // Default scroll-paging branch: token requests are started for video-category
                  // items, then the page is appended to the end.
                  for (JobFolder j : jobList) {
                      if (j.getJob() != null && j.getJob().getCategory() != null && j.getJob().getCategory().equalsIgnoreCase("Kaltura")) {
                          String body = "{\"videoId\":\"" + j.getJob().getStatus() + "\",\"playerFrameId\":\"ext-gen1786\",\"context\":\"SOCIAL\"}";
                          new VideoSessionTokenRequest(body, j.getJob().getCategory().toUpperCase(), new VideoPlayerParser(this));
                      }
                  }

                  items.addAll(jobList);
              }

              adapter.notifyDataSetChanged();
              // Posted so the indicator is hidden from the view's message queue after the adapter
              // update.
              swipeRefreshLayout.post(() -> this.hideRefresh());
              // After a reload or prepend, both mode flags are cleared, so later pages from
              // scrolling are appended normally.
              if (reloading || appending) {
                  appending = false;
                  reloading = false;
                  AppshellConfiguration.getInstance().setX("");
                  AppshellConfiguration.getInstance().clearObjectList();
              }
              // Cleared last so the scroll listener may request the next page again.
              loadingMore = false;
              break;
      }
  }

  /**
   * Observer of the upload count LiveData. A positive value shows the strip with the media
   * thumbnail or the profile drawable as a fallback. A null or zero value hides it.
   */
  private void updateProgress(Integer integer) {
    LogUtil.logLong(tag, "Size of progress::" + integer);
    if (integer != null && integer > 0) {
      progressLayout.setVisibility(View.VISIBLE);
      AppCompatImageView thumbnail = progressLayout.findViewById(R.id.reply_thumbnail_image);
      if (MediaManager.getInstance().getThumbnail() != null) {
        thumbnail.setImageBitmap(MediaManager.getInstance().getThumbnail());
      } else {
        thumbnail.setImageResource(R.drawable.profile);
      }
      ProgressBar progress = progressLayout.findViewById(R.id.progress);
      // When the view model's count is exactly 1 the bar is indeterminate; otherwise the value is
      // shown as progress.
      if(UploadEvents.getInstance().counterViewModel.getCount() == 1){
        LogUtil.logLong(tag, "Activity list Progress indeterminate as file type is:: file contribution" );

        progress.setIndeterminate(true);
        progress.setIndeterminateTintList(ThemeUtil.primaryTint);
      } else {
        LogUtil.logLong(tag, "Activity list Progress: " + integer);

        progress.setIndeterminate(false);
        progress.setProgress(integer);
        progress.setProgressTintList(ThemeUtil.primaryTint);
      }
      // At 100 the strip hides and the newest page is fetched in appending mode with reloading
      // off, so it is prepended to the current list instead of replacing it.
      if (integer == 100) {
        progressLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        loadingMore = true;
        appending = true;
        reloading = false;
        new ActivityStreamRequest("me", filterQuery, "", "", 0, "", new ActivityFeedParser(this));
      }
    } else {
      progressLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Values from 1 to 99 disable the share item and dim its icon to alpha 130. A value of 100
   * re-enables it at full alpha 255. Null or 0 leaves it as it is.
   */
  private void updateShareItem(Integer integer) {
    if (menu != null && integer != null && integer > 0) {
      MenuItem shareItem = menu.findItem(R.id.item_share);
      if (integer == 100) {
        if (shareItem != null) {
          shareItem.setEnabled(true);
          shareItem.getIcon().setAlpha(255);
        }
      } else {
        if (shareItem != null) {
          shareItem.setEnabled(false);
          shareItem.getIcon().setAlpha(130);
        }
      }
    }

  }

  /**
   * Used by the posted lambda in setupViews.
   */
  private void showRefreshing() {
    swipeRefreshLayout.setRefreshing(true);
  }

  /**
   * The strip starts hidden until the first positive value arrives; this observer uses the
   * fragment as owner, while the share observer uses the view lifecycle.
   */
  private void observeProgress() {
    progressLayout.setVisibility(View.GONE);
    UploadEvents.getInstance().counterViewModel.getCountLiveData().observe(this, this::updateProgress);
  }

  /**
   * Centers the view horizontally in the swipe layout and sets its top to screen height times a
   * fraction parsed from a string resource. Example: screen 2000 and fraction 0.05 give top 100;
   * width 1080 gives center 540, so a 200-wide view spans 440 to 640. A non-numeric resource makes
   * parseFloat throw.
   */
  private void centerView(View bottomView){
    int statusBarHeight = (int) (activity.getScreenHeight() * Float.parseFloat(AppContext.get().getString(R.string.as_img_margin)));
    int containerCenter = swipeRefreshLayout.getMeasuredWidth() / 2;
    int width = bottomView.getMeasuredWidth();
    int height = bottomView.getMeasuredHeight();
    bottomView.layout(containerCenter - (width / 2), statusBarHeight, containerCenter + (width / 2), statusBarHeight + height);
  }

  /**
   * Must run before anything that touches swipeRefreshLayout, adapter, progressLayout, emptyView
   * or titleView. It resets the filter state and ends by requesting the first page while reloading
   * is still true.
   */
  private void setupViews() {
    currentFilter = "";
    filterValues.clear();

    fragmentManager = getActivity().getSupportFragmentManager();
    String profilePic = SecurePrefs.getInstance().getString("profileImg");
    EditText searchEdit = rootView.findViewById(R.id.search_et);
    ThemeUtil.applyEditTextTint(searchEdit,false);

    // The search field is shown only when the network is connected, feature flags are present and
    // social is enabled.
    if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext() && AppshellConfiguration.getInstance().getFuncBean() != null && AppshellConfiguration.getInstance().getFuncBean().isSocialEnabled()) {
      searchEdit.setVisibility(View.VISIBLE);
    } else {
      searchEdit.setVisibility(View.GONE);
    }

    ImageView selfImageView = rootView.findViewById(R.id.img_profile);
    AppshellConfiguration.getInstance().loadThumbnail(selfImageView, profilePic, false);
    titleView = rootView.findViewById(R.id.tv_title);
    filterQuery = ",filter:followers-sharedwithme-activityonactivity-sharedwithmygroups";
    filterType = "";

    LinearLayout filterContainer = rootView.findViewById(R.id.ll_filers);
    filterContainer.setVisibility(View.VISIBLE);
    ((View)((LinearLayout)rootView.findViewById(R.id.selected_items)).getChildAt(0)).setVisibility(View.VISIBLE);

    swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
    swipeRefreshLayout.setOnRefreshListener(refreshListener);
    swipeRefreshLayout.setColorSchemeResources(R.color.swipeRefreshColor1, R.color.swipeRefreshColor3, R.color.swipeRefreshColor4, R.color.swipeRefreshColor5);
    swipeRefreshLayout.setProgressBackgroundColorSchemeColor(AppContext.get().getColor(R.color.colorContainer));

    emptyView = rootView.findViewById(R.id.empty_view);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    recyclerView.setOnScrollListener(new ScrollListener());
    recyclerView.setHasFixedSize(false);
    layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    // The adapter gets the items list itself, which ties it to the merges done in processMessage.
    adapter = new ActivityListAdapter((BaseActivity) getActivity(), activity.getSupportFragmentManager(), items, "AS", false, false, ActivityListFragment.this);
    adapter.setClickListener(this);
    recyclerView.setAdapter(adapter);
    AppshellConfiguration.getInstance().setSessionInfo(this);

    LinearLayout selectedItems = rootView.findViewById(R.id.ll_selected_items);
    selectedItems.setOnClickListener(this);
    ((ImageView)selectedItems.getChildAt(0)).setImageTintList(ThemeUtil.primaryTint);

    progressLayout = rootView.findViewById(R.id.ll_progress);
    observeProgress();
    // Posted to the view's queue so it runs after this setup has finished.
    swipeRefreshLayout.post(() -> this.showRefreshing());
    new ActivityStreamRequest("me", filterQuery, "", "", 0, "", new ActivityFeedParser(ActivityListFragment.this));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {

      // Opens the share screen only when the network is connected, otherwise shows a snackbar;
      // every item still reaches super.
      case R.id.item_share:
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
          Intent shareActivity = new Intent(getContext(), ShareActivity.class);
          shareActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(shareActivity);
        } else {
          activity.showInfoSnackbar(Snackbar.LENGTH_LONG, AppContext.get().getString(R.string.no_network), null);
        }
        break;

      default:
        break;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    MenuItem item = menu.findItem(R.id.action_refresh);
    if (item != null) {
      item.setVisible(true);
    }
  }

  /**
   * Sets reloading so the result replaces items. The title changes for four known filter keys and
   * stays the same for any other. The first page is requested with the new query, then filter
   * fragments are popped.
   */
  public void onFilterChanged(String query, String filter, ArrayList<String> labels) {
    swipeRefreshLayout.post(() -> this.showRefresh());
    reloading = true;
    currentFilter = filter;
    filterValues = labels;

    if (filter.equals(FilterFragment.currentUserKey))
      titleView.setText(AppContext.get().getString(R.string.myPosts));
    else if (currentFilter.equals("Resources"))
      titleView.setText(AppContext.get().getString(R.string.resourceFeed));
    else if (currentFilter.equals("My views"))
      titleView.setText(AppContext.get().getString(R.string.My_views));
    else if (currentFilter.equals("Tags"))
      titleView.setText(AppContext.get().getString(R.string.tag_header));
    filterQuery = query;
    new ActivityStreamRequest("me", query, 0, "", 0, "", new ActivityFeedParser(ActivityListFragment.this));

    // The inclusive pop removes every fragment added under this back stack name, plus anything
    // above it.
    fragmentManager.popBackStack("ActivityFilterFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  @Override
  public void onFeedItemSelected(JobFolder item) {
    // Request code 321 lets onActivityResult take back the edited item; tablets replace the
    // current fragment, phones add on top of it.
    Fragment activityDetailsFragment = ActivityDetailsFragment.newInstance(item);
    activityDetailsFragment.setTargetFragment(this, 321);
    if (AppshellConfiguration.getInstance().isTablet()) {
      FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(),
          activityDetailsFragment);
    } else {
      FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), activityDetailsFragment);
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    if (getActivity() == null)
      return true;
    if (super.handleMessage(msg))
      return true;
    getActivity().runOnUiThread(() -> this.processMessage(msg));
    return true;
  }

  @Override
  public void onItemAction(int position, View view, JobFolder activityBean) {

    AppshellConfiguration.getInstance().pauseWebView();
    if(AppShellConstants.isEventType(activityBean.getCategory())) {
      return;
    }

    if (activityBean.getJob() != null) {

      // A share of a CENTRAEVENT job triggers no navigation.
      if(activityBean.getJob().getDepartment().equals("CENTRAEVENT") && activityBean.getCategory().equals("SHARE")){

      } else {

        Job job;

        if ((job = activityBean.getJob()) != null) {
          // PERSON jobs, and "you" jobs with the FOLLOW category, open the profile of the job id
          // instead.
          if (!job.getDepartment().equals("PERSON") && !(job.getDepartment().equals("you") && activityBean.getCategory().equals("FOLLOW"))) {

            if (job.getDepartment().equals("GROUP")) {
              JobPosting jp = new JobPosting();
              jp.setId(activityBean.getJob().getJobId());
              FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), GroupFragment.newInstance(jp));
              return;

            } else if (job.getDepartment().equals("BOOKMARK")) {
              LogUtil.logLong(tag, "BOOKMARK --> do nothing, coz detail page should not be shown");
              return;
            } else if (job.getDepartment().equalsIgnoreCase("CHANNEL")) {
              WebView webView = view.findViewById(R.id.webview);
              if (webView != null) {
                webView.onPause();
              }
              if (adapter != null) {
                adapter.openChannel(job.getJobId());
              }
              return;
            } else if (job.getDepartment().equalsIgnoreCase("CENTRAEVENT")) {
              LogUtil.logLong(tag, "Meeting --> do nothing, coz detail page should not be shown");
              return;
            } else if (job.getDepartment() != null && activityBean.getJob().getDepartment().equals("PAGE")) {
              PageDetailFragment pageDetailFragment = PageDetailFragment.newInstance(job.getJobId());
              FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), pageDetailFragment);
              return;
            } else if(job.getDepartment().equalsIgnoreCase("EVENT") && activityBean.getCategory().equalsIgnoreCase("JOIN")) {
              return;
            }

            this.onFeedItemSelected(activityBean);
          } else {
            MediaTrack user = new MediaTrack();
            user.setIdentifier(activityBean.getJob().getJobId());
            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), ProfileFragment.create(user.getIdentifier()));
          }


        }

      }


    }
  }

  /**
   * Adds a level-2 FilterFragment under the name "ActivityFilterFragment" so later pops can remove
   * it. Tablets use container_frame; phones first reveal the full-screen container.
   */
  public void showFilterFragment(String filterFragType) {
    LogUtil.logLong(tag, "next");

      FragmentTransaction transaction = fragmentManager.beginTransaction();
      if(AppshellConfiguration.getInstance().isTablet()){
        transaction.setCustomAnimations(R.anim.fragment_slide_in_tabst, R.anim.fragment_slide_out_tabst,R.anim.slide_in_up,R.anim.slide_out_right);
      }else{
        transaction.setCustomAnimations(R.anim.fragment_slide_in_tabst, R.anim.slide_out_right,R.anim.fragment_slide_in_tabst,R.anim.slide_out_right);
      }

      if(getActivity()!=null){
        if(AppshellConfiguration.getInstance().isTablet()){
          FragmentUtils.addFragmentWithBackStackName(R.id.container_frame, getActivity().getSupportFragmentManager(), FilterFragment.newInstanceWithFilters(2, filterFragType, currentFilter, filterValues), "ActivityFilterFragment");

        }else{
          getActivity().findViewById(R.id.container_frame_full).setVisibility(View.VISIBLE);
          FragmentUtils.addFragmentWithBackStackName(R.id.container_frame_full, getActivity().getSupportFragmentManager(), FilterFragment.newInstanceWithFilters(2, filterFragType, currentFilter, filterValues), "ActivityFilterFragment");
        }
      }
  }


  void goBack() {
    getActivity().onBackPressed();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setHasOptionsMenu(true);
    showInfoMessage(AppContext.get().getString(R.string.activities));
    if (!viewDestroyed) {
      setupViews();
      AnalyticsUtil.INSTANCE.logModule("syslv000000000003785");
    } else {
      AppshellConfiguration.getInstance().resumeWebView();
    }
    UploadEvents.getInstance().counterViewModel.getCountLiveData().observe(getViewLifecycleOwner(), this::updateShareItem);


  }

  /**
   * Delegates merging of the returned item to the adapter's updateItem.
   */
  public void addActivity(JobFolder activity) {
    adapter.updateItem(activity);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && requestCode == 321) {
      Bundle b = data.getExtras();
      if (b != null) {
        String jsonStr = b.getString("activityBean");

        if (jsonStr != null) {
          try {
            JobFolder activity = JsonParser.getMoshi().adapter(JobFolder.class).nullSafe().fromJson(jsonStr);
            addActivity(activity);

          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_selected_items:
        fragmentManager.popBackStack("ActivityFilterFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        AppshellConfiguration.getInstance().pauseWebView();
        AppshellConfiguration.getInstance().setSessionInfo(this);


        new MyTagsRequest(null, AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.myPosts));

        if (currentFilter == null || currentFilter.equalsIgnoreCase("")) {
          currentFilter = "My views";
          filterValues.addAll(FilterFragment.levelFilters);
        }
        if(getActivity()!=null){
          if(AppshellConfiguration.getInstance().isTablet()){
            FragmentUtils.addFragmentWithBackStackName(R.id.container_frame, getActivity().getSupportFragmentManager(), FilterFragment.newInstance(1, currentFilter), "ActivityFilterFragment");

          }else{
            getActivity().findViewById(R.id.container_frame_full).setVisibility(View.VISIBLE);
            FragmentUtils.addFragmentWithBackStackName(R.id.container_frame_full, getActivity().getSupportFragmentManager(), FilterFragment.newInstance(1, currentFilter), "ActivityFilterFragment");
          }
        }

        if (currentFilter!=null && !currentFilter.equalsIgnoreCase("") && !currentFilter.equalsIgnoreCase(FilterFragment.currentUserKey)) {
          showFilterFragment(currentFilter);
        }
        break;
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    LogUtil.logLong("ActivityList", "got new config");
  }


  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    FeatureFlags funcBean = AppshellConfiguration.getInstance().getFuncBean();
    if (funcBean.isSocialEnabled() || (funcBean.isVideoEnabled() && funcBean.isSocialVideosAvailable())) {
      inflater.inflate(R.menu.menu_share_fragment, menu);
      this.menu = menu;
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // The root view is inflated once and returned again on later calls, so views found in
    // setupViews stay valid when the view is recreated.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_home_as, container, false);
    }
    return rootView;
  }
}
