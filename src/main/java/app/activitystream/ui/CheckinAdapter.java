/*
 * Binds a list of UserProfile rows to cells showing title, due date, flags, counts and label
 * thumbnails, and owns the state its menu listeners share. Row data lives in items rather than in
 * ArrayAdapter's own list, so getCount and getView read items, and changes are made to items and
 * followed by notifyDataSetChanged. A tap on a row's menu button runs MoreMenuListener, which
 * rebuilds the shared options list through updateOptions; choosing the date option stores
 * checkinId, and onDateSelected later sends that id with the picked date. The static accessors
 * give the listener classes reach into private fields.
 */
package app.activitystream.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.accessibility.AccessibilityUtil;
import app.api.ChangeDueDateRequest;
import app.model2.CheckinUser;
import app.model2.LocalizedDate;
import app.model2.SearchFilter;
import app.model2.UserProfile;

import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.CircleImageView;
import com.garrinix.util.DatePickerDialog2;
import com.garrinix.util.LogUtil;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/*
 * This class is the view adapter used to show user-content in a list view.
 */
public class CheckinAdapter extends ArrayAdapter implements DatePickerDialog2.DatePickerListener {

    /**
     * Called by the delete confirmation; a true return lets the row be dropped.
     */
    private CheckinRemover remover;
    private SPCActivity activity;
    /**
     * Holder of the row bound most recently; reassigned on every getView call.
     */
    private ViewHolder holder;
    /**
     * The rows shown; getCount treats null as no rows.
     */
    private ArrayList<UserProfile> items;
    /**
     * Replaced on each menu tap and dismissed when an option is chosen.
     */
    private PopupWindow popupWindow;
    /**
     * One options list shared by all rows; created only when getView inflates a new cell.
     */
    private ArrayList<String> options;
    /**
     * Target silo of the direct move option.
     */
    private String siloId;
    /**
     * Known silos, used for the move dialogs' labels and target ids.
     */
    private ArrayList<SearchFilter> silos;
    /**
     * Set just before the date picker opens and read when a date is picked.
     */
    private String checkinId;
    /**
     * Passed to the rebuilt board fragment after a move.
     */
    private String siloName;

    /**
     * Cached child views of one cell, stored as the cell's tag so recycled cells skip
     * findViewById.
     */
    private static class ViewHolder {
        TextView attachmentCount;
        TextView commentCount;
        TextView statusText;
        ImageButton menuButton;
        ImageView noteIcon;
        ImageView pinIcon;
        ImageView statusIcon;
        TextView titleText;
        LinearLayout labelContainer;
    }

    /**
     * Called by the date picker this adapter was given as listener; sends a due-date change for
     * the stored checkinId with the day formatted as yyyy-MM-dd, so single-digit months and days
     * are padded to two digits.
     */
    @Override
    public void onDateSelected(LocalizedDate date) {
        LogUtil.logLong("BrilaLorNoteAdapter", date.getDateInUserTimeZone());
        final Format format = new SimpleDateFormat("yyyy-MM-dd");
        LogUtil.logLong("BrilaLorNoteAdapter", format.format(date.getDate()));
        // The body is a JSON object typed java.util.Date whose time field holds the formatted day
        // string.
        String jsonString =
                "{\"@type\":\"java.util.Date\",\"time\":\"" + format.format(date.getDate()) + "\"}";
        new ChangeDueDateRequest(checkinId, jsonString);
    }

    /**
     * Lets the host decide whether a checkin is removed; the adapter updates its rows only when
     * this returns true.
     */
    public interface CheckinRemover {
        boolean removeCheckin(String checkinId);
    }

    public CheckinAdapter(
            SPCActivity activity,
            int textViewResourceId,
            ArrayList<UserProfile> checkins,
            ArrayList<SearchFilter> silos,
            String siloId,
            String siloName,
            CheckinRemover remover) {
        // The super call gets no list, so ArrayAdapter's own list stays empty; getCount and
        // getView are overridden to use items instead.
        super(activity, textViewResourceId);
        this.activity = activity;
        this.items = checkins;
        this.silos = silos;
        this.siloId = siloId;
        this.siloName = siloName;
        this.remover = remover;
    }

    // Accessors for the menu listeners
    static SPCActivity getActivity(CheckinAdapter adapter) {
        return adapter.activity;
    }

    static String getSiloId(CheckinAdapter adapter) {
        return adapter.siloId;
    }

    static ArrayList<UserProfile> getItems(CheckinAdapter adapter) {
        return adapter.items;
    }

    static CheckinRemover getRemover(CheckinAdapter adapter) {
        return adapter.remover;
    }

    static ArrayList<String> getOptions(CheckinAdapter adapter) {
        return adapter.options;
    }

    static PopupWindow getPopupWindow(CheckinAdapter adapter) {
        return adapter.popupWindow;
    }

    static ArrayList<SearchFilter> getSilos(CheckinAdapter adapter) {
        return adapter.silos;
    }

    static String getSiloName(CheckinAdapter adapter) {
        return adapter.siloName;
    }

    /**
     * Stores the checkin the next picked date applies to.
     */
    static void setCheckinId(CheckinAdapter adapter, String checkinId) {
        adapter.checkinId = checkinId;
    }

    /**
     * Stores the menu's popup so the option handler can dismiss it.
     */
    static void setPopupWindow(CheckinAdapter adapter, PopupWindow window) {
        adapter.popupWindow = window;
    }

    /**
     * Lets MoreMenuListener run the private updateOptions.
     */
    static void refreshOptions(CheckinAdapter adapter, UserProfile user) {
        adapter.updateOptions(user);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // Position indexes items directly, matching getCount.
        UserProfile user = items.get(position);
        final LayoutInflater layoutInflater = activity.getLayoutInflater();

        // A new cell is inflated and its views cached; a recycled cell reuses its tagged holder.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.brilalor_cell, null);
            holder = new ViewHolder();
            holder.statusText = convertView.findViewById(R.id.checkInDate);
            holder.menuButton = convertView.findViewById(R.id.checkinOptions);
            holder.titleText = convertView.findViewById(R.id.checkinNoteName);
            holder.noteIcon = convertView.findViewById(R.id.checkInDescription);
            holder.attachmentCount = convertView.findViewById(R.id.txtCheckInAttachmentCount);
            holder.commentCount = convertView.findViewById(R.id.txtCheckInCommentCount);
            holder.pinIcon = convertView.findViewById(R.id.pinIcon);
            holder.statusIcon = convertView.findViewById(R.id.statusIcon);
            holder.labelContainer = convertView.findViewById(R.id.labelContainer);
            convertView.setTag(holder);
            // Each inflation replaces the shared options list with a fresh copy of the resource
            // array.
            final String[] optionArray = activity.getResources().getStringArray(R.array.checkin_options);
            options = new ArrayList<String>();
            for (int i = 0; i < optionArray.length; i++) {
                options.add(optionArray[i]);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null profile leaves the cell showing whatever it last held.
        if (user != null) {
            holder.titleText.setText(user.getBio());

            if (user.getPreferences() != null)
            // the due date
            {
                LocalizedDate dueDate = user.getPreferences();

                // A due date earlier than now, compared in epoch milliseconds, gets the first
                // background; now or later gets the second.
                if (dueDate.getDate() < (new Date()).getTime()) {
                    holder.statusText.setBackgroundResource(R.drawable.checkin_adapter_background_resource);
                } else {
                    holder.statusText.setBackgroundResource(R.drawable.checkin_adapter_background_resource_2);
                }
                // Shown in the user's time zone, while the comparison above uses the raw epoch
                // value.
                String timeText = dueDate.getDateInUserTimeZone();
                holder.statusText.setText(timeText);
                Drawable clockIcon = activity.getResources().getDrawable(R.drawable.clock_icon);
                holder.statusText.setCompoundDrawablesWithIntrinsicBounds(clockIcon, null, null, null);
            } else {
                // No due date: a third background, a fixed label and no clock icon, clearing one a
                // recycled cell may still show.
                holder.statusText.setBackgroundResource(R.drawable.checkin_adapter_background_resource_3);
                holder.statusText.setText(activity.getString(R.string.checkin_adapter));
                holder.statusText.setCompoundDrawables(null, null, null, null);
            }

            // The literal text null counts as no status, like a null value.
            if (user.getStatus() != null && !user.getStatus().equals("null")) {
                holder.noteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.noteIcon.setVisibility(View.GONE);
            }

            if (user.isVerified()) {
                holder.pinIcon.setVisibility(View.VISIBLE);
            } else {
                holder.pinIcon.setVisibility(View.GONE);
            }

            // Score fills the comment count and level the attachment count; each is hidden at zero
            // or below.
            if (user.getScore() > 0) {
                holder.commentCount.setVisibility(View.VISIBLE);
                holder.commentCount.setText(user.getScore() + "");
            } else {
                holder.commentCount.setVisibility(View.GONE);
            }

            if (user.getLevel() > 0) {
                holder.attachmentCount.setVisibility(View.VISIBLE);
                holder.attachmentCount.setText(user.getLevel() + "");
            } else {
                holder.attachmentCount.setVisibility(View.GONE);
            }
            // statusIcon changes only for these two flags. If both are set, blocked wins because
            // it is checked last. If neither is set, the icon is hidden.
            if (user.isMuted()) {
                holder.statusIcon.setVisibility(View.GONE);
            }
            if (user.isBlocked()) {
                holder.statusIcon.setVisibility(View.VISIBLE);
            } else if (!user.isMuted()) {
                holder.statusIcon.setVisibility(View.GONE);
            }

            // Menu Button
            AccessibilityUtil.enlargeTouchTarget(holder.menuButton);
            // The content description includes this row's title for accessibility.
            holder.menuButton.setContentDescription(AppContext.getContext().getString(R.string.acs_more_options, user.getBio()));
            // A new listener per bind ties the button to this row's current profile.
            holder.menuButton.setOnClickListener(new CheckinAdapter$MoreMenuListener(this, user));
            // Labels
            int size = user.getItems().size();
            // One round thumbnail per user in the profile, each sized from dimension resources;
            // old icons are removed first because the cell may be recycled.
            if (size > 0) {
                holder.labelContainer.setVisibility(View.VISIBLE);
                holder.labelContainer.removeAllViews();
                for (int i = 0; i < size; i++) {
                    CircleImageView labelIcon = new CircleImageView(activity);
                    int width = (int) activity.getResources().getDimension(R.dimen.checkin_image_width);
                    int height = (int) activity.getResources().getDimension(R.dimen.checkin_image_height);
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(width, height);
                    layoutParams.setMargins(3, 3, 10, 5);
                    labelIcon.setLayoutParams(layoutParams);
                    CheckinUser tag = user.getItems().get(i);
                    String mediaId = tag.getMediaId();

                    // Load the thumbnail
                    AppshellConfiguration.getInstance().loadThumbnail(labelIcon, mediaId, false);

                    holder.labelContainer.addView(labelIcon);
                }
            } else {
                holder.labelContainer.removeAllViews();
                holder.labelContainer.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Rebuilds the menu entries for one profile by adding or removing each label in the shared
     * list, never adding a duplicate.
     */
    private void updateOptions(UserProfile user) {

        // Watch and activity: muted adds watch and drops activity, then blocked adds activity and
        // drops watch. So muted and blocked ends with activity only, muted alone with watch,
        // blocked alone with activity, neither with none.
        if (user.isMuted()) {
            if (!options.contains(activity.getString(R.string.checkin_adapter_watch))) {
                options.add(activity.getString(R.string.checkin_adapter_watch));
            }
            if (options.contains(activity.getString(R.string.checkin_adapter_activity))) {
                options.remove(activity.getString(R.string.checkin_adapter_activity));
            }
        } else {
            if (options.contains(activity.getString(R.string.checkin_adapter_watch))) {
                options.remove(activity.getString(R.string.checkin_adapter_watch));
            }
        }

        if (user.isBlocked()) {
            if (!options.contains(activity.getString(R.string.checkin_adapter_activity))) {
                options.add(activity.getString(R.string.checkin_adapter_activity));
            }
            if (options.contains(activity.getString(R.string.checkin_adapter_watch))) {
                options.remove(activity.getString(R.string.checkin_adapter_watch));
            }
        } else {
            if (options.contains(activity.getString(R.string.checkin_adapter_activity))) {
                options.remove(activity.getString(R.string.checkin_adapter_activity));
            }
        }

        // The remaining labels are stored uppercased, which the option handler matches ignoring
        // case; each is present exactly when its flag is true.
        if (user.isPremium()) {
            if (!options.contains(activity.getString(R.string.contains).toUpperCase())) {
                options.add(activity.getString(R.string.contains).toUpperCase());
            }
        } else {
            if (options.contains(activity.getString(R.string.contains).toUpperCase())) {
                options.remove(activity.getString(R.string.contains).toUpperCase());
            }
        }
        if (user.isOnline()) {
            if (!options.contains(activity.getString(R.string.checkin_adapter_contains).toUpperCase())) {
                options.add(activity.getString(R.string.checkin_adapter_contains).toUpperCase());
            }
        } else {
            if (options.contains(activity.getString(R.string.checkin_adapter_contains).toUpperCase())) {
                options.remove(activity.getString(R.string.checkin_adapter_contains).toUpperCase());
            }
        }
        if (user.isBanned()) {
            if (!options.contains(activity.getString(R.string.checkin_adapter_contains_2).toUpperCase())) {
                options.add(activity.getString(R.string.checkin_adapter_contains_2).toUpperCase());
            }
        } else {
            if (options.contains(activity.getString(R.string.checkin_adapter_contains_2).toUpperCase())) {
                options.remove(activity.getString(R.string.checkin_adapter_contains_2).toUpperCase());
            }
        }
        if (user.isAdmin()) {
            if (!options.contains(activity.getString(R.string.checkin_adapter_contains_3).toUpperCase())) {
                options.add(activity.getString(R.string.checkin_adapter_contains_3).toUpperCase());
            }
        } else {
            if (options.contains(activity.getString(R.string.checkin_adapter_contains_3).toUpperCase())) {
                options.remove(activity.getString(R.string.checkin_adapter_contains_3).toUpperCase());
            }
        }
        if (user.isSubscribed()) {
            if (!options.contains(activity.getString(R.string.checkin_adapter_contains_4).toUpperCase())) {
                options.add(activity.getString(R.string.checkin_adapter_contains_4).toUpperCase());
            }
        } else {
            if (options.contains(activity.getString(R.string.checkin_adapter_contains_4).toUpperCase())) {
                options.remove(activity.getString(R.string.checkin_adapter_contains_4).toUpperCase());
            }
        }
    }
}
