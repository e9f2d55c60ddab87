/*
 * Feeds a RecyclerView grid of people, each shown by name and avatar. The showPosts flag fixed at
 * construction decides the source. When it is set, each position maps to the track of the matching
 * post; otherwise it maps straight to the contact list. getItemCount uses the same flag, so only
 * the chosen list needs to be non-null.
 */
package app.activitystream.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.model2.ListItem;
import app.model2.MediaTrack;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {

    private List<ListItem> posts;
    private List<MediaTrack> contacts;
    private Boolean showPosts;

    public class ProfileViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final CircleImageView avatarView;
        /**
         * Set on every bind to the MediaTrack currently shown.
         */
        private MediaTrack person;

        public ProfileViewHolder(View profileView) {

            super(profileView);

            nameView = profileView.findViewById(R.id.name_view);
            avatarView = profileView.findViewById(R.id.avatar_view);

        }


        @Override
        public String toString() {
            return super.toString();
        }
    }

    public ProfileAdapter(ArrayList<MediaTrack> things,
                          ArrayList<ListItem> posts,
                          boolean showPosts) {

        this.contacts = things;
        this.posts = posts;
        this.showPosts = showPosts;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder viewHolder, int position) {

        // With showPosts true, position 2 shows posts.get(2).getTrack(); with it false, it shows
        // contacts.get(2). The person's getStreamUrl value becomes the name.
        viewHolder.person = showPosts ? posts.get(position).getTrack() : contacts.get(position);
        viewHolder.nameView.setText(viewHolder.person.getStreamUrl());

        // The default person drawable is passed as the placeholder argument together with the
        // person's getAlbumName address.
        AppshellConfiguration.getInstance().loadImageOptional(
                                viewHolder.avatarView, viewHolder.person.getAlbumName(),
                        R.drawable.ic_person_default,50,false
                );

    }


    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view =
                LayoutInflater.
                        from(viewGroup.getContext()).
                        inflate(R.layout.contact_grid_item_2, viewGroup, false);
        return new ProfileViewHolder(view);
    }

    @Override
    public int getItemCount() {

        return showPosts ? posts.size() : contacts.size();
    }

}
