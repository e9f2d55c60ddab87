/*
 * Renders FilterItem entries as rows with a label, a folder icon and, when the filter is
 * "Resources", a type icon chosen by matching the label against localized strings. A fresh row is
 * inflated on each getView call, so every view starts from the layout's defaults and convertView
 * is not used. The filter comes from setFilter and is read at bind time, so a change affects only
 * rows bound afterwards.
 */
package app.activitystream.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrinix.spc.SPCActivity;
import com.garrinix.util.ThemeUtil;

import java.util.ArrayList;

import app.model2.FilterItem;

public class FolderAdapter extends ArrayAdapter<FilterItem> {

    SPCActivity activity;
    private String filter;
    private ArrayList<FilterItem> folders;
    /**
     * Together with selectedIndex, records the position whose value matches selectedId during
     * binding; a selectedIndex of -1 means no match has been seen yet.
     */
    private String selectedId;
    private int selectedIndex;
    /**
     * When false, every folder shows the archive icon.
     */
    private boolean showIcons;



    public FolderAdapter(SPCActivity activity,
                         int textViewResourceId,
                         ArrayList<FilterItem> items,
                         boolean showIcons) {

        super(activity, textViewResourceId, items);
        folders = items;

        this.activity = activity;
        selectedId = null;
        selectedIndex = -1;
        this.showIcons = showIcons;
    }

    /**
     * A null filter, or any value other than exactly "Resources", hides the type icon on rows
     * bound afterwards.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.folder_list_item, null);
        final FilterItem item = folders.get(position);

        TextView tvName = view.findViewById(R.id.lbl_folder_name);
        tvName.setText(item.getLabel());

        ImageView imgIcon = view.findViewById(R.id.img_folder_icon);
        imgIcon.setImageTintList(ThemeUtil.primaryTint);

        // Only folders get an icon set here; for other items the folder icon keeps whatever the
        // layout defines.
        if (item.isFolder()) {
            // A folder whose label equals the localized archived string, ignoring case, gets the
            // archive icon, as does every folder when showIcons is false. All other folders get
            // the filled folder icon.
            if (showIcons && !item.getLabel().equalsIgnoreCase(activity.getString(R.string.archived)) )
                imgIcon.setImageResource(R.drawable.ic_folder_fill);
            else
                imgIcon.setImageResource(R.drawable.ic_archive);
            imgIcon.setVisibility(View.VISIBLE);
        }

        ImageView icon = view.findViewById(R.id.img_attachment_icon);
        icon.setVisibility(View.VISIBLE);

        // The match ignores case. selectedIndex ends up holding the last matching position among
        // the rows bound so far, which depends on which rows the list has drawn.
        if (selectedId != null && selectedId.equalsIgnoreCase(item.getValue()))
            selectedIndex = position;

        // The type matching below uses case-sensitive equals on the label, unlike the
        // archived-folder check above. A label that matches none of these keeps the layout's image
        // but stays visible. The test and image_with_text labels share the same icon.
        if (this.filter != null && this.filter.equals("Resources")) {
            if (item.getLabel().equals(activity.getResources().getString(R.string.archived)))
                icon.setImageResource(R.drawable.icon_lnk);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.quiz)))
                icon.setImageResource(R.drawable.icon_quiz);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.video)))
                icon.setImageResource(R.drawable.icon_vid);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.audio)))
                icon.setImageResource(R.drawable.icon_aud);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.marketplace)))
                icon.setImageResource(R.drawable.icon_mkt);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.image)))
                icon.setImageResource(R.drawable.icon_img);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.activity)))
                icon.setImageResource(R.drawable.icon_act);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.slides)))
                icon.setImageResource(R.drawable.icon_sld);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.document)))
                icon.setImageResource(R.drawable.icon_doc);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.exercise)))
                icon.setImageResource(R.drawable.icon_exe);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.evaluation)))
                icon.setImageResource(R.drawable.icon_eve);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.test)))
                icon.setImageResource(R.drawable.icon_tst);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.handout)))
                icon.setImageResource(R.drawable.icon_hnd);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.image_with_text)))
                icon.setImageResource(R.drawable.icon_tst);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.lecture)))
                icon.setImageResource(R.drawable.icon_lec);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.vilt)))
                icon.setImageResource(R.drawable.ic_calendar_icon_list);
            else if (item.getLabel().equals(activity.getResources().getString(R.string.webex)))
                icon.setImageResource(R.drawable.ic_webex);

        } else
            icon.setVisibility(View.GONE);

        return view;
    }

}
