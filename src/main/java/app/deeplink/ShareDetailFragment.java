/*
 * Shows a share panel for one activity-stream item and sends the share request. The item arrives
 * as a JSON string in the arguments, and onCreate parses it back. onActivityCreated then builds
 * the item card and wires the buttons. Touching the search field, the tag row or the add button
 * opens a person picker under request code 319. onActivityResult merges the picked people into
 * selectedPeople and redraws the tags. The share button sends the request, and handleMessage
 * treats arg1 320 as success, which dismisses progress and pops the panel.
 */
package app.deeplink;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.SocialShareRequest;

import app.base.BaseFragment;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.ActivityStreamStrings;
import com.garrinix.util.CircleImageView;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.TagItem;
import com.garrinix.util.TagView;
import com.garrinix.util.ThemeUtil;

import attachments.PersonPickerFragment;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model2.JobFolder;
import app.model2.Job;
import app.model2.MediaTrack;
import app.model2.ListItem;

import app.response.FeedCompleteHandler;

import app.json2.JsonParser;

public class ShareDetailFragment extends BaseFragment implements View.OnTouchListener {
    /**
     * Parsed from the arguments in onCreate. It stays null if the string is missing or fails to
     * parse.
     */
    JobFolder activityBean;
    private View rootView;
    /**
     * Rebuilt from selectedPeople on every share click, so it never carries people over from an
     * earlier attempt.
     */
    private List<MediaTrack> sharePeople = new ArrayList<>();
    /**
     * Maps a picked person's id to their display name. It stays null until the first picker
     * result. Keys are the tag ids used by onTagDeleted and the identifiers sent on share.
     */
    private HashMap<String, String> selectedPeople;
    private SecurePrefs prefs = SecurePrefs.getInstance();
    private TagView tagView;

    /**
     * Stores the bean as its toString() text under "activityBean". onCreate reads that text back
     * with a Moshi JobFolder adapter, so toString must yield JSON that adapter accepts.
     */
    public static ShareDetailFragment newInstance(JobFolder bean) {
        ShareDetailFragment fragment = new ShareDetailFragment();
        Bundle args = new Bundle();
        args.putString("activityBean", bean.toString());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Results are passed as replacement text to String.replaceFirst, where backslash and '$' have
     * special meaning. They are escaped after HTML encoding so they come out literally. For
     * example, "a$1" becomes "a\$1", and the template then shows "a$1" instead of trying to insert
     * capture group 1.
     */
    private static String htmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value).replace("\\", "\\\\").replace("$", "\\$");
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    private void onCloseClicked(View v) {
        getActivity().onBackPressed();
    }

    /**
     * Builds the share payload only when at least one person is picked. With no one picked,
     * nothing is sent and no progress is shown.
     */
    private void onShareClicked(TextView notes, View v) {
        sharePeople = new ArrayList<>();
        if(selectedPeople != null && selectedPeople.size() != 0) {
            if (sharePeople == null) {
                sharePeople = new ArrayList<>();
            }
            for(String userId: selectedPeople.keySet()) {
                MediaTrack p = new MediaTrack();
                p.setIdentifier(userId);
                sharePeople.add(p);
            }
        }

        // The payload has this shape: sharingToList is ["list", [id1, id2, ...]], and the ids are
        // the selectedPeople keys. On org.json, putting a null value removes the key, so an empty
        // note leaves "message" out entirely, and "sendNotificationToMembersOfGroupListed" is
        // never present.
        JSONObject jsonObject= new JSONObject();
        try{
            if(sharePeople.size() > 0) {
                jsonObject.put("@type", "com.garrinix.resource.ShareDetail");
                jsonObject.put("itemId", activityBean.getJob().getJobId());

                JSONArray jsonArr = new JSONArray();
                jsonArr.put("list");
                JSONArray peopleJsonArr = new JSONArray();
                for (MediaTrack p : sharePeople) {
                    peopleJsonArr.put(p.getIdentifier());
                }
                jsonArr.put(peopleJsonArr);
                jsonObject.put("sharingToList", jsonArr);
                jsonObject.put("message", notes.getText().toString().equals("")? null: notes.getText().toString());
                jsonObject.put("sendNotificationToPeopleListed", true);
                jsonObject.put("sendNotificationToMembersOfGroupListed", null);
                jsonObject.put("doNotAllowSharingCompChanged", false);
                jsonObject.put("doNotAllowSharing", false);
                // Progress stays up until shareSucceeded dismisses it. The handler is given this
                // fragment, and handleMessage looks for the success code.
                activity.showProgress(AppContext.getInstance().getString(R.string.loading));
                new SocialShareRequest(jsonObject.toString(), new FeedCompleteHandler(ShareDetailFragment.this));
            }
        }catch(JSONException e) {
            // A JSONException only prints a trace. No request is sent and no progress is shown,
            // because showProgress comes after every put.
            e.printStackTrace();
        }
    }

    /**
     * Called from the TagView delete listener. The tag's id is the selectedPeople key, so removing
     * it drops that person from the next share. When the last person goes, the search field
     * reappears as the way to open the picker again.
     */
    private void onTagDeleted(EditText etSearch, TagView tagView, TagItem tag, int position) {
        selectedPeople.remove(tag.id);
        if(selectedPeople.size() == 0) {
            etSearch.setVisibility(View.VISIBLE);
        }
        tagView.removeTagAt(position);
    }

    /**
     * The target fragment and request code 319 send the picker's result back to onActivityResult
     * here. Tablets replace the current fragment and keep a back stack entry, and phones add the
     * picker on top.
     */
    private void openPersonPicker(View view) {
        Fragment fragment = PersonPickerFragment.newInstance(null, null, false, false, false);
        fragment.setTargetFragment(ShareDetailFragment.this, 319);
        if (AppshellConfiguration.getInstance().isTablet()) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), fragment);
        } else {
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), fragment);
        }
    }

    /**
     * Hides the keyboard before leaving so it does not stay open over the previous screen. It then
     * shows the sharing status snackbar and pops this panel.
     */
    private void finishAfterShare() {
        AppshellConfiguration.getInstance().hideKeyboardFromFocus(getActivity());

        activity.showSnackbar(0, AppContext.getInstance().getString(R.string.sharing_status), null);
        getActivity().onBackPressed();
    }

    /**
     * Progress is dismissed first. The rest is posted with runOnUiThread, so the back navigation
     * runs on the UI thread whatever thread delivered the message.
     */
    private void shareSucceeded() {
        activity.dismissProgress();
        activity.runOnUiThread(ShareDetailFragment.this::finishAfterShare);
    }

    /**
     * On tablets the host SPCActivity toolbar is hidden while this panel is visible. onPause shows
     * it again, so the two must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(AppshellConfiguration.getInstance().isTablet() && getActivity() instanceof SPCActivity) {
            ((SPCActivity) getActivity()).hideToolbar();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(AppshellConfiguration.getInstance().isTablet() && getActivity() instanceof SPCActivity) {
            ((SPCActivity) getActivity()).showToolbar();
        }
    }

    /**
     * The base class gets the message first. A detached fragment reports the message as unhandled.
     * When attached, every message counts as handled, but only arg1 320 does anything.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if(super.handleMessage(msg)) {
            return true;
        }

        if(getActivity() == null) {
            return false;
        }

        if (msg.arg1 == 320) {
            shareSucceeded();
        }
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(viewDestroyed) {
            return;
        }

        // On non-tablets the media side panel takes half the screen width for "androidXLarge" and
        // 60% otherwise. For example, a 1080 px wide screen gives (int)(1080 * 0.6) = 648 px. The
        // back arrow is wired only on this path.
        if (!AppshellConfiguration.getInstance().isTablet()) {
            int panelWidth;
            if(AppshellConfiguration.getInstance().getScreenSizeClass().equals("androidXLarge")) {
                panelWidth = (int) (AppshellConfiguration.getInstance().getScreenWidth() * 0.5);
            } else {
                panelWidth = (int) (AppshellConfiguration.getInstance().getScreenWidth() * 0.6);
            }
            View sidePanel = rootView.findViewById(R.id.ll_media_panel);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    panelWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            sidePanel.setLayoutParams(layoutParams);

            rootView.findViewById(R.id.iv_back).setOnClickListener(ShareDetailFragment.this::onBackClicked);
        }

        ImageButton btnClose =
                (ImageButton) rootView.findViewById(R.id.btn_close);
        btnClose.setImageTintList(ThemeUtil.secondaryTint);
        btnClose.setOnClickListener(ShareDetailFragment.this::onCloseClicked);

        TextView notes = rootView.findViewById(R.id.tv_share_notes);
        ThemeUtil.applyEditTextTint(notes, true);
        notes.setText("");
        notes.clearFocus();

        EditText etSearch = rootView.findViewById(R.id.et_person_search);
        ThemeUtil.applyEditTextTint(etSearch, false);
        etSearch.setVisibility(View.VISIBLE);
        etSearch.setOnTouchListener(ShareDetailFragment.this);

        LinearLayout resourceCardHolder = rootView.findViewById(R.id.ll_resource_card_holder);
        // The holder is cleared before inflating so a repeated call does not stack a second card.
        // The card is inflated without attaching and then added by hand.
        resourceCardHolder.removeAllViewsInLayout();
        ViewGroup activityItemCard = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.common_activitystream_card_layout, resourceCardHolder, false);
        resourceCardHolder.addView(activityItemCard);
        activityItemCard.setBackgroundColor(Color.WHITE);

        LinearLayout shareOptsHolder = rootView.findViewById(R.id.ll_share_opts_holder);
        shareOptsHolder.setVisibility(View.VISIBLE);
        LinearLayout sharePeopleHolder = rootView.findViewById(R.id.ll_share_people);
        sharePeopleHolder.setVisibility(View.GONE);

        final Job activityStreamItem = activityBean.getJob();
        MediaTrack fromPerson = activityBean.getOwner();
        JSONObject activityObject = AppshellConfiguration.getInstance().getActivityJson();

        TextView recommendation = (TextView)activityItemCard.findViewById(R.id.tv_recommendation);
        ImageView imgIcon = (ImageView)activityItemCard.findViewById(R.id.iv_resource_type_icon);
        Button btnUrl = (Button)activityItemCard.findViewById(R.id.btn_urlgo);
        btnUrl.setVisibility(View.GONE);
        // Picks the card icon from the department string. URL items also show the open-link
        // button. BADGE items choose the icon by the location text. An unmatched value, or a null
        // item or department, leaves the layout's default icon.
        if (activityStreamItem != null && activityStreamItem.getDepartment() != null) {
            if (activityStreamItem.getDepartment().equals("BOOKMARK")) {
                imgIcon.setImageResource(R.drawable.common_iconbookmark);
            } else if (activityStreamItem.getDepartment().equals("GROUP")) {
                imgIcon.setImageResource(R.drawable.common_iconcommunities);
            } else if (activityStreamItem.getDepartment().equals("IDEA")) {
                imgIcon.setImageResource(R.drawable.common_iconideas);
            } else if (activityStreamItem.getDepartment().equals("DISCUSSION")) {
                imgIcon.setImageResource(R.drawable.common_icondiscussions);
            } else if (activityStreamItem.getDepartment().equals("PERSON")) {
                imgIcon.setImageResource(R.drawable.common_iconpeople);
            } else if (activityStreamItem.getDepartment().equals("ISSUE")) {
                imgIcon.setImageResource(R.drawable.common_iconproblems);
            } else if (activityStreamItem.getDepartment().equals("FILE")) {
                imgIcon.setImageResource(R.drawable.common_iconfiles);
            } else if (activityStreamItem.getDepartment().equals("URL")) {
                imgIcon.setImageResource(R.drawable.ic_feed_link);
                btnUrl.setVisibility(View.VISIBLE);
            } else if (activityStreamItem.getDepartment().equals("PAGE")) {
                imgIcon.setImageResource(R.drawable.ic_page);
            } else if (activityStreamItem.getDepartment().equals("BADGE")) {
                if (activityStreamItem.getLocation().equals("Team Player")) {
                    imgIcon.setImageResource(R.drawable.ic_teamplayer);
                } else if (activityStreamItem.getLocation().equals("Expert")) {
                    imgIcon.setImageResource(R.drawable.ic_expert);
                } else if (activityStreamItem.getLocation().equals("Champion")) {
                    imgIcon.setImageResource(R.drawable.ic_champion);
                } else if (activityStreamItem.getLocation().equals("Coach")) {
                    imgIcon.setImageResource(R.drawable.ic_coach);
                } else if (activityStreamItem.getLocation().equals("Creative")) {
                    imgIcon.setImageResource(R.drawable.ic_creative);
                } else if (activityStreamItem.getLocation().equals("Decision Maker")) {
                    imgIcon.setImageResource(R.drawable.ic_decisionmaker);
                } else if (activityStreamItem.getLocation().equals("Diamond")) {
                    imgIcon.setImageResource(R.drawable.ic_diamond);
                } else if (activityStreamItem.getLocation().equals("Generic")) {
                    imgIcon.setImageResource(R.drawable.ic_generic);
                } else if (activityStreamItem.getLocation().equals("Innovative")) {
                    imgIcon.setImageResource(R.drawable.ic_innovative);
                } else if (activityStreamItem.getLocation().equals("Knowledge")) {
                    imgIcon.setImageResource(R.drawable.ic_knowledge);
                } else if (activityStreamItem.getLocation().equals("Leader")) {
                    imgIcon.setImageResource(R.drawable.ic_leader);
                } else if (activityStreamItem.getLocation().equals("Planner")) {
                    imgIcon.setImageResource(R.drawable.ic_planner);
                } else if (activityStreamItem.getLocation().equals("Presenter")) {
                    imgIcon.setImageResource(R.drawable.ic_presenter);
                } else if (activityStreamItem.getLocation().equals("Punctual")) {
                    imgIcon.setImageResource(R.drawable.ic_punctual);
                } else if (activityStreamItem.getLocation().equals("Tech Head")) {
                    imgIcon.setImageResource(R.drawable.ic_techhead);
                }
            }
        }

        // From here to the end of the method, "activity" names this local string and not the host
        // activity field.
        String activity = "";
        // Looks up the template key in the activity JSON, first as object[CATEGORY
        // uppercased][department]. If that throws, it tries a top-level string under the category
        // as given. If that also fails, the key is empty. A null category gives an empty key
        // directly.
        try {
            if (activityBean.getCategory() != null) {
                activity = activityObject.getJSONObject(activityBean.getCategory().toUpperCase()).getString(activityStreamItem.getDepartment());
            } else {
                activity = "";
            }
        } catch (JSONException e) {
            try {
                activity = activityObject.getString(activityBean.getCategory());
            } catch (JSONException ex) {
                ex.printStackTrace();
                activity = "";
            }
        }

        // A result of 0 means no string resource matches the key, and the recommendation row is
        // hidden.
        int resId = ActivityStreamStrings.INSTANCE.getResourceId(activity);
        if (resId != 0) {
            String recTxt = AppContext.getInstance().getString(resId);
            String s = "";
            // Builds the %%G%% text by prefixing each shared-with person's name with a space. For
            // example, people "Ann" and "Bo" give " Ann Bo". The signed-in user is shown with the
            // localized "you" string instead of their name, and entries with no person are
            // skipped.
            List<ListItem> groups = activityStreamItem.getScreeners();
            if (groups != null && groups.size() != 0) {
                for (ListItem group : groups) {
                    MediaTrack person = group.getShareWith();
                    if (person != null) {
                        String fName = htmlText(person.getStreamUrl());
                        if(person.getIdentifier().equals(prefs.getString("userId"))) {
                            fName = AppContext.getInstance().getString(R.string.activity_you);
                            s += " " + fName;
                        } else {
                            s += " " + fName;
                        }
                    }
                }
            }
            // replaceFirst fills only the first occurrence of each placeholder. Its first argument
            // is a regex, which is fine here because %%G%%, %%P%% and %%R%% contain no special
            // characters.
            recTxt = recTxt.replaceFirst("%%G%%", s);

            // The owner's name is bolded in place of %%P%%. When the owner is the signed-in user,
            // the fixed text "You" is used. Without an owner, the placeholder stays in the text.
            if (fromPerson != null) {
                String fName = htmlText(fromPerson.getStreamUrl());
                if(fromPerson.getIdentifier().equals(prefs.getString("userId"))) {
                    fName = "You";
                    recTxt = recTxt.replaceFirst("%%P%%", "<b>" + fName + "</b> ");
                } else {
                    recTxt = recTxt.replaceFirst("%%P%%", "<b>" + fName + "</b> ");
                }
            }

            // %%R%% becomes the bold location, followed by the title only when the title is not
            // blank.
            if (activityStreamItem.getTitle() != null && !activityStreamItem.getTitle().trim().equals("")) {
                recTxt = recTxt.replaceFirst("%%R%%", " <b>" + htmlText(activityStreamItem.getLocation()) + "</b> " + htmlText(activityStreamItem.getTitle()));
            } else {
                recTxt = recTxt.replaceFirst("%%R%%", " <b>" + htmlText(activityStreamItem.getLocation()) + "</b> ");
            }

            // Html.fromHtml turns the <b> tags into bold spans. Names were HTML-encoded earlier,
            // so markup inside them shows as text.
            recommendation.setText(Html.fromHtml(recTxt));
        } else {
            LinearLayout recommendationHolder = activityItemCard.findViewById(R.id.rl_recommendation_holder);
            recommendationHolder.setVisibility(View.GONE);
        }

        TextView resourceTitle = (TextView)activityItemCard.findViewById(R.id.tv_resource_title);
        resourceTitle.setText(activityBean.getCode());

        CircleImageView profileImg = (CircleImageView)activityItemCard.findViewById(R.id.img_profile);
        if(fromPerson != null) {
            // The owner's album name is passed to the thumbnail loader as the image address.
            String imgUrl = fromPerson.getAlbumName();
            AppshellConfiguration.getInstance().loadThumbnail(profileImg, imgUrl, false);
        }
        LinearLayout ll_expanded_options = (LinearLayout)activityItemCard.findViewById(R.id.ll_expanded_options);
        ll_expanded_options.setVisibility(View.GONE);

        // Button actions
        ImageButton btnShare =
                (ImageButton) rootView.findViewById(R.id.btn_share);
        btnShare.setImageTintList(ThemeUtil.secondaryTint);
        // The notes view is captured here, so the click reads whatever text is in the field at the
        // moment of sharing.
        btnShare.setOnClickListener(v -> onShareClicked(notes, v));


        tagView = rootView.findViewById(R.id.tv_tagview);
        // The delete listener captures etSearch so the search field can reappear once the last tag
        // is removed.
        tagView.setOnTagDeleteListener((view, tag1, position) -> onTagDeleted(etSearch, view, tag1, position));
        tagView.removeAllViews();

        LinearLayout taghost = rootView.findViewById(R.id.ll_tagview_holder);
        // The tag row reuses this fragment's onTouch, so touching the empty row also opens the
        // person picker.
        taghost.setOnTouchListener(ShareDetailFragment.this);

        rootView.findViewById(R.id.fab_add_person).setOnClickListener(ShareDetailFragment.this::openPersonPicker);
        rootView.findViewById(R.id.share_toolbar).setBackgroundTintList(ThemeUtil.primaryTint);
        ((TextView)rootView.findViewById(R.id.tv_group_name)).setTextColor(ThemeUtil.primaryColor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for the picker's result under request code 319, and only when the result carries a
        // "person_list" string.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 319 && data.getStringExtra("person_list") != null) {
            EditText etSearch = rootView.findViewById(R.id.et_person_search);
            ParameterizedType listType = Types.newParameterizedType(List.class, MediaTrack.class);

            JsonAdapter<List<MediaTrack>> pickerListAdapter = JsonParser.getMoshi().adapter(listType);
            List<MediaTrack> selectedList;
            try {
                // The extra is a JSON array of MediaTrack. A parse failure falls back to an empty
                // list, which leaves the current picks unchanged.
                selectedList = pickerListAdapter.nullSafe().fromJson(data.getStringExtra("person_list"));
            } catch (Exception e) {
                e.printStackTrace();
                selectedList = new ArrayList<>();
            }
            // The tags are cleared before the rebuild, so the tag row always mirrors the full map.
            AppshellConfiguration.getInstance().hideKeyboardFromFocus(getActivity());
            tagView.removeAllViews();

            // People are keyed by id, so picking the same person again replaces the entry
            // instead of adding a tag. The tag row is rebuilt from the whole map, in HashMap order
            // rather than pick order.
            if(selectedPeople == null) {
                selectedPeople = new HashMap<>();
            }
            for(MediaTrack p: selectedList) {
                // Entries are keyed by getId() and show getName(). onShareClicked sends these keys
                // as the identifiers.
                selectedPeople.put(p.getId(), p.getName());
            }
            if(selectedPeople.size() != 0) {
                // Once anyone is picked, the search field is hidden and the tag row, which also
                // opens the picker on touch, takes its place.
                etSearch.setVisibility(View.GONE);
                ArrayList<TagItem> taglist = new ArrayList<>();
                for(Map.Entry<String, String> entry: selectedPeople.entrySet()) {
                    TagItem tag = new TagItem(entry.getValue());
                    // Each tag is rounded with a radius of 50 and marked deletable, so the TagView
                    // delete listener can reach onTagDeleted.
                    tag.radius = 50f;
                    tag.id = entry.getKey();
                    tag.deletable = true;
                    taglist.add(tag);
                }
                tagView.addTags(taglist);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only on ACTION_DOWN, so one gesture opens one picker, not one per move or up event.
        // It always returns false, so the touched view still gets the event.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        Fragment fragment = PersonPickerFragment.newInstance(null, null, false, false, false);
        fragment.setTargetFragment(ShareDetailFragment.this, 319);
        if (AppshellConfiguration.getInstance().isTablet()) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), fragment);
        } else {
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), fragment);
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A parse failure is only printed, which leaves activityBean null for the rest of setup.
        // On tablets the toolbar is also hidden here, before onResume runs.
        String beanStr = getArguments().getString("activityBean");
        if(beanStr != null) {
            try {
                JsonAdapter<JobFolder> beanAdapter = JsonParser.getMoshi().adapter(JobFolder.class);
                activityBean = beanAdapter.nullSafe().fromJson(beanStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(AppshellConfiguration.getInstance().isTablet() && getActivity() instanceof SPCActivity) {
            ((SPCActivity) getActivity()).hideToolbar();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView and returned again on later calls. Views looked up
        // in onActivityCreated therefore belong to the same tree each time.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.activitycard_sharebox, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // If this fragment was opened with a target, that target is told it is closing: its
        // request code is passed, with 319 as the result code and no data.
        if(getTargetFragment() != null)
            getTargetFragment().onActivityResult(getTargetRequestCode(), 319, null);
        super.onDestroy();
    }
}
