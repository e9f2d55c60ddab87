/*
 * Supplies the pager's pages: one card per entry in the grouped map, each listing its silo's
 * checkins through CheckinAdapter. A page position indexes the groups list, and that entry is also
 * the key into the grouped map. Cards let the user open the silo detail or add a quick note
 * through a dialog; the note is posted as JSON by TaskUpdateRequest with the owning fragment as
 * handler. As the checkin remover, it creates a removal request, reads its error message right
 * away and shows any error in a snackbar.
 */
package app.brilalor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import app.activitystream.ui.CheckinAdapter;
import app.api.RemoveTaskRequest;
import app.api.TaskUpdateRequest;
import app.model2.SearchFilter;
import app.model2.UserProfile;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.EnrollmentUtils;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class BrilaLorPagerAdapter extends PagerAdapter implements CheckinAdapter.CheckinRemover {
    private SPCActivity activity;
    /**
     * Id of the user whose brilalor is shown; compared with the signed-in id when a note is
     * posted.
     */
    private String viewedUserId;
    /**
     * Built by the fragment's groupCheckins; its size is the page count, and a value is null for a
     * silo without checkins.
     */
    private HashMap<SearchFilter, ArrayList<UserProfile>> groupedCheckins;
    /**
     * Silos indexed by page position; the list is also passed to each CheckinAdapter.
     */
    private ArrayList<SearchFilter> groups;
    /**
     * First silo's location, read by the fragment before it drops any silo.
     */
    private String siloId;
    /**
     * Shared-view flag; it hides the action row and places the list below the header.
     */
    private boolean compact;
    private BrilaLorFragment fragment;


    /**
     * The activity comes from AppshellConfiguration rather than from the fragment; the output
     * argument is stored as siloId.
     */
    public BrilaLorPagerAdapter(BrilaLorFragment fragment, HashMap<SearchFilter, ArrayList<UserProfile>> groupedCheckins, ArrayList<SearchFilter> groups, String output, boolean showCompact, String viewedUserId) {
        this.fragment = fragment;
        this.groupedCheckins = groupedCheckins;
        this.activity = AppshellConfiguration.getInstance().getSpcActivity();
        this.groups = groups;
        siloId = output;
        compact = showCompact;
        this.viewedUserId = viewedUserId;


    }

    /**
     * Builds the quick-note JSON in stages: an OWNER user entry and an owner id for the signed-in
     * user, a coOwnerId only when the viewed user is someone else, then the subject and silo. The
     * subject goes through JSONObject.quote, which adds the quotes and escapes the text, so He
     * said "hi" becomes "He said \"hi\""; the ids are inserted as they are.
     */
    private void postNote(String siloId, String text) {
        activity.showProgress(activity.getResources().getString(R.string.please_wait));

        SecurePrefs secPref = SecurePrefs.getInstance();

        String ownerID = secPref.getString("userId");

        String wbeEntity1 = "{\"@type\": \"com.garrinix.performance.services.checkins.RestBrilalorTaskDTO\"," +


                "\"brilalorUserDetail\": [\"list\",[{\"@type\": \"com.garrinix.checkins.BrilalorUserDetail\"," +
                "\"userType\": \"OWNER\"," +
                "\"userId\": \"" + ownerID + "\"}";

        String wbeEntity2 = wbeEntity1 + "]]," +

                "\"brilalorTaskDetail\": {\"@type\": \"com.garrinix.checkins.BrilalorTaskDetail\"," +
                "\"ownerId\": \"" + ownerID + "\",";
        String wbeEntity3;


        if (!viewedUserId.equals(ownerID)) {

            wbeEntity3 = wbeEntity2 + "\"coOwnerId\":" + "\"" + viewedUserId + "\",";
        } else {

            wbeEntity3 = wbeEntity2;
        }

        String noteJson = wbeEntity3 + "\"related\": [\"list\",[]]," +
                "\"isPrivate\": false," +
                "\"dueDate\": null," +
                "\"subject\": " + JSONObject.quote(text) + "," +
                "\"siloId\": \"" + siloId + "\"}," +
                "\"isQuickNote\":1}";

        // The fragment is passed as the handler for the request's reply.
        new TaskUpdateRequest(noteJson, "POST", fragment);

    }

    /**
     * Opens the silo-level detail for this page's silo, with a null subject and the last flag
     * true, unlike the per-checkin detail opened from a list row. Request code 320 makes the
     * fragment its target.
     */
    private void openCheckinDetail(int position, View view) {
        Fragment fragment;

        SearchFilter searchFilter = this.groups.get(position);
        String mySiloId = searchFilter.getLocation();
        fragment = BrilalorDetailFragment.newInstance(viewedUserId, mySiloId, null, true);
        fragment.setTargetFragment(BrilaLorPagerAdapter.this.fragment, 320);
        if (AppshellConfiguration.getInstance().isTablet()) {

            FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);
        } else {

            this.fragment.getActivity().findViewById(R.id.simple_fragment_container_landscape).setVisibility(View.VISIBLE);
            FragmentUtils.replaceFragmentWithBackStack(R.id.simple_fragment_container_landscape, activity.getSupportFragmentManager(), fragment);
        }
    }

    private static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * The dialog closes first in every case. Empty text posts nothing, while whitespace-only text
     * is still posted, to the silo of the page that opened the dialog.
     */
    private void onNoteSaved(View dialogView, AlertDialog alertDialog, int position, View view) {
        EditText editText = dialogView.findViewById(R.id.editText1);
        alertDialog.dismiss();
        if (!editText.getText().toString().equals("")) {
            LogUtil.logLong("CheckinFragment", "Add note clicked--" + position);
            postNote(groups.get(position).getLocation(), editText.getText().toString());

        }

    }

    /**
     * Uses the eula layout as the note form: cancel only dismisses, OK hands the text to
     * onNoteSaved, and a touch outside cancels. Styling is applied after show.
     */
    private void showAddNoteDialog(LayoutInflater inflater, int position, View view) {


        AlertDialog alertDialog = new AlertDialog
                .Builder(activity).create();
        LayoutInflater adbInflater = inflater;
        View eulaLayout = adbInflater.inflate(R.layout.eula, null);
        alertDialog.setView(eulaLayout);


        Button cancelButton = eulaLayout.findViewById(R.id.button_cancel);
        ThemeUtil.applyAccentTextStyle(cancelButton);
        cancelButton.setOnClickListener(v -> dismissDialog(alertDialog, v));

        Button addButton = eulaLayout.findViewById(R.id.button_ok);
        ThemeUtil.applyAccentTextStyle(addButton);

        addButton.setOnClickListener(v -> onNoteSaved(eulaLayout, alertDialog, position, v));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        ThemeUtil.styleAlertDialog(alertDialog);

    }

    @Override
    public int getCount() {
        // Counts map entries, not groups: in the archive the map holds one silo, so only the first
        // page appears even though groups is longer.
        return groupedCheckins.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ListView listView;
        TextView button;

        ArrayList<UserProfile> checkins;
        TextView titleTextView;
        LogUtil.logLong("BrilaLorListFragment", "in instantiateItem...." + position);
        LayoutInflater inflater = activity.getLayoutInflater();
        View itemView;
        // On phones each card gets the fixed width from the landscape card dimension instead of
        // the layout's own.
        itemView = inflater.inflate(R.layout.brilalor_segment2, container, false);
        if (!AppshellConfiguration.getInstance().isTablet()) {
            RelativeLayout.LayoutParams dialogParams;
            dialogParams = new RelativeLayout.LayoutParams((int) (activity.getResources().getDimension(R.dimen.checkin_landscape_detail_card_width)), RelativeLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(dialogParams);
        }
        // Looked up with the silo at this position as key; the result is null when that silo had
        // no matching checkins.
        checkins = groupedCheckins.get(groups.get(position));

        titleTextView = itemView.findViewById(R.id.brilalor_title);


        listView = itemView.findViewById(R.id.listView_checkin);
        LinearLayout headerLayout = itemView.findViewById(R.id.checkin_addheader);
        View actionsLayout = itemView.findViewById(R.id.linearLayoutActions);


        // Turns the card's list, title and actions back against the pager's right-to-left
        // mirroring, so the two 180 degree turns cancel out.
        if (AppContext.getResources().getBoolean(R.bool.isRTL)) {

            listView.setRotationY(180);
            titleTextView.setRotationY(180);
            actionsLayout.setRotationY(180);
        }

        RelativeLayout.LayoutParams listViewParams;

        // A non-null list always holds at least one checkin, so get(0) has an entry to read. Its
        // session id equals the silo keyword it matched, so the title is the same as in the empty
        // case.
        if (checkins != null) {

            titleTextView.setText(checkins.get(0).getSessionId());
            CheckinAdapter adapter = new CheckinAdapter(activity, R.layout.brilalor_entry, checkins, groups, siloId, viewedUserId, this);

            listView.setAdapter(adapter);
            // The row position here shadows the page position and indexes this page's checkins.
            // The row's nickname serves as the task id and its display name as the subject.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LogUtil.logLong("BrilaLorListFragment", checkins.get(position).getBio() + " clicked");
                    activity.showProgress(activity.getResources().getString(R.string.please_wait));

                    String taskId = checkins.get(position).getNickname();
                    String subject = checkins.get(position).getDisplayName();
                    Fragment fragment;
                    fragment = BrilalorDetailFragment.newInstance(viewedUserId, taskId, subject, false);
                    fragment.setTargetFragment(BrilaLorPagerAdapter.this.fragment, 320);
                    if (AppshellConfiguration.getInstance().isTablet()) {

                        FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);
                    } else {

                        BrilaLorPagerAdapter.this.fragment.getActivity().findViewById(R.id.simple_fragment_container_landscape).setVisibility(View.VISIBLE);
                        FragmentUtils.replaceFragmentWithBackStack(R.id.simple_fragment_container_landscape, activity.getSupportFragmentManager(), fragment);
                    }


                }
            });

        } else {
            titleTextView.setText(groups.get(position).getKeyword());

        }


        // When the first silo's keyword equals the upper-cased archive or shared-view label, every
        // card hides its add header and actions, and the list gets fixed margins and a 400 dp
        // width on phones. Otherwise compact mode hides only the actions and places the list under
        // the header, while normal mode shows the actions.
        if (groups != null && (groups.get(0).getKeyword().equals(activity.getString(R.string.archive_tab).toUpperCase()) ||
                groups.get(0).getKeyword().equals(activity.getString(R.string.shared_view_silo).toUpperCase()))) {
            headerLayout.setVisibility(View.GONE);
            actionsLayout.setVisibility(View.GONE);

            if (AppshellConfiguration.getInstance().isTablet()) {
                listViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


                listViewParams.setMargins(7, 10, 10, 10);


            } else {

                listViewParams = new RelativeLayout.LayoutParams((int) (EnrollmentUtils.dpToPx(400)), RelativeLayout.LayoutParams.WRAP_CONTENT);

                listViewParams.setMargins(10, 10, 10, 10);


            }
            listView.setLayoutParams(listViewParams);


        } else {
            if (compact)

            {
                headerLayout = itemView.findViewById(R.id.checkin_addheader);
                actionsLayout.setVisibility(View.GONE);
                listViewParams = new RelativeLayout.LayoutParams(listView.getLayoutParams().width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (AppshellConfiguration.getInstance().isTablet()) {
                    listViewParams.setMargins(15, 10, 25, 0);


                } else listViewParams.setMargins(10, 10, 10, 0);
                listViewParams.addRule(RelativeLayout.BELOW, headerLayout.getId());

                listView.setLayoutParams(listViewParams);
            } else
                actionsLayout.setVisibility(View.VISIBLE);
        }


        // Both action buttons get the accent style and click handlers even when their row is
        // hidden; the handlers capture the page position.
        button = actionsLayout.findViewById(R.id.textView_add);
        ThemeUtil.applyAccentTextStyle(button);
        button = actionsLayout.findViewById(R.id.textView_open);
        ThemeUtil.applyAccentTextStyle(button);


        button = actionsLayout.findViewById(R.id.textView_open);
        button.setOnClickListener(v -> openCheckinDetail(position, v));

        button = actionsLayout.findViewById(R.id.textView_add);

        button.setOnClickListener(v -> showAddNoteDialog(inflater, position, v));


        // Tags the card with its checkin list, which may be null.
        itemView.setTag(checkins);


        // The card itself is the page key, so isViewFromObject compares by identity and
        // destroyItem removes that same view.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Shows progress, creates the removal request and reads its error message straight after. An
     * empty message counts as success and returns true; any other message is shown in a snackbar
     * and returns false.
     */
    @Override
    public boolean removeCheckin(String checkinId) {

        activity.showProgress(activity.getString(R.string.please_wait));

        RemoveTaskRequest removeTaskRequest = new RemoveTaskRequest(checkinId);
        String errorMessage = removeTaskRequest.getErrorMessage();
        activity.dismissProgress();
        if (!errorMessage.isEmpty()) {
            activity.showInfoSnackbar(0, errorMessage, null);
            return false;

        }


        return true;
    }
}
