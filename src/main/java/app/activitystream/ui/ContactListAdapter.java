/*
 * Shows CourseOffering2 records as list rows, taking the name and avatar from each offering's
 * primary contact and a star rating from the offering's own numbers. A recycled row is reused when
 * one is passed in, but its child views are looked up again on each getView call rather than
 * cached.
 */
package app.activitystream.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garrinix.spc.SPCActivity;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.CircleImageView;

import java.util.List;

import app.model2.CourseOffering2;
import app.model2.MediaTrack;

public class ContactListAdapter extends ArrayAdapter<CourseOffering2>  {

    private SPCActivity activity;
    private List<CourseOffering2> items;
    /**
     * Overwritten with the offering being bound on every getView call, so it holds whichever
     * position was drawn last.
     */
    private CourseOffering2 selected;

    public ContactListAdapter(SPCActivity activity, List<CourseOffering2> items) {
        super(activity, R.layout.contact_list_item, items);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();

        View rowView = convertView;
        selected = items.get(position);
        // getPrimaryContact must return non-null, because its getAlbumName and getStreamUrl are
        // read below.
        MediaTrack process = selected.getPrimaryContact();

        if (rowView == null) {
            rowView = inflater.inflate(R.layout.contact_list_item, null);
        }

        ImageView imageIcon = (ImageView) rowView.findViewById(R.id.imgAlbumIcon);
        imageIcon.setImageTintList(ThemeUtil.primaryTint);

        CircleImageView imageView = (CircleImageView) rowView.findViewById(R.id.contact_avatar_imageview);
        TextView topView = (TextView) rowView.findViewById(R.id.lbl_contact_name);
        TextView subView = (TextView) rowView.findViewById(R.id.albumName);
        RatingBar ratingBar = (RatingBar) rowView.findViewById(R.id.ratingAlbum);
        ratingBar.setProgressTintList(ThemeUtil.primaryTint);

        // Reset first so that a recycled row shows zero stars when both values are zero.
        ratingBar.setRating(0.0f);

        // The rating is the rounded-up mean of rank and duration. Rank 3 and duration 4 give 3.5,
        // shown as 4 stars; rank 1 and duration 0 give 0.5, shown as 1.
        if (selected.getRank() != 0 || selected.getDuration() != 0)
            ratingBar.setRating((float)Math.ceil((selected.getRank() + selected.getDuration()) / 2.0));

        // Concatenating with the empty string turns the getEnrolled value into text, whatever its
        // type.
        subView.setText("" + selected.getEnrolled());
        String imageUrl = process.getAlbumName();
        AppshellConfiguration.getInstance().loadThumbnail(imageView, imageUrl, false);

        topView.setText(process.getStreamUrl());

        return rowView;
    }

}
