/*
 * Binds WorkflowItem entries into rows of an SPCActivity list. Each row shows the type key as
 * title, the subtitle, the item's date-time, and an icon loaded from the item's content or a
 * default school icon. View lookups are cached in an ItemViewHolder stored in each row's tag. Rows
 * come from the items field, since nothing is passed to super.
 */
package app.activitystream.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.garrinix.spc.SPCActivity;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;

import java.util.ArrayList;

import app.model2.WorkflowItem;

public class SpcItemAdapter extends ArrayAdapter {
    private SPCActivity activity;
    private ArrayList<WorkflowItem> items;
    private ItemViewHolder viewHolder;

    public SpcItemAdapter(SPCActivity activity, int resource, ArrayList<WorkflowItem> items) {
        // Nothing is given to super; getCount and getView use only the items field.
        super(activity, resource);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        WorkflowItem workflowItem = this.items.get(position);
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        if (view == null) {
            view = layoutInflater.inflate(R.layout.row_spc_item, null);
            this.viewHolder = new ItemViewHolder();
            this.viewHolder.titleView = view.findViewById(R.id.title);
            this.viewHolder.subtitleView = view.findViewById(R.id.subtitle);
            this.viewHolder.infoView = view.findViewById(R.id.label_info);
            this.viewHolder.iconView = view.findViewById(R.id.iconImage);
            view.setTag(this.viewHolder);
        } else {
            this.viewHolder = (ItemViewHolder) view.getTag();
        }
        this.viewHolder.titleView.setText(workflowItem.getTypeKey());
        this.viewHolder.subtitleView.setText(workflowItem.getSubtitle());
        // getDate must not return null here, or binding the row throws.
        this.viewHolder.infoView.setText(workflowItem.getDate().getDateTime());
        // Null, empty and the literal text "null" all count as no image. The default icon is
        // shown then, tinted.
        if (workflowItem.getContent() == null || workflowItem.getContent().equals("") || workflowItem.getContent().equals("null")) {
            this.viewHolder.iconView.setImageResource(R.drawable.ic_school_black_24dp);
            this.viewHolder.iconView.setImageTintList(ThemeUtil.primaryTint);
        } else {
            // When there is an image source, the school icon tinted with the primary color serves
            // as the loader's placeholder. The null check covers getDrawable returning no
            // drawable.
            Drawable placeholder = ResourcesCompat.getDrawable(AppContext.getResources(), R.drawable.ic_school_black_24dp, null);
            if (placeholder != null) {
                placeholder.setTint(ThemeUtil.primaryColor);
            }
            AppshellConfiguration.getInstance().loadImageDrawable(this.viewHolder.iconView, workflowItem.getContent(), placeholder);
            // The view's tint list is cleared so the loaded image is not recolored; the
            // placeholder carries its own tint instead.
            this.viewHolder.iconView.setImageTintList(null);
        }
        return view;
    }

    /**
     * Caches a row's child views in the row's tag.
     */
    private static class ItemViewHolder {
        TextView infoView;
        ImageView iconView;
        TextView subtitleView;
        TextView titleView;
    }
}
