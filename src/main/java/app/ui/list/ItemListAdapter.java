/*
 * Renders catalog entries as list rows: each getView inflates a new row binding, tints its image,
 * shows the entry's SKU as the description and, only when the entry has a key, sets the title
 * color and text from its zone.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.binding2.ItemRowBinding3;
import app.model2.CatalogEntry;

import com.garrinix.util.ThemeUtil;

import java.util.List;

public class ItemListAdapter extends BaseAdapter {
    /**
     * Shared with the owning fragment, which clears and refills this same list in place, so
     * changes appear once notifyDataSetChanged is called.
     */
    List<CatalogEntry> items;

    public ItemListAdapter(List<CatalogEntry> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemRowBinding3 binding = ItemRowBinding3.inflate(inflater, viewGroup, false);
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.image, ThemeUtil.primaryTint);
        CatalogEntry item = items.get(position);
        binding.description.setText(item.getSku());
        if (item.getKey() != null) {
            binding.title.setTextColor(ThemeUtil.primaryColor);
            String auth = item.getZone();
            // A zone whose text is the word null, in any letter case, is shown as an empty title.
            auth = auth.equalsIgnoreCase("null") ? "" : auth;
            binding.title.setText(auth);
        }
        return binding.getRoot();
    }
}
