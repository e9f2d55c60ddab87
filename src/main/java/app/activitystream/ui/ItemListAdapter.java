/*
 * Shows ParticipantInfo entries as bordered rows, with one row optionally highlighted and an
 * optional coloured label. The highlighted row is the position passed to setSelectedPosition.
 * getView restyles every row on each bind, so a new selection shows once rows are bound again. The
 * label background comes from the static backgroundFor, which other code can also call.
 */
package app.activitystream.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrinix.spc.SPCActivity;

import java.util.List;

import app.model2.ParticipantInfo;

public class ItemListAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private List<ParticipantInfo> items = null;
    private SPCActivity activity;
    private boolean hideLabel;
    /**
     * -1 highlights no row, because positions start at zero.
     */
    private int selectedPosition = -1;


    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    // Returns the label drawable when forText is set, otherwise the matching color.
    public static int backgroundFor(String iid, boolean forText) {
        // Matching is case-sensitive. Null and any unknown id, such as "core", fall back to the
        // same pair as "Learning".
        if (iid == null)
            return forText ? R.drawable.label_learning_plain : R.color.colorAccentLight;

        if (iid.equals("Core"))
            return forText ? R.drawable.label_core_plain : R.color.colorAccent;

        if (iid.equals("Learning"))
            return forText ? R.drawable.label_learning_plain : R.color.colorAccentLight;

        if (iid.equals("Talent"))
            return forText ? R.drawable.label_talent_plain : R.color.colorCompData;

        return forText ? R.drawable.label_learning_plain : R.color.colorAccentLight;
    }


    public ItemListAdapter(SPCActivity activity,
                           List<ParticipantInfo> items,
                           boolean hideLabel) {
        this.hideLabel = hideLabel;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Only replaces the list reference; the rows change when the list is next drawn.
     */
    public void setItems(List<ParticipantInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when no list is set; an out-of-range position still throws from
        // List.get.
        return (items != null) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contactView, ViewGroup groupView) {

        View view = contactView;
        // The inflater is fetched lazily on first use and then kept.
        if (inflater == null)
            inflater = activity.getLayoutInflater();

        if (view == null)
            view = inflater.inflate(R.layout.p2p_list_item, groupView, false);

        final ParticipantInfo item = items.get(position);
        // The row's tag is set to the participant id, replacing any earlier tag on a recycled
        // view.
        view.setTag(item.getId());

        TextView tvName = view.findViewById(R.id.lbl_participant_name);
        tvName.setText(item.getEmailAddress());

        TextView labelView = view.findViewById(R.id.lbl_catalog_id);
        // Hidden first so a recycled row loses its previous label unless this item shows one.
        labelView.setVisibility(View.GONE);
        // Both branches set the border and the text colour, so a recycled row never keeps the
        // highlight. The selected row gets a 5-pixel accent-light stroke with matching text; other
        // rows get a 2-pixel light grey stroke with black text, all on white.
        if (selectedPosition == position) {
            int colorOn = activity.getResources().getColor(R.color.colorAccentLight);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.WHITE);
            shape.setStroke(5, colorOn);
            view.setBackgroundDrawable(shape);
            TextView textView = (TextView) view.findViewById(R.id.lbl_participant_name);
            textView.setTextColor(colorOn);
        } else {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.WHITE);
            shape.setStroke(2, 0xffe0e0e0);
            view.setBackgroundDrawable(shape);
            TextView textView = (TextView) view.findViewById(R.id.lbl_participant_name);
            textView.setTextColor(Color.BLACK);
        }
        // The label appears only for a non-blank id when hideLabel is false. For example, id
        // "Talent" gets the talent label drawable and "Core" the core one.
        if (item.getId() != null && !item.getId().trim().equals("") && !hideLabel) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(item.getId());
            labelView.setBackgroundResource(backgroundFor(item.getId(), true));
        }

        return view;
    }

}
