/*
 * Lists CourseHeader sessions with a title, subtitle, status, optional enrollment line, rating bar
 * and icon. Rows are recycled through a SessionViewHolder stored in the tag. Each bind resets
 * every visibility and tint it touches, so reused rows carry nothing over from earlier sessions.
 * Whether the rating shows comes from the app configuration, read once when the adapter is
 * created.
 */
package app.activitystream.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppshellConfiguration;

import java.util.ArrayList;

import app.model2.CourseHeader;
import app.model2.LocalizedDate;

public class SessionAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<CourseHeader> sessions;
    private SessionViewHolder holder;
    /**
     * Evaluated at construction, so a configuration change afterwards does not affect this
     * adapter.
     */
    private boolean showRating = AppshellConfiguration.getInstance().getFuncBean().isRatingEnabled();


    public SessionAdapter(Activity activity, ArrayList<CourseHeader> sessionItems) {
        this.activity = activity;
        this.sessions = sessionItems;
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item; a caller that needs a session reads it from the list it passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int itemIndex, View view, ViewGroup parent) {

        CourseHeader session = sessions.get(itemIndex);

        LayoutInflater inflater = activity.getLayoutInflater();

        View v = view;
        if (view == null) {
            v = inflater.inflate(R.layout.session_list_item_2, null);
            holder = new SessionViewHolder();

            holder.titleView = v.findViewById(R.id.title_view);
            holder.dateView = v.findViewById(R.id.date_view);
            holder.subtitleView = v.findViewById(R.id.subtitle_view);
            holder.statusView = v.findViewById(R.id.status_view);
            holder.ratingBar = v.findViewById(R.id.event_rating);

            holder.icon = v.findViewById(R.id.image_view);
            // Both tints are set once per inflated row; the icon tint is reset again on each bind
            // below.
            holder.icon.setImageTintList(ThemeUtil.primaryTint);
            holder.ratingBar.setProgressTintList(ThemeUtil.primaryTint);

            v.setTag(holder);
        } else
            holder = (SessionViewHolder) v.getTag();

        holder.titleView.setText(session.getTitle());
        holder.subtitleView.setText(session.getSubtitle());

        LocalizedDate localizedDate = session.getSchedule();
        // When a schedule exists, the status line reads the localized enrolled-on text, a space
        // and its getDateTime value; otherwise the line is hidden.
        if (localizedDate != null) {
            holder.statusView.setText(activity.getString(R.string.enrolled_on) + " " + session.getSchedule().getDateTime());
            holder.statusView.setVisibility( View.VISIBLE );
        } else
            holder.statusView.setVisibility( View.GONE );

        // The date view shows the getStatus value.
        holder.dateView.setText(session.getStatus());

        // getCount is shown directly as the rating, and the bar's visibility follows showRating on
        // every bind.
        holder.ratingBar.setRating( session.getCount() );
        holder.ratingBar.setVisibility(showRating ? View.VISIBLE : View.GONE   );

        // A non-empty type is used as the icon's image address, and the tint is cleared so the
        // loaded image keeps its own colours. Otherwise the default calendar icon is shown with
        // the theme tint restored, undoing a cleared tint left on a recycled row.
        if (session.getType() != null && !session.getType().equals(""))  {

            AppshellConfiguration.getInstance().loadImageOptional(holder.icon, session.getType(), R.drawable.ic_calendar_icon_list,25, false);
            holder.icon.setImageTintList(null);
        } else {

            holder.icon.setImageResource(R.drawable.ic_calendar_icon_list);
            holder.icon.setImageTintList(ThemeUtil.primaryTint);
        }

        return v;
    }

    private static class SessionViewHolder {

        ImageView icon;
        TextView titleView;
        TextView dateView;
        TextView subtitleView;
        TextView statusView;

        RatingBar ratingBar;
    }

}
