/*
 * Runs the action chosen in a row's popup menu. The tapped option's text is matched, ignoring
 * case, against string resources, so the uppercased entries built by updateOptions still match;
 * the first matching branch opens a delete confirmation, a date picker or a silo list, moves the
 * checkin at once, or toggles the watch state. Dialog follow-ups go to the four nested listeners,
 * which reach the adapter through menu.adapter and the row's profile through menu.profile. The
 * popup is dismissed before any branch runs.
 */
package app.activitystream.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.api.MoveTaskRequest;
import app.api.SetTaskWatchRequest;
import app.model2.CheckinUser;

import com.garrinix.util.DatePickerDialog2;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import java.util.ArrayList;
import java.util.Calendar;

class CheckinAdapter$MoreMenuListener$OptionSelectedListener implements AdapterView.OnItemClickListener {

    /**
     * Menu listener that opened the popup; supplies the adapter and the row's profile.
     */
    final CheckinAdapter$MoreMenuListener menu;
    /**
     * The row's menu button; its parents are used to find other views of the same row.
     */
    final View anchorView;
    /**
     * Adapter of the popup list, built over the shared options list; notified after the watch
     * toggle edits that list.
     */
    final ArrayAdapter optionsAdapter;

    CheckinAdapter$MoreMenuListener$OptionSelectedListener(CheckinAdapter$MoreMenuListener menu, View view, ArrayAdapter adapter) {
        this.menu = menu;
        anchorView = view;
        optionsAdapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Read only by the watch branch, which needs the signed-in user's id.
        SecurePrefs prefs = SecurePrefs.getInstance();
        CheckinAdapter.getPopupWindow(menu.adapter).dismiss();
        // Options come from the shared list, so position indexes the same list the popup showed.
        if (CheckinAdapter.getOptions(menu.adapter)
                .get(position)
                .equalsIgnoreCase(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_contains))) {
            // The positive button deletes through DeleteConfirmListener; the neutral button only
            // dismisses.
            final AlertDialog dialog = new AlertDialog.Builder(CheckinAdapter.getActivity(menu.adapter)).create();
            dialog.setTitle(CheckinAdapter.getActivity(menu.adapter).getString(R.string.message_title));
            dialog.setMessage(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_activity_5));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_activity_3), new CheckinAdapter$MoreMenuListener$OptionSelectedListener$DeleteConfirmListener(this));
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_activity_4), new CheckinAdapter$MoreMenuListener$OptionSelectedListener$DeleteCancelListener(this));
            dialog.show();
            ThemeUtil.styleAlertDialog(dialog);
        } else if (CheckinAdapter.getOptions(menu.adapter).get(position).equalsIgnoreCase(CheckinAdapter.getActivity(menu.adapter).getString(R.string.contains))) {
            // The menu button sits directly in the row's RelativeLayout, so its parent holds the
            // date view.
            RelativeLayout selectedView = (RelativeLayout) anchorView.getParent();
            // The checkin id must be stored before the picker opens: the adapter is the picker's
            // listener and onDateSelected reads this id.
            CheckinAdapter.setCheckinId(menu.adapter, menu.profile.getDisplayName());
            TextView dateView = selectedView.findViewById(R.id.checkInDate);
            DatePickerDialog2 dialog = new DatePickerDialog2(menu.adapter, dateView);
            Bundle bundle = new Bundle();
            Calendar cal = Calendar.getInstance();
            // The picker opens on today's date. Calendar.MONTH is zero-based and the picker takes 1 to 12.
            bundle.putInt("day", cal.get(Calendar.DATE));
            bundle.putInt("month", cal.get(Calendar.MONTH) + 1);
            bundle.putInt("year", cal.get(Calendar.YEAR));
            dialog.setArguments(bundle);
            // Shown through the activity's framework fragment manager under the tag datePicker.
            dialog.show(
                    CheckinAdapter.getActivity(menu.adapter).getFragmentManager(), "datePicker");

        } else if (CheckinAdapter.getOptions(menu.adapter)
                .get(position)
                .equalsIgnoreCase(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_contains_2))) {
            final AlertDialog dialog = new AlertDialog.Builder(CheckinAdapter.getActivity(menu.adapter)).create();
            final ListView list = new ListView(CheckinAdapter.getActivity(menu.adapter));
            ArrayList<String> sources = new ArrayList<>();
            // The profile's nickname is compared with silo locations; the silo whose location
            // equals it is left out of the choices.
            String currentSiloId = menu.profile.getNickname();
            // Builds keyword labels for every other silo in silo-list order; e.g. with silos A, B,
            // C and the checkin in B, the list shows A then C.
            for (int i = 0; i < CheckinAdapter.getSilos(menu.adapter).size(); i++) {
                if (!CheckinAdapter.getSilos(menu.adapter).get(i).getLocation().equals(currentSiloId)) {
                    sources.add(CheckinAdapter.getSilos(menu.adapter).get(i).getKeyword());
                }
            }
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<String>(
                            CheckinAdapter.getActivity(menu.adapter),
                            android.R.layout.simple_list_item_1,
                            android.R.id.text1,
                            sources);
            list.setAdapter(adapter);
            dialog.setView(list);
            // The labels list is passed so SiloPickListener can turn a tapped position back into a
            // silo.
            list.setOnItemClickListener(new CheckinAdapter$MoreMenuListener$OptionSelectedListener$SiloPickListener(this, dialog, sources));
            dialog.show();
            ThemeUtil.styleAlertDialog(dialog);
        } else if (CheckinAdapter.getOptions(menu.adapter)
                .get(position)
                .equalsIgnoreCase(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_contains_3))) {
            // Moves the checkin to this adapter's own silo without a dialog.
            String jsonString =
                    "{\"@type\":\"map\",\"checkinIds\":\""
                            + menu.profile.getDisplayName()
                            + "\",\"siloId\":\""
                            + CheckinAdapter.getSiloId(menu.adapter)
                            + "\"}";
            // The row is removed locally and the list refreshed without waiting on the request's
            // outcome.
            CheckinAdapter.getItems(menu.adapter).remove(menu.profile);
            new MoveTaskRequest(jsonString);
            menu.adapter.notifyDataSetChanged();
        } else if (CheckinAdapter.getOptions(menu.adapter)
                .get(position)
                .equalsIgnoreCase(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_contains_4))) {
            final AlertDialog dialog = new AlertDialog.Builder(CheckinAdapter.getActivity(menu.adapter)).create();
            final ListView list = new ListView(CheckinAdapter.getActivity(menu.adapter));
            // Same filtered label list as the silo-pick branch, but NextSiloListener does not
            // receive it.
            ArrayList<String> sources = new ArrayList<>();
            String currentSiloId = menu.profile.getNickname();
            for (int i = 0; i < CheckinAdapter.getSilos(menu.adapter).size(); i++) {
                if (!CheckinAdapter.getSilos(menu.adapter).get(i).getLocation().equals(currentSiloId)) {
                    sources.add(CheckinAdapter.getSilos(menu.adapter).get(i).getKeyword());
                }
            }
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<String>(
                            CheckinAdapter.getActivity(menu.adapter),
                            android.R.layout.simple_list_item_1,
                            android.R.id.text1,
                            sources);
            list.setAdapter(adapter);
            dialog.setView(list);
            // NextSiloListener resolves the target from the full silos list by position instead of
            // from these labels.
            list.setOnItemClickListener(new CheckinAdapter$MoreMenuListener$OptionSelectedListener$NextSiloListener(this, dialog));
            dialog.show();
            ThemeUtil.styleAlertDialog(dialog);
        } else if (CheckinAdapter.getOptions(menu.adapter)
                .get(position)
                .equalsIgnoreCase(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_watch))
                || CheckinAdapter.getOptions(menu.adapter)
                .get(position)
                .equalsIgnoreCase(
                        CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_activity))) {
            // Both the watch and the activity label lead to this toggle.
            String userInstanceId = prefs.getString("userId");
            CheckinUser curUserProfile = null;
            // State before the toggle; it is also the value the request below sends.
            boolean isObserving = menu.profile.isMuted();
            int watchLevel = 0;
            String identity = null;
            // get the user profile from the checkin
            for (int i = 0; i < menu.profile.getItems().size(); i++) {
                CheckinUser userProfile =
                        (CheckinUser) menu.profile.getItems().get(i);
                if (userProfile.getUserId().equals(userInstanceId)) {
                    curUserProfile = userProfile;
                    break;
                }
            }
            // Without a matching user or a role, nothing changes and no request is sent.
            if (curUserProfile != null) {
                identity = curUserProfile.getRole();
            }
            // Role to watch level: CONTRIBUTOR 300, CO_OWNER 200, OWNER 100; any other role keeps
            // 0 but still toggles and sends.
            if (identity != null) {
                if (identity.equals("CONTRIBUTOR")) {
                    watchLevel = 300;
                } else if (identity
                        .equals("CO_OWNER")) {
                    watchLevel = 200;
                } else if (identity
                        .equals("OWNER")) {
                    watchLevel = 100;
                }
                // The status icon is reached two levels above the menu button, so this depends on
                // the row layout's nesting.
                RelativeLayout parent = (RelativeLayout) anchorView.getParent().getParent();
                LinearLayout infoContainer = parent.findViewById(R.id.checkInCountActions);
                ImageView stateImage = infoContainer.findViewById(R.id.statusIcon);
                LogUtil.logLong("CheckinNoteAdapter", menu.profile.getBio());
                // Muted becomes blocked: the status icon shows and the menu gets the watch option
                // in place of the activity option.
                if (isObserving) {
                    menu.profile.setMuted(false);
                    menu.profile.setBlocked(true);
                    stateImage.setVisibility(View.VISIBLE);
                    if (!CheckinAdapter.getOptions(menu.adapter).contains(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_watch))) {
                        CheckinAdapter.getOptions(menu.adapter).add(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_watch));
                    }
                    if (CheckinAdapter.getOptions(menu.adapter).contains(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_activity))) {
                        CheckinAdapter.getOptions(menu.adapter).remove(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_activity));
                    }
                    optionsAdapter.notifyDataSetChanged();
                } else {
                    // Not muted becomes muted: the icon hides and the activity option replaces the
                    // watch option.
                    menu.profile.setMuted(true);
                    menu.profile.setBlocked(false);
                    stateImage.setVisibility(View.GONE);
                    if (!CheckinAdapter.getOptions(menu.adapter).contains(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_activity))) {
                        CheckinAdapter.getOptions(menu.adapter).add(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_activity));
                    }
                    if (CheckinAdapter.getOptions(menu.adapter).contains(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_watch))) {
                        CheckinAdapter.getOptions(menu.adapter).remove(CheckinAdapter.getActivity(menu.adapter).getString(R.string.checkin_adapter_watch));
                    }
                    optionsAdapter.notifyDataSetChanged();
                }
                // Sends the pre-toggle state, so a checkin that was muted sends true.
                new SetTaskWatchRequest(
                        menu.profile.getDisplayName(),
                        userInstanceId,
                        isObserving,
                        watchLevel);
            }
        }
    }

}
