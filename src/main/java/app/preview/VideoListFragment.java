/*
 * Shows either a video channel with its paged list of videos or a single video page with its
 * player, likes, comments and share actions, all in one Android fragment whose mode comes from the
 * factory arguments. Requests are built with handlers that take this fragment, and handleMessage
 * switches on the arg1 of each message it gets to update the static videoList, the stats, the
 * subscribe state or the channel header, then redraws on the UI thread. The video list is static,
 * so a channel listing fills it and a video page opened by position reads the same entries.
 * initViews must bind the views, including the spare loading WebView, before updateView runs. The
 * load more button's clickable flag tells updateView whether a page was appended or loaded fresh.
 */
package app.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.activitystream.ui.PostAdapter;
import app.activitystream.ui.SpcItemAdapter;
import app.api.ActivityFeedbackRequest;
import app.api.ActivityMessageRequest;
import app.api.SocialLikeRequest;
import app.api.UnlikeRequest;
import app.api.VideoChannelRequest;
import app.api.VideoChannelRequest2;
import app.api.VideoSubscribeRequest;
import app.api.VideoUnsubscribeRequest;
import app.base.BaseFragment;
import app.core.AppExecutors;
import app.core.Resource2;
import app.core.SabaViewModelProviders;
import app.core.TextExtensionsKt;
import app.json2.JsonParser;
import kaltura.KalturaFragment;
import attachments.LikesListFragment;
import app.model2.CourseHeader;
import app.model2.Job;
import app.model2.JobFolder;
import app.model2.ListItem;
import app.model2.MediaTrack;
import app.model2.WorkflowItem;
import app.response.ChannelDetailHandler;
import app.response.ChannelStatusRequest;
import app.response.CommentHandler;
import app.response.EmptyResultHandler;
import app.response.StringResponseHandler;
import app.response.VideoDetailHandler;
import app.tracking.ScreenContract;
import app.deeplink.ShareDetailFragment;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.spc.customviews.NestedListView;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.FullscreenChromeClient;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.WebViewConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * One class serves three modes, each set up by a factory below. newVideoListInstance opens a
 * channel listing with IS_VIDEO_PAGE false. newPositionInstance opens the video at a row of the
 * shared list. newChannelPageInstance opens a video from a JSON detail, with isPositionAvailable
 * false. The FragmentLiveDataObserve lint check is suppressed because the view model LiveData is
 * observed with this fragment itself as the lifecycle owner.
 */
@SuppressLint("FragmentLiveDataObserve")
public class VideoListFragment extends BaseFragment implements AdapterView.OnItemClickListener, ScreenContract {
    /**
     * Index 0 shows the toggle unchecked. Index 1 shows it checked and is the only value
     * updateView counts as subscribed. Any other string hides the toggle.
     */
    private static final String[] SUBSCRIBE_STATES = {"can_subscribe", "can_unsubscribe"};
    /**
     * Static, so it outlives each instance and is shared by all of them. A listing fills it, and a
     * position page opened from that listing reads its entries by index. onCreate recreates it
     * after clearVideoList has set it to null.
     */
    private static ArrayList<WorkflowItem> videoList;
    private View rootView;
    /**
     * webView plays the selected video. spareWebView is the latest loading view added by
     * attachWebView, and updateView hides it once results are shown.
     */
    private WebView webView, spareWebView;
    private ToggleButton subscribeToggle;
    /**
     * subscribeState holds one of SUBSCRIBE_STATES or a string taken from a message. channelTitle
     * is what onResume and bindDetailHeader pass to showSnackbarMessage. channelId keys every
     * channel and page request.
     */
    private String subscribeState, channelTitle, channelId;
    /**
     * Video detail parsed from the videoChannelDetailBean argument; it is used whenever no list
     * position is available.
     */
    private WorkflowItem channelDetail;
    private FrameLayout frameContainer;
    private ListView listView;
    private ImageButton loadMoreButton;
    private TextView messageView;
    private RelativeLayout loadingLayout;
    /**
     * isPositionAvailable selects videoList.get(videoPosition) over channelDetail. countsHidden is
     * set from isTablet and hides the header and empty texts.
     */
    private boolean isPositionAvailable, isFromChannelPage, countsHidden;
    /**
     * page is the start value sent with each page request: 1 first, then 11, 21 and so on, since
     * each load more adds 10. videoPosition indexes videoList.
     */
    private int page = 1, videoPosition = 0;
    private SPCActivity activity3;
    private boolean isVideoPage = false;
    private ThumbnailViewModel viewModel;
    /**
     * Stats of the shown video. Only the first entry is read, for the like count, comment count,
     * liked flag and share name.
     */
    private List<ListItem> videoStats;
    AppExecutors listViewModel;
    /**
     * Passed as the factory when ThumbnailViewModel is obtained in onActivityCreated.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Channel header, parsed from the videoChannelListBean argument or taken from a message. Its
     * description serves as the channel id, its type as an image URL, its note as the visibility
     * and its code as the owner user id.
     */
    private CourseHeader channelInfo;
    private SpcItemAdapter channelAdapter;
    /**
     * Filled from messages whose arg1 is 160, and handed to the likes list when the like count is
     * tapped.
     */
    private ArrayList<MediaTrack> commentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app-wide activity is fetched from configuration rather than from the fragment, and
        // most UI calls below go through it.
        activity3 = AppshellConfiguration.getInstance().getSpcActivity();
        // Only a null list is replaced, so entries left by an earlier instance carry over into
        // this one.
        if (videoList == null) {
            videoList = new ArrayList<WorkflowItem>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When viewDestroyed is set, the earlier rootView is returned as it is instead of being
        // inflated again.
        if (!viewDestroyed)
            rootView = getLayoutInflater().inflate(R.layout.fragment_video_list, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resetToolbar();
        // Binding runs only for a fresh view; a reused rootView keeps its earlier bindings.
        if (!viewDestroyed) {
            // The view model must exist before fetchPendingDetails, which asks it for the details
            // of list items that still lack content.
            viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, ThumbnailViewModel.class);
            fetchPendingDetails();
            if (getArguments() != null) {
                // A missing or malformed argument is only printed and leaves channelInfo null. The
                // same holds for channelDetail below.
                try {
                    channelInfo = JsonParser.getMoshi().adapter(CourseHeader.class).nullSafe().fromJson(getArguments().getString("videoChannelListBean"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    channelDetail = JsonParser.getMoshi().adapter(WorkflowItem.class).nullSafe().fromJson(getArguments().getString("videoChannelDetailBean"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isVideoPage = getArguments().getBoolean("IS_VIDEO_PAGE");
                isPositionAvailable = getArguments().getBoolean("isPositionAvailable");
                videoPosition = getArguments().getInt("videoPosition");
                isFromChannelPage = getArguments().getBoolean("isFromChannelPage");

                // Must run before initViews, which passes channelId to the requests and tests it
                // for null.
                loadChannelId();
            }
            initViews();
        }
    }

    /**
     * channelInfo takes precedence over channelDetail. With neither, channelId keeps its previous
     * value, which is null on a fresh instance.
     */
    private void loadChannelId() {
        if (channelInfo != null) {
            channelId = channelInfo.getDescription();
        } else if (channelDetail != null) {
            channelId = channelDetail.getKey();
        }
    }

    /**
     * Resolves a launch URL through the view model and hands the result to onChannelLoaded. The
     * download button uses it for URLs that pass the TextExtensionsKt check.
     */
    public void loadChannelDetail(String bean) {
        viewModel.loadUrlThumbnail(bean).observe(this, this::onChannelLoaded);
    }

    private void onChannelLoaded(Resource2<String> response) {
        // Only SUCCESS and ERROR are handled. Any other state leaves the progress dialog showing.
        switch (response.getState()) {
            case SUCCESS:
                showLaunchResult(response.getValue());
                break;
            case ERROR:
                activity.dismissProgress();
                showMessage(response.getInfo());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 319 is the request code given to the share and likes fragments opened below. Both pause
        // the WebView first, so calling onResume restarts its timers on return.
        if (requestCode == 319) {
            onResume();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing clickable marks the coming update as an appended page. updateView then
            // keeps the current video and scroll position, and makes the button clickable again.
            case R.id.btnLoadMore:
                loadMoreButton.setClickable(false);
                loadPage(false);
                break;
            case R.id.video_list_btn_refresh:
                // Opened from a channel listing, the button goes back there. Otherwise the channel
                // header is fetched again and the result arrives in handleMessage.
                if (isFromChannelPage) {
                    activity.onBackPressed();
                } else {
                    activity3.showProgress(activity3.getString(R.string.loading));
                    new VideoChannelRequest(channelId, new ChannelDetailHandler(this));
                }
                break;
        }
    }

    /**
     * Clears and drops the shared list, so the next onCreate starts with a new empty one.
     */
    public static void clearVideoList() {
        if (videoList != null) {
            videoList.clear();
        }
        videoList = null;
    }

    /**
     * Paging example: the first load sends start 1, and two load more clicks then send 11 and 21,
     * each asking for 10 items. A later page also puts a fresh loading view into the list area.
     */
    private void loadPage(boolean isFirstPage) {
        if (isFirstPage) {
            page = 1;
        } else {
            attachWebView(rootView, false);
            page = page + 10;
        }
        new VideoChannelRequest2(channelId, page, 10, new VideoDetailHandler(this, false));
    }

    /**
     * Items with priority 1, which bindDetailContent shows with a download button instead of a
     * player, are skipped. Every other item without content gets one observer that fills it in.
     */
    private void fetchPendingDetails() {
        if (videoList != null && videoList.size() > 0) {
            for (WorkflowItem thumbnailItem : videoList) {
                if (thumbnailItem.getPriority() != 1 && thumbnailItem.getContent() == null) {
                    viewModel.loadThumbnail(thumbnailItem.getKey())
                            .observe(this, thumbnail -> {
                                onDetailLoaded(thumbnailItem, thumbnail);
                            });
                }
            }
        }
    }

    /**
     * Counts default to 0 when no stats have arrived, so the labels still show the zero texts. The
     * like label becomes clickable only when stats are present, which the tvLikeCount click relies
     * on.
     */
    private void updateCountLabels() {
        int comments = 0, likes = 0;
        TextView likeCount = rootView.findViewById(R.id.tvLikeCount);
        TextView commentCount = rootView.findViewById(R.id.tvCommentCount);
        if (videoStats != null && videoStats.size() != 0) {
            likes = videoStats.get(0).getLikeCount();
            comments = videoStats.get(0).getCommentCount();
            likeCount.setOnClickListener(new ActionClickListener());
        }
        // getQuantityString chooses the plural form from likes and formats the same number into
        // it, so the text and the number always agree.
        String likes1 = activity3.getResources().getQuantityString(R.plurals.video_like_list, likes, likes);
        likeCount.setText(likes1);
        // Zero likes are greyed out; any positive count uses the actionable theme color.
        likeCount.setTextColor(likes == 0 ? activity3.getResources().getColor(R.color.disabled_gray) : ThemeUtil.actionableColor);
        if (likes > 0) {
            likeCount.setTextColor(ThemeUtil.actionableColor);
        }
        String comment = activity3.getResources().getQuantityString(R.plurals.video_comment_list, comments, comments);
        commentCount.setText(comment);
    }

    /**
     * Sets the toggle from the server's liked flag, then builds the comment section. handleMessage
     * calls it when stats arrive.
     */
    private void updateLikeState() {
        updateCountLabels();

        ToggleButton likeactionbtn = rootView.findViewById(R.id.likeactionbtn);
        if (videoStats != null && videoStats.size() > 0) {
            likeactionbtn.setChecked(videoStats.get(0).isLiked());
            setupCommentSection();
        }
    }

    /**
     * Rebuilds the comment list from videoStats and rewires the post button on each call. With no
     * stats, nothing past the labels happens.
     */
    private void setupCommentSection() {
        updateCountLabels();
        if (videoStats != null && videoStats.size() > 0) {
            TextView nocomment = rootView.findViewById(R.id.comment_title);
            NestedListView commentlistview = rootView.findViewById(R.id.listview_posts);
            PostAdapter adapter = new PostAdapter(activity3, R.layout.simple_post_item, videoStats);
            commentlistview.setAdapter(adapter);
            // The title and the list are hidden when the first stat reports 0 comments.
            if (videoStats.get(0).getCommentCount() == 0) {
                nocomment.setVisibility(View.GONE);
                commentlistview.setVisibility(View.GONE);
            } else {
                nocomment.setVisibility(View.VISIBLE);
                commentlistview.setVisibility(View.VISIBLE);
            }
            Button postComment = rootView.findViewById(R.id.post);
            ThemeUtil.applyPrimaryButtonStyle(postComment);
            postComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText editText = rootView.findViewById(R.id.editComment);
                    // Line breaks become <br/> tags before escaping. For example, a comment typed
                    // as a, newline, b is sent with content a<br/>b.
                    String comment = editText.getText().toString().replace("\n", "<br/>");
                    // the comment is escaped so that quotes and backslashes keep the JSON valid
                    String json = "{\n" +
                            "   \"@type\":\"com.garrinix.activitystream.domain.ASCommentActionDetail\",\n" +
                            "   \"content\":\"" + comment.replace("\\", "\\\\").replace("\"", "\\\"") + "\",\n" +
                            "   \"feedbackType\":\"COMMENT\"\n" +
                            "}\n";
                    // The check runs after the newline replacement, so only an empty box is
                    // skipped; a whitespace-only comment is still posted.
                    if (!comment.equals("")) {
                        // The comment targets the listed video at videoPosition or else the detail
                        // video, matching what the page shows.
                        String id = isPositionAvailable ? videoList.get(videoPosition).getKey() : channelDetail.getKey();
                        editText.setText("");
                        // The box is cleared before posting. CommentPostTask then reloads the
                        // messages so the new comment appears.
                        new CommentPostTask().execute(id, json);
                    }
                }
            });
        }
    }

    /**
     * Fixes the list height to the sum of its rows, so every row is laid out without the list
     * scrolling on its own.
     */
    private static void setListHeightToContent(ListView listView) {

        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. Example: 3 rows of 120 px with a 2 px divider give 360 +
        // 4 = 364 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Binds views for the mode the arguments chose, then starts loading. handleMessage reruns it
     * when a new channel header arrives, so it rebinds listeners and the adapter over the same
     * views.
     */
    private void initViews() {
        loadMoreButton = rootView.findViewById(R.id.btnLoadMore);
        loadingLayout = rootView.findViewById(R.id.video_list_page_load_layout);
        ((ProgressBar) rootView.findViewById(R.id.vlist_loading_pbar)).setIndeterminateTintList(ThemeUtil.primaryTint);
        messageView = rootView.findViewById(R.id.videos_auth_tv);
        webView = rootView.findViewById(R.id.video_webview);
        frameContainer = rootView.findViewById(R.id.fragment_container);
        WebViewConfig.appendUserAgent(webView);
        countsHidden = AppshellConfiguration.getInstance().isTablet();
        listView = rootView.findViewById(R.id.videos_listview);
        subscribeToggle = rootView.findViewById(R.id.subscribe_toggle);
        ThemeUtil.applyAccentTextStyle(subscribeToggle);
        loadMoreButton.setImageTintList(ThemeUtil.primaryTint);
        // The adapter is given the static list itself; later updates add to that list and call
        // notifyDataSetChanged.
        channelAdapter = new SpcItemAdapter(activity3, R.layout.grid_item, videoList);
        listView.setAdapter(channelAdapter);
        ThemeUtil.applyEditTextTint(rootView.findViewById(R.id.editComment), false);
        // Creates the first loading view and sets spareWebView, which updateView hides. This must
        // come before any loadPage call.
        attachWebView(rootView, true);
        // In listing mode the header comes from channelInfo, which must be non-null here.
        if (!isVideoPage) {
            channelTitle = channelInfo.getTitle();
            ImageButton expandBtn = rootView.findViewById(R.id.expand_btn);
            final TextView videoInfo_tv = rootView.findViewById(R.id.video_info_tv);
            TextView video_title_tv = rootView.findViewById(R.id.video_title_tv);
            TextView video_subtitle_tv = rootView.findViewById(R.id.video_subtitle_tv);
            TextView video_schedule_tv = rootView.findViewById(R.id.vlist_schedule_label);
            RatingBar video_rating_rb = rootView.findViewById(R.id.video_rating_rb);
            final ImageView channel_iv = rootView.findViewById(R.id.channel_iv);
            channel_iv.setImageTintList(ThemeUtil.primaryTint);
            video_rating_rb.setProgressTintList(ThemeUtil.primaryTint);
            video_title_tv.setText(channelInfo.getTitle());
            video_subtitle_tv.setText(channelInfo.getSubtitle());
            video_rating_rb.setRating(channelInfo.getCount());
            video_rating_rb.setVisibility(AppshellConfiguration.getInstance().getFuncBean().isRatingEnabled() ? View.VISIBLE : View.GONE);
            videoInfo_tv.setText(channelInfo.getStatus());
            if (channelInfo.getSchedule() != null) {
                video_schedule_tv.setText(AppContext.getContext().getString(R.string.scheduled) + " " + channelInfo.getSchedule().getDateTime());
                video_schedule_tv.setVisibility(View.VISIBLE);
            } else video_schedule_tv.setVisibility(View.GONE);
            // The type field holds an image URL. Blank values, and values containing the text
            // null, keep the tinted default icon.
            if (channelInfo.getType() != null && !channelInfo.getType().equals("") && !channelInfo.getType().contains("null")) {
                String url = channelInfo.getType();
                AppshellConfiguration.getInstance().loadImage(channel_iv, url);
                // The tint is removed so the loaded picture keeps its own colors.
                channel_iv.setImageTintList(null);
            }
            expandBtn.setVisibility(View.VISIBLE);
            expandBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The visible state of the info text decides the toggle, and the arrow flips
                    // to match.
                    if (videoInfo_tv.isShown()) {
                        videoInfo_tv.setVisibility(View.GONE);
                        expandBtn.setImageResource(R.drawable.arrow_down);
                    } else {
                        videoInfo_tv.setVisibility(View.VISIBLE);
                        expandBtn.setImageResource(R.drawable.arrow_up);
                    }
                }
            });

            String userId = SecurePrefs.getInstance().getString("userId");
            // This argument is the isSubscribed flag of newVideoListInstance. True fetches the
            // state from the server. False presets SUBSCRIBE_STATES[1] and shows the toggle.
            if (getArguments().getBoolean("VideoListFragment")) {
                new ChannelStatusRequest(channelId, userId, new StringResponseHandler(this));
            } else {
                subscribeToggle.setVisibility(View.VISIBLE);
                subscribeState = SUBSCRIBE_STATES[1];
            }
            // The channel owner gets no toggle.
            if (userId.equals(channelInfo.getCode())) {
                subscribeToggle.setVisibility(View.GONE);
            }
            subscribeToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Progress is shown and VideoChannelListFragment.requestReload(true) is called
                    // before the request. isChecked already reflects the tap, so a checked toggle
                    // sends subscribe and an unchecked one sends unsubscribe.
                    subscribeToggle.setChecked(subscribeToggle.isChecked());
                    activity3.showProgress(activity3.getString(R.string.loading));
                    VideoChannelListFragment.requestReload(true);
                    if (subscribeToggle.isChecked()) {
                        new VideoSubscribeRequest(channelId, userId, new EmptyResultHandler(VideoListFragment.this));
                    } else {
                        new VideoUnsubscribeRequest(channelId, userId, new EmptyResultHandler(VideoListFragment.this));
                    }
                }
            });
        } else {
            // Video mode forces the subscribed state, so updateView passes its subscription gate
            // without reading the channel owner.
            subscribeState = SUBSCRIBE_STATES[1];
            updateSubscribeButton();


            rootView.findViewById(R.id.ll_search_video).setVisibility(View.GONE);

            TextView headerTv = rootView.findViewById(R.id.videos_header_tv);
            // On tablets the header label is hidden.
            if (countsHidden) {
                headerTv.setVisibility(View.GONE);
            }
            ToggleButton likeactionbtn = rootView.findViewById(R.id.likeactionbtn);
            ToggleButton commentactionbtn = rootView.findViewById(R.id.commentactionbtn);
            ToggleButton shareactionbtn = rootView.findViewById(R.id.shareactionbtn);

            // The like and share toggles use the checked tint for both icon and text.
            likeactionbtn.setCompoundDrawableTintList(ThemeUtil.checkedTint);
            likeactionbtn.setTextColor(ThemeUtil.checkedTint);
            shareactionbtn.setCompoundDrawableTintList(ThemeUtil.checkedTint);
            shareactionbtn.setTextColor(ThemeUtil.checkedTint);

            // Each button gets its own ActionClickListener, which dispatches on the view id.
            likeactionbtn.setOnClickListener(new ActionClickListener());
            commentactionbtn.setOnClickListener(new ActionClickListener());
            shareactionbtn.setOnClickListener(new ActionClickListener());
            bindDetailHeader();


            rootView.findViewById(R.id.action_layout).setVisibility(View.VISIBLE);
            // With a list position, updateView binds the content later. Without one, it is bound
            // now from channelDetail.
            if (!isPositionAvailable) {
                bindDetailContent();
            }
        }
        loadMoreButton.setOnClickListener(this);
        // A listing with an empty shared list loads page 1. A listing or position page that has
        // entries reuses them through scheduleViewUpdate. A channel page loads page 1 if it has a
        // channel id, and otherwise shows the no-channel text.
        if (isVideoPage || videoList.size() != 0) {
            if (!isPositionAvailable) {
                TextView noVideoTV = rootView.findViewById(R.id.videos_list_empty_text);
                if (channelId != null) {

                    loadPage(true);
                    noVideoTV.setVisibility(View.GONE);
                } else {
                    rootView.findViewById(R.id.video_load_layout).setVisibility(View.GONE);
                    noVideoTV.setText(activity3.getResources().getString(R.string.webinar_no_channel));
                    // The empty text is shown and the refresh button hidden only off tablets.
                    if (!countsHidden) {
                        noVideoTV.setVisibility(View.VISIBLE);
                        ((Button) rootView.findViewById(R.id.video_list_btn_refresh)).setVisibility(View.GONE);
                    }
                }

            } else {
                scheduleViewUpdate(false);
            }
        } else {
            loadPage(true);
        }

        // Without the social feature, the refresh button is hidden in every mode.
        if (!AppshellConfiguration.getInstance().getFuncBean().isSocialEnabled()) {
            rootView.findViewById(R.id.video_list_btn_refresh).setVisibility(View.GONE);
        }

        // Dismisses any progress shown before binding, such as the one from the channel reload.
        activity3.dismissProgress();
    }

    /**
     * Fills in the video title, description and schedule. It uses the listed item when a position
     * and entries exist, and otherwise channelDetail. The title also becomes channelTitle for the
     * snackbar.
     */
    private void bindDetailHeader() {
        ViewGroup videoHeader = (RelativeLayout) rootView.findViewById(R.id.videoDetailInfoLayout);
        WorkflowItem channel;
        if (isPositionAvailable && videoList != null && videoList.size() > 0) {
            channel = videoList.get(videoPosition);
        } else {
            channel = channelDetail;
        }
        TextView tname = videoHeader.findViewById(R.id.video_detail_title);
        TextView tdescription = videoHeader.findViewById(R.id.video_detail_subtitle);
        TextView tSchedule = videoHeader.findViewById(R.id.vlist_schedule_label);
        channelTitle = channel.getTypeKey();
        showSnackbarMessage(channelTitle, true);
        Button refresh = videoHeader.findViewById(R.id.video_list_btn_refresh);
        ThemeUtil.applyAccentTextStyle(refresh);
        refresh.setOnClickListener(this);
        tname.setText(channel.getTypeKey());
        tdescription.setText(channel.getDescription());
        tSchedule.setText(activity3.getString(R.string.scheduled) + " " + channel.getDate().getDateTime());
        videoHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Clears any child player, then shows the video in one of three ways chosen by its priority: 1
     * gives a download button that launches a meeting URL, 0 an HTML page in the WebView, and 3 a
     * child player fragment. Any other priority leaves only the cleared state.
     */
    public void bindDetailContent() {
        frameContainer.setVisibility(View.GONE);
        FragmentUtils.removeAllFragments(getChildFragmentManager());
        WorkflowItem channel;

        if (isPositionAvailable) {
            channel = videoList.get(videoPosition);
        } else {
            channel = channelDetail;
        }
        // Video pages also request their stats and comments. The like toggle is reset until they
        // arrive and updateLikeState sets it.
        if (isVideoPage) {
            ToggleButton likeactionbtn = rootView.findViewById(R.id.likeactionbtn);
            likeactionbtn.setChecked(false);
            String videoId = isPositionAvailable ? videoList.get(videoPosition).getKey() : channelDetail.getKey();
            new ActivityMessageRequest(videoId, new CommentHandler(this, (short) 203));
        }

        if (channel.getPriority() == 1) {
            loadingLayout.setVisibility(View.GONE);
            RelativeLayout downloadLayout = rootView.findViewById(R.id.video_download_layout);
            Button downLoadButton = rootView.findViewById(R.id.video_detail_btn_downLoad);
            ThemeUtil.applyAccentTextStyle(downLoadButton);
            downloadLayout.setVisibility(View.VISIBLE);
            WorkflowItem finalChannel = channel;
            downLoadButton.setOnClickListener(new View.OnClickListener() {
                final String url = finalChannel.getUrl();

                @Override
                public void onClick(View view) {
                    // The checks run in order. A missing meeting app opens the update dialog, and
                    // no network shows an alert. Only then is progress shown and the URL either
                    // resolved or opened directly.
                    if (!AppshellConfiguration.getInstance().isMeetingAppInstalled()) {
                        activity3.showAppUpdateDialog(activity3.getResources().getString(R.string.meeting_app_alert_title), "com.garrinix.sabameeting");
                    } else if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                        activity3.showAlert(activity3.getResources().getString(R.string.err_no_connectivity_body));
                    } else {
                        activity3.showProgress(activity3.getResources().getString(R.string.video_download_wait_msg));
                        if (AppshellConfiguration.getInstance().isMeetingAppInstalled()) {
                            // URLs that pass the TextExtensionsKt check are resolved through
                            // loadChannelDetail first; all others are opened as they are.
                            if (TextExtensionsKt.isSabaApi(url)) {
                                loadChannelDetail(url);
                            } else {
                                showLaunchResult(url);
                            }

                        } else {
                            activity3.showAppUpdateDialog(activity3.getResources().getString(R.string.meeting_app_alert_title), "com.garrinix.sabameeting");
                            activity3.dismissProgress();
                        }
                    }

                }
            });
        } else if (channel.getPriority() == 0) {
            webView.setWebChromeClient(new FullscreenChromeClient
                    ((ViewGroup) activity3.findViewById(R.id.fullscreen_custom_content),
                            activity3, false) {
                @Override
                public void onProgressChanged(WebView view, int progress) {

                    super.onProgressChanged(view, progress);
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                // Holds the first child of the WebView between page start and finish. It is
                // separate from the fragment's loadingLayout field.
                private RelativeLayout loadingLayout;

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The first child of the WebView is cast to RelativeLayout and shown while the
                    // page loads, then hidden in onPageFinished.
                    RelativeLayout view1 = (RelativeLayout) view.getChildAt(0);
                    loadingLayout = view1;
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                    super.onPageStarted(view, url, favicon);
                }
            });

            // Only content with an iframe is embedded. Anything else, including a null URL, shows
            // the unsupported message instead.
            final String html = buildHtmlPage(channel.getUrl());
            if (html == null) {
                webView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                messageView.setText(activity3.getResources().getString(R.string.unsupported));
                messageView.setVisibility(View.VISIBLE);
            } else {
                // The load waits 100 ms, so JavaScript and zoom are already enabled when it
                // starts. Relative links in the embed resolve against the stored server address.
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadDataWithBaseURL(SecurePrefs.getInstance().getString("server"), html, "text/html", "UTF-8", null);
                    }
                }, 100);
                // Enable javascript
                webView.getSettings().setJavaScriptEnabled(true);
                // Zoom enabling
                webView.getSettings().setSupportZoom(true);
                webView.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);

                // Returning true consumes move events, so drags never reach the WebView while taps
                // still pass through to the player.
                webView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
                    }
                });

            }
        } else if (channel.getPriority() == 3) {
            // The WebView is blanked so a previous embedded page is unloaded before the child
            // player fragment takes the container.
            webView.loadUrl("about:blank");
            KalturaFragment f = KalturaFragment.newInstance(channel.getVendorType().toUpperCase(), channel.getVideoContentId(), channel.getKey(), channel.getContentId());
            FragmentUtils.replaceFragment(R.id.fragment_container, getChildFragmentManager(), f);
            frameContainer.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Both loading layouts hold WebViews made by attachWebView. They are destroyed before the
     * super call, and the activity state is reset after it.
     */
    @Override
    public void onDestroy() {
        if (rootView != null) {
            destroyWebViews(rootView.findViewById(R.id.video_load_layout));
            destroyWebViews(rootView.findViewById(R.id.video_load_list_layout));
        }
        super.onDestroy();
        resetActivityState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Replaces the loading view. The first load uses the main load layout and shows the page
     * loading overlay; later pages use the layout under the list. Old WebViews there are destroyed
     * before removal, and the new one is kept as spareWebView.
     */
    public void attachWebView(View rootView, boolean isFirst) {
        LinearLayout loadingLayout;
        if (isFirst) {
            loadingLayout = (LinearLayout) rootView.findViewById(R.id.video_load_layout);
            this.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            loadingLayout = (LinearLayout) rootView.findViewById(R.id.video_load_list_layout);
        }
        destroyWebViews(loadingLayout);
        loadingLayout.removeAllViewsInLayout();
        WebView wv = spareWebView = activity3.createLoadingView();
        loadingLayout.addView(wv);
    }

    /**
     * Only direct children are checked, and a null layout is ignored.
     */
    private static void destroyWebViews(ViewGroup layout) {
        if (layout == null) {
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof WebView) {
                ((WebView) child).destroy();
            }
        }
    }

    /**
     * Pausing stops the player while the fragment is not in front. pauseTimers affects every
     * WebView in the process, and onResume restarts them.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The snackbar title is refreshed on every resume, including the one forced by
        // onActivityResult.
        showSnackbarMessage(channelTitle, true);
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
        }
    }


    /**
     * On a video page, tapping another row swaps the content in place and scrolls to the top,
     * while a tap on the current row only pauses the WebView. On a listing, the tap opens a new
     * video page for that row, or a channel page from channelDetail when the position is -1.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        webView.onPause();
        // Set before binding so bindDetailContent and bindDetailHeader read the tapped entry from
        // videoList.
        isPositionAvailable = true;
        if (isVideoPage) {
            if (videoPosition != i) {
                webView.setVisibility(View.GONE);
                videoPosition = i;
                loadingLayout.setVisibility(View.VISIBLE);
                bindDetailContent();
                bindDetailHeader();
                loadingLayout.setVisibility(View.GONE);
                ((ScrollView) rootView.findViewById(R.id.video_detail_scrollview)).smoothScrollTo(0, 0);
                webView.onResume();
            }
        } else {
            videoPosition = i;
            VideoListFragment fragment;
            if (i != -1) {
                fragment = newPositionInstance(i);
            } else {
                fragment = newChannelPageInstance(channelDetail.toString());
            }
            FragmentUtils.replaceFragmentWithDefaultBackStack(activity3.getSupportFragmentManager(), fragment);
        }
    }

    /**
     * Only SUCCESS fills in the item. Any other state leaves content null, so a later
     * fetchPendingDetails asks again.
     */
    private void onDetailLoaded(WorkflowItem thumbnailItem, Resource2<String> response) {
        switch (response.getState()) {
            case SUCCESS:
                thumbnailItem.setContent(response.getValue());
                channelAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Example: an iframe snippet comes back wrapped in a page with a device-width viewport, a
     * black body and CSS that stretches the iframe to full width and height. Null content, or
     * content without an iframe, returns null.
     */
    private String buildHtmlPage(String content) {
        if (content == null) {
            return null;
        }
        if (content.contains("iframe")) {
            String html = "<HTML>\n" +
                    "<HEAD>\n" +
                    "<meta name=\"viewport\" " +
                    "content=\"width=device-width," +
                    "initial-scale=" + "1.0\"><style>\n" +
                    "html{padding:0; margin:0}\n" +
                    "iframe{width:100%; border:none; height:100%;}\n" +
                    "</style>\n" +
                    "</HEAD>\n" +
                    "<BODY bgcolor=\"#000000\">\n"
                    + content + "</BODY>\n" +
                    "</HTML>";
            return html;
        }
        return null;
    }

    /**
     * The base class handles the message first. Unhandled messages are switched on arg1 on the UI
     * thread, and false is returned without waiting for that work.
     */
    @Override
    public boolean handleMessage(final Message msg) {
        if (super.handleMessage(msg)) {
            return true;
        }
        activity3.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (msg.arg1) {
                    case 122:
                        activity3.dismissProgress();
                        ArrayList<WorkflowItem> thumbnails = (ArrayList<WorkflowItem>) msg.obj;
                        // Page 1 replaces the shared list and later pages append to it. Fewer than
                        // 10 items marks the last page and hides load more; for example, 7 items
                        // hide it while exactly 10 keep it.
                        if (page == 1) {
                            videoList.clear();
                        }
                        videoList.addAll(thumbnails);
                        // New entries may lack content, so their details are requested before the
                        // redraw.
                        fetchPendingDetails();
                        scheduleViewUpdate(false);
                        if (thumbnails.size() < 10) {
                            loadMoreButton.setVisibility(View.GONE);
                        } else {
                            loadMoreButton.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 123:
                        // Both of these codes redraw with the error layout.
                        scheduleViewUpdate(true);
                        break;
                    case 124:
                        scheduleViewUpdate(true);
                        break;
                    case 125:
                        // A fresh list is made each time, so stats of an earlier video are
                        // dropped. The action and live comment areas are then shown.
                        videoStats = new ArrayList<>();
                        ArrayList<ListItem> dt = (ArrayList<ListItem>) msg.obj;
                        videoStats.addAll(dt);
                        ((LinearLayout) rootView.findViewById(R.id.action_layout)).setVisibility(View.VISIBLE);
                        ((RelativeLayout) rootView.findViewById(R.id.comment_live)).setVisibility(View.VISIBLE);
                        updateLikeState();
                        break;


                    case 160:
                        if (commentList == null) {
                            commentList = new ArrayList<MediaTrack>();
                        }
                        commentList.clear();
                        // The same list object is kept and refilled with the message's entries.
                        commentList.addAll((ArrayList<MediaTrack>) msg.obj);
                        break;

                    case 134:
                        // The string is applied as it is; values outside SUBSCRIBE_STATES hide the
                        // toggle.
                        subscribeState = (String) msg.obj;
                        updateSubscribeButton();
                        break;
                    case 135:
                        activity3.showProgress(activity3.getString(R.string.loading));
                        // Performs the same reload as the refresh button: progress first, then the
                        // channel header is fetched again.
                        new VideoChannelRequest(channelId, new ChannelDetailHandler(VideoListFragment.this));
                        break;
                    case 133:
                        // A new channel header replaces the old one, channelId is recomputed and
                        // the whole view is bound again.
                        channelInfo = (CourseHeader) msg.obj;
                        loadChannelId();
                        initViews();
                }
            }
        });
        return false;
    }

    /**
     * Dismisses progress through the BaseFragment activity, then opens the URL through the app
     * configuration.
     */
    private void showLaunchResult(String url) {
        activity.dismissProgress();
        AppshellConfiguration.getInstance().openMeetingUrl(url);

    }

    /**
     * A null subscribeState throws inside the try and is only printed, which leaves the toggle as
     * it was.
     */
    private void updateSubscribeButton() {
        LogUtil.logLong("VideoListFragment", subscribeState);
        try {
            if (subscribeState.equals(SUBSCRIBE_STATES[0])) {
                subscribeToggle.setChecked(false);
                subscribeToggle.setVisibility(View.VISIBLE);
            } else if (subscribeState.equals(SUBSCRIBE_STATES[1])) {
                subscribeToggle.setChecked(true);
                subscribeToggle.setVisibility(View.VISIBLE);
            } else {
                subscribeToggle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles like, share, comment and like-count taps on the video page. The target video is
     * videoList at videoPosition, or else channelDetail.
     */
    private class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.likeactionbtn:
                    WorkflowItem vc = isPositionAvailable ? videoList.get(videoPosition) : channelDetail;
                    ToggleButton t = (ToggleButton) v;
                    LogUtil.logLong("VideoListFragment", "like");
                    // Without stats there are no counts to change; the like or unlike is still sent.
                    if (videoStats == null || videoStats.isEmpty()) {
                        if (t.isChecked()) new SocialLikeRequest(vc.getKey(), null);
                        else new UnlikeRequest(vc.getKey(), null);
                        break;
                    }
                    // The count and the liked flag change before the request is sent. The request
                    // has no handler, so the UI never waits for the server. Example: with 4 likes,
                    // unchecking gives 3.
                    if (!t.isChecked()) {
                        videoStats.get(0).setLikeCount(videoStats.get(0).getLikeCount() - 1);
                        videoStats.get(0).setLiked(false);
                        updateCountLabels();
                        new UnlikeRequest(vc.getKey(), null);
                    } else {
                        videoStats.get(0).setLikeCount(videoStats.get(0).getLikeCount() + 1);
                        videoStats.get(0).setLiked(true);
                        updateCountLabels();
                        new SocialLikeRequest(vc.getKey(), null);
                    }
                    break;
                case R.id.shareactionbtn:
                    LogUtil.logLong("VideoListFragment", "share");
                    // Sharing needs stats for the name. The WebView is paused, and the share
                    // target is built from that name and the video key.
                    if (videoStats != null && videoStats.size() != 0) {
                        webView.onPause();
                        webView.pauseTimers();
                        WorkflowItem vcc = isPositionAvailable ? videoList.get(videoPosition) : channelDetail;
                        JobFolder guideRef = new JobFolder();
                        guideRef.setName(videoStats.get(0).getName());
                        guideRef.setStarred(true);
                        Job job = new Job();
                        job.setJobId(vcc.getKey());
                        guideRef.setJob(job);
                        Fragment fragment = ShareDetailFragment.newInstance(guideRef);
                        fragment.setTargetFragment(VideoListFragment.this, 319);
                        // Tablets replace this fragment and add a back stack entry; phones add the
                        // share fragment on top of this one.
                        if (AppshellConfiguration.getInstance().isTablet())
                            FragmentUtils.replaceFragmentWithDefaultBackStack(getParentFragmentManager(), fragment);
                        else
                            FragmentUtils.addFragment(getParentFragmentManager(), fragment);
                    }
                    break;
                case R.id.commentactionbtn:
                    LogUtil.logLong("VideoListFragment", "comment");
                    ((ScrollView) rootView.findViewById(R.id.video_detail_scrollview)).fullScroll(ScrollView.FOCUS_DOWN);
                    EditText editText = rootView.findViewById(R.id.editComment);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) activity3.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(),
                            InputMethodManager.SHOW_FORCED, 0);
                    setupCommentSection();
                    break;
                case R.id.tvLikeCount:
                    // This listener is set only when stats exist, so get(0) has an entry. A count
                    // of zero opens nothing.
                    if (videoStats.get(0).getLikeCount() > 0) {

                        webView.onPause();
                        webView.pauseTimers();
                        LikesListFragment fragment = LikesListFragment.newInstance();
                        fragment.setTargetFragment(VideoListFragment.this, 319);
                        fragment.setLikes(commentList, videoStats.get(0).isLiked());

                        if (AppshellConfiguration.getInstance().isTablet())

                            FragmentUtils.replaceFragmentWithDefaultBackStack(getParentFragmentManager(), fragment);
                        else FragmentUtils.addFragment(getParentFragmentManager(), fragment);
                    }
                    break;
            }
        }
    }

    /**
     * Posts a comment off the UI thread, then refreshes the comments by requesting the messages
     * again.
     */
    private class CommentPostTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // The arguments are the video id and then the comment JSON, in the order execute
            // passes them.
            String videoId = strings[0];
            String json = strings[1];
            // No handler is given, so the result of the post is not read here. The id is returned
            // for onPostExecute.
            new ActivityFeedbackRequest(videoId, json, null);
            return videoId;
        }

        @Override
        protected void onPostExecute(String id) {
            super.onPostExecute(id);
            activity3.dismissProgress();
            new ActivityMessageRequest(id, new CommentHandler(VideoListFragment.this, (short) 203));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Toggles the keyboard and shows progress before the background work starts;
            // onPostExecute dismisses the progress.
            activity3.toggleKeyboard();
            activity3.showProgress(AppContext.getContext().getString(R.string.posting));
        }
    }

    /**
     * Listing mode, built from the JSON header and the subscription flag. isPositionAvailable is
     * true, so later steps index the shared list.
     */
    public static VideoListFragment newVideoListInstance(String channelInfo, boolean isSubscribed) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putBoolean("VideoListFragment", isSubscribed);
        args.putString("videoChannelListBean", channelInfo);
        args.putBoolean("IS_VIDEO_PAGE", false);
        args.putBoolean("isPositionAvailable", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Video page for a row of the shared list. No JSON is passed, so videoList must still hold
     * that row when the fragment binds. isFromChannelPage makes the refresh button go back.
     */
    private static VideoListFragment newPositionInstance(int position) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_VIDEO_PAGE", true);
        args.putBoolean("isPositionAvailable", true);
        args.putInt("videoPosition", position);
        args.putBoolean("isFromChannelPage", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Video page built from a detail string that is parsed as WorkflowItem. Its refresh button
     * reloads the channel instead of going back.
     */
    static VideoListFragment newChannelPageInstance(String detail) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_VIDEO_PAGE", true);
        args.putBoolean("isPositionAvailable", false);
        args.putString("videoChannelDetailBean", detail);
        args.putBoolean("VideoListFragment", false);
        args.putBoolean("isFromChannelPage", false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts the redraw to the UI thread. If the fragment has no activity, the exception is printed
     * and the redraw is dropped.
     */
    public void scheduleViewUpdate(boolean isError) {
        try {
            getActivity().runOnUiThread(() -> updateView(isError));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Redraws after a load. Errors show the message, and with an empty list also the empty text.
     * Success first passes a gate: a PUBLIC channel or a subscribed state shows the empty state
     * when there are no entries, and an unsubscribed viewer who is not the owner sees the
     * unsubscribe message.
     */
    private void updateView(boolean isError) {
        spareWebView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        if (isError) {
            webView.setVisibility(View.GONE);
            loadMoreButton.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            if (videoList == null || videoList.size() == 0) {
                listView.setVisibility(View.GONE);
                ((TextView) rootView.findViewById(R.id.videos_list_empty_text)).setVisibility(View.VISIBLE);
            }
        } else {
            // Subscribed means exactly SUBSCRIBE_STATES[1]; null and every other value count as
            // not subscribed.
            boolean isSubscribed = subscribeState != null && !subscribeState.equals(SUBSCRIBE_STATES[0]) && subscribeState.equals(SUBSCRIBE_STATES[1]);
            if (channelInfo != null && channelInfo.getNote().equals("PUBLIC")) {
                if (videoList == null || videoList.size() == 0) {
                    showEmptyState();
                    return;
                }
            } else if (isSubscribed) {
                if (videoList == null || videoList.size() == 0) {
                    showEmptyState();
                    return;
                }
            } else if (!isSubscribed && !channelInfo.getCode().equals(SecurePrefs.getInstance().getString("userId"))) {
                showChannelTitleMessage();
                return;
            }

            // A clickable button means a fresh load, so the selected video is rebound and the
            // scroll reset. After a load more, onClick cleared the flag, so only the list grows.
            if (loadMoreButton.isClickable()) {
                bindDetailContent();
            }
            channelAdapter.notifyDataSetChanged();
            // The list is resized after the adapter refresh so that the new row count is measured.
            setListHeightToContent(listView);
            if (loadMoreButton.isClickable()) {
                ((ScrollView) rootView.findViewById(R.id.video_detail_scrollview)).smoothScrollTo(0, 0);
            }
            // Load more is re-enabled and row taps are listened for only after a successful draw.
            loadMoreButton.setClickable(true);
            listView.setOnItemClickListener(this);
        }
    }

    /**
     * Empty result layout. On tablets only the header is hidden; elsewhere the empty text repeats
     * the no-result message.
     */
    private void showEmptyState() {
        loadMoreButton.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(activity3.getResources().getString(R.string.webinar_no_result));
        if (countsHidden) {
            ((TextView) rootView.findViewById(R.id.videos_header_tv)).setVisibility(View.GONE);
        } else {
            TextView noVideoTV = rootView.findViewById(R.id.videos_list_empty_text);
            noVideoTV.setText(activity3.getResources().getString(R.string.webinar_no_result));
            noVideoTV.setVisibility(View.VISIBLE);
        }
        listView.setVisibility(View.GONE);
    }

    /**
     * Shown to viewers who are neither subscribed nor the owner; the channel title is formatted
     * into the message.
     */
    private void showChannelTitleMessage() {
        loadMoreButton.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        String errMsg = String.format(activity3.getResources().getString(R.string.webinar_unsubscribe_msg), channelInfo.getTitle());
        messageView.setText(errMsg);
        if (countsHidden) {
            ((TextView) rootView.findViewById(R.id.videos_header_tv)).setVisibility(View.GONE);
        } else {
            TextView noVideoTV = rootView.findViewById(R.id.videos_list_empty_text);
            noVideoTV.setText(errMsg);
            noVideoTV.setVisibility(View.VISIBLE);
        }
        listView.setVisibility(View.GONE);
    }

}
