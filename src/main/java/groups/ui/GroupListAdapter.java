package groups.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinix.R;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.CircleImageView;

import java.util.List;

import app.model2.JobPosting;

/**
 * Binds JobPosting rows. The list passed in is the same one ArrayAdapter holds, so callers change
 * it and then call notifyDataSetChanged.
 */
public class GroupListAdapter extends ArrayAdapter<JobPosting> {
    private List<JobPosting> items;
    private int itemLayout;
    private boolean showCount;

    // Constructor
    public GroupListAdapter(Context context, int resource, List<JobPosting> objects, boolean _showCount) {
        super(context, resource, objects);
        itemLayout = resource;
        items = objects;
        showCount = _showCount;
    }

    // View shown in the list
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get view for list item
        LayoutInflater vi = LayoutInflater.from(getContext());
        ViewHolder holder;
        if (convertView == null) {
            convertView = vi.inflate(itemLayout, null);

            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.grpTitle);
            holder.countView = (TextView) convertView.findViewById(R.id.grpUserCount);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.grpAvatar);
            holder.badgeContainer = (LinearLayout) convertView.findViewById(R.id.grpBadgeContainer);
            holder.iconView = (ImageView) convertView.findViewById(R.id.grpBadgeIcon);
            // The tint is applied only when a row is inflated. Recycled rows keep it, so it is not
            // reapplied below.
            holder.iconView.setImageTintList(ThemeUtil.primaryTint);
            // cache view fields into the holder
            convertView.setTag(holder);
        } else {
            // View holder cache avoids looking up views over and over again
            holder = (ViewHolder) convertView.getTag();
        }

        // Current item
        JobPosting item = items.get(position);
        // Set title, user count and avatar in the list
        holder.titleView.setText(item.getTitle());
        // The count label shows a count only when the applicant count is nonzero. For example, a
        // count of 12 turns the %%COUNT%% token in lblUserCount into "12".
        if (item.getApplicantCount() != 0) {
            String text = AppContext.get().getString(R.string.lblUserCount).replaceAll("%%COUNT%%", item.getApplicantCount() + "");
            holder.countView.setText(text);
            holder.countView.setTextColor(Color.GRAY);
        } else {
            holder.countView.setText("");
        }

        // A non-empty summary is used as the avatar image source, with img_no_group as the
        // fallback. An empty summary shows the placeholder directly.
        if (!item.getSummary().equals("")) {
            AppshellConfiguration.getInstance().loadImageOptional(holder.avatarView, item.getSummary(), R.drawable.img_no_group, 50, false);
        } else {
            holder.avatarView.setImageResource(R.drawable.img_no_group);
        }

        // Visibility is set on every bind because recycled rows carry the previous row's state.
        // showCount is fixed for the adapter's lifetime.
        if (showCount) {
            holder.badgeContainer.setVisibility(View.VISIBLE);
        } else {
            holder.badgeContainer.setVisibility(View.GONE);
        }

        return convertView;
    }

    private static class ViewHolder {
        TextView titleView;
        TextView countView;
        CircleImageView avatarView;
        LinearLayout badgeContainer;
        ImageView iconView;
    }
}
