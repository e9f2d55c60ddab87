/*
 * Binds activity-feed entries (JobFolder objects) into RecyclerView rows that show a composed
 * message, comment and like counts, like/share/action controls and optional media. For each row,
 * bindItem looks up a message key in the activity JSON and turns it into a string resource. It
 * fills the %%...%% placeholders from the folder and its Job, converts <linkN>, <link> and <b>
 * markers into clickable and bold spans, and then chooses image, GIF or web-page media. Click
 * handlers read back the JobFolder or MediaTrack stored as a view tag during binding, then open
 * profile, group, page, share or channel screens through the FragmentManager, or show a dialog
 * that lists several entries. The currentFeed, currentItem and likedUsers fields are rewritten
 * during binding and by the like handler. buildKalturaHtml reads currentItem, so it only gives the
 * right result while that row is being bound.
 */
package app.activitystream.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.PostLikeRequest;
import app.api.UnlikeRequest;
import app.api.VideoChannelRequest;
import app.deeplink.ShareDetailFragment;
import app.groups.ui.GroupFragment;
import app.welderen.PageDetailFragment;
import app.preview.VideoChannelHelper;
import app.preview.VideoListFragment;
import app.response.ChannelDetailHandler;
import app.spc.VideoJsBridge;
import ui.touch.WebViewTouchListener;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.spc.FullScreenImageActivity;
import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppShellConstants;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.ActivityStreamStrings;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.FullscreenChromeClient;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.TextViewFixTouch;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.WebViewConfig;

import app.model2.JobFolder;
import app.model2.LabelPair;
import app.model2.Job;
import app.model2.JobPosting;
import app.model2.ListItem;
import app.model2.LearningItemBean;
import app.model2.MediaTrack;

import profile.ProfileFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every row comes from the single item_row layout and is rebuilt in full on each bind. The adapter
 * never reorders or filters the items itself.
 */
public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ItemViewHolder> {

    private final String TAG = "ActivityListAdapter";
    /**
     * The caller's list, held by reference. getItemCount reads its size, and updateItem replaces
     * entries in it.
     */
    private List<JobFolder> items;
    private OnItemClickListener clickListener;
    /**
     * Folder and Job of the row most recently bound or liked. Each bind overwrites them, so
     * outside a bind they describe whichever row was handled last.
     */
    private JobFolder currentFeed;
    private Job currentItem;
    private Resources resources;
    private String packageName;
    /**
     * Receives the folder when an action tap does not lead to a person, group or page screen.
     */
    private OnFeedActionListener feedActionListener;
    /**
     * Used by every click handler that changes screens, whether it adds or replaces a fragment.
     */
    private FragmentManager fragmentManager;
    /**
     * Maps upper-cased category names to objects that go from department to message key. bindItem
     * also reads plain string values stored directly under a category name.
     */
    private JSONObject jsonStrings = AppshellConfiguration.getInstance().getActivityJson();
    private SecurePrefs userPrefs = SecurePrefs.getInstance();
    /**
     * When true, or on a tablet, the row title shows the folder's region instead of its code.
     */
    private boolean compact;
    /**
     * When true on a phone, rows show no media and the avatar gets no click handler.
     */
    private boolean embedded;
    /**
     * Compared with equalsIgnoreCase against the Job's getCreatedAt value to choose between image
     * and GIF rendering.
     */
    private final String MIME_JPEG = "IMAGE/JPEG";
    private final String MIME_PNG = "IMAGE/PNG";
    private final String MIME_BMP = "IMAGE/BMP";
    private final String MIME_GIF = "IMAGE/GIF";
    /**
     * Passed to the WebViewTouchListener that is attached to each row's web view.
     */
    private String source;
    /**
     * Like list of the row last bound or liked. onLikeClick edits it and writes it back to the
     * Job, so the next bind shows the new count.
     */
    private List<ListItem>likedUsers;
    /**
     * Set only by showUserList. DialogItemClickListener dismisses this field, so it refers to the
     * most recently opened list.
     */
    private Dialog dialog;
    BaseActivity activity;

    /**
     * One chrome client, shared by every row's WebView.
     */
    private final FullscreenChromeClient chromeClient;


    /**
     * Keeps the caller's list, fragment manager and feed listener as they are. The chrome client
     * is built over the activity's content_frame view group.
     */
    public ActivityListAdapter(BaseActivity ctx, FragmentManager fm, List<JobFolder> items, String source, boolean compact, boolean embedded, OnFeedActionListener feedListener) {
        activity = ctx;
        resources = AppContext.getResources();
        packageName = ctx.getPackageName();
        this.items = items;
        this.source = source;
        this.compact = compact;
        this.embedded = embedded;
        feedActionListener = feedListener;
        fragmentManager = fm;
        chromeClient = new FullscreenChromeClient((ViewGroup) ctx.findViewById(R.id.content_frame), ctx, false) {
        };
    }

    @Override
    public void onBindViewHolder(ActivityListAdapter.ItemViewHolder holder, int position) {
        // Without a listener no row click is wired, so onItemClicked never runs with a null
        // clickListener. The lambda captures the position at bind time.
        if (clickListener != null) holder.bindClick(position);
        bindItem(holder, position);
    }

    @Override
    public ActivityListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // gives the row layout params that suit it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Only rows bound after this call get the item click.
     */
    public void setClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Shows a progress message and builds a channel request whose ChannelDetailHandler wraps a
     * helper tied to the activity. It also clears VideoListFragment's video list.
     */
    public void openChannel(String channelCode) {
        activity.showProgress(activity.getResources().getString(R.string.alert_in_progress));
        VideoChannelHelper helper = new VideoChannelHelper(activity);
        VideoChannelRequest request = new VideoChannelRequest(channelCode, new ChannelDetailHandler(helper));
        VideoListFragment.clearVideoList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The same view serves as the transition source and holds the tag that openFullScreenImage
     * reads.
     */
    private void setImageClickListener(View view, final String mimeType) {
        view.setOnClickListener(v -> openFullScreenImage(mimeType, view, v));
    }

    private void openFullScreenImage(String mimeType, View view, View v) {
        // The tag is whatever bindItem stored: an image URL for JPEG and PNG rows, or the whole
        // HTML page for GIF rows.
        String data = (String) v.getTag();
        Intent intent = new Intent(activity, FullScreenImageActivity.class);
        intent.putExtra("ImageData", data);
        intent.putExtra("ImageType", mimeType);
        // The shared-element transition uses the clicked view's transition name. The options come
        // from the activity returned by getSpcActivity, while the intent is started from this
        // adapter's activity.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(AppshellConfiguration.getInstance().getSpcActivity(), view, ViewCompat.getTransitionName(view));
        activity.startActivity(intent, options.toBundle());
    }

    private void onAvatarClick(View view) {
        // bindItem stores the row's actor MediaTrack as this tag whenever it attaches this
        // handler.
        MediaTrack person = (MediaTrack) view.getTag();
        openPersonProfile(person);
    }

    /**
     * The heart's checked state before the tap decides whether this likes or unlikes. Both paths
     * change the Job's like list, and notifyDataSetChanged then rebinds every row so the count and
     * heart are recomputed from that list.
     */
    private void onLikeClick(View view) {
        LinearLayout likeLayout = (LinearLayout) view;
        final ToggleButton likeToggle = (ToggleButton) likeLayout.findViewById(R.id.likeHeart);
        // The tag is the row's JobFolder, set in bindItem. It also replaces currentFeed and
        // currentItem here.
        final JobFolder jobFolder = (JobFolder) view.getTag();
        currentFeed = jobFolder;
        currentItem = jobFolder.getJob();
        likedUsers = currentItem.getInterviewers();
        // Liking sends a fixed JSON body with a LIKE feedback type for the folder named by
        // getName.
        if (!likeToggle.isChecked()) {
            likeToggle.setChecked(true);
            PostLikeRequest request = new PostLikeRequest(currentFeed.getName(), "{\"@type\" : \"com.garrinix.activitystream.domain.ASLikeActionDetail\",\"feedbackType\" : \"LIKE\"}", null);
            ListItem listItem;
            // A Job with no likes yet gets a new list, so the current user can be added to it.
            if (likedUsers == null){
                likedUsers = new ArrayList<>();
            }
            listItem = new ListItem();
            // The entry's author is the signed-in user. This matches how bindItem checks an author
            // identifier to decide whether the heart is checked.
            listItem.setAuthor(AppshellConfiguration.getInstance().buildCurrentUserBean());
            likedUsers.add(listItem);
            currentItem.setInterviewers(likedUsers);
        } else {
            // Unliking uses the Job id rather than the folder name.
            new UnlikeRequest(currentItem.getJobId(), null);
            likeToggle.setChecked(false);
            if (likedUsers != null){
               // Removes only the first entry whose author identifier equals the stored userId.
               // For example, likers [u1, me, u3] become [u1, u3].
               for (Iterator<ListItem> iterator = likedUsers.iterator(); iterator.hasNext(); ) {
                    ListItem item = iterator.next();
                    MediaTrack person = item.getAuthor();
                    if (userPrefs.getString("userId").equals(person.getIdentifier())) {
                        iterator.remove();
                        break;
                    }
                }
                currentItem.setInterviewers(likedUsers);
            }
        }

        // Rebinds all rows, not just this one, so the count label and heart follow the edited
        // list.
        notifyDataSetChanged();
    }

    /**
     * The tag is the row folder. It becomes currentFeed and is handed to the share screen.
     */
    private void onShareClick(View view) {
        JobFolder jobFolder = (JobFolder) view.getTag();
        currentFeed = jobFolder;
        // Pauses the shared web view before the share screen opens.
        AppshellConfiguration.getInstance().pauseWebView();
        ShareDetailFragment shareDetailFragment = ShareDetailFragment.newInstance(jobFolder);
        // Tablets replace the current fragment and add a back-stack entry. Phones add the share
        // fragment on top of the list.
        if (AppshellConfiguration.getInstance().isTablet()) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager, shareDetailFragment);
        } else {
            FragmentUtils.addFragment(fragmentManager, shareDetailFragment);
        }
    }

    /**
     * Routes an action tap by the featured Job's department. Person, group and page jobs open
     * their screens directly, and every other department goes to the feed listener.
     */
    private void onActionClick(View view) {
        JobFolder jobFolder = (JobFolder) view.getTag();
        // Event categories, folders without a Job, and shared CENTRAEVENT items stop here with no
        // action.
        if (AppShellConstants.isEventType(jobFolder.getCategory()) || jobFolder.getJob() == null || ( jobFolder.getJob().getDepartment().equals("CENTRAEVENT") && jobFolder.getCategory().equals("SHARE")))  return;
        AppshellConfiguration.getInstance().pauseWebView();

        Job featuredJob = jobFolder.getJob();
        // A PERSON job, or a job with department you in a FOLLOW folder, opens the profile whose
        // identifier is the job id.
        if (featuredJob != null && (featuredJob.getDepartment().equals("PERSON") || (featuredJob.getDepartment().equals("you") && jobFolder.getCategory().equals("FOLLOW")))) {
            MediaTrack person = new MediaTrack();
            person.setIdentifier(jobFolder.getJob().getJobId());
            FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager, ProfileFragment.create(person.getIdentifier()));
        } else if (featuredJob.getDepartment().equals("GROUP")) {
            JobPosting group = new JobPosting();
            group.setId(jobFolder.getJob().getJobId());
            FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager, GroupFragment.newInstance(group));
        } else if ( featuredJob.getDepartment() != null && jobFolder.getJob().getDepartment().equals("PAGE")) {
            PageDetailFragment  page = PageDetailFragment.newInstance(featuredJob.getJobId());
            FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager, page);
        } else {
            // Climbs three parents from the action container to reach the row's main LinearLayout
            // and its WebView. This depends on item_row nesting the container exactly that deep.
            LinearLayout mainLayout = (LinearLayout) view.getParent().getParent().getParent();
            WebView webView = (WebView) mainLayout.findViewById(R.id.webView);
            if (webView != null) {
                webView.onPause();
            }
            feedActionListener.onFeedItemSelected(jobFolder);
        }
    }

    /**
     * Both open helpers pause the shared web view first, then replace the current fragment and add
     * a back-stack entry.
     */
    private void openPersonProfile(MediaTrack person) {
        AppshellConfiguration.getInstance().pauseWebView();
        FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager, ProfileFragment.create(person.getIdentifier()));
    }

    private void openGroupProfile(JobPosting group) {
        AppshellConfiguration.getInstance().pauseWebView();
        FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager, GroupFragment.newInstance(group));
    }

    private static String jsEscape(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\u003C"); break;
                case '>': sb.append("\\u003E"); break;
                case '&': sb.append("\\u0026"); break;
                // U+2028 and U+2029 count as line terminators in JavaScript string literals under
                // older engines, so they are escaped as well.
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Builds the player page. It loads a player script, then embeds entry getId with uiconf
     * getCode, wid _ plus getType, and getLabel as the ks flashvar. Every value placed in script
     * text goes through jsEscape, and the script URL goes through TextUtils.htmlEncode. The job
     * id, status and region come from currentItem, so the call must happen while that row is being
     * bound.
     */
    private String buildKalturaHtml(LearningItemBean settings) {
        // Example: status S/, type 7 and code 9 give
        // S/p/7/sp/700/embedIframeJs/uiconf_id/9/partner_id/7. The sp segment repeats the type
        // with 00 appended.
        String scriptUrl = settings.getStatus() + "p/" + settings.getType() + "/sp/" + settings.getType() + "00/embedIframeJs/uiconf_id/" + settings.getCode() + "/partner_id/" + settings.getType();
        String jobId = jsEscape(currentItem.getJobId());
        String status = jsEscape(currentItem.getStatus());
        String region = jsEscape(currentItem.getRegion());
        // Player events call the android JavaScript interface, which bindItem adds before it loads
        // this page. firstPlay reports played with INSERT and zero time, playerPaused reports the
        // current time with UPDATE, and playerPlayEnd reports watched with the duration and a
        // final 1. mediaReady only calls videoReadyCallback.
        return "<html>" +
                "    <head>" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                "\t<style> div{width:100%}" +
                "\t</style>" +
                "    </head>" +
                "    <Body bgcolor=\"#000000\">" +

                "        <script src=\"" +
                TextUtils.htmlEncode(scriptUrl) + "\"></script>" +

                "        <div id=\"kaltura_player\"</div>" +
                "        <script>" +
                "            kWidget.embed({" +
                "                          'targetId': 'kaltura_player'," +
                "                          'wid': '_" + jsEscape(settings.getType()) + "'," +
                "                          'uiconf_id' : '" + jsEscape(settings.getCode()) + "'," +
                "                          'entry_id' : '" + jsEscape(settings.getId()) + "'," +
                "                          'flashvars':{" +
                "                          'ks': '" + jsEscape(settings.getLabel()) + "'" +
                "                          }," +
                "                          'readyCallback':function(playerID) {" +
                "                          var kdp = document.getElementById(playerID);" +
                "                          kdp.kBind(\"mediaReady\", function(){" +
                "                           android.videoReadyCallback() });" +
                "                          kdp.kBind( \"firstPlay\", function(){" +
                "\t\t\t\t\t\t\tandroid.videoCallback(\"" + jobId + "\",\"" + status + "\",\"" + region + "\",\"played\",\"INSERT\",0,0)                                     });" +
                "                           kdp.kBind(\"playerPaused\", function(){" +
                "\t\t\t\t\t\t\t\tandroid.videoCallback(\"" + jobId + "\",\"" + status + "\",\"" + region + "\",\"playerPaused\",\"UPDATE\",kdp.evaluate('{video.player.currentTime}'),0)" +
                "\t\t\t\t\t\t\t});" +
                "                          kdp.kBind( \"playerPlayEnd\", function(){" +
                "\t\t\t\t\t\t\tandroid.videoCallback(\"" + jobId + "\",\"" + status + "\",\"" + region + "\",\"watched\",\"UPDATE\",kdp.evaluate('{duration}'),1)                                     });" +
                "                          }" +
                "                          });" +
                "            </script>" +
                "    </Body></html>";
    }

    /**
     * Fills one row from items[position] in this order: reset the recycled views, resolve and fill
     * a message template, build the styled body text, then set counts, badge, title and avatar.
     * After that it picks the media presentation and wires the click handlers. Any exception is
     * only printed, leaving the row bound up to the failing step.
     */
    private void bindItem(final ActivityListAdapter.ItemViewHolder holder, final int position) {
        // Clears the configuration's current web view reference before this row is bound.
        AppshellConfiguration.getInstance().setWebView(null);
        String actor = "";
        String location = null;
        holder.webView.setWebChromeClient(chromeClient);
        holder.webView.setOnTouchListener(new WebViewTouchListener(source));
        // Resets everything a previous row may have changed, because holders are reused. Without
        // this a recycled row could keep an old image, body text or click handler.
        holder.thumbnail.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.GONE);
        holder.badgeIcon.setVisibility(View.GONE);
        holder.bodyText.setText("");
        holder.bodyText.setTag(null);
        holder.avatar.setOnClickListener(null);
        holder.avatar.setClickable(false);
        holder.likeContainer.setOnClickListener(null);
        holder.likeContainer.setClickable(false);
        holder.shareContainer.setOnClickListener(null);
        holder.shareContainer.setClickable(false);
        holder.actionContainer.setOnClickListener(null);
        holder.actionContainer.setClickable(false);

        try {

            // From here on, currentFeed and currentItem describe this row. Later steps and
            // buildKalturaHtml read them.
            currentFeed = items.get(position);
            currentItem = currentFeed.getJob();
            holder.progressBar.setVisibility(View.GONE);
            // The follow toggle depends on isStarred, the same flag that shows the share container
            // below.
            if (!currentFeed.isStarred()) {
                holder.followToggle.setVisibility(View.GONE);
            } else {
                holder.followToggle.setVisibility(View.VISIBLE);
            }
            // isEnabled shows the actions bar. Inside it, isShared, isStarred and isArchived pick
            // the action, share and like buttons. INVISIBLE keeps each button's slot, so the
            // remaining buttons stay in place.
            if (!currentFeed.isEnabled()) {
                holder.actionsLayout.setVisibility(View.GONE);
            } else {
                holder.actionsLayout.setVisibility(View.VISIBLE);
                holder.actionContainer.setVisibility(currentFeed.isShared() ? View.VISIBLE : View.INVISIBLE);
                holder.shareContainer.setVisibility(currentFeed.isStarred() ? View.VISIBLE : View.INVISIBLE);
                holder.likeContainer.setVisibility(currentFeed.isArchived() ? View.VISIBLE : View.INVISIBLE);
            }
            // The owner drives the single-actor message path, reviewers drive the multi-person
            // path, and related jobs give the list of targets.
            MediaTrack person = currentFeed.getOwner();
            List<MediaTrack> people = currentFeed.getReviewers();
            List<Job> jobs = currentFeed.getRelatedJobs();
            // Joining texts placed between names, as in A + by + B, or A + by + 3 + others.
            final String by = AppContext.getResources().getString(R.string.card_people_join_by);
            final String others = AppContext.getResources().getString(R.string.card_people_join_others);

            // message key from the activity JSON; on a failed lookup the last found key is used
            String previousKey = null;
            String messageKey;
            try {
                previousKey = "";
                // A FOLLOW folder reads its key from the FOLLOW object: under you when the owner
                // is the signed-in user, otherwise under PERSON.
                if (currentFeed != null && (currentFeed.getCategory()).equalsIgnoreCase("FOLLOW")) {
                    JSONObject followObj = jsonStrings.getJSONObject("FOLLOW");
                    if (person != null && person.getIdentifier().equals(SecurePrefs.getInstance().getString("userId"))) {
                        messageKey = followObj.getString("you");
                    } else {
                        messageKey = followObj.getString("PERSON");
                    }
                    previousKey = messageKey;
                    // A FOLLOW folder without a Job uses its first related job as the current
                    // item.
                    if (currentItem == null) {
                        currentItem = jobs.get(0);
                    }
                } else {
                    // Other categories look up the key by the Job's department, inside the object
                    // named by the upper-cased category. Without a Job the key starts as empty
                    // text.
                    if (currentItem != null) {
                        JSONObject categoryMessages = jsonStrings.getJSONObject(currentFeed.getCategory().toUpperCase());
                        messageKey = categoryMessages.getString(currentItem.getDepartment());
                    } else {
                        messageKey = "";
                    }
                    // When there are related jobs, the first one becomes the current item and its
                    // department selects the key, replacing the lookup above. A TAGFOLLOW category
                    // is read from the TAGSFOLLOW object, and previousKey keeps the earlier key
                    // for the fallback.
                    if (jobs != null) {
                        previousKey = messageKey;
                        currentItem = jobs.get(0);
                        JSONObject categoryMessages;
                        if ( currentFeed.getCategory().toUpperCase().equals("TAGFOLLOW")) {
                            categoryMessages = jsonStrings.getJSONObject("TAGSFOLLOW");
                        } else {
                            categoryMessages = jsonStrings.getJSONObject(currentFeed.getCategory().toUpperCase());
                        }
                        messageKey = categoryMessages.getString(currentItem.getDepartment());
                    }
                }
            } catch (JSONException ex) {
                // A missing object or department key throws JSONException. The fallback then uses
                // a plain string stored directly under the category name, if there is one. For
                // example, with {"X": "k"} at the top level, category X yields k.
                messageKey = previousKey;
                try {
                    Object categoryValue = jsonStrings.get(currentFeed.getCategory());
                    if (categoryValue instanceof String) {
                        messageKey = (String) categoryValue;
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            // The key maps to a string resource id. A value of 0 means no match, and the body text
            // then stays empty from the reset above.
            int resourceId = ActivityStreamStrings.INSTANCE.getResourceId(messageKey);
            if (resourceId != 0) {
                String feedMessage = resources.getString(resourceId);
                // The Job's screeners supply the %%G%% name list and the targets of the LinkOne,
                // LinkTwo and LinkThree spans.
                List<ListItem> interviewers = currentItem.getScreeners();
                String categoryType = currentFeed.getCategory();
                // Each category fills its own %%...%% placeholders from Job extras, Job attributes
                // or the folder's manager. A missing value becomes empty text rather than leaving
                // the placeholder in place.
                if (categoryType != null) {
                    // Created, edited, approved and rejected job offers all put the candiN extra
                    // into %%CAND%%.
                    if (categoryType.equals("JOBOFFER_CREATED") || categoryType.equals("JOBOFFER_EDITED")) {
                        String spcData = currentItem.getExtra("candiN");
                        feedMessage = feedMessage.replaceAll("%%CAND%%", spcData != null && !spcData.isEmpty() ? spcData : "");
                    } else if (categoryType.equals("JOBOFFER_APPROVED") || categoryType.equals("JOBOFFER_REJECTED")) {
                        String spcData = currentItem.getExtra("candiN");
                        feedMessage = feedMessage.replaceAll("%%CAND%%", spcData != null && !spcData.isEmpty() ? spcData : "");
                    }

                    else if ( categoryType.equals("REQUISITION_MEMBER_ADDED")) {
                        String role = "";
                        // MemberRole picks a localized role title. An unknown or missing role
                        // leaves %%ROLE%% empty, and MemberName fills %%MEMBER%%.
                        String memberRole = currentItem.getAttribute("MemberRole");
                        if(memberRole !=null) {
                            if (memberRole.equals("SCREENER")) {
                                role = AppContext.getResources().getString(R.string.spc_title_screener);
                            } else if (memberRole.equals("HR_PARTNER")) {
                                role = AppContext.getResources().getString(R.string.spc_hr);
                            } else if (memberRole.equals("INTERVIEWER")) {
                                role = AppContext.getResources().getString(R.string.tooltip_rate_interviewer);
                            } else if (memberRole.equals("HIRING_MANAGER")) {
                                role = AppContext.getResources().getString(R.string.spc_hm);
                            }
                        }
                        String user = currentItem.getAttribute("MemberName");
                        user = user == null ? "" : user;
                        feedMessage = feedMessage.replaceAll("%%ROLE%%", role)
                        .replaceAll("%%MEMBER%%", user);
                     }
                    else if (categoryType.equals("JOB_APPLICATION")) {
                        // The source attribute fills %%SOURCE%%.
                        String spcData = currentItem.getAttribute("source");
                        feedMessage = feedMessage.replaceAll("%%SOURCE%%", spcData != null && !currentItem.getAttribute("source").isEmpty() ? currentItem.getAttribute("source") : "");
                    }
                    else if (categoryType.equals("CANDIDATE_RATED")) {
                        String spcData = "";
                        String rate = "";
                        // For candidate events, the manager's getStreamUrl text fills %%CAND%%
                        // when it is present and not empty.
                        if (currentFeed.getManager() != null && currentFeed.getManager().getStreamUrl() != null && !currentFeed.getManager().getStreamUrl().isEmpty()) {
                            spcData = currentFeed.getManager().getStreamUrl();
                        }
                        rate = currentItem.getAttribute("rating");
                        rate =  rate != null && !rate.isEmpty() ? rate: "";
                        feedMessage = feedMessage.replaceAll("%%CAND%%", spcData)
                                .replaceAll("%%RATE%%", rate);
                    }
                    else if (categoryType.equals("CANDIDATE_STATUS_CHANGE")) {
                        String spcData = "";
                        if (currentFeed.getManager() != null && currentFeed.getManager().getStreamUrl() != null && !currentFeed.getManager().getStreamUrl().isEmpty()) {
                            spcData = currentFeed.getManager().getStreamUrl();
                        }
                        String status = currentItem.getAttribute("status");
                        status = status != null && !status.isEmpty() ? status : "";
                        feedMessage = feedMessage.replaceAll("%%STATUS%%", status ).replaceAll("%%CAND%%", spcData);
                    }

                    else if (categoryType.equals("CANDIDATE_INTERVIEW_SCHEDULED")) {
                        String spcData = "";
                        if (currentFeed.getManager() != null && currentFeed.getManager().getStreamUrl() != null && !currentFeed.getManager().getStreamUrl().isEmpty()) {
                            spcData = currentFeed.getManager().getStreamUrl();
                        }
                        feedMessage = feedMessage.replaceAll("%%CAND%%", spcData );
                    }

                    else if (categoryType.equals("REQUISITION_POSTED")) {
                        // The Job location fills %%JOB%% when it is not empty.
                        String spcData = currentItem.getLocation();
                        feedMessage = feedMessage.replace("%%JOB%%", spcData != null && !spcData.isEmpty() ? spcData : "");
                    }
                    else if (categoryType.equals("CANDIDATE_AUTO_REJECTED")) {
                        String job = "";
                        String can = "";
                        if (currentItem.getAttribute("reqNM") != null)
                            job = currentItem.getAttribute("reqNM");
                        if (currentFeed.getManager() != null && currentFeed.getManager().getStreamUrl() != null && !currentFeed.getManager().getStreamUrl().isEmpty()) {
                            can = currentFeed.getManager().getStreamUrl();
                        }
                        feedMessage = feedMessage.replaceAll("%%JOB%%",job).replaceAll("%%CAND%%", can);
                    }
                    else if (categoryType.equals("ADDED") && currentItem.getDepartment().equals("GROUP") && currentFeed.getOwner() != null && currentFeed.getOwner().getIdentifier().equals(userPrefs.getString("userId"))) {
                        // An ADDED event for a group owned by the signed-in user replaces the
                        // whole template with the fixed card_added_group text.
                        feedMessage = AppContext.getResources().getString(R.string.card_added_group);
                    }
                }
                // Builds the screener names inside link markers that the span step turns into
                // LinkOne, LinkTwo and LinkThree spans. The first name shows the card_you text
                // when it belongs to the signed-in user.
                if (interviewers != null && interviewers.size() != 0) {
                    MediaTrack firstPerson = interviewers.get(0).getAuthor();
                    String interviewer = firstPerson.getStreamUrl();
                    String identif = firstPerson.getIdentifier();
                    String clnId = userPrefs.getString("userId");
                    interviewer = identif.equals(clnId) ? AppContext.getResources().getString(R.string.card_you) : interviewer;
                    String interviewerLinks = "<link1>" + interviewer + "</link1>";
                    // Example with five screeners A to E: <link1>A</link1>,<link2>B</link2> by
                    // <link3>3 others </link3>, where 3 is the size minus 2. The exact-size checks
                    // below do not match in this case.
                    if (interviewers.size() > 3) {
                        interviewerLinks = (interviewerLinks + "," + "<link2>" + interviewers.get(1).getAuthor().getStreamUrl() + "</link2>" + " " + by + " " + "<link3>" + (interviewers.size() - 2) + " " + others + " </link3> ");
                    }

                    // Three screeners give A, B by C, two give A by B, and one gives just
                    // <link1>A</link1>.
                    if (interviewers.size() == 3) {
                        interviewerLinks = (interviewerLinks + "," + "<link2>" + interviewers.get(1).getAuthor().getStreamUrl() + "</link2>" + " " + by + " " + "<link3>" + interviewers.get(2).getAuthor().getStreamUrl() + "</link3>");
                    } else if (interviewers.size() == 2) {
                        interviewerLinks = (interviewerLinks + " " + by + " " + "<link2>" + interviewers.get(1).getAuthor().getStreamUrl() + "</link2>");
                    }
                    if (currentFeed.getCategory().equals("CONTRIBUTE") || currentFeed.getCategory().equals("MEET") ) {
                    }
                    Job curJob = this.currentItem;
                    // Requisition-type departments keep %%G%% unfilled, so the clean-up below
                    // removes it instead of inserting names.
                    boolean isRequisition = false;
                    if (curJob != null) {
                        String dept = currentItem.getDepartment();
                        if (dept != null && (dept.equals("JOBOFFER") || dept.equals("JOBREQUISITION") ||  dept.equals("REQUISITION_CANDIDATE") ||  dept.equals("REQUISITION_POSTED"))) {
                            isRequisition = true;
                        }
                    }

                    // A shared CENTRAEVENT item appends the names after the message instead of
                    // filling a placeholder.
                    if (currentItem.getDepartment().equals("CENTRAEVENT") && currentFeed.getCategory().equals("SHARE")) {
                        feedMessage = (feedMessage + "  " + interviewerLinks);
                    } else if ( !isRequisition  ) {
                        feedMessage = (feedMessage.replace("%%G%%", interviewerLinks));
                    }

                }

                // Removes an unfilled %%G%% together with a leading to or with. For example,
                // shared to %%G%% becomes shared followed by a space. Only one of the three forms
                // is applied.
                if (feedMessage.contains("%%G%%") ) {
                    if (feedMessage.contains("to %%G%%")) {
                        feedMessage = feedMessage.replace("to %%G%%", "");
                    } else if (feedMessage.contains("with %%G%%")) {
                        feedMessage = feedMessage.replace("with %%G%%", "");
                    } else {
                        feedMessage = feedMessage.replace("%%G%%", "");
                    }
                }

                // Single-actor path: the owner fills %%P%% and a target description fills %%R%%.
                if (person != null) {
                    // Html.fromHtml removes markup from the stored location, so only its text is
                    // shown.
                    location = Html.fromHtml(currentItem.getLocation()).toString();
                    // With related jobs the target becomes a list: the first job in link1, then
                    // the second job or a count in link2. For example, four JOIN jobs give
                    // <link1>X</link1> by <link2>3 others</link2>.
                    if (jobs != null) {
                        location = "<link1>" + location + "</link1>";
                        if ((currentFeed.getCategory()).equals("JOIN") || (currentFeed.getCategory().equals("FOLLOW")) || (currentFeed.getCategory().equals("TAGFOLLOW"))) {
                            if (jobs.size() == 2) {
                                location = location + " " + by + " " + "<link2>" + jobs.get(1).getLocation() + "</link2>";
                            } else {
                                location = location + " " + by + " " + "<link2>" + String.valueOf(jobs.size() - 1) + " " + others + "</link2>";
                            }
                        } else if ((currentFeed.getCategory().equals("FAVORITE"))) {
                            // FAVORITE uses getSalaryRange as the text for each target instead of
                            // the location.
                            location = "<link1>" + currentItem.getSalaryRange() + "</link1>";
                            if (jobs.size() == 2) {
                                location = location + " " + by + " " + "<link2>" + jobs.get(1).getSalaryRange() + "</link2>";
                            } else {
                                location = location + " " + by + " " + "<link2>" + (jobs.size() - 1) + " " + others + "</link2>";
                            }

                        }
                    }

                    // A BOOKMARK with no related jobs shows the salary range if there is one.
                    // Otherwise it shows the title, unless that is the literal text null, and it
                    // falls back to the location.
                    if (jobs == null && currentItem.getDepartment().equals("BOOKMARK")) {
                        String desc = location;
                        if (currentItem.getSalaryRange() != null) {
                            desc = currentItem.getSalaryRange();
                        } else if (!"null".equals(currentItem.getTitle())) {
                            desc = currentItem.getTitle();
                        }
                        location = desc;
                    }
                    else if (categoryType.equals("REQUISITION_POSTED") && currentItem.getAttribute("vendor") != null) {
                        // A posted requisition with a vendor attribute shows the vendor as the
                        // target.
                        location = currentItem.getAttribute("vendor");
                    }

                    // IMPRESSION shows the manager, or the card_you text, in link2 as the target,
                    // and the actor is wrapped in link1 below.
                    if (currentFeed.getCategory().equals("IMPRESSION")) {
                        MediaTrack manager = currentFeed.getManager();
                        String imp = manager.getStreamUrl();
                        if (manager.getIdentifier().equals(userPrefs.getString("userId"))) {
                            imp = AppContext.getResources().getString(R.string.card_you);
                        }
                        imp = "<link2>" + imp + "</link2>";
                        location = imp;
                    } else if (currentFeed.getCategory().equals("UPDATE")) {
                        location = currentItem.getTitle();
                    } else if (currentItem.getDepartment().equals("CENTRAEVENT") && currentFeed.getCategory().equals("SHARE")) {
                        // Shared CENTRAEVENT items already carry the names in the message, so the
                        // target is blank.
                        location = "";
                    }
                    actor = person.getStreamUrl();
                    String cl = userPrefs.getString("userId");
                    // The actor is the owner's getStreamUrl text, or the card_you text when the
                    // owner is the signed-in user.
                    actor = person.getIdentifier().equals(cl) ? AppContext.getResources().getString(R.string.card_you) : actor;
                    if (currentFeed.getCategory().equals("IMPRESSION")) {
                        actor = "<link1>" + actor + "</link1>";
                    }
                    String message = feedMessage.replace("%%P%%", actor);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Without related jobs the target is wrapped in <b> tags. These are stripped
                    // and turned into a bold span after the link step.
                    if ( jobs == null ) {
                        if (location != null && !location.trim().equals("")) {
                            location = "<b>" + location + "</b>";
                        }
                        if (currentItem.getDepartment().equals("JOBOFFER") || currentItem.getDepartment().equals("JOBREQUISITION")) {
                            if (interviewers != null) {
                                int count = interviewers.size();
                            }
                        }

                    }

                    // A null target would make replace throw, so it becomes empty text.
                    if (location == null) {
                        location = "";
                    }

                    builder.append(message.replace("%%R%%", location));

                    // Bolds the first actor.length() characters. This covers the actor's name when
                    // the template begins with %%P%%.
                    StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD);
                    int start = 0;
                    int end = actor.length();
                    int flags = Spannable.SPAN_INCLUSIVE_INCLUSIVE;
                    builder.setSpan(bold, start, end, flags);
                    String markedText = builder.toString();
                    LogUtil.logLong("onclick", markedText);

                    // Each marker pair is removed in two steps: delete the opening tag, then find
                    // the closing tag in the shortened text, whose index is the end of the link
                    // text. Example: A <link1>Bob</link1> x gives start 2, then A Bob</link1> x
                    // gives end 5, so the span covers Bob.
                    if (feedMessage.contains("<link1>")) {
                        int link1Start = markedText.indexOf("<link1>");
                        builder.replace(link1Start, (link1Start + "<link1>".length()), "");

                        String textAfterLink1Open = builder.toString();
                        int link1End = textAfterLink1Open.indexOf("</link1>");
                        // A missing closing tag gives -1, so nothing is removed and the check
                        // below sets no span.
                        if (link1End >= 0) {
                            builder.replace(link1End, (link1End + "</link1>".length()), "");
                        }
                        if (link1Start < link1End)// verify valid index
                        {
                            builder.setSpan(new LinkOneSpan(), link1Start, link1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), link1Start, link1End, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        markedText = textAfterLink1Open;

                        // The second pair is handled the same way after the first pair is gone, so
                        // its indexes already reflect the shorter text.
                        if (feedMessage.contains("<link2>")) {
                            int link2Start = builder.toString().indexOf("<link2>");
                            if (link2Start >= 0)
                                builder.replace(link2Start, (link2Start + "<link2>".length()), "");

                            String textAfterLink2Open = builder.toString();
                            int link2End = textAfterLink2Open.indexOf("</link2>");
                            if (link2End >= 0)
                                builder.replace(link2End, (link2End + "</link2>".length()), "");
                            if (link2Start < link2End)// verify valid index
                            {
                                builder.setSpan(new LinkTwoSpan(), link2Start, link2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), link2Start, link2End, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                            markedText = textAfterLink2Open;
                        }

                        if (feedMessage.contains("<link3>")) {
                            int link3Start = builder.toString().indexOf("<link3>");
                            builder.replace(link3Start, (link3Start + "<link3>".length()), "");

                            String textAfterLink3Open = builder.toString();
                            int link3End = textAfterLink3Open.indexOf("</link3>");
                            if (link3End >= 0)
                                builder.replace(link3End, (link3End + "</link3>".length()), "");
                            builder.setSpan(new LinkThreeSpan(), link3Start, link3End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), link3Start, link3End, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            markedText = textAfterLink3Open;

                        }
                    }

                    // Removes the <b> pair around the target and bolds the text that lay between
                    // the tags.
                    if (location.contains("<b>")) {
                        int boldStart = builder.toString().indexOf("<b>");
                        builder.replace(boldStart, (boldStart + "<b>".length()), "");
                        String textAfterBoldOpen = builder.toString();
                        int boldEnd = textAfterBoldOpen.indexOf("</b>");

                        if (boldEnd >= 0)
                            builder.replace(boldEnd, (boldEnd + "</b>".length()), "");

                        builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        markedText = textAfterBoldOpen;

                    }

                    // The pattern matches wherever the location contains lin, so it is true for
                    // any location that carries link1 or link2 markers from the related-jobs or
                    // IMPRESSION steps. Those pairs get ActorLinkSpan and ActorsLinkSpan.
                    if (Pattern.compile("<*link*").matcher(location).find()) {
                        int link1Start = markedText.indexOf("<link1>");
                        if (link1Start >= 0)
                            builder.replace(link1Start, (link1Start + "<link1>".length()), "");

                        int link1End = builder.toString().indexOf("</link1>");
                        if (link1End >= 0)
                            builder.replace(link1End, (link1End + "</link1>".length()), "");

                        int link2Start = builder.toString().indexOf("<link2>");
                        if (link2Start >= 0)
                            builder.replace(link2Start, (link2Start + "<link2>".length()), "");

                        int link2End = builder.toString().indexOf("</link2>");
                        if (link2End >= 0)
                            builder.replace(link2End, (link2End + "</link2>".length()), "");

                        if (link1Start < link1End)// verify valid index
                        {
                            builder.setSpan(new ActorLinkSpan(), link1Start, link1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), link1Start, link1End, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }

                        if (link2Start < link2End) {
                            builder.setSpan(new ActorsLinkSpan(), link2Start, link2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), link2Start, link2End, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        }

                    }

                    // Every span's onClick reads the folder from this view's tag, so the tag must
                    // be set here. The movement method lets the spans react to taps, and
                    // setFocusable(false) stops the text view from taking focus.
                    holder.bodyText.setMovementMethod(TextViewFixTouch.Movement.getInstance());
                    holder.bodyText.setLinkTextColor(ThemeUtil.actionableColor);
                    holder.bodyText.setTag(currentFeed);
                    holder.bodyText.setFocusable(false);
                    holder.bodyText.setText(builder);
                } else if (people != null && people.size() > 0) {
                    // Multi-person path, used when there is no owner but the folder lists
                    // reviewers. The first reviewer is bold, and the others become a single <link>
                    // handled by PeopleLinkSpan.
                    String desc = currentItem.getLocation();
                    if (currentItem.getDepartment().equals("BOOKMARK")) {
                        String titleText = desc;
                        if (currentItem.getSalaryRange() != null) {
                            titleText = currentItem.getSalaryRange();
                        } else if (!"null".equals(currentItem.getTitle())) {
                            titleText = currentItem.getTitle();
                        }
                        desc = titleText;
                    }

                    // IMPRESSION shows the manager's getStreamUrl text as the description, and
                    // UPDATE shows the Job title.
                    if (currentFeed.getCategory().equals("IMPRESSION")) {
                        desc = currentFeed.getManager().getStreamUrl();
                    }
                    if (currentFeed.getCategory().equals("UPDATE")) {
                        desc = currentItem.getTitle();
                    }
                    String addSpan = "";
                    String txt = "";
                    addSpan = "<b>" + people.get(0).getStreamUrl() + "</b>";
                    txt = feedMessage;
                    // ADDED picks a fixed text by department. More than two people give a count,
                    // so four people give A by <link>3 others</link>, while two people give A by
                    // <link>B</link>.
                    if ((currentFeed.getCategory()).equals("ADDED")) {
                        String addedMessage;
                        if (currentItem.getDepartment().equals("GROUP")) {
                            addedMessage = AppContext.getResources().getString(R.string.card_added_group);
                        } else if (currentItem.getDepartment().equals("EVENT")) {
                            addedMessage = AppContext.getResources().getString(R.string.card_added_event);
                        } else if (currentItem.getDepartment().equals("CHANNEL")) {
                            addedMessage = AppContext.getResources().getString(R.string.card_added_channel);
                        } else {
                            addedMessage = feedMessage;
                        }
                        txt = addedMessage;
                        if (people.size() > 2) {
                            addSpan = addSpan + " " + by + " " + "<link>" + (people.size() - 1) + " " + others + "</link> ";
                        } else if (people.size() == 2) {
                            addSpan = addSpan + " " + by + " " + "<link>" + people.get(1).getStreamUrl() + "</link> ";
                        }
                    }
                    // JOIN and FAVORITE always add a second part: the second name when there are
                    // two people, otherwise the size minus one followed by others.
                    if ((currentFeed.getCategory()).equals("JOIN") || (currentFeed.getCategory()).equals("FAVORITE")) {
                        if (people.size() == 2) {
                            addSpan = addSpan + " " + by + " " + "<link>" + people.get(1).getStreamUrl() + "</link>";
                        } else {
                            addSpan = addSpan + " " + by + " " + "<link>" + String.valueOf(people.size() - 1) + " " + others + "</link>";
                        }
                    }
                    // FOLLOW with more than one person switches to the card_you_follow text and
                    // adds the second name or a count.
                    if ((currentFeed.getCategory()).equals("FOLLOW")) {
                        if (people.size() > 1) {
                            if (people.size() == 2) {
                                addSpan = addSpan + " " + by + " " + "<link>" + people.get(1).getStreamUrl() + "</link>";
                            } else {
                                addSpan = addSpan + " " + by + " " + "<link>" + (people.size() - 1) + " " + others + "</link> ";
                            }
                            txt = AppContext.getResources().getString(R.string.card_you_follow);
                        }
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // The template is filled before any tag is stripped. The first <b> in the
                    // result is treated as the actor's, which holds when %%P%% comes before %%R%%
                    // in the template.
                    String withActor = (txt.replace("%%P%%", addSpan));
                    String boldDesc = "<b>" + desc + "</b>";
                    builder.append(withActor.replace("%%R%%", boldDesc));
                    builder.toString();
                    // The strip order matters: actor bold first, then the link, then the
                    // description bold. Each step uses the first matching tag still left in the
                    // text.
                    if (addSpan.contains("<b>")) {
                        int boldStart = builder.toString().indexOf("<b>");
                        if (boldStart >= 0)
                            builder.replace(boldStart, (boldStart + "<b>".length()), "");

                        int boldEnd = builder.toString().indexOf("</b>");
                        if (boldEnd >= 0)
                            builder.replace(boldEnd, (boldEnd + "</b>".length()), "");
                        builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    // Strips the <link> pair and marks its text as a PeopleLinkSpan, made bold as
                    // well.
                    if (addSpan.contains("<link>")) {
                        int linkStart = builder.toString().indexOf("<link>");
                        if (linkStart >= 0)
                            builder.replace(linkStart, (linkStart + "<link>".length()), "");

                        int linkEnd = builder.toString().indexOf("</link>");
                        if (linkEnd >= 0)
                            builder.replace(linkEnd, (linkEnd + "</link>".length()), "");

                        builder.setSpan(new PeopleLinkSpan(), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), linkStart, linkEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    // The description's <b> is now the first one left, because the actor's pair
                    // was removed above.
                    if (boldDesc.contains("<b>")) {
                        int descBoldStart = builder.toString().indexOf("<b>");
                        builder.replace(descBoldStart, (descBoldStart + "<b>".length()), "");
                        String textAfterBoldOpen = builder.toString();
                        int descBoldEnd = textAfterBoldOpen.indexOf("</b>");
                        if (descBoldEnd >= 0)
                            builder.replace(descBoldEnd, (descBoldEnd + "</b>".length()), "");
                        builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), descBoldStart, descBoldEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    }
                    holder.bodyText.setMovementMethod(TextViewFixTouch.Movement.getInstance());
                    holder.bodyText.setLinkTextColor(ThemeUtil.actionableColor);
                    holder.bodyText.setTag(currentFeed);
                    holder.bodyText.setFocusable(false);
                    holder.bodyText.setText(builder);
                }
            }

            // The like, share and action handlers read the folder back from these tags.
            holder.likeContainer.setTag(currentFeed);
            holder.shareContainer.setTag(currentFeed);
            holder.actionContainer.setTag(currentFeed);
            if (currentItem != null) {
                // Stages count as comments and interviewers as likes. Each label uses a plural
                // resource, with the size as both quantity and argument, and the counts bar shows
                // when either count is nonzero.
                List<ListItem> comments = currentItem.getStages();
                likedUsers = currentItem.getInterviewers();
                boolean bothCntsAvailable = false;
                if (comments != null && comments.size() > 0) {
                    holder.commentsCount.setVisibility(View.VISIBLE);
                    holder.commentsCount.setText(AppContext.getResources().getQuantityString(R.plurals.feed_comment_count, comments.size(), comments.size()));
                    bothCntsAvailable = true;
                } else {
                    holder.commentsCount.setVisibility(View.GONE);
                }
                if (likedUsers != null && likedUsers.size() > 0) {
                    holder.likesCount.setVisibility(View.VISIBLE);
                    holder.likesCount.setText(AppContext.getResources().getQuantityString(R.plurals.feed_like_count, likedUsers.size(), likedUsers.size()));
                    bothCntsAvailable = true;
                } else {
                    holder.likesCount.setVisibility(View.GONE);
                }
                if (bothCntsAvailable)
                    holder.countsLayout.setVisibility(View.VISIBLE);
                else
                    holder.countsLayout.setVisibility(View.GONE);

                // A LEARNINGBADGE job shows its getLevel value as a badge image. Null values, the
                // literal text null and blank values are skipped.
                String badgeImg = currentItem.getLevel();
                if (badgeImg != null && !"null".equals(badgeImg) && !badgeImg.trim().equals("") && currentItem.getDepartment().equals("LEARNINGBADGE")) {
                    holder.badgeIcon.setVisibility(View.VISIBLE);
                    holder.badgeIcon.setFocusable(false);
                    AppshellConfiguration.getInstance().loadImageResized(holder.badgeIcon, badgeImg, R.drawable.image_placeholder, 25);
                }

            }
            // The title is the folder's code, or its region in compact mode or on a tablet.
            String title = currentFeed.getCode();
            if ((compact || AppshellConfiguration.getInstance().isTablet())) {
                title = currentFeed.getRegion();
            }
            holder.titleText.setText(title);
            holder.avatar.setFocusable(false);
            // The avatar shows the first reviewer if there are any, otherwise the owner. With
            // neither, this row gets no avatar, like state, media or click handlers.
            MediaTrack actorPerson = (people != null && !people.isEmpty()) ? people.get(0) : person;
            if (actorPerson != null) {
                String albumName =  actorPerson.getAlbumName();
                // Without an http value the default avatar is set first. The load at the end of
                // this block then uses the album name.
                if (albumName == null || !albumName.contains("http") ){
                    holder.avatar.setImageResource(R.drawable.avatar);
                }
                // On an embedded phone list the avatar gets no tag and no click handler.
                if (!embedded || AppshellConfiguration.getInstance().isTablet()) {
                    holder.avatar.setTag(actorPerson);
                    holder.avatar.setOnClickListener(view -> onAvatarClick(view));
                }
                // The heart is checked only when the signed-in user's id appears among the authors
                // in the like list.
                holder.likeToggle.setChecked(false);
                if (likedUsers != null) {
                    for (Iterator<ListItem> iterator = likedUsers.iterator(); iterator.hasNext(); ) {
                        ListItem item = iterator.next();
                        MediaTrack liker = item.getAuthor();
                        if (userPrefs.getString("userId").equals(liker.getIdentifier())) {
                            holder.likeToggle.setChecked(true);
                            break;
                        }
                    }
                }
                // The media height is 35 percent of the display height in pixels. For example,
                // 2000 gives 700.
                Display display = activity.getWindowManager().getDefaultDisplay();
                final Point size = new Point();
                display.getSize(size);
                int newProgress = size.y * 35 / 100;
                // The Job's getCreatedAt value is compared with the MIME constants to choose image
                // or GIF rendering.
                String mimeType = currentItem.getCreatedAt();
                final RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        newProgress);
                // Presentation is chosen in this order: no media on embedded phone rows, then
                // EMBEDDED video, the KALTURA-category player, JPEG and PNG files, GIF files, and
                // otherwise nothing. Loading about:blank clears whatever a reused web view showed
                // last.
                if (embedded && !AppshellConfiguration.getInstance().isTablet()) {
                    holder.webView.setVisibility(View.GONE);
                    holder.webView.loadUrl("about:blank");
                    holder.imageView.setVisibility(View.GONE);
                    holder.gifView.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                } else if (currentItem.getDepartment().equals("VIDEOCONTENT") && currentItem.getPostedBy() !=null && currentItem.getPostedBy().equals("EMBEDDED")) {
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, newProgress);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.gifView.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.GONE);
                    holder.webView.setVisibility(View.VISIBLE);
                    holder.webView.setLayoutParams(layoutParams2);
                    String data = "<HTML>\n" +
                            "<HEAD>\n" +
                            "<style>\n" +
                            "iframe{width:95%; height:95%; margin:0 auto;}\n" +
                            "</style>\n" +
                            "</HEAD>\n" +
                            "<BODY bgcolor=\"#000000\">\n" + currentItem.getDeadline() +
                            "</BODY>\n" +
                            "</HTML>";
                    holder.webView.getSettings().setJavaScriptEnabled(true);
                    holder.webView.removeJavascriptInterface("android");
                    holder.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                }
                else if (currentItem.getDepartment().equals("VIDEOCONTENT") && currentItem.getPostedBy() !=null && currentItem.getCategory().equals("KALTURA")) {
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) AppContext.getResources().getDimension(R.dimen.kaltura_video_height));
                    holder.gifView.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.GONE);
                    holder.webView.setVisibility(View.VISIBLE);
                    holder.webView.setLayoutParams(layoutParams2);
                    holder.webView.getSettings().setJavaScriptEnabled(true);
                    VideoJsBridge videoJsBridge;

                    if( currentFeed.getSettings() != null)
                    {
                        holder.webView.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);

                            // Inactive settings with a non-empty type load the player page. The
                            // exceptions are a disabled video feature, which shows access_denied,
                            // and a metric response other than NO_METRIC_ERROR, which is shown
                            // through buildVideoHtml. An empty type loads nothing.
                            if ( ! currentFeed.getSettings().isActive() ) {

                                if (currentFeed.getSettings().getType() != null && !currentFeed.getSettings().getType().equals("")) {
                                    videoJsBridge = VideoJsBridge.getInstance();
                                    // The bridge is added before the page loads, so the player's
                                    // callbacks find the android object.
                                    holder.webView.addJavascriptInterface(videoJsBridge, "android");
                                    String metric = AppshellConfiguration.getInstance().getVideoMetricResponse();
                                    LogUtil.logLong(TAG, "metric API response::" + metric);
                                    AppshellConfiguration configuration = AppshellConfiguration.getInstance();
                                    if(!AppshellConfiguration.getInstance().getFuncBean().isVideoContentEnabled())
                                    {
                                        String msg = AppContext.getResources().getString(R.string.access_denied);
                                        holder.webView.loadDataWithBaseURL("", configuration.buildVideoHtml(msg), "text/html", "UTF-8", "");
                                    }
                                    else if (metric == null || metric.equalsIgnoreCase("NO_METRIC_ERROR")) {
                                        // The server preference is the base URL, so relative URLs
                                        // in the page resolve against it.
                                        holder.webView.loadDataWithBaseURL(SecurePrefs.getInstance().getString("server"), buildKalturaHtml(currentFeed.getSettings()), "text/html", "UTF-8", null);

                                    } else {
                                        holder.webView.loadDataWithBaseURL(SecurePrefs.getInstance().getString("server"), configuration.buildVideoHtml(metric), "text/html", "UTF-8", null);
                                    }
                                }
                            }
                            else {
                                // Active settings show the group text through buildVideoHtml, or
                                // access_denied_content when the group is empty. A disabled video
                                // feature shows access_denied.
                                AppshellConfiguration configuration = AppshellConfiguration.getInstance();
                                if(!AppshellConfiguration.getInstance().getFuncBean().isVideoContentEnabled())
                                {
                                    String msg = AppContext.getResources().getString(R.string.access_denied);
                                    holder.webView.loadDataWithBaseURL("", configuration.buildVideoHtml(msg), "text/html", "UTF-8", "");
                                }
                                else {
                                    if (currentFeed.getSettings().getGroup() == null || currentFeed.getSettings().getGroup().equals("")) {
                                        String msg = AppContext.getResources().getString(R.string.access_denied_content);
                                        holder.webView.loadDataWithBaseURL(SecurePrefs.getInstance().getString("server"), configuration.buildVideoHtml(msg), "text/html", "UTF-8", null);
                                    } else {
                                        holder.webView.loadDataWithBaseURL(SecurePrefs.getInstance().getString("server"), configuration.buildVideoHtml(currentFeed.getSettings().getGroup()), "text/html", "UTF-8", null);
                                    }
                                }
                                }
                        }
                    else
                    {
                        holder.webView.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.VISIBLE);
                    }

                }
                else if (currentItem.getDepartment().equals("FILE") && mimeType != null && (mimeType.equalsIgnoreCase(MIME_JPEG) || mimeType.equalsIgnoreCase(MIME_PNG))) {

                    // JPEG and PNG files use the ImageView at the computed height. The image URL
                    // comes from getUpdatedAt, and a null value hides the image.
                    holder.webView.setVisibility(View.GONE);
                    holder.webView.loadUrl("about:blank");
                    holder.gifView.setVisibility(View.GONE);
                    holder.imageView.setLayoutParams(layoutParams1);
                    if (currentItem.getUpdatedAt() == null) {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.imageView.setVisibility(View.GONE);
                    } else {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        // The URL is also stored as the tag, so the full-screen viewer receives it
                        // on tap.
                        AppshellConfiguration.getInstance().loadImageWithProgress(holder.imageView, currentItem.getUpdatedAt(), holder.progressBar);
                        holder.imageView.setTag(currentItem.getUpdatedAt());
                        setImageClickListener(holder.imageView, mimeType);

                    }
                } else if (currentItem.getDepartment().equals("FILE") && mimeType != null && mimeType.equalsIgnoreCase(MIME_GIF)) {
                    // GIFs are drawn by the web view inside a small HTML page. gifView sits at the
                    // same size and handles the tap, and its tag is the HTML page itself.
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, newProgress);
                    holder.imageView.setVisibility(View.GONE);
                    holder.webView.setVisibility(View.VISIBLE);
                    holder.webView.setLayoutParams(layoutParams2);
                    holder.gifView.setVisibility(View.VISIBLE);
                    holder.gifView.setLayoutParams(layoutParams2);

                    String data = "<HTML>\n" +
                            "<HEAD>\n" +
                            "<style>\n" +
                            "img{width:100%; height:100%}\n" +
                            "</style>\n" +
                            "</HEAD>\n" +
                            "<BODY>\n" +
                            "<img src = \"" + currentItem.getUpdatedAt() + "\"/></BODY>\n" +
                            "</HTML>";

                    holder.webView.getSettings().setJavaScriptEnabled(true);
                    holder.webView.loadDataWithBaseURL("", data, "text/html", null, "");

                    holder.gifView.setTag(data);
                    setImageClickListener(holder.gifView, mimeType);

                } else {
                    holder.webView.setVisibility(View.GONE);
                    holder.webView.loadUrl("about:blank");
                    holder.imageView.setVisibility(View.GONE);
                    holder.gifView.setVisibility(View.GONE);
                }

                // Handlers are attached only here, so rows without an avatar person keep the
                // non-clickable state set during the reset.
                holder.likeContainer.setOnClickListener(view -> onLikeClick(view));

                holder.shareContainer.setOnClickListener(view -> onShareClick(view));


                holder.actionContainer.setOnClickListener(view -> onActionClick(view));

                // Loads the actor's album name into the avatar, with no progress bar.
                AppshellConfiguration.getInstance().loadImageWithProgress(holder.avatar, albumName, null);
            }
        } catch (Exception ex) {
            // A failure during binding is only printed, and views set up before it stay as they
            // are.
            ex.printStackTrace();
        } finally {
            // A row whose image is visible is marked not recyclable, so RecyclerView does not
            // reuse this holder for another position.
            if (holder.imageView.getVisibility()==View.VISIBLE) {
                holder.setIsRecyclable(false);
            }
        }

    }

    /**
     * Replaces the first folder with the same name. When none matches, position reaches
     * items.size() and nothing changes. It does not notify the adapter, so the caller must do that
     * for the row to redraw.
     */
    public void updateItem(JobFolder jobFolder) {
        int position=0;
        for (JobFolder fldr: items) {
            if (jobFolder.getName().equals(fldr.getName())) {
                break;
            }
            position++;
        }
        if (position < items.size()) {
            items.set(position, jobFolder);
        }
    }

    /**
     * Receives row taps, with the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemAction(int position, View v, JobFolder jobFolder);
    }

    public interface OnFeedActionListener {
        void onFeedItemSelected(JobFolder jobFolder);
    }

    /**
     * Looks up the row views once and sets the web view settings and like colors, which stay the
     * same for every bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView avatar;
        ImageView thumbnail;
        TextView bodyText;
        TextView titleText;
        LinearLayout countsLayout;
        TextView commentsCount;
        TextView likesCount;
        LinearLayout actionsLayout;
        LinearLayout likeContainer;
        LinearLayout shareContainer;
        LinearLayout actionContainer;
        ToggleButton likeToggle;
        ToggleButton commentToggle;
        ToggleButton followToggle;
        WebView webView;
        ProgressBar progressBar;
        ImageView imageView;
        View gifView;
        ImageView badgeIcon;
        public ItemViewHolder(View view) {
            super(view);
            itemView = view;
            avatar = (ImageView) view.findViewById(R.id.avatar);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            bodyText = (TextView) view.findViewById(R.id.bodyText);
            titleText = (TextView) view.findViewById(R.id.titleText);
            badgeIcon = (ImageView) view.findViewById(R.id.badgeIcon);
            countsLayout = (LinearLayout) view.findViewById(R.id.countsContainer);
            actionsLayout = (LinearLayout) view.findViewById(R.id.actionsContainer);
            likeContainer = (LinearLayout) view.findViewById(R.id.likeContainer);
            likeToggle = (ToggleButton) view.findViewById(R.id.likeHeart);
            likesCount = (TextView) view.findViewById(R.id.likesCount);
            commentToggle = (ToggleButton) view.findViewById(R.id.comment);
            commentsCount = (TextView) view.findViewById(R.id.commentText);
            followToggle = (ToggleButton) view.findViewById(R.id.follow);
            shareContainer = (LinearLayout) view.findViewById(R.id.shareContainer);
            actionContainer = (LinearLayout) view.findViewById(R.id.actionContainer);
            webView = (WebView) view.findViewById(R.id.webView);
            WebViewConfig.appendUserAgent(webView);
            final WebSettings webSettings = webView.getSettings();
            // JavaScript is on for every row. bindItem turns it on again for the media paths that
            // depend on it.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setSaveFormData(true);


            imageView = (ImageView) view.findViewById(R.id.imageView);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            gifView = view.findViewById(R.id.gifView);
            titleText = (TextView) view.findViewById(R.id.titleText);
            progressBar.setIndeterminateTintList(ThemeUtil.primaryTint);

            // The checked state uses the theme's primary color and the unchecked state uses dark
            // gray, for both the text and the heart drawable.
            int[][] states = new int[][] {
                    new int[] {android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_checked},
            };

            int[] colors = new int[] {
                    ThemeUtil.primaryColor,
                    Color.DKGRAY
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            likeToggle.setTextColor(colorStateList);
            likeToggle.setCompoundDrawableTintList(colorStateList);
        }

        /**
         * Reads items at the captured position, so that index must still be valid when the tap
         * happens.
         */
        private void onItemClicked(int position, View v) {
            clickListener.onItemAction(position, v, items.get(position));
        }

        void bindClick(final int position) {
            itemView.setOnClickListener(v -> onItemClicked(position, v));
        }
    }

    /**
     * Keeps the link color but removes the underline, for all name links in the body text.
     */
    abstract class NoUnderlineClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Opens the first screener's shareWith target: a person profile when its type is PERSON,
     * otherwise a group with that identifier. v is the body text view, whose tag bindItem set to
     * the folder.
     */
    class LinkOneSpan extends NoUnderlineClickableSpan {

        @Override
        public void onClick(View v) {
            JobFolder feed = (JobFolder) v.getTag();
            Job job = feed.getJob();
            ListItem listItem = job.getScreeners().get(0);

            MediaTrack person = listItem.getShareWith();

            if (listItem.getShareWithType().equals("PERSON")) {
                openPersonProfile(person);
            } else {
                JobPosting group = new JobPosting();
                group.setId(person.getIdentifier());
                openGroupProfile(group);
            }
        }
    }

    /**
     * Works like LinkOneSpan, for the second screener.
     */
    class LinkTwoSpan extends NoUnderlineClickableSpan {

        @Override
        public void onClick(View v) {
            JobFolder feed = (JobFolder) v.getTag();
            Job job = feed.getJob();
            ListItem listItem = job.getScreeners().get(1);
            MediaTrack person = listItem.getShareWith();
            if (listItem.getShareWithType().equals("PERSON")) {
                openPersonProfile(person);
            } else {
                JobPosting group = new JobPosting();
                group.setId(person.getIdentifier());
                openGroupProfile(group);
            }
        }
    }

    /**
     * With exactly three screeners this opens the third one. With more, the link reads as a count,
     * so all screeners are listed in a dialog titled with desktop_feed_interviewers, each entry
     * carrying its shareWith type.
     */
    class LinkThreeSpan extends NoUnderlineClickableSpan {

        @Override
        public void onClick(View v) {
            JobFolder feed = (JobFolder) v.getTag();
            Job job = feed.getJob();
            List<ListItem> listItems = job.getScreeners();
            if (listItems.size() == 3) {
                ListItem listItem = listItems.get(2);
                MediaTrack person = listItem.getShareWith();
                if (listItem.getShareWithType().equals("PERSON")) {
                    openPersonProfile(person);
                } else {
                    JobPosting group = new JobPosting();
                    group.setId(person.getIdentifier());
                    openGroupProfile(group);
                }
            } else {
                List<LabelPair>listData = new ArrayList<>();
                LabelPair labelPair;
                for (ListItem item: listItems) {
                    labelPair = new LabelPair();
                    MediaTrack person = item.getShareWith();
                    labelPair.setLabel(person.getIdentifier());
                    labelPair.setDescription(person.getStreamUrl());
                    labelPair.setCode(person.getAlbumName());
                    labelPair.setValue(item.getShareWithType());
                    listData.add(labelPair);
                }
                showUserList(AppContext.getResources().getString(R.string.desktop_feed_interviewers), listData);
            }
        }
    }

    /**
     * With two people the link is the second name and opens that profile. Otherwise it is a count,
     * and all people, the first included, are listed as PERSON entries.
     */
    class PeopleLinkSpan extends NoUnderlineClickableSpan {

        @Override
        public void onClick(View v) {
            JobFolder feed = (JobFolder) v.getTag();
            List<MediaTrack> people = feed.getReviewers();
            if (people.size() == 2) {
                MediaTrack person = people.get(1);
                openPersonProfile(person);
            } else {
                List<LabelPair>listData = new ArrayList<>();
                LabelPair labelPair;
                for (MediaTrack person: people) {
                    labelPair = new LabelPair();
                    labelPair.setDescription(person.getStreamUrl());
                    labelPair.setLabel(person.getIdentifier());
                    labelPair.setCode(person.getAlbumName());
                    labelPair.setValue("PERSON");
                    listData.add(labelPair);
                }
                showUserList(AppContext.getResources().getString(R.string.card_people_joined), listData);
            }
        }
    }

    /**
     * IMPRESSION opens the owner's profile. Otherwise the first related job's department chooses a
     * person, channel or group screen, and any other department does nothing.
     */
    class ActorLinkSpan extends NoUnderlineClickableSpan {

        @Override
        public void onClick(View v) {
            JobFolder feed = (JobFolder) v.getTag();

            if (feed.getCategory().equals("IMPRESSION")) {
                MediaTrack person = new MediaTrack();
                person.setIdentifier(feed.getOwner().getIdentifier());
                openPersonProfile(person);
            } else {
                List<Job> jobs = feed.getRelatedJobs();
                Job job = jobs.get(0);

                if (job.getDepartment().equals("you") || job.getDepartment().equals("PERSON")) {
                    MediaTrack person = new MediaTrack();
                    person.setIdentifier(job.getJobId());
                    openPersonProfile(person);
                }
                if (job.getDepartment().equals("CHANNEL")) {
                    openChannel(job.getJobId());
                }
                if (job.getDepartment().equals("GROUP")) {
                    JobPosting group = new JobPosting();
                    group.setId(job.getJobId());
                    openGroupProfile(group);
                }
            }
        }
    }

    /**
     * IMPRESSION opens the manager's profile. With two related jobs the link is the second name
     * and opens by its department. Otherwise every related job is listed, and the dialog title
     * follows the first job's department.
     */
    class ActorsLinkSpan extends NoUnderlineClickableSpan {

        @Override
        public void onClick(View v) {
            JobFolder feed = (JobFolder) v.getTag();
            if (feed.getCategory().equals("IMPRESSION")) {
                MediaTrack person = new MediaTrack();
                person.setIdentifier(feed.getManager().getIdentifier());
                openPersonProfile(person);
            } else {
                List<Job> jobs = feed.getRelatedJobs();
                Job job = jobs.get(0);

                if (feed.getRelatedJobs().size() == 2) {
                    Job relatedJob = feed.getRelatedJobs().get(1);
                    if (relatedJob.getDepartment().equals("you") || relatedJob.getDepartment().equals("PERSON")) {
                        MediaTrack person = new MediaTrack();
                        person.setIdentifier(relatedJob.getJobId());
                        openPersonProfile(person);
                    }
                    if (relatedJob.getDepartment().equals("CHANNEL")) {
                        openChannel(relatedJob.getJobId());
                    }
                    if (relatedJob.getDepartment().equals("GROUP")) {
                        JobPosting group = new JobPosting();
                        group.setId(relatedJob.getJobId());
                        openGroupProfile(group);
                    }
                } else {
                    List<LabelPair> listData = new ArrayList<>();
                    LabelPair labelPair;
                    for (Job relatedJob : feed.getRelatedJobs()) {
                        String val = relatedJob.getDepartment();
                        // A single BOOKMARK job cancels the whole list, and no dialog is shown.
                        if (relatedJob.getDepartment().equals("BOOKMARK")) {
                            LogUtil.logLong(TAG, "Bookmark feeds not supported");
                            return;
                        }
                        labelPair = new LabelPair();
                        labelPair.setDescription(relatedJob.getLocation());
                        labelPair.setLabel(relatedJob.getJobId());
                        labelPair.setCode(relatedJob.getLevel());
                        labelPair.setValue(val);
                        listData.add(labelPair);
                    }
                    String label = AppContext.getResources().getString(R.string.card_people_joined);
                    if (job.getDepartment().equals("GROUP")) {
                        label = AppContext.getResources().getString(R.string.card_joined_groups);
                    }
                    if (job.getDepartment().equals("CHANNEL")) {
                        label = AppContext.getResources().getString(R.string.card_followed_channels);
                    }
                    if (job.getDepartment().equals("TAG")) {
                        label = AppContext.getResources().getString(R.string.card_followed_tags);
                    }
                    showUserList(label, listData);
                }
            }
        }
    }

    /**
     * Shows a cancellable dialog that lists the entries through GroupAdapter and is half the
     * display height on any device, for example 960 pixels on a 1920-pixel display. The dialog is
     * stored in the field so item clicks can dismiss it.
     */
    private void showUserList(String title, List<LabelPair> jobs) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setTitleColor(Color.GREEN);

        LayoutInflater inflater = (LayoutInflater)activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View dialogView = inflater.inflate( R.layout.dialog_view, null, false );
        dialogView.findViewById( R.id.title_dialog ).setBackgroundColor(ThemeUtil.primaryColor);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);

        ListView listview = (ListView)dialog.findViewById(R.id.listView1);
        TextView headerText = (TextView)dialog.findViewById(R.id.customDialogTitle);
        headerText.setText(title);
        listview.setAdapter(new GroupAdapter(activity, jobs));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        if ( AppshellConfiguration.getInstance().isTablet() ) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, height/2);
        } else {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, height/2);
        }
        // With the people-joined title the list is tagged People, which makes
        // DialogItemClickListener open every non-group row as a person.
        if (title.equals(activity.getResources().getString(R.string.card_people_joined))) {
            listview.setTag("People");
        }
        listview.setOnItemClickListener(new DialogItemClickListener());
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Routes by the entry's value: GROUP first, then person values or the People tag, then
     * CHANNEL. Any other value leaves the dialog open and does nothing.
     */
    private class DialogItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LabelPair item = (LabelPair) parent.getItemAtPosition(position);
            if (item.getValue().equals("GROUP")) {
                dialog.dismiss();
                JobPosting group = new JobPosting();
                group.setId(item.getLabel());
                openGroupProfile(group);
            } else if (item.getValue().equals("PERSON") || item.getValue().equals("People") || (parent.getTag() != null && parent.getTag().equals("People"))) {
                dialog.dismiss();
                MediaTrack person = new MediaTrack();
                person.setIdentifier(item.getLabel());
                openPersonProfile(person);
            } else if (item.getValue().equals("CHANNEL")) {
                dialog.dismiss();
                openChannel(item.getLabel());
            }
        }
    }

}
