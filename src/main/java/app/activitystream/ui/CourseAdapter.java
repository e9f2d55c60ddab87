/*
 * Feeds LearningActivity items to a RecyclerView as attachment rows, each with a title, an
 * optional size line and a button. Pressing the button starts a FileDownloadTask with values from
 * the bound item. Each bind replaces the listener, so a recycled holder always acts on its current
 * item. The list is held as given, so changes to it reach the view only through the usual
 * RecyclerView notifications.
 */
package app.activitystream.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FileDownloadTask;

import java.util.List;

import app.model2.LearningActivity;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {

    private List<LearningActivity> courses;
    private Context context;


    public CourseAdapter(Context context, List<LearningActivity> list) {
        this.context = context;
        this.courses = list;
    }


    /**
     * Returns null only when the list is empty. For a non-empty list, an index outside its range
     * throws IndexOutOfBoundsException from List.get.
     */
    public LearningActivity itemAt(int idx) {
        if (courses.size() > 0)
            return courses.get(idx);
        else return null;
    }

    /**
     * Passes getName, getLabel and getSummary, in that order, as the execute arguments. A new task
     * object is built for every click.
     */
    private static void downloadAttachment(LearningActivity course, View view) {
        String urlForD = course.getLabel();
        FileDownloadTask fileDownloadTask = new FileDownloadTask();
        fileDownloadTask.execute(course.getName(), urlForD, course.getSummary());
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {

        LearningActivity course = courses.get(position);

        holder.titleView.setText(course.getName());
        // getRating is passed to formatFileSize. Values of zero or below hide the subtitle instead
        // of showing a formatted zero.
        if (course.getRating() > 0.0f) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(AppshellConfiguration.getInstance().formatFileSize(course.getRating()));
        } else
            holder.subtitleView.setVisibility(View.GONE);

        // The lambda captures this item, so the listener is set on every bind to match the
        // holder's current position.
        holder.actionButton.setOnClickListener((view) -> {
            downloadAttachment(course, view);
         });

        holder.imageView.setImageTintList(ThemeUtil.primaryTint);

    }


    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.
                from( viewGroup.getContext() )
                .inflate(R.layout.attachment_item_2, viewGroup, false);

        return new CourseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * Views are resolved once in the constructor and reused for every later bind.
     */
    public static class CourseViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView subtitleView;
        ImageButton actionButton;
        ImageView imageView;
        public CourseViewHolder(View itemView) {
            super( itemView );

            titleView =  itemView.findViewById(R.id.attachment_title_view);
            subtitleView =  itemView.findViewById(R.id.attachment_subtitle_view);
            actionButton = itemView.findViewById(R.id.button_1);
            imageView = itemView.findViewById(R.id.image_view_1);
        }
    }


}
