/*
 * Opens a profile screen for the clicked view: the tag's MediaTrack identifier is passed to
 * ProfileFragment.create, and the new fragment goes to FragmentUtils with the activity's support
 * fragment manager.
 */
package ui.touch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;

import app.model2.MediaTrack;
import profile.ProfileFragment;

public class FragmentOpenClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        final FragmentActivity activity = AppshellConfiguration.getInstance().getSpcActivity();

        // The tag must be a MediaTrack: another type throws ClassCastException here, and a null
        // tag throws NullPointerException on the next line.
        final MediaTrack track = (MediaTrack) v.getTag();
        final String userUrl = track.getIdentifier();
        final ProfileFragment profileFragment = ProfileFragment.create(userUrl);

        FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), profileFragment);

    }
}
