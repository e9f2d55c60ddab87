/*
 * Shows one row per ContentItem from the list given at construction. The row whose identifier
 * equals the current ContentSession content key is drawn in bold. Each row is labelled with the
 * item's name or, when that is null, its item title.
 */
package app.list.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrinix.R;

import app.accessibility.AccessibilityUtil;
import app.content.ContentSession;
import app.registration.ContentItem;

import java.util.ArrayList;

public class ItemListAdapter extends BaseAdapter {

    /**
     * Held by reference and not copied, so later changes to the caller's list show up in getCount
     * and getView.
     */
    private final ArrayList<ContentItem> x;

    public ItemListAdapter(ArrayList<ContentItem> x) {
        this.x = x;
    }

    @Override
    public int getCount() {
        return x.size();
    }

    @Override
    public Object getItem(int position) {
        return x.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode rather than its position, so two items that hash alike
        // share an id.
        return x.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            Context context = parent.getContext();


            LayoutInflater inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                convertView = inflater.inflate(R.layout.app_dashboard_row, null);
            }
        }

        // If no layout inflater could be obtained, a plain empty View is returned in place of a
        // row.
        if (convertView != null) {

            AccessibilityUtil.enlargeTouchTarget(convertView);

            TextView textView = convertView.findViewById(R.id.tv_app_name);
            ContentItem appInfo = x.get(position);

            // A failure here, such as a null identifier, is printed and the row keeps whatever
            // text and typeface it already had.
            try {
                if (appInfo.getIdentifier().equals(ContentSession.getInstance().getContentKey())) {
                    textView.setTypeface(null, Typeface.BOLD);
                } else {
                    textView.setTypeface(null, Typeface.NORMAL);

                }

                String title = null;
                if (appInfo.getName() != null)
                    title = appInfo.getName();
                else
                    title = appInfo.getItemTitle();
                textView.setText(title);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            convertView = new View(parent.getContext());
        }

        return convertView;

    }

}
