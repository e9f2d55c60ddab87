/*
 * Shows one activity-stream entry in detail: a list header with a templated, partly bold and
 * clickable title, a preview area for the entry's type (image, GIF, embedded or Kaltura video),
 * like and comment controls, and the entry's comments as the list rows. onCreate parses the
 * JobFolder from the arguments. onActivityCreated resets the per-type state and either requests
 * the full activity first or calls setupView at once. setupView may start a SocialResourceRequest.
 * Its reply comes through handleMessage, which moves to the UI thread, and handleDetailMessage
 * then uses msg.arg1 and the isPage/isFile/isBlogPost/isIdea/isIssue/isDiscussion flags to decide
 * how to parse it. The flags are shared state: onPostComment clears them so the next plain reply
 * is read as a comment list, and like, comment and adapter changes report the updated detail JSON
 * to the target fragment.
 */
package activitylist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import app.activitystream.ui.PostAdapter;
import app.api.ActivityCommentCallback;
import app.api.ActivityMessageRequest;
import app.api.CommentPostRequest;
import app.api.MetricEventAllowedRequest;
import app.api.PostLikeRequest;
import app.api.SocialResourceRequest;
import app.api.UnlikeRequest;
import app.api.VideoLaunchUrlRequest;
import app.api.VideoSessionTokenRequest;
import app.base.BaseFragment;
import app.deeplink.ShareDetailFragment;
import app.deeplink.SmartWebViewFragment;
import app.json2.JsonParser;
import app.response.ActivityFeedHandler;
import app.response.CommentHandler;
import app.response.StringResultHandler;
import app.response.VideoPlayerParser;
import app.spc.VideoJsBridge;
import attachments.AttachmentPickerFragment;
import com.garrinix.spc.FullScreenImageActivity;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.ActivityStreamStrings;
import com.garrinix.util.CircleImageView;
import com.garrinix.util.DownloadHelper;
import com.garrinix.util.FileDownloadTask;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.FullscreenChromeClient;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.TextViewFixTouch;
import com.garrinix.util.WebViewConfig;
import app.model2.JobFolder;
import app.model2.Job;
import app.model2.JsonUtils;
import app.model2.LearningItemBean;
import app.model2.ListItem;
import app.model2.MediaTrack;
import profile.ProfileFragment;
import ui.touch.FragmentOpenClickListener;
import ui.touch.WebViewTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the PostAdapter change listener, so comment edits made inside the list rows reach
 * onChanged and are passed on to the target fragment.
 */
public class ActivityDetailsFragment extends BaseFragment implements PostAdapter.ChangeListener{
	private final String TAG = "ActivityDetailsFragment";
	/**
	 * Entry being shown; onCreate parses it from the arguments, and a reply with arg1 1 in
	 * handleDetailMessage replaces it before setupView runs again.
	 */
	private JobFolder detail;
	/**
	 * Comment rows backing the adapter; handleDetailMessage clears and refills this same list
	 * instance rather than replacing it, so the adapter built in setupView sees the new rows after
	 * notifyDataSetChanged.
	 */
	private List<ListItem> members;
	private PostAdapter adapter;
	private WebView webView;
	private RelativeLayout webContainer;
	private FullscreenChromeClient chromeClient;
	private View fallbackView;
	private View rootView;
	/**
	 * Height in pixels of the preview container and of the GIF web view, set in setupView to 40%
	 * of the display height.
	 */
	private int previewHeight;
	/**
	 * Type flags; setupView's department if-else chain sets at most one of them, and
	 * handleDetailMessage uses the first one that is true to choose the JSON keys of the reply.
	 */
	private boolean isPage;
	/**
	 * Page body from the PAGE detail reply; opened in-app by the title click and by the action
	 * button.
	 */
	private String pageDescription;
	/**
	 * Description from a blog post, idea, issue or discussion reply; used by the action button
	 * when fileParams is null.
	 */
	private String description;
	private boolean isBlogPost;
	/**
	 * Download address for FILE entries: first activityBean.getType(), then overwritten by the
	 * "url" field of the file detail reply.
	 */
	private String url;
	private boolean isFile;
	/**
	 * File name, type and optional base resource id from the file reply; a non-null map makes the
	 * action button download instead of opening a dialog.
	 */
	private HashMap<String, String> fileParams;
	private boolean isIdea;
	private boolean isIssue;
	private boolean isDiscussion;

	/**
	 * True while the current user is among the likers; set from the likes list in setupView and
	 * flipped by onLikeToggled, and it decides the first name bindLikeSummary shows.
	 */
	private boolean liked = false;
	/**
	 * Likers taken from activityBean.getInterviewers(); onLikeToggled adds or removes the current
	 * user's entry here so the counts update without a reload.
	 */
	private List<ListItem> likes = null;
	/**
	 * Shared action button; its click handler picks what to open by department and by the state
	 * left behind by handleDetailMessage.
	 */
	private Button actionButton;

	private Job activityBean;

	private TextView fileSizeView;
	private ProgressBar progressBar;
	private ImageView imageView;
	/**
	 * MIME constants compared ignoring case against activityBean.getCreatedAt() to choose between
	 * the image and the GIF preview path.
	 */
	private final String mimeJpeg = "IMAGE/JPEG";
	private final String mimePng = "IMAGE/PNG";
	private final String mimeBmp = "IMAGE/BMP";
	private final String mimeGif = "IMAGE/GIF";

	/**
	 * Initializes the view's elements.
	 */
	private void setupView() {
		// The comment box lives in rootView, outside the list header, so it stays in place while
		// the list scrolls.
		TextView myEditText = rootView.findViewById(R.id.tvComment);
		ThemeUtil.applyEditTextTint(myEditText, false);

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Preview height is 40% of the screen height; for a 2000 px tall display, previewHeight =
		// 2000 * 40 / 100 = 800.
		previewHeight = (size.y * 40) / 100;

		// The list is created in code and placed inside R.id.list; the header below is inflated
		// against it with attachToRoot false, so it gets list layout params before addHeaderView.
		ListView listView = new ListView(getActivity());
		listView.setBackgroundColor(Color.WHITE);
		listView.setDividerHeight(0);
		listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		((LinearLayout) rootView.findViewById(R.id.list)).addView(listView);
		final ViewGroup headerView = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.fragment_activity_details_header, listView, false);
		headerView.setBackgroundColor(Color.WHITE);

		// Without a job there is nothing to render: the user sees an alert, the screen is popped,
		// and the method returns before any listener or adapter is set up.
		activityBean = detail.getJob();
		if (activityBean == null) {
			activity.showAlert(AppContext.getResources().getString(R.string.ACTIVITY_NOT_METARIALIZED_ERROR));
			getActivity().onBackPressed();
			return;
		}
		// Map for type of reference to view representation
		JSONObject referenceViewMapping = AppshellConfiguration.getInstance().getActivityJson();
		MediaTrack person = detail.getOwner();
		TextView titleView = headerView.findViewById(R.id.tv_title);
		TextView tvSubtitle = headerView.findViewById(R.id.tv_subtitle);
		fileSizeView = headerView.findViewById(R.id.tv_subtitle1);
		LinearLayout container = headerView.findViewById(R.id.ll_icon_container);

		ImageView typeIcon = headerView.findViewById(R.id.iv_icon);
		ImageView circlePortrait = headerView.findViewById(R.id.iv_circle_portrait);
		TextView txtDescription = headerView.findViewById(R.id.tv_subtitle2);
		TextView txtTileTile = headerView.findViewById(R.id.iv_fallback);
		SecurePrefs prefs = SecurePrefs.getInstance();
		Button openUrl = headerView.findViewById(R.id.btn_action_open);
		ThemeUtil.applyAccentTextStyle(openUrl);
		LinearLayout buttons = headerView.findViewById(R.id.ll_action_container);
		openUrl.setVisibility(View.GONE);
		openUrl.setOnClickListener(this::onOpenUrlClicked);

		// Two-state colour list: checked draws in the theme's primary colour and unchecked in dark
		// grey; it is applied to both the text and the compound drawable tint of the like button.
		int[][] buttonTextColorsStates = new int[][]{
				new int[]{android.R.attr.state_checked},
				new int[]{-android.R.attr.state_checked}};
		int[] buttonTextColorsColors = new int[]{
				ThemeUtil.primaryColor,
				Color.DKGRAY
		};
		ColorStateList buttonTextColor = new ColorStateList(buttonTextColorsStates, buttonTextColorsColors);

		ToggleButton likeButton = headerView.findViewById(R.id.btn_action_like);
		likeButton.setTextColor(buttonTextColor);
		likeButton.setCompoundDrawableTintList(buttonTextColor);

		final ToggleButton commentButton = headerView.findViewById(R.id.btn_action_comment);

		actionButton = headerView.findViewById(R.id.btn_action_intentvisit);
		ThemeUtil.applyAccentTextStyle(actionButton);
		// Hidden by default; later department branches or a server reply make it visible when
		// there is something to open or download.
		actionButton.setVisibility(View.GONE);
		actionButton.setOnClickListener( new DetailClickListener());

		ToggleButton followButton = headerView.findViewById(R.id.btn_action_follow);
		// The share/follow button and the share and submit frames are shown only for starred
		// entries; otherwise the click listener is also removed.
		if (!detail.isStarred()) {
			followButton.setVisibility(View.GONE);
			followButton.setOnClickListener(null);
		} else {
			followButton.setVisibility(View.VISIBLE);
			followButton.setOnClickListener(v -> onFollowClicked(followButton, v));
		}

		if (!detail.isStarred()) {
			headerView.findViewById(R.id.fl_action_share).setVisibility(View.GONE);
			headerView.findViewById(R.id.fl_action_submit).setVisibility(View.GONE);
		}
		else
		{
			headerView.findViewById(R.id.fl_action_share).setVisibility(View.VISIBLE);
			headerView.findViewById(R.id.fl_action_submit).setVisibility(View.VISIBLE);
		}

		List<MediaTrack> reviewerList = detail.getReviewers();
		List<Job> asJoinTargets = detail.getRelatedJobs();
		String andString = AppContext.getResources().getString(R.string.AND_lbl);
		String andOtherString = AppContext.getResources().getString(R.string.and_others_lbl);

		String refrenceTypeKey;
		// The title template key is first looked up as object[category in upper case][department];
		// any JSONException (category missing, not an object, or department missing) falls back to
		// a flat string under the category as given, and then to an empty key.
		try {
			JSONObject trTypeTile = referenceViewMapping.getJSONObject(detail.getCategory().toUpperCase());
			refrenceTypeKey = trTypeTile.getString(activityBean.getDepartment());
		} catch (JSONException e) {
			try {
				refrenceTypeKey = referenceViewMapping.getString(detail.getCategory());
			} catch (JSONException e1) {
				e1.printStackTrace();
				refrenceTypeKey = "";
			}
		}

		// A zero resource id means the key is unknown; the whole title-building block is then
		// skipped and the title view keeps its layout text.
		int key = ActivityStreamStrings.INSTANCE.getResourceId(refrenceTypeKey);
		if(key != 0) {
			String referenceTitle = AppContext.getResources().getString(key);
			List<ListItem>screeners = activityBean.getScreeners();
			if (detail.getCategory() != null) {
			// Fills the category-specific placeholders; a missing value becomes an empty string,
			// so a template like "%%CAND%% rated %%RATE%%" turns into " rated " rather than
			// keeping the markers.
			switch (detail.getCategory()) {
				case "JOBOFFER_CREATED":
				case "JOBOFFER_EDITED":
					String candiName = activityBean.getExtra("candiN");
					if (candiName == null || candiName.isEmpty()) {
						candiName = "";
					}
					referenceTitle = referenceTitle.replaceAll("%%CAND%%", candiName);
					break;

				case "JOBOFFER_REJECTED":
				case "JOBOFFER_APPROVED":
					candiName = activityBean.getExtra("candiN");
					if (candiName == null || candiName.isEmpty()) {
						candiName = "";
					}
					referenceTitle = referenceTitle.replaceAll("%%CAND%%",candiName);
					break;

				case "CANDIDATE_RATED":
					// For candidate categories the candidate's name comes from the manager's
					// stream URL; it is empty when the manager or that value is absent.
					String candidateName = detail.getManager() != null && detail.getManager().getStreamUrl() != null && !detail.getManager().getStreamUrl().isEmpty() ? detail.getManager().getStreamUrl() : "";
					String rating = activityBean.getAttribute("rating") != null && !activityBean.getAttribute("rating").isEmpty() ? activityBean.getAttribute("rating") : "";
					referenceTitle = referenceTitle.replaceAll("%%CAND%%", candidateName);
					referenceTitle = referenceTitle.replaceAll("%%RATE%%", rating);
					typeIcon.setImageBitmap(null);
					break;
				case "CANDIDATE_AUTO_REJECTED":
					String reqName = activityBean.getAttribute("reqNM") != null ? activityBean.getAttribute("reqNM") : "";
					candidateName = detail.getManager() != null && detail.getManager().getStreamUrl() != null && !detail.getManager().getStreamUrl().isEmpty() ? detail.getManager().getStreamUrl() : "";
					referenceTitle = referenceTitle.replaceAll("%%JOB%%", reqName);
					referenceTitle = referenceTitle.replaceAll("%%CAND%%", candidateName);
					typeIcon.setImageBitmap(null);
					break;


				// Maps the member role code to a localized label; an unknown or missing role
				// leaves %%ROLE%% replaced by an empty string.
				case "REQUISITION_MEMBER_ADDED":
					String memberRole = activityBean.getAttribute("MemberRole");
					String role = "";
					if (memberRole != null) {
						if (memberRole.equals("SCREENER")) {
							role = AppContext.getResources().getString(R.string.loggedin_user_role_screener_lbl);
						} else if (memberRole.equals("HR_PARTNER")) {
							role = AppContext.getResources().getString(R.string.loggedin_user_role_hrpartner_lbl);
						} else if (memberRole.equals("INTERVIEWER")) {
							role = AppContext.getResources().getString(R.string.loggedin_user_role_interviewer_lbl);
						} else if (memberRole.equals("HIRING_MANAGER")) {
							role = AppContext.getResources().getString(R.string.loggedin_user_role_manager_lbl);
						}
					}
					String meberName = activityBean.getAttribute("MemberName");
					if (meberName == null) {
						meberName = "";
					}
					referenceTitle = referenceTitle.replaceAll("%%ROLE%%", role);
					referenceTitle = referenceTitle.replaceAll("%%MEMBER%%", meberName);
					break;

				case "JOB_APPLICATION":
					String source = activityBean.getAttribute("source") != null && !activityBean.getAttribute("source").isEmpty() ? activityBean.getAttribute("source") : "";
					referenceTitle = referenceTitle.replaceAll("%%SOURCE%%", source);
					typeIcon.setImageBitmap(null);
					break;

				case "REQUISITION_POSTED":
					String vendor = activityBean.getLocation() != null && !activityBean.getLocation().isEmpty() ? activityBean.getLocation() : "";
					// Unlike the other cases, this uses literal replace, so the location text is
					// inserted as written.
					referenceTitle = referenceTitle.replace("%%JOB%%",  vendor);
					break;

				case "CANDIDATE_STATUS_CHANGE":
					String status = activityBean.getAttribute("status") != null && !activityBean.getAttribute("status").isEmpty() ? activityBean.getAttribute("status") : "";
					candidateName = detail.getManager() != null && detail.getManager().getStreamUrl() != null && !detail.getManager().getStreamUrl().isEmpty() ? detail.getManager().getStreamUrl() : "";
					referenceTitle = referenceTitle.replaceAll("%%STATUS%%", status);
					referenceTitle = referenceTitle.replaceAll("%%CAND%%", candidateName);
					typeIcon.setImageBitmap(null);
					break;

				case "CANDIDATE_INTERVIEW_SCHEDULED":
					candidateName = detail.getManager() != null && detail.getManager().getStreamUrl() != null && !detail.getManager().getStreamUrl().isEmpty() ? detail.getManager().getStreamUrl() : "";
					referenceTitle = referenceTitle.replaceAll("%%CAND%%",  candidateName);
					typeIcon.setImageBitmap(null);
					break;
			}
			}
			// Builds the %%G%% name list with numbered link tags. One screener gives
			// "<link1>Ann</link1>"; two give "<link1>Ann</link1> and <link2>Bob</link2>"; three
			// give "<link1>Ann</link1>,<link2>Bob</link2> and <link3>Cy</link3>"; five give
			// "...,<link2>Bob</link2> and <link3>3" followed by the others label, since size - 2 =
			// 3.
			if (screeners != null && screeners.size() != 0) {
				MediaTrack s = screeners.get(0).getShareWith();
				String firstname = s.getStreamUrl();
				String name = "<link1>";
				// When the first screener is the logged-in user, the localized "you" label
				// replaces the name.
				if (s.getIdentifier().equals(prefs.getString("userId")))
					name = name + AppContext.getResources().getString(R.string.YOU_LABEL1) + "</link1>";
				else
					name = name + firstname + "</link1>";
				if (screeners.size() > 3)
					name += ",<link2>" + screeners.get(1).getShareWith().getStreamUrl() + "</link2> " + andString + " <link3>" + (screeners.size() - 2) + andOtherString + " </link3> ";
				if (screeners.size() == 3) {
					name += ",<link2>" + screeners.get(1).getShareWith().getStreamUrl() + "</link2> " + andString + " <link3>" + screeners.get(2).getShareWith().getStreamUrl() + "</link3>";
				} else if (screeners.size() == 2) {
					name += " " + andString + " <link2>" + screeners.get(1).getShareWith().getStreamUrl() + "</link2>";
				}
				// For these departments the names are left out of the title; the %%G%% marker is
				// then removed by the clean-up below.
				boolean shouldReplaceWithNumber = false;
				if (activityBean != null) {
					String activityBeanType = activityBean.getDepartment();
					if(activityBeanType != null && (activityBeanType.equals("JOBOFFER") || activityBeanType.equals("JOBREQUISITION") || activityBeanType.equals("REQUISITION_CANDIDATE") || activityBeanType.equals("REQUISITION_POSTED"))) {
						shouldReplaceWithNumber = true;
					}
				}
			// CENTRAEVENT shares append the names after two spaces instead of filling %%G%%.
			if(activityBean.getDepartment().equals("CENTRAEVENT") && detail.getCategory().equals("SHARE")){
					referenceTitle += "  " + name;
					}
			else if (shouldReplaceWithNumber == false) {
					referenceTitle = referenceTitle.replaceFirst("%%G%%", name);
				}
			}
			// Removes an unfilled %%G%% together with its preposition, so "shared with %%G%%"
			// becomes "shared " instead of showing the raw marker.
			if(referenceTitle.contains("%%G%%")) {
				if(referenceTitle.contains("to %%G%%"))
					referenceTitle = referenceTitle.replace("to %%G%%", "");
				else if(referenceTitle.contains("with %%G%%"))
					referenceTitle = referenceTitle.replace("with %%G%%", "");
				else
					referenceTitle = referenceTitle.replace("%%G%%", "");
			}

			if (person != null) {
				// The location may carry HTML; Html.fromHtml(...).toString() reduces it to plain
				// text before it is placed in the title.
				String referenceName = Html.fromHtml(activityBean.getLocation()).toString();
				// With join targets the first one becomes link1, and JOIN and FOLLOW add either
				// the second target or a count; with four targets the tail is " and <link2>3" plus
				// the others label.
				if(asJoinTargets != null){
					referenceName = "<link1>" + referenceName + "</link1>";
					if(detail.getCategory().equals("JOIN")) {
						if(asJoinTargets.size() == 2)
							referenceName = referenceName + " " + andString + " <link2>" + asJoinTargets.get(1).getLocation() + "</link2>";
						else
							referenceName = referenceName + " " + andString + " <link2>" + String.valueOf(asJoinTargets.size()-1) + " " + andOtherString + "</link2>";
					}
					if(detail.getCategory().equals("FOLLOW")) {
						if(asJoinTargets.size() == 2)
							referenceName = referenceName + " " + andString + " <link2>" + asJoinTargets.get(1).getLocation() + "</link2>";
						else
							referenceName = referenceName + " " + andString + " <link2>" + (asJoinTargets.size() - 1) + " " + andOtherString + "</link2>";
					}

					// FAVORITE uses salary range values in place of locations for both the first
					// and the following targets.
					if(detail.getCategory().equals("FAVORITE")) {
						referenceName = "<link1>"+activityBean.getSalaryRange()+"</link1>";
						if(asJoinTargets.size() == 2)
							referenceName = referenceName + " " + andString + " <link2>" + asJoinTargets.get(1).getSalaryRange() + "</link2>";
						else
							referenceName = referenceName + " " + andString + " <link2>" + (asJoinTargets.size() - 1) + " " + andOtherString + "</link2>";
					}
				}
				// A bookmark without join targets prefers the salary range, then the title unless
				// the title is the literal text "null".
				if (asJoinTargets == null && activityBean.getDepartment().equals("BOOKMARK")) {
					if (activityBean.getSalaryRange() != null)
						referenceName = activityBean.getSalaryRange();
					else if(!"null".equals(activityBean.getTitle()))
						referenceName = activityBean.getTitle();
				}
				else if(detail.getCategory().equals("REQUISITION_POSTED") && activityBean.getAttribute("vendor") != null ){
					referenceName = activityBean.getAttribute("vendor");
				}
				// An impression names the manager (the viewed person) as link2 and the actor as
				// link1; the action row and type icon give way to the viewed person's portrait and
				// optional description.
				if(detail.getCategory().equals("IMPRESSION")) {
					MediaTrack imp = detail.getManager();
					String target = imp.getStreamUrl();
					container.setVisibility(View.VISIBLE);
					buttons.setVisibility(View.GONE);
					buttons.setVisibility(View.GONE);
					if (imp.getIdentifier().equals(prefs.getString("userId")))
						referenceName = "<link2>" + AppContext.getResources().getString(R.string.YOU_LABEL1) + "</link2>";
					else
						referenceName = "<link2>" + target + "</link2>";
					circlePortrait.setVisibility(View.VISIBLE);

					if (activityBean.getTitle() != null && !activityBean.getTitle().equals("") && !activityBean.getTitle().equals("null")) {
						txtDescription.setVisibility(View.VISIBLE);
						txtDescription.setText(Html.fromHtml(activityBean.getTitle()));
					}
					AppshellConfiguration.getInstance().loadImageResized(circlePortrait, activityBean.getLevel(), R.drawable.ic_anonymous_profile, 25);
					typeIcon.setVisibility(View.GONE);
				}
			else if(detail.getCategory().equals("UPDATE"))
			{
				referenceName = activityBean.getTitle();
			}
			else if(activityBean.getDepartment().equals("CENTRAEVENT") && detail.getCategory().equals("SHARE")) {
					referenceName = "";
			}
			else if(activityBean.getTitle() != null && !activityBean.getTitle().equals("") && !activityBean.getTitle().equals("null")){
					// Image files and videos with embedded markup show their content in the
					// preview area, so the action row and type icon are hidden; other entries show
					// them, and files add a formatted size while URLs show their address.
					if((activityBean.getDepartment().equalsIgnoreCase("FILE") && (activityBean.getCreatedAt() != null && activityBean.getCreatedAt().contains("image"))) || activityBean.getDepartment().equalsIgnoreCase("VIDEOCONTENT") && activityBean.getDeadline() != null) {
						buttons.setVisibility(View.GONE);
						typeIcon.setVisibility(View.GONE);
					}
					else {
						buttons.setVisibility(View.VISIBLE);
						typeIcon.setVisibility(View.VISIBLE);
						if (activityBean.getDepartment().equalsIgnoreCase("FILE") && activityBean.getOpenings() > 0){
							fileSizeView.setVisibility(View.VISIBLE);
							fileSizeView.setText(AppshellConfiguration.getInstance().formatFileSize(activityBean.getOpenings()));
						}
						else if(activityBean.getDepartment().equalsIgnoreCase("URL")){
							fileSizeView.setVisibility(View.VISIBLE);
							fileSizeView.setText(activityBean.getType());
						}
						else if(activityBean.getDepartment().equalsIgnoreCase("DISCUSSION")){
							buttons.setVisibility(View.VISIBLE);
							typeIcon.setVisibility(View.VISIBLE);
							actionButton.setVisibility(View.VISIBLE);
						}
					}
					txtDescription.setVisibility(View.VISIBLE);
					txtDescription.setText(Html.fromHtml(activityBean.getTitle()));
				}
			else if(activityBean.getDepartment().equalsIgnoreCase("DISCUSSION") || (activityBean.getDepartment().equalsIgnoreCase("FILE") && (activityBean.getCreatedAt() != null && !activityBean.getCreatedAt().contains("image")))) {
				buttons.setVisibility(View.VISIBLE);
				typeIcon.setVisibility(View.VISIBLE);
				actionButton.setVisibility(View.VISIBLE);
				if (activityBean.getDepartment().equalsIgnoreCase("FILE") && activityBean.getOpenings() > 0){
					fileSizeView.setVisibility(View.VISIBLE);
					fileSizeView.setText(AppshellConfiguration.getInstance().formatFileSize(activityBean.getOpenings()));
				}
				else if(activityBean.getDepartment().equalsIgnoreCase("URL")){
					fileSizeView.setVisibility(View.VISIBLE);
					fileSizeView.setText(activityBean.getType());
				}
			}
			else if((activityBean.getDepartment().equalsIgnoreCase("FILE") && (activityBean.getCreatedAt() != null && activityBean.getCreatedAt().contains("image"))) || activityBean.getDepartment().equalsIgnoreCase("VIDEOCONTENT") && activityBean.getDeadline() != null && !activityBean.getDeadline().equals("")) {
				buttons.setVisibility(View.GONE);
				typeIcon.setVisibility(View.GONE);
			}
			else if(activityBean.getDepartment().equalsIgnoreCase("URL")){
				buttons.setVisibility(View.VISIBLE);
				typeIcon.setVisibility(View.VISIBLE);				fileSizeView.setVisibility(View.VISIBLE);
				fileSizeView.setText(activityBean.getType());
			}

			String personName = person.getStreamUrl();
			// The actor's name becomes the "you" label for the logged-in user and is wrapped in
			// link1 only for impressions.
			if (person.getIdentifier().equals(prefs.getString("userId")))
				personName = AppContext.getResources().getString(R.string.YOU_LABEL1);
				if(detail.getCategory().equals("IMPRESSION"))
					personName = "<link1>" + personName + "</link1>";
			// quoteReplacement keeps any '$' or '\' in a name literal, since replaceFirst would
			// otherwise read them as group references.
			String line = referenceTitle.replaceFirst("%%P%%", Matcher.quoteReplacement(personName));

			SpannableStringBuilder value = new SpannableStringBuilder();

				// A non-blank reference name without join targets is wrapped in <b> tags; those
				// tags are turned into a bold span further down.
				if(asJoinTargets == null &&  referenceName != null && !referenceName.trim().equals(""))
					referenceName = "<b>" + referenceName + "</b>";
				if(referenceName == null)
					referenceName = "";
			value.append(line.replace("%%R%%", referenceName));
			// Bolds the first personName.length() characters, which covers the actor's name when
			// %%P%% starts the template.
			value.setSpan(new StyleSpan(Typeface.BOLD), 0, personName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

			String onclicktest = value.toString();

			LogUtil.logLong("onclick", onclicktest);

			// This checks referenceTitle, which holds link tags once the screener names were put
			// into it. Each tag is removed by finding its first occurrence and deleting 7
			// characters for the opening tag and 8 for the closing one, measured after the earlier
			// deletion. For "<link1>Ann</link1> liked": pos 0, the text becomes "Ann</link1>
			// liked", the closing tag is at 3, and the result is "Ann liked" with [0,3) bold.
			if(referenceTitle.contains("<link1>"))
			{
			int pos1link = value.toString().indexOf("<link1>");
			value.replace(pos1link, pos1link + 7, "");
			onclicktest = value.toString();
			int back1link = onclicktest.indexOf("</link1>");
			if(back1link >= 0)
			value.replace(back1link, back1link + 8, "");
			if (pos1link < back1link) {
				value.setSpan(null, pos1link, back1link, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				StyleSpan bss = new StyleSpan(Typeface.BOLD);
				value.setSpan(bss, pos1link, back1link, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
			if(referenceTitle.contains("<link2>"))
			{
				int pos2link = value.toString().indexOf("<link2>");
				if(pos2link >= 0)
					value.replace(pos2link, pos2link + 7, "");
				onclicktest = value.toString();
				int back2link = onclicktest.indexOf("</link2>");
				if(back2link >= 0)
					value.replace(back2link, back2link + 8, "");
				if (pos2link < back2link) {
					value.setSpan(null, pos2link, back2link, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					StyleSpan bss = new StyleSpan(Typeface.BOLD);
					value.setSpan(bss, pos2link, back2link, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				}
			}
			// The third tag marks the "N others" part; the same remove-then-bold steps apply.
			if(referenceTitle.contains("<link3>")) {
				int pos3link = value.toString().indexOf("<link3>");
				value.replace(pos3link, pos3link + 7, "");
				
				onclicktest = value.toString();
				int back3link = onclicktest.indexOf("</link3>");
				if(back3link >= 0)
					value.replace(back3link, back3link + 8, "");
				value.setSpan(null, pos3link, back3link, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				StyleSpan bss = new StyleSpan(Typeface.BOLD);
				value.setSpan(bss, pos3link, back3link, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
			}
			// Removes the <b> pair added around the reference name and bolds the text it enclosed.
			if(referenceName.contains("<b>"))
			{
				int pos1link = value.toString().indexOf("<b>");
				value.replace(pos1link, pos1link + 3, "");

				onclicktest = value.toString();
				int back1link = onclicktest.indexOf("</b>");
				if(back1link >= 0)
				value.replace(back1link, back1link + 4, "");
				StyleSpan bss = new StyleSpan(Typeface.BOLD);
				value.setSpan(bss, pos1link, back1link, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}

			// The '*' quantifiers make '<' and the last 'k' optional, so this finds any "lin" in
			// the reference name, which covers every link tag it may hold.
			Matcher m = Pattern.compile("<*link*").matcher(referenceName);

			if (m.find()) {
				// Unlike the blocks above, these spans are clickable: link1 gets ActorLinkSpan and
				// link2 gets TargetLinkSpan, and both read the JobFolder from the title view's tag
				// set below.
				int pos1link = onclicktest.indexOf("<link1>");
				if(pos1link >= 0)
					value.replace(pos1link, pos1link+7,"");

				onclicktest = value.toString();
				int back1link = onclicktest.indexOf("</link1>");
				if(back1link >= 0)
				value.replace(back1link, back1link+8,"");

				int pos2link = value.toString().indexOf("<link2>");
				if(pos2link >= 0)
					value.replace(pos2link, pos2link+7,"");

				int back2link = value.toString().indexOf("</link2>");
				if(back2link >= 0)
				value.replace(back2link, back2link+8,"");

				if (pos1link < back1link) {
					value.setSpan(new ActorLinkSpan(), pos1link, back1link, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					StyleSpan bss = new StyleSpan(Typeface.BOLD);
					value.setSpan(bss, pos1link, back1link, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				}
				if (pos2link < back2link) {
					value.setSpan(new TargetLinkSpan(), pos2link, back2link, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					StyleSpan bss = new StyleSpan(Typeface.BOLD);
					value.setSpan(bss, pos2link, back2link, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				}
			}


			// A link-aware movement method is needed for the clickable spans to receive taps; the
			// view is kept non-focusable.
			titleView.setMovementMethod(TextViewFixTouch.Movement.getInstance());
			titleView.setLinkTextColor(ThemeUtil.primaryColor);

			// The link spans read the entry back from this tag when clicked.
			titleView.setTag(detail);

			titleView.setFocusable(false);
			titleView.setText(value);
			// The underlined location acts as a second way to open the entry through
			// DetailClickListener.
			SpannableString tvSubtitleText = new SpannableString(activityBean.getLocation());
			tvSubtitleText.setSpan(new UnderlineSpan(), 0, activityBean.getLocation().length(), 0);
			tvSubtitle.setText(tvSubtitleText);
			tvSubtitle.setOnClickListener( new DetailClickListener());
		}
			else if(reviewerList != null && reviewerList.size() > 0) {
				String referenceName = activityBean.getLocation();
				if (activityBean.getDepartment().equals("BOOKMARK")) {
					if (activityBean.getSalaryRange() != null)
						referenceName = activityBean.getSalaryRange();
					else if(!"null".equals(activityBean.getTitle()))
						referenceName = activityBean.getTitle();
				}
				if (detail.getCategory().equals("IMPRESSION")) {
					MediaTrack imp = detail.getManager();
					referenceName = imp.getStreamUrl();
				}
				if (detail.getCategory().equals("UPDATE")) {
					referenceName = activityBean.getTitle();
				}
				// The first reviewer is bold and the rest go into one <link> tag; with three
				// reviewers in an ADDED entry the result is "<b>A</b> and <link>2" followed by the
				// others label.
				String groupName = "<b>" + reviewerList.get(0).getStreamUrl() + "</b>";
				if (detail.getCategory().equals("ADDED")) {
					if (activityBean.getDepartment().equals("GROUP")) {
						referenceTitle = AppContext.getResources().getString(R.string.COMMUNITY_ADDED);
					} else if (activityBean.getDepartment().equals("EVENT")) {
						referenceTitle = AppContext.getResources().getString(R.string.EVENT_ADDED);
					} else if (activityBean.getDepartment().equals("CHANNEL")) {
						referenceTitle = AppContext.getResources().getString(R.string.CAROUSEL_ADDED);
					}

					if (reviewerList.size() > 2)
						groupName += " " + andString + " <link>" + (reviewerList.size() - 1) + " " + andOtherString + "</link> ";
					else if (reviewerList.size() == 2)
						groupName += " " + andString + " <link>" + reviewerList.get(1).getStreamUrl() + "</link> ";
				}
				if (detail.getCategory().equals("JOIN") || detail.getCategory().equals("FAVORITE")) {
					if(reviewerList.size() == 2)
						groupName = groupName +  " " + andString + " <link>" + reviewerList.get(1).getStreamUrl() + "</link>";
					else
						groupName = groupName + " " + andString + " <link>" + String.valueOf(reviewerList.size()-1) + " " + andOtherString + "</link>";
				}

				// FOLLOW with more than one reviewer also switches to the JOINED template before
				// the placeholders are filled.
				if ((detail.getCategory().equals("FOLLOW"))&& (reviewerList.size() > 1)) {
					if(reviewerList.size() == 2)
						groupName = groupName +  " " + andString + " <link>" + reviewerList.get(1).getStreamUrl() + "</link>";
					else
						groupName += " " + andString + " <link>" + (reviewerList.size() - 1) + " " + andOtherString + "</link> ";
					referenceTitle = AppContext.getResources().getString(R.string.JOINED);
				}
				SpannableStringBuilder value = new SpannableStringBuilder();
				String completeText =   referenceTitle.replaceFirst("%%P%%", groupName);
				String postText = "<b>" + referenceName + "</b>";

				completeText = completeText.replaceFirst("%%R%%", postText);

				value.append(completeText);

				completeText = value.toString();

				// The order matters: each indexOf finds the first remaining tag, so the group's
				// <b> pair is removed first, then the <link> pair, and only then does the next <b>
				// belong to the post text.
				if(groupName.contains("<b>"))
				{
					int pos1link = value.toString().indexOf("<b>");
					if(pos1link >= 0)
						value.replace(pos1link, pos1link+3,"");

					int back1link = value.toString().indexOf("</b>");
					if(back1link >= 0)
					value.replace(back1link, back1link+4,"");
					StyleSpan bss = new StyleSpan(Typeface.BOLD);
					value.setSpan(bss, pos1link, back1link, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				}

				if(groupName.contains("<link>"))
				{
					int pos1link = value.toString().indexOf("<link>");
					if(pos1link >= 0)
						value.replace(pos1link, pos1link + 6, "");

					int back1link = value.toString().indexOf("</link>");
					if(back1link >= 0)
					value.replace(back1link, back1link + 7, "");
					value.setSpan(null, pos1link, back1link, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					StyleSpan bss = new StyleSpan(Typeface.BOLD);
					value.setSpan(bss, pos1link, back1link, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				}

				if(postText.contains("<b>"))
				{
					int pos1link = value.toString().indexOf("<b>");
					value.replace(pos1link, pos1link + 3, "");

					int back1link = value.toString().indexOf("</b>");
					if(back1link >= 0)
					value.replace(back1link, back1link + 4, "");
					StyleSpan bss = new StyleSpan(Typeface.BOLD);
					value.setSpan(bss, pos1link, back1link, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				}
				titleView.setText(value);
			}
		}



		if(activityBean != null) {
			webContainer = headerView.findViewById(R.id.wv_container);
			// The preview container is as tall as previewHeight and stays hidden until a video or
			// image needs it.
			LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, previewHeight);
			webContainer.setVisibility(View.GONE);
			webContainer.setLayoutParams(frameParams);


			webView = (WebView) webContainer.findViewById(R.id.wv_content);
			WebViewConfig.appendUserAgent(webView);
			webView.setOnTouchListener(new WebViewTouchListener("ActivityDetail"));
			// The chrome client gets the root frame layout so web video can go full screen above
			// the fragment.
			chromeClient = new FullscreenChromeClient((ViewGroup) getActivity().findViewById(R.id.framelayout_root), activity, false);
			webView.setWebChromeClient(chromeClient);

			WebSettings webSettings = webView.getSettings();
			// JavaScript is needed by the embedded players and by the bridge added in
			// loadContentWebView.
			webSettings.setJavaScriptEnabled(true);
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
			webSettings.setSaveFormData(true);
			webView.setVisibility(View.GONE);

			imageView = (ImageView) webContainer.findViewById(R.id.iv_content);
			imageView.setVisibility(View.GONE);

			progressBar = (ProgressBar) webContainer.findViewById(R.id.pb_loading);
			fallbackView = webContainer.findViewById(R.id.tv_content);
			// Sets the type icon per department. BLOGPOST, IDEA, DISCUSSION, ISSUE, FILE and PAGE
			// also set their flag, show a progress dialog and request the resource by id and
			// lower-case department; handleDetailMessage parses the reply.
			if (activityBean.getDepartment().equals("BOOKMARK")) {
				typeIcon.setImageResource(R.drawable.icon_svg_typebookmark_lightest);
			} else if (activityBean.getDepartment().equals("LEARNINGBADGE")) {
				typeIcon.setImageResource(R.drawable.icon_svg_typebadge_lightest);
			} else if (activityBean.getDepartment().equals("CHANNEL")) {
				typeIcon.setImageResource(R.drawable.icon_svg_typechannel_lightest);
			} else if (activityBean.getDepartment().equals("EVENT")) {
				typeIcon.setImageResource(R.drawable.icon_svg_carousel_white);
			} else if (activityBean.getDepartment().equals("UPDATE"))
			{
				// updates keep the default icon
			}
			else if (activityBean.getDepartment().equals("BLOGPOST")) {
				typeIcon.setImageResource(R.drawable.icon_post);
				isBlogPost = true;
				showProgress(AppContext.getResources().getString(R.string.LOADING_lbl));
				new SocialResourceRequest(activityBean.getJobId(), activityBean.getDepartment().toLowerCase(),new StringResultHandler(this));
			} else if (activityBean.getDepartment().equals("MICROBLOG")) {
				typeIcon.setImageResource(R.drawable.icon_post);
			} else if (activityBean.getDepartment().equals("GROUP")) {
				typeIcon.setImageResource(R.drawable.icon_community);
			} else if (activityBean.getDepartment().equals("IDEA")) {
				typeIcon.setImageResource(R.drawable.icon_idea);
				isIdea = true;
				showProgress(AppContext.getResources().getString(R.string.LOADING_lbl));
				new SocialResourceRequest(activityBean.getJobId(), activityBean.getDepartment().toLowerCase(),new StringResultHandler(this));
			} else if (activityBean.getDepartment().equals("DISCUSSION")) {
				isDiscussion = true;
				typeIcon.setImageResource(R.drawable.icon_discussions);
				showProgress(AppContext.getResources().getString(R.string.LOADING_lbl));
				new SocialResourceRequest(activityBean.getJobId(), activityBean.getDepartment().toLowerCase(),new StringResultHandler(this));
			} else if (activityBean.getDepartment().equals("PERSON")) {
				typeIcon.setImageResource(R.drawable.icon_person);
			} else if (activityBean.getDepartment().equals("ISSUE")) {
				typeIcon.setImageResource(R.drawable.icon_issue);
				isIssue = true;
				showProgress(AppContext.getResources().getString(R.string.LOADING_lbl));
				new SocialResourceRequest(activityBean.getJobId(), activityBean.getDepartment().toLowerCase(),new StringResultHandler(this));
			} else if (activityBean.getDepartment().equals("FILE")) {
				isFile = true;
				typeIcon.setImageResource(R.drawable.icon_file);
				// The type field holds the file's address until the detail reply gives the real
				// download URL.
				url = activityBean.getType();
				if(url != null) {
					actionButton.setVisibility(View.VISIBLE);
				}
				showProgress(AppContext.getResources().getString(R.string.LOADING_lbl));
				new SocialResourceRequest(activityBean.getJobId(), activityBean.getDepartment().toLowerCase(),new StringResultHandler(this));
			} else if (activityBean.getDepartment().equals("VIDEOCONTENT")) {
				// Embedded videos carry their player markup in the deadline field; it is wrapped
				// in a black page and loaded with the server from prefs as base URL, so relative
				// addresses resolve against it.
				if (activityBean.getPostedBy() != null && activityBean.getPostedBy().equals("EMBEDDED")) {
					actionButton.setVisibility(View.GONE);

					webContainer.setVisibility(View.VISIBLE);
					webView.setVisibility(View.VISIBLE);
					fallbackView.setVisibility(View.GONE);

					String html = "<HTML>\n<HEAD>\n<style>\niframe{width:95%; height:95%;margin:0 auto;}\n</style>\n</HEAD>\n<BODY bgcolor=\"#000000\">\n" +
							activityBean.getDeadline() +
							"</BODY>\n</HTML>";
					webSettings.setJavaScriptEnabled(true);
					webView.loadDataWithBaseURL(SecurePrefs.getInstance().getString("server"), html, "text/html", "UTF-8", null);
				}
				else if(activityBean.getPostedBy() != null && activityBean.getCategory().equalsIgnoreCase("KALTURA"))
				{
					String kalturaUrl = null;
					new MetricEventAllowedRequest();
					actionButton.setVisibility(View.GONE);
					webContainer.setVisibility(View.VISIBLE);
					webView.setVisibility(View.VISIBLE);
					fallbackView.setVisibility(View.GONE);
					webSettings.setJavaScriptEnabled(true);

					RelativeLayout.LayoutParams frameParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)AppContext.getResources().getDimension(R.dimen.mobile_activities_card_content_image_height));
					webView.setLayoutParams(frameParams1);
					webView.setInitialScale(1);
					webSettings.setLoadWithOverviewMode(true);
					webSettings.setUseWideViewPort(true);
					if (detail.getSettings() != null) {
						loadContentWebView();
					}
						else {
						progressBar.setVisibility(View.VISIBLE);
						webView.setVisibility(View.GONE);
						// The request body is JSON assembled by hand: the video id taken from the
						// status field, a fixed player frame id and the SOCIAL context.
						kalturaUrl = "{" +  "\"videoId\":" + "\""  + activityBean.getStatus() + "\"," + "\"playerFrameId\":" + "\"ext-gen1786\","  + "\"context\":" + "\"SOCIAL\"" + "}";
						new VideoSessionTokenRequest(kalturaUrl,activityBean.getCategory().toUpperCase(), new VideoPlayerParser(ActivityDetailsFragment.this));
						}
				}
				typeIcon.setImageResource(R.drawable.icon_svg_typevideo_lightest);
			} else if (activityBean.getDepartment().equals("URL")) {
				typeIcon.setImageResource(R.drawable.icon_url);
				openUrl.setVisibility(View.VISIBLE);
			} else if (activityBean.getDepartment().equals("PAGE")) {
				typeIcon.setImageResource(R.drawable.icon_svg_typebookmark_lightest);
				isPage = true;
				showProgress(AppContext.getResources().getString(R.string.LOADING_lbl));
				new SocialResourceRequest(activityBean.getJobId(), activityBean.getDepartment().toLowerCase(),new StringResultHandler(this));
				titleView.setOnClickListener(this::onPageClicked);

			} else if (activityBean.getDepartment().equals("CENTRAEVENT")) {
				typeIcon.setImageResource(R.drawable.icon_svg_calendar_white);
			} else if (activityBean.isFeatured()) {

				headerView.findViewById(R.id.fl_action_submit).setVisibility(View.GONE);
				typeIcon.setVisibility(View.GONE);
				String reviewFileName = activityBean.getLocation();
				if (!reviewFileName.equals("null")) {
					txtTileTile.setVisibility(View.VISIBLE);
					txtTileTile.setText(reviewFileName);
					LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					txtTileTile.setLayoutParams(imgParams);
					txtTileTile.setGravity(Gravity.CENTER);
					circlePortrait.setVisibility(View.VISIBLE);
				} else {
					txtTileTile.setVisibility(View.GONE);
					circlePortrait.setVisibility(View.GONE);
				}
			}
		}

		TextView automationIdHeading = headerView.findViewById(R.id.tv_automation_id_heading);
		automationIdHeading.setText(detail.getCode());

		CircleImageView imgPortrait = headerView.findViewById(R.id.iv_portrait);

		// Without an owner an empty URL is passed, so the portrait loader gets a non-null value.
		String imageUrl = person == null ? null : person.getAlbumName();
		if (imageUrl == null) {
			imageUrl = "";
		}
		AppshellConfiguration.getInstance().loadImage(imgPortrait, imageUrl);
		imgPortrait.setTag(person);

		imgPortrait.setOnClickListener(new FragmentOpenClickListener());
		TextView moreTextView = (TextView) headerView.findViewById(R.id.tv_more);
		// The entry's stages are its comments; when there are none an empty list is still created,
		// because the adapter and later addAll calls need a list to work on.
		members = activityBean == null ? null : activityBean.getStages();
		if (members != null) {
			moreTextView.setText(AppContext.getResources().getQuantityString(R.plurals.number_of_members, members.size(),members.size()));

			ListItem itemBean = members.isEmpty() ? null : members.get(0);
			moreTextView.setVisibility(View.VISIBLE);

		} else {
			moreTextView.setVisibility(View.GONE);
			members = new ArrayList<ListItem>();
		}
		adapter = new PostAdapter(getContext(), R.layout.tile,members,this);

		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);

		TextView likesTextView = (TextView) headerView.findViewById(R.id.tv_likes);
		TextView likesTextView2 = (TextView) headerView.findViewById(R.id.tv_likers);



		// The user counts as having liked the entry if any liker's identifier equals the stored
		// user id.
		likes = activityBean.getInterviewers();
		ArrayList<MediaTrack> pax = new ArrayList<MediaTrack>();
		if (likes != null && likes.size() != 0) {
			for (ListItem par : likes) {
				MediaTrack pa = par.getAuthor();
				pax.add(pa);

					if (prefs.getString("userId").equals(pa.getIdentifier()) )
						liked = true;
				}

			likeButton.setChecked(liked);
			likesTextView.setVisibility(View.VISIBLE);
			likesTextView.setText(AppContext.getResources().getQuantityString(R.plurals.number_of_likes, likes.size(),likes.size()));

			bindLikeSummary(likesTextView2);
			likesTextView2.setVisibility(View.VISIBLE);
		} else {
			likesTextView2.setVisibility(View.GONE);
			likesTextView.setVisibility(View.GONE);
				}
		likeButton.setOnCheckedChangeListener(ActivityDetailsFragment::onLikeCheckedChanged);

		likeButton.setOnClickListener(v -> onLikeToggled(likeButton, prefs, likesTextView, likesTextView2, v));

		LinearLayout comments = (LinearLayout) rootView.findViewById(R.id.details_comments);

			// Only entries marked as shared can be commented on; otherwise both the comment toggle
			// and the comment area are hidden.
			if(detail.isShared()){
				commentButton.setVisibility(View.VISIBLE);
				myEditText.setText("");
				commentButton.setOnClickListener(v -> onCommentFocus(myEditText, v));
				comments.setVisibility(View.VISIBLE);

			}
			else{
				commentButton.setVisibility(View.GONE);
				comments.setVisibility(View.GONE);
			}
		Button sendCommentButton = (Button)rootView.findViewById(R.id.btn_send_comment);
		ThemeUtil.applyTextPrimary(sendCommentButton);
		sendCommentButton.setTextColor(ThemeUtil.primaryColor);

		// The send button is wired even when comments are hidden; onPostComment ignores empty
		// text.
		sendCommentButton.setOnClickListener(v -> onPostComment(myEditText, moreTextView, v));
	}

	/**
	 * Chooses what the video web view shows. With a settings type: a fallback error page if video
	 * content is switched off, the Kaltura player when the metric check returned NO_METRIC_ERROR,
	 * or else a page showing the metric response. Without a type: the same disabled-video page,
	 * then the settings' group text as the error, and a generic fetch error when that is empty.
	 */
	private void loadContentWebView() {
		AppshellConfiguration appInstance = AppshellConfiguration.getInstance();
		if (detail.getSettings().getType() != null) {
			if (AppshellConfiguration.getInstance().getFuncBean().isVideoContentEnabled() == false) {
				String videoErrorHtml = appInstance.buildVideoHtml(AppContext.getResources().getString(R.string.METRIC_PLAYBACKFALLBACK_ERROR));
				webView.loadDataWithBaseURL("", videoErrorHtml, "text/html", "UTF-8", "");}
			else {
			if (appInstance.getVideoMetricResponse() != null && appInstance.getVideoMetricResponse().equalsIgnoreCase("NO_METRIC_ERROR")) {
				String html = buildKalturaHtml(detail.getSettings());
				VideoJsBridge videoJsBridge = VideoJsBridge.getInstance();
				// The bridge is registered as "android" because the generated player script calls
				// android.videoCallback on play, pause and end.
				webView.addJavascriptInterface(videoJsBridge, "android");
				webView.loadDataWithBaseURL(SecurePrefs.getInstance().getString("server"), html, "text/html", "UTF-8", null);
			} else {
				String videoErrorHtml = appInstance.buildVideoHtml(appInstance.getVideoMetricResponse());
				webView.loadDataWithBaseURL(SecurePrefs.getInstance().getString("server"), videoErrorHtml, "text/html", "UTF-8", null);
			}
		}
	}
		else {
			if (AppshellConfiguration.getInstance().getFuncBean().isVideoContentEnabled() == false) {
				String videoErrorHtml = appInstance.buildVideoHtml(AppContext.getResources().getString(R.string.METRIC_PLAYBACKFALLBACK_ERROR));
				webView.loadDataWithBaseURL("", videoErrorHtml, "text/html", "UTF-8", "");}
			else {
					if (detail.getSettings().getGroup() != null && !detail.getSettings().getGroup().equals("")) {
						String videoErrorHtml = appInstance.buildVideoHtml(detail.getSettings().getGroup());
						webView.loadDataWithBaseURL(SecurePrefs.getInstance().getString("server"), videoErrorHtml, "text/html", "UTF-8", null);
					} else {
						String videoErrorHtml = appInstance.buildVideoHtml(AppContext.getResources().getString(R.string.UNABLE_TO_FETCH_VIDEO_CONTENT));
						webView.loadDataWithBaseURL(SecurePrefs.getInstance().getString("server"), videoErrorHtml, "text/html", "UTF-8", null);
					}

			}
		}


	}
	/**
	 * Picks the action by department: USTUDIO videos request a launch URL, PANOPTO shows a notice,
	 * pages and descriptions open in-app, URLs try an external handler first, and discussions open
	 * with their title prepended. Once a file reply has filled fileParams, other departments start
	 * a download.
	 */
	private class DetailClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			if(activityBean.getDepartment().equals("VIDEOCONTENT"))
			{
				if(activityBean.getCategory() != null && activityBean.getCategory().equalsIgnoreCase("USTUDIO")) {
					showProgress(AppContext.getResources().getString(R.string.LOADING_lbl));
					// The description is escaped with JSONObject.quote, so quotes or newlines in
					// it cannot break the hand-built JSON; the id and category are inserted
					// without escaping.
					String metaData = "{\"@type\": \"com.garrinix.esb.learning.content.dto.VideoMetaDTO\","
							+ "\"id\":"+"\""+activityBean.getStatus() +"\","+ "\"description\":" + JSONObject.quote(String.valueOf(activityBean.getSummary())) + "," + "\"category\":"  +"\"" +activityBean.getOwner() +"\"" + "}";
					new VideoLaunchUrlRequest("USTUDIO", metaData,null);
				}
				else if(activityBean.getCategory() != null && activityBean.getCategory().equalsIgnoreCase("PANOPTO"))
					showToastOnUi(AppContext.getResources().getString(R.string.PANOPTO_INFO_MSG), true);

			}
			else if(activityBean.getDepartment().equals("PAGE")) {
				openDialog(pageDescription, true);

			}
			else if(activityBean.getDepartment().equalsIgnoreCase("URL")) {
			openDialog(activityBean.getType(), false);
			}
			else if(activityBean.getDepartment().equalsIgnoreCase("DISCUSSION")) {
				showDiscussionDialog(description, activityBean.getDepartment());
			}
			else if(fileParams != null)
			{
				try {
					// the certificate is added per download so repeated taps do not stack it onto the stored url
					String downloadUrl = url + "?deepLinkCertificate=" + SecurePrefs.getInstance().getStringSafe("SabaCertificate");
					FileDownloadTask fileDownloadTask = new FileDownloadTask();
					String fileName = fileParams.get("fileName");
					String baseJobFolderId = fileParams.get("currentBaseResourceId");
					if (baseJobFolderId != null) {
						// The base resource id goes before the extension: "report.pdf" with id
						// "123" becomes "report_123.pdf"; a name without a dot keeps its name.
						int x = fileName.lastIndexOf('.');
						if (x >= 0)
							fileName = fileName.substring(0, x) + "_" + baseJobFolderId + fileName.substring(x);
					}
					fileDownloadTask.execute(fileName, downloadUrl, fileParams.get("fileType"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else if(description != null)
			{
				openDialog(description, true);
			}
		}
	}
	/**
	 * Clickable spans in the title draw in the link colour without an underline, so links look
	 * like the surrounding bold names.
	 */
	abstract class LinkSpan extends ClickableSpan {
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(ds.linkColor);
			ds.setUnderlineText(false);
			}
		}
	class ActorLinkSpan extends LinkSpan
	{
		@Override
		public void onClick(View view) {
			// The clicked view is the title, whose tag holds the JobFolder; only impressions open
			// a profile, built from the owner's identifier alone.
			JobFolder bean = (JobFolder)view.getTag();
			if (bean.getCategory().equals("IMPRESSION")) {
				MediaTrack person = new MediaTrack();
				person.setIdentifier(bean.getOwner().getIdentifier());
				openProfile(person);
			}
		}
	}
	class TargetLinkSpan extends LinkSpan
	{
		@Override
		public void onClick(View view) {
			// Opens the viewed person (the manager) of an impression, mirroring the actor link.
			JobFolder bean = (JobFolder)view.getTag();
			if (bean.getCategory().equals("IMPRESSION")) {
				MediaTrack person = new MediaTrack();
				person.setIdentifier(bean.getManager().getIdentifier());
				openProfile(person);
			}
		}
	}
	private void openProfile(MediaTrack bean){
		// The shared web view is paused before the profile replaces this fragment on the back
		// stack.
		AppshellConfiguration.getInstance().pauseWebView();
		FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), ProfileFragment.create(bean.getIdentifier()));
	}
	/**
	 * Returns without action on a null body. For discussions, the plain-text title and a <br/> are
	 * prepended to the body and the heading becomes the discussions label; other types use the
	 * plain-text location as heading. Mode 2 opens it in the in-app web view.
	 */
	private void showDiscussionDialog(String url, String type){
		if(url == null)
			return;

			if(type.equals("DISCUSSION")) {

				String html = url;
				html = Html.fromHtml(detail.getJob().getLocation()).toString() + "<br/>" + html;
				url = html;
			}
		String title = type.equals("DISCUSSION") ? AppContext.getResources().getString(R.string.discussions_and_issues) : Html.fromHtml(detail.getJob().getLocation()).toString() ;
		if (getActivity() != null) {
			SmartWebViewFragment f = SmartWebViewFragment.newInstance(2, url, title);
			FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), f);
		}
	}
	/**
	 * Does nothing for null. External targets are first handed to DownloadHelper, and only when it
	 * returns false does a mode-1 web view without title open; in-app content uses mode 2 with the
	 * entry's plain-text location as title.
	 */
	private void openDialog(String url,boolean inapp){
		if (url == null)
			return;

		if (!inapp && DownloadHelper.getInstance().openUrl(url))
			return;

		String title = null;
		if(inapp)
			title = Html.fromHtml(detail.getJob().getLocation()).toString();
		if (getActivity() != null) {
			SmartWebViewFragment f = inapp ? SmartWebViewFragment.newInstance(2, url, title) : SmartWebViewFragment.newInstance(1, url, title);
			FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), f);
		}
			}
	private void bindImageClick(View imageContainer, String mimeType) {
		imageContainer.setOnClickListener(v -> openFullScreenImage(mimeType, imageContainer, v));
	}
	private void openFullScreenImage(String mimeType, View imageContainer, View v) {
			// The tapped view's tag holds the image URL, or the generated HTML for GIFs, and is
			// passed as ImageData together with the MIME type.
			String Url = (String) v.getTag();
			Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
			intent.putExtra("ImageData", Url);
			intent.putExtra("ImageType", mimeType);

			ActivityOptionsCompat transitionActivityOptions;

				// The container's transition name makes it a shared element, so the image animates
				// into the full-screen activity.
				transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(AppshellConfiguration.getInstance().getSpcActivity(), imageContainer, ViewCompat.getTransitionName(imageContainer));
			getActivity().startActivity(intent, transitionActivityOptions.toBundle());
	}

	/**
	 * Runs on the UI thread. arg1 161 delivers Kaltura settings, 1 a full JobFolder that rebuilds
	 * the view, and 380 a message to show. Any other reply is a JSON string parsed by the first
	 * type flag that is set, or, with no flag set, a list of comments.
	 */
	private void handleDetailMessage(Message msg){

		hideProgressDialogOnUi();
		if(msg.arg1 == 161) {
			LearningItemBean bean = (LearningItemBean) msg.obj;
			detail.setSettings(bean);
			progressBar.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			loadContentWebView();
			return;
		}
		if(msg.arg1 == 1){
			detail = (JobFolder) msg.obj;
			setupView();
		}
		else {
			if(msg.arg1 == 380){
				activity.showMessage((String) msg.obj);
				return;
			}
			// Each type reads a description from its own root and nested key, such as
			// RestPageDetail.pageDetail.description; a parse failure is only logged and the action
			// button stays as it was.
			if(isPage) {
				String data = (String)msg.obj;
				try {
					JSONObject jsonObject = new JSONObject(data);
					JSONObject detail = jsonObject.getJSONObject("RestPageDetail").getJSONObject("pageDetail");
					pageDescription = detail.getString("description");
					if(actionButton!=null)
					actionButton.setVisibility(View.VISIBLE);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			else if (isBlogPost)
			{
					String data = (String)msg.obj;
					try {
						JSONObject jsonObject = new JSONObject(data);
						JSONObject detail = jsonObject.getJSONObject("RestBlogPostDetail").getJSONObject("blogPostDetail");
						description = detail.getString("description");
						if(actionButton!=null)
							actionButton.setVisibility(View.VISIBLE);
					} catch (JSONException e) {
						e.printStackTrace();
					}

			}
			else if (isFile)
			{
				String data = (String)msg.obj;
				try {

					JSONObject jsonObject = new JSONObject(data);
					// The map is created before parsing, so a reply missing the expected keys
					// still leaves a non-null, possibly incomplete map behind.
					fileParams = new HashMap<>();
					JSONObject detail = jsonObject.getJSONObject("RestFileDetail").getJSONObject("fileDetail");
					fileParams.put("fileName", detail.getString("fileName"));
					fileParams.put("fileType", detail.getString("fileType"));

					// File size is optional; when present it replaces the bean's openings value
					// and is shown formatted only if positive.
					if(JsonUtils.getObject("fileSize", detail) != null)
					{
						activityBean.setOpenings(detail.getInt("fileSize"));
						if (activityBean.getOpenings() > 0){
							fileSizeView.setVisibility(View.VISIBLE);
							fileSizeView.setText(AppshellConfiguration.getInstance().formatFileSize(activityBean.getOpenings()));
					}
					}
					String mimeType = activityBean.getCreatedAt();
					url = detail.getString("url");
					if(url != null) {
						if(actionButton!=null)
							actionButton.setVisibility(View.VISIBLE);
					}if(activityBean.getDepartment().equals("FILE") && mimeType != null && (mimeType.equalsIgnoreCase(mimeJpeg) || (mimeType.equalsIgnoreCase(mimePng)))) {

						if (activityBean.getUpdatedAt() == null) {
							actionButton.setVisibility(View.VISIBLE);
							webContainer.setVisibility(View.GONE);
							progressBar.setVisibility(View.GONE);
						} else {
							actionButton.setVisibility(View.GONE);
							webContainer.setVisibility(View.VISIBLE);
							progressBar.setVisibility(View.VISIBLE);
							AppshellConfiguration.getInstance().loadImageWithProgress(imageView, activityBean.getUpdatedAt(), progressBar);
						}
						imageView.setTag(activityBean.getUpdatedAt());
							fallbackView.setVisibility(View.GONE);
						bindImageClick(imageView, mimeType);
					}
					else if(activityBean.getDepartment().equals("FILE") && mimeType != null && mimeType.equalsIgnoreCase(mimeGif))
					{
						actionButton.setVisibility(View.GONE);
						webContainer.setVisibility(View.VISIBLE);
						RelativeLayout.LayoutParams frameParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, previewHeight);
						progressBar.setVisibility(View.GONE);
						imageView.setVisibility(View.GONE);
						webView.setVisibility(View.VISIBLE);
							webView.setLayoutParams(frameParams1);
							String gifHtml = "<HTML>\n<HEAD>\n<style>\nimg{width:100%; height:100%}\n</style>\n</HEAD>\n<BODY>\n<img src = \""+ activityBean.getUpdatedAt()+"\"/></BODY>\n</HTML>";
							webView.getSettings().setJavaScriptEnabled(true);
							webView.loadDataWithBaseURL("", gifHtml, "text/html", null, "");
							fallbackView.setTag(gifHtml);
							fallbackView.setVisibility(View.VISIBLE);
							bindImageClick(fallbackView, mimeType);
					}
					// Stored last, so it is only present when every earlier field parsed;
					// DetailClickListener then adds it to the download file name.
					if (detail.has("currentBaseResourceId")) {
						fileParams.put("currentBaseResourceId", detail.getString("currentBaseResourceId"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			else if (isIdea)
			{
				String data = (String)msg.obj;
				try {
					JSONObject jsonObject = new JSONObject(data);
					JSONObject detail = jsonObject.getJSONObject("RestIdeaDetail").getJSONObject("ideaDetail");
					description = detail.getString("description");

					if(actionButton!=null)
						actionButton.setVisibility(View.VISIBLE);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			else if (isIssue)
			{
				String data = (String)msg.obj;
				try {
					JSONObject jsonObject = new JSONObject(data);
					JSONObject detail = jsonObject.getJSONObject("RestIssueDetail").getJSONObject("issueDetail");
					description = detail.getString("description");

					if(actionButton!=null)
						actionButton.setVisibility(View.VISIBLE);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		    else if (isDiscussion) {
			String data = (String) msg.obj;
			try {
				JSONObject jsonObject = new JSONObject(data);

				JSONObject detail = jsonObject.getJSONObject("RestDiscussionFullDetail").getJSONObject("restDiscussionDetail");
				description = detail.getString("description");

				if (actionButton != null)
					actionButton.setVisibility(View.VISIBLE);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
			else {
				// A comment list reply: the rows are replaced in place, the bean keeps the same
				// list as its stages, and the target fragment gets the updated entry JSON.
				members.clear();
				List<ListItem> comments = (List<ListItem>) msg.obj;
				members.addAll(comments);
				adapter.notifyDataSetChanged();
				activityBean.setStages(comments);
				hideProgressDialogOnUi();

				if (getTargetFragment() != null) {
					Intent i = new Intent();
					i.putExtra("activityBean", detail.toString());
					getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
				}
			}

		}
	}

	private void onBackClicked(View v)
	{
		getActivity().onBackPressed();
	}

	private void onOpenUrlClicked(View v)
	{
		openDialog(activityBean.getType(), false);
	}


	private void onFollowClicked(ToggleButton toggleButton, View v)
	{
		toggleButton.setChecked(false);
		AppshellConfiguration.getInstance().pauseWebView();
		FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), ShareDetailFragment.newInstance(detail));
	}

	private void onPageClicked(View v)
	{
		openDialog(pageDescription, true);
	}

	/**
	 * Only logs the new checked state; the like or unlike request is sent by the click listener.
	 */
	private static void onLikeCheckedChanged(CompoundButton compoundButton, boolean state)
	{
		if(state == true)
			LogUtil.logLong("CHECKED", "CHECKED");
		else
			LogUtil.logLong("UNCHECKED", "UNCHECKED");
	}

	private void onLikeToggled(ToggleButton toggleButton, SecurePrefs prefs, TextView likesTextView, TextView likesTextView2, View v)
	{
		List<ListItem> likesList;
		// The toggle has already flipped when the click arrives, so unchecked means the user is
		// unliking.
		if (toggleButton.isChecked() == false) {
			UnlikeRequest likeRequest = new UnlikeRequest(activityBean.getJobId(),null);
			liked = false;
			boolean removed = false;
			if (likes != null) {
				Iterator<ListItem> it = likes.iterator();
				// Only the first entry with the current user's id is removed, so a duplicate entry
				// would keep counting.
				while (it.hasNext() && removed == false) {
					ListItem par = it.next();
					MediaTrack pa = par.getAuthor();
					if (prefs.getString("userId").equals(pa.getIdentifier())) {
						it.remove();
						removed = true;
				}
			}
				}
			// Count labels follow the local list: with two likers left the plural reads for 2 and
			// the summary is rebuilt; at zero both labels hide.
			int size = likes.size();

			if (getTargetFragment() != null) {
				Intent i = new Intent();
				i.putExtra("activityBean", detail.toString());
				getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
			}
			if (size > 0) {
				likesTextView.setVisibility(View.VISIBLE);
				likesTextView.setText(AppContext.getResources().getQuantityString(R.plurals.number_of_likes, size, size));

				bindLikeSummary(likesTextView2);
				likesTextView2.setVisibility(View.VISIBLE);
			} else {
				likesTextView2.setVisibility(View.GONE);
				likesTextView.setVisibility(View.GONE);
			}

		} else {
			// The like is keyed by the entry's name and sent as a LIKE feedback action in
			// hand-built JSON.
			PostLikeRequest likeRequest = new PostLikeRequest(detail.getName(),"{\"@type\" : " + "\"" + "com.garrinix.activitystream.domain.ASLikeActionDetail" +"\"" +","+ "\"feedbackType\" : " + "\"LIKE" + "\"" + "}", null);

			// A new list is stored both here and on the bean, so the added liker is also part of
			// the entry JSON sent to the target fragment.
			if (likes == null) {
				likesList = new ArrayList<ListItem>();
				likes = likesList;
				activityBean.setInterviewers(likesList);
			}
			MediaTrack bean = AppshellConfiguration.getInstance().buildCurrentUserBean();
			ListItem par = new ListItem();
			par.setAuthor(bean);
			likes.add(par);

			liked = true;
			int size = likes.size();
			if (size > 0) {
				likesTextView.setVisibility(View.VISIBLE);
				likesTextView.setText(AppContext.getResources().getQuantityString(R.plurals.number_of_likes, size, size));

				bindLikeSummary(likesTextView2);
				likesTextView2.setVisibility(View.VISIBLE);
			} else {
				likesTextView2.setVisibility(View.GONE);
				likesTextView.setVisibility(View.GONE);
			}
			if (getTargetFragment() != null) {
				Intent i = new Intent();
				i.putExtra("activityBean", detail.toString());
				getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
			}

		}
	}

	private void onCommentFocus(TextView myEditText, View v){
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the soft keyboard open and moves focus to the comment box.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		myEditText.requestFocus();
		imm.showSoftInput(myEditText, InputMethodManager.SHOW_FORCED);
	}

	private void onPostComment(TextView comment, TextView moreTextView, View view){
		// Clearing every type flag makes handleDetailMessage take its final branch, so the
		// refreshed message list that follows is read as comments and not as a type detail.
		isFile = false;
		isPage = false;
		isBlogPost = false;
		isIdea = false;
		isIssue = false;
		isDiscussion = false;
		showProgress(AppContext.getResources().getString(R.string.COMMENT_ADDED));
		String filePath =  comment.getText().toString();
		if(!filePath.equals("")) {
			// Posts the comment, clears the box and requests the entry's messages again so the
			// list can be refreshed with the server's copy.
			CommentPostRequest commentRequest = new CommentPostRequest(activityBean.getJobId(), filePath, new ActivityCommentCallback(this));
			comment.setText("");
			new ActivityMessageRequest(activityBean.getJobId(), new CommentHandler(this, (short) 201));

			// The count label is raised by one at once, before the refreshed list arrives.
			int count = members.size() + 1;

			if(count > 0){
				moreTextView.setVisibility(View.VISIBLE);
				moreTextView.setText(AppContext.getResources().getQuantityString(R.plurals.number_of_members, count, count));
			}
			else
				moreTextView.setVisibility(View.GONE);
			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		else
			hideProgressDialogOnUi();
	}

	/**
	 * The entry is stored as its string form, which onCreate parses back as JSON with Moshi.
	 */
	public static ActivityDetailsFragment newInstance(JobFolder activityBean) {
		ActivityDetailsFragment fragment = new ActivityDetailsFragment();
		Bundle args = new Bundle();
		args.putString("activity_detail", activityBean.toString());
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * With user set, position -1 opens the current user's profile and any other position opens
	 * that liker; otherwise the full likers list opens in a picker that reports back with request
	 * code 319.
	 */
	private void openLikesOrMembers(int position, boolean user){
		if(user) {
			MediaTrack bean = null;
			if(position == -1)
				bean = AppshellConfiguration.getInstance().buildCurrentUserBean();
			else
				bean = likes.get(position).getAuthor();
			FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), ProfileFragment.create(bean.getIdentifier()));
		}
		else {
			AttachmentPickerFragment ldf = AttachmentPickerFragment.newInstance();
			ldf.setTargetFragment(ActivityDetailsFragment.this, 319);
			ldf.setAttachments(likes);
			FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), ldf);
		}
	}

	/**
	 * Builds a page that loads the Kaltura embed script from the settings' status field as base
	 * address, with partner id from type, player config from code, entry from id and session key
	 * from label. Play, pause and end events call android.videoCallback with the job id, status,
	 * region, an event name, INSERT or UPDATE, the current time or duration, and 1 only when
	 * playback ended.
	 */
	private String buildKalturaHtml( LearningItemBean bean)
	{
		AppshellConfiguration.getInstance().isTablet();

		String html = "<html>    <head>    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\t<style> div{width:100%; height:100%}</style>    </head>    <Body bgcolor=\"#000000\">        <script src=\""
				+ bean.getStatus() + "p/" + bean.getType() + "/sp/" + bean.getType() + "00/embedIframeJs/uiconf_id/" + bean.getCode() + "/partner_id/"
				+ bean.getType()
				+ "\"></script>        <div id=\"kaltura_player\"</div>        <script>            kWidget.embed({                          'targetId': 'kaltura_player',                          'wid': '_"
				+ bean.getType() + "',                          'uiconf_id' : '" + bean.getCode()
				+ "',                          'entry_id' : '" + bean.getId()
				+ "',                          'flashvars':{                          'ks': '" + bean.getLabel()
				+ "                          '},                          'readyCallback':function(playerID) {                          var kdp = document.getElementById(playerID);                          kdp.kBind( \"firstPlay\", function(){\t\t\t\t\t\t\tandroid.videoCallback(\""
				+ activityBean.getJobId() + "\",\"" + activityBean.getStatus() + "\",\"" + activityBean.getRegion()
				+ "\",\"played\",\"INSERT\",0,0)                                     });                           kdp.kBind(\"playerPaused\", function(){\t\t\t\t\t\t\t\tandroid.videoCallback(\""
				+ activityBean.getJobId() + "\",\"" + activityBean.getStatus() + "\",\"" + activityBean.getRegion()
				+ "\",\"played\",\"UPDATE\",kdp.evaluate('{video.player.currentTime}'),0)\t\t\t\t\t\t\t});                          kdp.kBind( \"playerPlayEnd\", function(){\t\t\t\t\t\t\tandroid.videoCallback(\""
				+ activityBean.getJobId() + "\",\"" + activityBean.getStatus() + "\",\"" + activityBean.getRegion()
				+ "\",\"watched\",\"UPDATE\",kdp.evaluate('{duration}'),1)                                     });}                          });            </script>    </Body></html>";

		return html;
	}
	/**
	 * Expects a non-empty likes list. It produces "Liked <first> and <second>" for two likers or
	 * "Liked <first> and N persons" for more. The first name is "you" when the user liked the
	 * entry; the span ends one character early so the trailing space stays unlinked.
	 */
	private void bindLikeSummary(TextView tv) {
		SpannableStringBuilder summary =  new SpannableStringBuilder(AppContext.getResources().getString(R.string.liked_lbl) + " ");

		String name = (liked ?  AppContext.getResources().getString(R.string.YOU_LABEL1) + " " : likes.get(0).getAuthor().getStreamUrl()) + " ";
		summary.append(name);
		ClickableSpan nameSpan = new ClickableSpan() {
			@Override
			public void onClick(View widgetView) {

				openLikesOrMembers(liked ? -1 : 0, true);
			}
		};
		summary.setSpan(nameSpan, summary.length() - name.length(), summary.length() - 1, 0);
		int size = likes.size() - 1;
		if(size > 0){
			summary.append(AppContext.getResources().getString(R.string.and_lbl)).append(" ");
			if(size == 1) {
				// With two likers where the user liked and is at index 1, the other liker is at
				// index 0; otherwise index 1. So [Bob, me] gives "Liked You and Bob", and the
				// click handler uses the same test to open the matching profile.
				ListItem otherLiker = liked && likes.get(1).getAuthor().getIdentifier().equals(SecurePrefs.getInstance().getString("userId")) ? likes.get(0) : likes.get(1);
				name = otherLiker.getAuthor().getStreamUrl();
				summary.append(name);
				ClickableSpan secondNameSpan = new ClickableSpan() {
					@Override
					public void onClick(View widgetView) {

						openLikesOrMembers((liked && likes.get(1).getAuthor().getIdentifier().equals(SecurePrefs.getInstance().getString("userId")) ? 0 : 1), true);
					}
				};
				summary.setSpan(secondNameSpan, summary.length() - name.length(), summary.length(), 0);
			}
            else
			{
				// Three or more likers collapse into a plural count; tapping it opens the full
				// likers picker.
				name = AppContext.getResources().getQuantityString(R.plurals.number_of_persons, size, size);
                summary.append(name);
                ClickableSpan othersSpan = new ClickableSpan() {
					@Override
					public void onClick(View widgetView) {openLikesOrMembers(-1, false);}
				};
				summary.setSpan(othersSpan, summary.length() - name.length(), summary.length(), 0);
            }
		}
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		tv.setText(summary, TextView.BufferType.SPANNABLE);
		tv.setLinkTextColor(ThemeUtil.actionableColor);
	}
	@Override
	public void onResume() {
		super.onResume();
		showSnackbarMessage(AppContext.getResources().getString(R.string.app_name), true);

		if(!AppshellConfiguration.getInstance().isDashboardHidden())
		{
			requireActivity().invalidateOptionsMenu();
		}
	}

	@Override
	public boolean handleMessage(final Message msg) {

    	// Messages the base class handles stop here; others are dropped with false once the
    	// fragment is detached, and otherwise run on the UI thread, because handleDetailMessage
    	// changes views.
    	if(super.handleMessage(msg))
    		return true;

    	if(getActivity() == null)
    		return false;

	    try {
	    	getActivity().runOnUiThread(() -> handleDetailMessage(msg));
	    }
	    catch(Exception e)
	    {
	    	LogUtil.logLong(TAG,e.getMessage());
	    }
		 return true;
	}

	/**
	 * Title of the host screen captured on creation and restored in onDestroy.
	 */
	private String pageTitle = "";

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(viewDestroyed)
			return;

		if(getActivity() instanceof SPCActivity)
		{
			// Remembers the host's current title so it can be put back when this fragment is
			// destroyed.
			pageTitle = ((SPCActivity)getActivity()).getTitleText();
		}


		if(AppshellConfiguration.getInstance().isTablet())
			showSnackbarMessage(AppContext.getResources().getString(R.string.app_name), true);
		else {
			setActivityLoading(false);
			showInfoMessage(AppContext.getResources().getString(R.string.app_name));
		}
		if(!AppshellConfiguration.getInstance().isTablet()) {
			double panelWidthDbl;
			// On phones the title panel takes half the screen width on extra-large screens and 60%
			// otherwise; a 1080 px wide screen gives (int)(1080 * 0.6) = 648.
			if(AppshellConfiguration.getInstance().getScreenSizeClass().equals("androidXLarge"))
				panelWidthDbl =  AppshellConfiguration.getInstance().getScreenWidth() * 0.5;
			else
				panelWidthDbl = AppshellConfiguration.getInstance().getScreenWidth() * 0.6;
			int panelWidth = (int)panelWidthDbl;
			rootView.findViewById(R.id.ll_title).setLayoutParams(new LinearLayout.LayoutParams(panelWidth, ViewGroup.LayoutParams.MATCH_PARENT));
			rootView.findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);
		}
		// Reset before any request is sent, because a reused instance could otherwise parse the
		// next reply with the previous entry's type flag.
		url = null;
		isPage = false;
		isFile = false;
		isBlogPost = false;
		isIdea = false;
		isIssue = false;
		isDiscussion = false;
		pageDescription = null;
		description = null;
		// A locked entry without a name cannot be shown; the user gets a notice and the paused web
		// view is resumed.
		if(detail.isLocked() && (detail.getName() == null)) {
			showMessage(AppContext.getResources().getString(R.string.ACTIVITY_UNAVAILABLE_ERROR));
			AppshellConfiguration.getInstance().resumeWebView();

			if (getActivity() != null)
				FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
		}
		else if(((detail.getCategory().equals("SHARE") && detail.isDeleted() == false) || detail.isPinned()) && detail.getJob() != null && detail.getJob().getJobId() != null)
		{
			showDefaultProgress();
			new ActivityMessageRequest(detail.getJob().getJobId(), new ActivityFeedHandler(this, true));
		}
		else
			setupView();
	}
	/**
	 * Process result from Link Likes List View
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 319 is the likers picker; coming back from it reruns onResume to restore
		// the title state.
		switch (requestCode) {
			case 319:
				onResume();
				break;
		}
	}
    /**
     * Process child views changed in PostAdapter
     */
	@Override
	public void onChanged(){
		if (getTargetFragment() != null) {
			Intent i = new Intent();
			// The adapter's edits are copied into the job's stages so the JSON sent to the target
			// fragment holds the current comments.
			detail.getJob().setStages(members);
			i.putExtra("activityBean", detail.toString());
			getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			String json = arguments.getString("activity_detail");
			if (json != null) {
				try {
					// A parse failure is only logged and leaves detail null.
					this.detail = JsonParser.getMoshi().adapter(JobFolder.class).nullSafe().fromJson(json);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated root is kept and reused, so recreating the view returns the same hierarchy
		// with the header already added.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_activity_details, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (!AppshellConfiguration.getInstance().isTablet()) {
			// Restores the host title; the second argument is false when that title is the profile
			// heading.
			showSnackbarMessage(pageTitle, !pageTitle.equals(AppContext.getResources().getString(R.string.PROFILE_HEADING)));
		}
		if(!AppshellConfiguration.getInstance().isDashboardHidden())
		{
			// Lets the dashboard show its profile icon again after this fragment goes away.
			setFragmentResult("dashboardFragmentResultListener","shouldShowDashboardProfileIcon",true);
		}
	}
	}
