/*
 * Binds CourseHeader entries into course rows. Each row shows a title, the subtitle in the date
 * label, the status in the subtitle view, an optional "next" badge, a rating bar and an image.
 * Rows reuse their views through a RatedViewHolder stored in the row's tag. Whether the rating bar
 * shows depends on a flag read once, when the adapter is built.
 */
package app.activitystream.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;

import java.util.ArrayList;

import app.model2.CourseHeader;

public class RatedItemAdapter extends ArrayAdapter {
    /**
     * Row data lives only here, not in the ArrayAdapter; getCount and getView read just this list.
     */
    private ArrayList<CourseHeader> items;
    private Activity activity;
    private RatedViewHolder viewHolder;
    /**
     * Read once when the adapter is constructed, so a later change to the setting shows only in a
     * newly created adapter.
     */
    private boolean ratingVisible = AppshellConfiguration.getInstance().getFuncBean().isRatingEnabled();

    public RatedItemAdapter(Activity activity, int resource, ArrayList<CourseHeader> items) {
        // No list is given to super, which is why getCount is overridden to use the items field.
        super(activity, resource);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CourseHeader courseHeader = this.items.get(position);
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        if (view == null) {
            view = layoutInflater.inflate(R.layout.row_course_rated, null);
            this.viewHolder = new RatedViewHolder();
            this.viewHolder.titleView = view.findViewById(R.id.title);
            this.viewHolder.subtitleView = view.findViewById(R.id.subtitle);
            this.viewHolder.dateView = view.findViewById(R.id.label_date_close);
            this.viewHolder.badgeView = view.findViewById(R.id.badge);
            this.viewHolder.ratingBar = view.findViewById(R.id.likeBar);
            this.viewHolder.imageView = view.findViewById(R.id.image);
            // The tint is applied once, at inflation, because it is the same for every row.
            this.viewHolder.ratingBar.setProgressTintList(ThemeUtil.primaryTint);
            view.setTag(this.viewHolder);
        } else {
            this.viewHolder = (RatedViewHolder) view.getTag();
        }
        this.viewHolder.titleView.setText(courseHeader.getTitle());
        this.viewHolder.dateView.setText(courseHeader.getSubtitle());
        // With a schedule, the badge reads label_next, a space, then the schedule's date-time.
        // Without one the badge is hidden, so a recycled row drops an old badge.
        if (courseHeader.getSchedule() != null) {
            this.viewHolder.badgeView.setText(AppContext.getResources().getString(R.string.label_next) + " " + courseHeader.getSchedule().getDateTime());
            this.viewHolder.badgeView.setVisibility(View.VISIBLE);
        } else {
            this.viewHolder.badgeView.setVisibility(View.GONE);
        }
        this.viewHolder.subtitleView.setText(courseHeader.getStatus());
        this.viewHolder.ratingBar.setRating(courseHeader.getCount());
        // With rating off the bar is GONE, so it takes no space at all.
        this.viewHolder.ratingBar.setVisibility(this.ratingVisible ? View.VISIBLE : View.GONE);
        // A null or empty type uses the bundled cap icon, tinted with the primary color. Any other
        // type is loaded as the image source with that icon as fallback, and the tint is cleared
        // so the loaded picture keeps its own colors.
        if (courseHeader.getType() == null || courseHeader.getType().equals("")) {
            this.viewHolder.imageView.setImageResource(R.drawable.widget_cap);
            this.viewHolder.imageView.setImageTintList(ThemeUtil.primaryTint);
        } else {
            AppshellConfiguration.getInstance().loadImageOptional(this.viewHolder.imageView, courseHeader.getType(), R.drawable.widget_cap, 25, false);
            this.viewHolder.imageView.setImageTintList(null);
        }
        return view;
    }

    /**
     * Caches a row's child views in the row's tag.
     */
    private static class RatedViewHolder {
        TextView badgeView;
        TextView dateView;
        ImageView imageView;
        RatingBar ratingBar;
        TextView subtitleView;
        TextView titleView;
    }
}
