/*
 * RecyclerView adapter that shows PageRequest items in two layouts chosen by each item's getOffset
 * value: 1 for an option row with a toggle button, icon and optional subtitle, and 2 for a profile
 * row filled from stored user details. Each bound row forwards taps on its root view to the single
 * OnItemClickListener given at construction, passing that row's PageRequest. The adapter keeps a
 * reference to the caller's list and reads it on each bind and count.
 */
package app.home;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.accessibility.AccessibilityUtil;

import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.CircleImageView;
import com.garrinix.util.SecurePrefs;

import java.util.ArrayList;

import app.model2.PageRequest;

public class ShortcutAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * One tint shared by every option row icon, built once per adapter.
     */
    private final ColorStateList tintList;
    /**
     * The caller's list; a null list makes the adapter report no rows.
     */
    private ArrayList<PageRequest> items;
    private OnItemClickListener listener;

    /**
     * Receives the PageRequest of the row that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(PageRequest pageRequest);
    }

    /**
     * Holds the views of the option row layout; the fields are package-visible so onBindViewHolder
     * fills them directly.
     */
    public static class ToggleViewHolder extends ViewHolder {
        ConstraintLayout container;
        View rootView;
        ToggleButton toggleButton;
        TextView subtitleView;

        public ToggleViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.toggleButton = view.findViewById(R.id.shortcutAdapterToggleButton);
            this.subtitleView = view.findViewById(R.id.shortcutAdapterSubtitleView);
            this.container = view.findViewById(R.id.shortcutAdapterContainer);
        }

        private static void dispatchClick(OnItemClickListener listener, PageRequest pageRequest, View view) {
            listener.onItemClick(pageRequest);
        }

        /**
         * Sets a fresh click listener on each bind, replacing the one left from any item this
         * recycled holder showed before, so a tap reports the item currently bound.
         */
        void bind(PageRequest pageRequest, OnItemClickListener onItemClickListener) {
            this.rootView.setOnClickListener(view -> dispatchClick(onItemClickListener, pageRequest, view));
        }
    }

    /**
     * Holds the views of the profile row layout.
     */
    public static class ProfileViewHolder extends ViewHolder {
        View rootView;
        TextView nameView;
        TextView titleView;
        ConstraintLayout container;
        CircleImageView avatarView;

        ProfileViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.nameView = view.findViewById(R.id.nameView);
            this.titleView = view.findViewById(R.id.shortcutAdapterTitleView);
            this.avatarView = view.findViewById(R.id.avatarView);
            this.container = view.findViewById(R.id.shortcutAdapterContainer_2);
        }

        private static void dispatchClick(OnItemClickListener listener, PageRequest pageRequest, View view) {
            listener.onItemClick(pageRequest);
        }

        /**
         * Same rule as the option row: each bind replaces the root view's click listener.
         */
        void bind(PageRequest pageRequest, OnItemClickListener onItemClickListener) {
            this.rootView.setOnClickListener(view -> dispatchClick(onItemClickListener, pageRequest, view));
        }
    }

    /**
     * Parses the fixed tint color once for all rows.
     */
    public ShortcutAdapter(ArrayList<PageRequest> arrayList, OnItemClickListener onItemClickListener) {
        this.tintList = ColorStateList.valueOf(Color.parseColor("#bdccd6"));
        this.items = arrayList;
        this.listener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        PageRequest pageRequest = this.items.get(position);
        int itemViewType = viewHolder.getItemViewType();
        if (itemViewType != 1) {
            if (itemViewType != 2) {
                return;
            }
            ProfileViewHolder profileViewHolder = (ProfileViewHolder) viewHolder;
            // Profile text comes from stored preferences; the PageRequest supplies only the
            // container id and the click payload.
            profileViewHolder.nameView.setText(SecurePrefs.getInstance().getString("fullName"));
            String jobTitle = SecurePrefs.getInstance().getString("profileJobTitle");
            // The job title line is hidden when the stored title is null, empty or the literal
            // text null, and set visible again otherwise, which matters because holders are
            // reused.
            if (jobTitle == null || jobTitle.equalsIgnoreCase("") || jobTitle.equals("null")) {
                profileViewHolder.titleView.setVisibility(View.GONE);
            } else {
                profileViewHolder.titleView.setText(jobTitle);
                profileViewHolder.titleView.setVisibility(View.VISIBLE);
            }
            // The container's view id is replaced by the item's getLimit value.
            profileViewHolder.container.setId(pageRequest.getLimit());
            AppshellConfiguration.getInstance().loadImageWithPlaceholder(profileViewHolder.avatarView, SecurePrefs.getInstance().getString("profileImg"), R.drawable.placeholder_icon);
            profileViewHolder.bind(pageRequest, this.listener);
            return;
        }
        ToggleViewHolder toggleViewHolder = (ToggleViewHolder) viewHolder;
        AccessibilityUtil.setClickActionAndRole(toggleViewHolder.toggleButton, AppContext.getContext().getString(R.string.skill_list_adapter_button), "button");
        toggleViewHolder.toggleButton.setText(pageRequest.getLabel());
        // Giving the on and off states the same label keeps the text from changing when the button
        // is toggled.
        toggleViewHolder.toggleButton.setTextOn(pageRequest.getLabel());
        toggleViewHolder.toggleButton.setTextOff(pageRequest.getLabel());
        // getTotal is used as a drawable resource id for the leading icon.
        Drawable drawable = ContextCompat.getDrawable(viewHolder.itemView.getContext(), pageRequest.getTotal());
        toggleViewHolder.toggleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        toggleViewHolder.toggleButton.setCompoundDrawableTintList(this.tintList);
        // The subtitle is reset to hidden first so a recycled holder does not keep the previous
        // item's note; it is shown only when this item has one.
        toggleViewHolder.subtitleView.setVisibility(View.GONE);
        if (pageRequest.getNote() != null) {
            toggleViewHolder.subtitleView.setVisibility(View.VISIBLE);
            toggleViewHolder.subtitleView.setText(pageRequest.getNote());
        }
        toggleViewHolder.container.setId(pageRequest.getLimit());
        toggleViewHolder.bind(pageRequest, this.listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the option layout for type 1 and the profile layout for type 2; attachToRoot is
        // false because RecyclerView adds the view itself.
        if (viewType != 1) {
            if (viewType != 2) {
                return null;
            }
            return new ProfileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menu_more_profile_item, viewGroup, false));
        }
        return new ToggleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menu_more_options_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        ArrayList<PageRequest> arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getOffset();
    }
}
