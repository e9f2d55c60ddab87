/*
 * Fills each row with a display label and a check mark shown only when the row's option string
 * equals the current sort, status or type. Options and labels are parallel lists read at the same
 * position, so labels needs at least as many entries as options. A recycled convertView is reused
 * instead of inflating a new row.
 */
package com.garrinix.screens.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrinix.spc.R;
import com.garrinix.util.ThemeUtil;

import java.util.List;

/**
 * The inline option list of the legacy review list's filters on a tablet: each row shows an option's label, checked
 * where the option is the current sort, status or type.
 */
public class SelectionFilterAdapter extends ArrayAdapter<String> {
    private final int resource;
    private final List<String> labels;
    private final String sort;
    private final String status;
    private final String type;

    public SelectionFilterAdapter(Context context, int resource, List<String> options, String sort, String status,
                                  String type, List<String> labels) {
        super(context, resource, options);
        this.resource = resource;
        this.labels = labels;
        this.sort = sort;
        this.status = status;
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        String option = getItem(position);
        ((TextView) row.findViewById(R.id.item_name)).setText(labels.get(position));
        ImageView check = row.findViewById(R.id.item_selectedimage);
        // The option is compared with equals, so a null option would throw, while a null sort,
        // status or type never matches. An option equal to any one of the three is checked.
        boolean selected = option.equals(sort) || option.equals(status) || option.equals(type);
        check.setImageResource(R.drawable.check_selected);
        check.setImageTintList(ThemeUtil.primaryTint);
        // GONE rather than INVISIBLE, so an unchecked row leaves no gap where the check would be.
        check.setVisibility(selected ? View.VISIBLE : View.GONE);
        return row;
    }
}
