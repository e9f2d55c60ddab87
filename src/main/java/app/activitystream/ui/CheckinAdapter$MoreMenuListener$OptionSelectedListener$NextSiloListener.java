/*
 * Handles a tap in the move-to-next silo dialog. It closes the dialog, sends a move request for
 * this checkin to a silo taken by position from the adapter's full silo list, and may rebuild the
 * board fragment. The request body is a JSON map of checkinIds and siloId built by string
 * concatenation.
 */
package app.activitystream.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.api.MoveTaskRequest;

import com.garrinix.util.FragmentUtils;

import app.brilalor.BrilaLorFragment;

import java.util.List;

class CheckinAdapter$MoreMenuListener$OptionSelectedListener$NextSiloListener implements AdapterView.OnItemClickListener {

    final CheckinAdapter$MoreMenuListener$OptionSelectedListener owner;
    final AlertDialog dialog;

    CheckinAdapter$MoreMenuListener$OptionSelectedListener$NextSiloListener(CheckinAdapter$MoreMenuListener$OptionSelectedListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // The tapped row index is shifted by one into the full silos list, not into the filtered
        // labels the dialog showed; tapping row 0 sends the location of silos entry 1.
        String jsonString = "{\"@type\":\"map\",\"checkinIds\":\"" + owner.menu.profile.getDisplayName() + "\",\"siloId\":\"" + CheckinAdapter.getSilos(owner.menu.adapter).get((position + 1)).getLocation() + "\"}";
        // The progress message is shown before the request object is created.
        CheckinAdapter.getActivity(owner.menu.adapter).showProgress(CheckinAdapter.getActivity(owner.menu.adapter).getResources().getString(R.string.progress_message));
        new MoveTaskRequest(jsonString);
        final List<Fragment> fragments = CheckinAdapter.getActivity(owner.menu.adapter).getSupportFragmentManager().getFragments();
        Fragment newFragment = null;
        // The board is rebuilt only when the first fragment is a BrilaLorFragment. Otherwise only
        // the move request is made.
        if (fragments != null && fragments.size() > 0 && fragments.get(0) instanceof BrilaLorFragment) {
            FragmentUtils.isStateSaved(CheckinAdapter.getActivity(owner.menu.adapter).getSupportFragmentManager());
            newFragment = BrilaLorFragment.newInstance(CheckinAdapter.getSiloName(owner.menu.adapter), true);
            FragmentUtils.replaceFragmentWithDefaultBackStack(CheckinAdapter.getActivity(owner.menu.adapter).getSupportFragmentManager(), newFragment);
        }
    }

}
