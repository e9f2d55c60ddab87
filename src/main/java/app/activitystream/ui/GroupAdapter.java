/*
 * Lists LabelPair entries as cards showing the description and an avatar, with a default icon
 * chosen from the entry's value. Rows are recycled through a GroupViewHolder kept in the view tag,
 * and the holder field is reassigned on every call.
 */
package app.activitystream.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.CircleImageView;

import java.util.List;

import app.model2.LabelPair;

public class GroupAdapter extends ArrayAdapter<LabelPair> {
    SPCActivity activity;
    List<LabelPair> items;
    private GroupViewHolder holder;
    Resources resources;



    /**
     * The context must be an SPCActivity; any other Context makes the cast throw
     * ClassCastException.
     */
    public GroupAdapter(Context context, List<LabelPair> items) {
        super(context, R.layout.person_item_card_2, items);
        this.activity = (SPCActivity)context;
        this.items = items;
        resources = activity.getResources();
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = activity.getLayoutInflater();

        if (view == null) {
            view = inflater.inflate(R.layout.person_item_card_2, null);
            holder = new GroupViewHolder();

            holder.text = (TextView)view.findViewById(R.id.lbl_name);
            holder.avatar = (CircleImageView)view.findViewById(R.id.avatar_imageview);

            view.setTag(holder);
        }

        else
            holder = (GroupViewHolder) view.getTag();

        LabelPair group = items.get(position);
        holder.text.setText(group.getDescription());

        String avatarURL = group.getCode();
        int defaultIcon;

        // getValue must be non-null. "PERSON" or "People" select the person icon and "CHANNEL" the
        // channel icon. Anything else, including other casing such as "person", gets the groups
        // icon.
        if (group.getValue().equals("PERSON") || group.getValue().equals("People"))
            defaultIcon = R.drawable.ic_person_default;
        else if (group.getValue().equals("CHANNEL"))
            defaultIcon = R.drawable.ic_send_channels_icon_med;
        else
            defaultIcon = R.drawable.ic_groups;

        // The code is used as an image address only when it is non-empty and does not contain
        // "18Groups"; otherwise the default icon is shown directly. The image is set in both
        // branches, which clears a recycled row's avatar.
        if (avatarURL != null && !(avatarURL.equals("")) && !(avatarURL.contains("18Groups")))
            AppshellConfiguration.getInstance().loadImageWithPlaceholder(holder.avatar, avatarURL, defaultIcon);
        else
            holder.avatar.setImageResource(defaultIcon);

        return view;
    }

    private static class GroupViewHolder {

        CircleImageView avatar;
        TextView text;
    }


}
