/*
 * Lists the meeting's chosen people as rows, each with three mutually exclusive toggles and a
 * delete image. getView builds a fresh row for each position, shows the person's version string on
 * the toggles, and records the row in rowViews. ToggleClickListener uses rowViews to look across
 * the other rows when a primary toggle is pressed. Toggle clicks write a new version string back
 * onto the shared MediaTrack, and the delete image passes its position tag to the listener
 * supplied by the caller.
 */
package app.datetime;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.res.ResourcesCompat;

import com.garrinix.R;

import app.model2.MediaTrack;

import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonAdapter extends ArrayAdapter<MediaTrack> {

    /**
     * Same list object handed to ArrayAdapter, so the caller's edits to it show up here after
     * notifyDataSetChanged.
     */
    private List<MediaTrack> persons;

    private SPCActivity activity;

    private View.OnClickListener clickListener;

    /**
     * Row views indexed by adapter position; slots for positions not yet built hold null.
     */
    private ArrayList<View> rowViews;

    public PersonAdapter(SPCActivity activity, int resource, List<MediaTrack> items, View.OnClickListener removeServerClick) {

        super(activity, resource, items);
        this.activity = activity;
        this.persons = items;
        this.rowViews = new ArrayList<View>();
        clickListener = removeServerClick;
    }

    /**
     * Handles one toggle of one row: self is the pressed button, the two others are its row-mates,
     * and primary marks the button that may be checked in only one row.
     */
    private class ToggleClickListener implements View.OnClickListener {

        private ToggleButton selfButton;
        private ToggleButton firstOtherButton;
        private ToggleButton secondOtherButton;
        private boolean primary;
        private int position;

        public ToggleClickListener(ToggleButton self, ToggleButton firstOther, ToggleButton secondOther, int position, boolean primary) {
            selfButton = self;
            firstOtherButton = firstOther;
            secondOtherButton = secondOther;
            this.primary = primary;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            MediaTrack person = persons.get(position);
            // Scans the other rows' primary toggles. The first checked one rejects this click,
            // moves this row back to its first other button and sets version "2".
            if (primary) {
                // Only one row may be marked primary at a time
                for (int i = 0; i < rowViews.size() && i < persons.size(); i++) {
                    if (i == position || rowViews.get(i) == null) {
                        continue;
                    }

                    ToggleButton primaryCheck = rowViews.get(i).findViewById(R.id.primary_select);
                    if (primaryCheck.isChecked()) {
                        activity.showMessage(activity.getString(R.string.only_one_primary));
                        selfButton.setChecked(false);
                        firstOtherButton.setChecked(true);
                        secondOtherButton.setChecked(false);

                        if (person != null) {
                            person.setVersion("2");
                        }

                        return;
                    }
                }
            }

            // A ToggleButton flips its own checked state before this listener runs, so setting it
            // true here keeps a click on an already-checked button from turning it off.
            selfButton.setChecked(true);
            firstOtherButton.setChecked(false);
            secondOtherButton.setChecked(false);

            // Version strings round-trip with getView: primary_select gives "4", original_select
            // gives "2", and any other button gives "1", which getView's default branch shows as
            // nonOriginal.
            if (person != null) {
                if (selfButton.getId() == R.id.primary_select) {
                    person.setVersion("4");
                } else if (selfButton.getId() == R.id.original_select) {
                    person.setVersion("2");
                } else {
                    person.setVersion("1");
                }
            }

        }
    }

    /**
     * The checked state shows the tinted checker_round layers and every other state shows
     * blank_box. The empty state set matches anything, so it must be added after the checked one,
     * because StateListDrawable uses the first match.
     */
    private void styleToggle(ToggleButton button) {
        StateListDrawable sLD = new StateListDrawable();
        LayerDrawable ld = (LayerDrawable) ResourcesCompat.getDrawable(AppContext.getResources(), R.drawable.checker_round, null);
        ld.setTintList(ThemeUtil.primaryTint);
        Drawable blank = ResourcesCompat.getDrawable(AppContext.getResources(), R.drawable.blank_box, null);
        sLD.addState(new int[]{android.R.attr.state_checked}, ld);
        sLD.addState(new int[]{}, blank);
        button.setBackground(sLD);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not reused; each call inflates a new row, and that row is what rowViews
        // then stores.
        final View v = activity.getLayoutInflater().inflate(R.layout.conference_person, null);

        MediaTrack person = persons.get(position);

        final ToggleButton primary = v.findViewById(R.id.primary_select);
        final ToggleButton original = v.findViewById(R.id.original_select);
        final ToggleButton nonOriginal = v.findViewById(R.id.noriginal_select);

        // Each listener gets its own button first. For primary, the first other button is
        // original, so original is the one turned on when a second primary is refused.
        primary.setOnClickListener(new ToggleClickListener(primary, original, nonOriginal, position, true));
        nonOriginal.setOnClickListener(new ToggleClickListener(nonOriginal, primary, original, position, false));
        original.setOnClickListener(new ToggleClickListener(original, nonOriginal, primary, position, false));

        if (rowViews != null) {
            // Pads with nulls up to position so set() stays in range. For example, with size 1 and
            // position 3, slots 1 to 3 are added and then slot 3 is replaced.
            for (int i = rowViews.size(); i <= position; i++) {
                rowViews.add(null);
            }
            rowViews.set(position, v);
        }

        switch (person.getVersion()) {
            case "2" -> {
                original.setChecked(true);
                primary.setChecked(false);
                nonOriginal.setChecked(false);
            }
            case "4" -> {
                primary.setChecked(true);
                original.setChecked(false);
                nonOriginal.setChecked(false);
            }
            default -> {
                nonOriginal.setChecked(true);
                primary.setChecked(false);
                original.setChecked(false);
            }
        }

        styleToggle(nonOriginal);
        styleToggle(primary);
        styleToggle(original);
        TextView name = v.findViewById(R.id.loc);
        name.setText(person.getStreamUrl());

        ImageView remove = v.findViewById(R.id.del_button);
        // The position tag is read back as the index to remove from the shared list.
        remove.setTag(position);
        remove.setBackgroundTintList(ThemeUtil.primaryTint);
        remove.setOnClickListener(clickListener);
        // The row whose identifier equals the stored userId keeps the delete image's space but
        // hides it, so that row offers no delete button.
        if (person.getIdentifier().equals(SecurePrefs.getInstance().getString("userId"))) {
            remove.setVisibility(View.INVISIBLE);
        } else {
            remove.setVisibility(View.VISIBLE);
        }
        return v;
    }
}
