/*
 * Handles a tap in the silo-picker dialog. It closes the dialog, maps the tapped label back to a
 * silo by keyword, sends a move request for this checkin to that silo's location, and may rebuild
 * the board fragment. The labels list is the same list the dialog's ArrayAdapter shows, so one
 * position indexes both.
 */
package app.activitystream.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.api.MoveTaskRequest;

import com.garrinix.util.FragmentUtils;

import app.brilalor.BrilaLorFragment;

import java.util.ArrayList;
import java.util.List;

class CheckinAdapter$MoreMenuListener$OptionSelectedListener$SiloPickListener implements AdapterView.OnItemClickListener {

    final CheckinAdapter$MoreMenuListener$OptionSelectedListener owner;
    final AlertDialog dialog;
    /**
     * Silo keywords shown in the picker, in display order, supplied by OptionSelectedListener.
     */
    final ArrayList labels;

    CheckinAdapter$MoreMenuListener$OptionSelectedListener$SiloPickListener(CheckinAdapter$MoreMenuListener$OptionSelectedListener owner, AlertDialog dialog, ArrayList list) {
        this.owner = owner;
        this.dialog = dialog;
        this.labels = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // Keeps its initial value when no keyword matches, and the request is still sent with it.
        String newSiloId = "";
        // Linear search by keyword; the first silo whose keyword equals the tapped label wins, so
        // duplicate keywords resolve to the earlier silo.
        for (int j = 0; j < CheckinAdapter.getSilos(owner.menu.adapter).size(); j++) {
            if (((String) labels.get(position)).equals(CheckinAdapter.getSilos(owner.menu.adapter).get(j).getKeyword())) {
                newSiloId = CheckinAdapter.getSilos(owner.menu.adapter).get(j).getLocation();
                break;
            }
        }
        // Same JSON map shape as the other move paths, with the profile's display name as
        // checkinIds.
        String jsonString = "{\"@type\":\"map\",\"checkinIds\":\"" + owner.menu.profile.getDisplayName() + "\",\"siloId\":\"" + newSiloId + "\"}";
        CheckinAdapter.getActivity(owner.menu.adapter).showProgress(CheckinAdapter.getActivity(owner.menu.adapter).getResources().getString(R.string.progress_message));
        new MoveTaskRequest(jsonString);
        final List<Fragment> fragments = CheckinAdapter.getActivity(owner.menu.adapter).getSupportFragmentManager().getFragments();
        Fragment newFragment = null;
        // The board is rebuilt for this adapter's silo name only when the first fragment is a
        // BrilaLorFragment. Otherwise only the request is made.
        if (fragments != null && fragments.size() > 0 && fragments.get(0) instanceof BrilaLorFragment) {
            FragmentUtils.isStateSaved(CheckinAdapter.getActivity(owner.menu.adapter).getSupportFragmentManager());
            newFragment = BrilaLorFragment.newInstance(CheckinAdapter.getSiloName(owner.menu.adapter), true);
            FragmentUtils.replaceFragmentWithDefaultBackStack(CheckinAdapter.getActivity(owner.menu.adapter).getSupportFragmentManager(), newFragment);
        }
    }

}
