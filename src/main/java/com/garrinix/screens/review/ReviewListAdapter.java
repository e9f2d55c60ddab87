/*
 * Binds a list of ReviewSummary objects to rows inflated from one layout, filling the name,
 * reviewee and due-date texts each time a row is shown.
 */
package com.garrinix.screens.review;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrinix.spc.R;

import ip.ReviewSummary;

import java.text.DateFormat;
import java.util.List;

/** The rows of the legacy review list: each review's cycle, reviewee and due date. */
public class ReviewListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Replaced wholesale by setReviews and may be null, which counts as no rows.
     */
    private List<ReviewSummary> reviews;

    /** callback is the list screen; nothing here loads a row's review detail (its steps) for it yet. */
    public ReviewListAdapter(Context context, List<ReviewSummary> reviews, Handler.Callback callback) {
        this.context = context;
        this.reviews = reviews;
    }

    public void setReviews(List<ReviewSummary> reviews) {
        this.reviews = reviews;
    }

    @Override
    public int getCount() {
        return reviews == null ? 0 : reviews.size();
    }

    @Override
    public ReviewSummary getItem(int position) {
        return reviews.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when the list is replaced and do not identify a
        // review.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView as is works because every row comes from the single review_list_row
        // layout; inflating with attachToRoot false leaves attaching to the parent.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.review_list_row, parent, false);
        // Every text is set on each bind, with the due date set to an empty string when it is
        // missing, so a recycled row never keeps the previous review's values.
        ReviewSummary review = getItem(position);
        ((TextView) row.findViewById(R.id.item_name)).setText(review.getName());
        ((TextView) row.findViewById(R.id.review_row_reviewee)).setText(
                context.getString(R.string.review_list_reviewee, review.getRevieweeName()));
        ((TextView) row.findViewById(R.id.review_row_due)).setText(review.getDueDate() == null ? ""
                : context.getString(R.string.review_list_due, DateFormat.getDateInstance().format(review.getDueDate())));
        return row;
    }
}
