/*
 * Adapts a fixed string array to list rows, each showing its text and a tinted check mark that
 * appears only on the row at selectedIndex.
 */
package attachments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.ThemeUtil;

public class ChoiceListAdapter extends BaseAdapter {

    private final String[] items;
    private int selectedIndex;

    public ChoiceListAdapter(String[] items, int selectedIndex) {
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Does not notify observers, so rows already drawn keep their old check until
     * notifyDataSetChanged or a redraw.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as it is; only a new row is inflated and, when use_full_screen
        // is set, laid out right to left.
        if (convertView == null) {
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_choice, null);
            if (AppContext.getResources().getBoolean(R.bool.use_full_screen)) {
                convertView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }

        TextView planText = (TextView) convertView.findViewById(R.id.choice_item);
        planText.setText(items[position]);

        // check/uncheck the row
        ImageView checkbox = (ImageView) convertView.findViewById(R.id.check_box);
        checkbox.setImageTintList(ThemeUtil.primaryTint);
        // Visibility is set in both branches because a recycled row may still carry the check from
        // another position.
        if (position == selectedIndex) {
            checkbox.setVisibility(View.VISIBLE);
        } else  {
            checkbox.setVisibility(View.GONE);
        }
        return convertView;
    }

}
