/*
 * Parses the group JSON from the arguments into a JobPosting and builds a padded vertical column
 * of text views in code inside the inflated frame. The column shows getTitle as a heading, then
 * getLocation as HTML and getDepartment, each only when non-null. Any parse failure leaves the
 * frame empty.
 */
package groupinfo;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.json2.JsonParser;
import app.model2.JobPosting;
import com.garrinix.spc.R;

/**
 * A group's details beside or instead of its activity: its name, its description and its
 * visibility, from the group the caller hands over as JSON.
 */
public class InfoFragment extends Fragment {

    private static final String ARG_GROUP = "groups_bean";

    public static InfoFragment newInstance(String groupBean) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GROUP, groupBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.group_details, container, false);
        JobPosting group = null;
        try {
            // This sits inside the try, so a missing arguments bundle or unreadable JSON is caught
            // too. nullSafe makes a literal JSON null give null; either way, group stays null and
            // nothing is added.
            group = JsonParser.getMoshi().adapter(JobPosting.class).nullSafe().fromJson(requireArguments().getString(ARG_GROUP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (group != null) {
            LinearLayout column = new LinearLayout(requireContext());
            column.setOrientation(LinearLayout.VERTICAL);
            // 16dp in pixels, truncated toward zero; at density 2.0 that is 32 pixels on every
            // side.
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            column.setPadding(pad, pad, pad, pad);
            TextView name = new TextView(requireContext());
            // The unit is sp, so the heading scales with the user's font size.
            name.setTextSize(20);
            name.setText(group.getTitle());
            column.addView(name);
            if (group.getLocation() != null) {
                TextView description = new TextView(requireContext());
                // Parsed as HTML, so markup in the text is shown styled rather than as raw tags.
                description.setText(Html.fromHtml(group.getLocation()));
                column.addView(description);
            }
            if (group.getDepartment() != null) {
                TextView visibility = new TextView(requireContext());
                visibility.setText(group.getDepartment());
                column.addView(visibility);
            }
            root.addView(column);
        }
        return root;
    }
}
