/*
 * Binds a list of MediaTrack records to recycled card rows for a ListView-style widget. getView
 * inflates a card only when no recycled view is passed in, caches its child views in a
 * ContactViewHolder stored as the row's tag, and then refills every bound field on each call. This
 * way a reused row never keeps another record's text, avatar or visibility. The showDetails flag
 * given at construction controls the rating strip for all rows, while the badge strip follows each
 * record.
 */
package app.activitystream.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.CircleImageView;

import java.util.List;

import app.model2.MediaTrack;

public class ContactCardAdapter extends ArrayAdapter<MediaTrack> {

    /**
     * Reassigned on every getView call, either to a new holder or to the one tagged on the
     * recycled view, so it carries no state between calls.
     */
    private ContactViewHolder holder;
    private List<MediaTrack> contacts;
    private boolean showDetails;

    public ContactCardAdapter(Context context,
                              int resource,
                              List<MediaTrack> list,
                              boolean showDetails,
                              boolean two) {
        super(context, resource, list);
        this.contacts = list;
        this.showDetails = showDetails;
    }


    @Override
    public int getCount() {

        // A null list counts as zero rows.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(getContext());

        if (view == null) {

            view = inflater.inflate(R.layout.person_item_card_2, null);
            holder = new ContactViewHolder();
            holder.avatar = (CircleImageView) view.findViewById(R.id.avatar_imageview);
            holder.nameView = (TextView) view.findViewById(R.id.lbl_name);
            holder.subtitleView = (TextView) view.findViewById(R.id.person_subtitle_view);
            holder.ratingLayout = (LinearLayout) view.findViewById(R.id.rating_layout);
            holder.badgeLayout = (LinearLayout) view.findViewById(R.id.badge_layout);
            holder.trailingLayout = (LinearLayout) view.findViewById(R.id.layout_trailing);

            holder.icon = (ImageView)view.findViewById(R.id.action_icon_view);
            // The tint is applied only when the row is first inflated, because a recycled row
            // already carries it.
            holder.icon.setImageTintList(ThemeUtil.primaryTint);

            view.setTag(holder);
        }

        else
            holder = (ContactViewHolder) view.getTag();

        MediaTrack contact = contacts.get(position);

        // The name view shows the record's getStreamUrl value. The next two lines treat the first
        // child of the rating layout and of the trailing layout as an ImageView and tint its
        // drawable, so both layouts must start with an ImageView.
        holder.nameView.setText(contact.getStreamUrl());
        ((ImageView)holder.ratingLayout.getChildAt(0)).getDrawable().setTint(ThemeUtil.primaryColor);
        ((ImageView)holder.trailingLayout.getChildAt(0)).getDrawable().setTint(ThemeUtil.primaryColor);

        // A subtitle of "null" in any case is shown as empty. A null title is also shown as
        // empty.
        if (contact.getTrackTitle() != null) {
            String sub = contact.getTrackTitle();
            holder.subtitleView.setText(sub.equalsIgnoreCase("null") ? "" : sub);
        } else {
            holder.subtitleView.setText("");
        }

        // A null or empty getAlbumName falls back to the default person icon; otherwise the image
        // is loaded with that icon as the placeholder. The image is set in both branches, which
        // clears any avatar left from a recycled row.
        if (contact.getAlbumName() != null && !contact.getAlbumName().equals(""))
            AppshellConfiguration.getInstance().loadImageWithPlaceholder(holder.avatar,
                                                                         contact.getAlbumName(),
                                                                         R.drawable.ic_person_default);
        else
            holder.avatar.setImageResource(R.drawable.ic_person_default);

        // Both strips get an explicit visibility on every call so a recycled row does not keep the
        // previous record's state. For example, a row that showed the badge for an explicit record
        // hides it when rebound to one where isExplicit is false.
        if (showDetails)
            holder.ratingLayout.setVisibility(View.VISIBLE);
        else
            holder.ratingLayout.setVisibility(View.GONE);
        if (contact.isExplicit())
            holder.badgeLayout.setVisibility(View.VISIBLE);
        else
            holder.badgeLayout.setVisibility(View.GONE);

        return view;
    }


    /**
     * Plain cache of child views, so findViewById runs once per inflated card instead of once per
     * bind.
     */
    private static class ContactViewHolder {

        CircleImageView avatar;
        ImageView icon;
        TextView nameView;
        TextView subtitleView;
        LinearLayout ratingLayout;
        LinearLayout badgeLayout;
        LinearLayout trailingLayout;
    }


}
