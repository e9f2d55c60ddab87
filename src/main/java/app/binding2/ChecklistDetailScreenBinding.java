package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for checklist_details: the checklist's image, name, status and description.
 */
public final class ChecklistDetailScreenBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView imageChecklist;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView descriptionText;

    private ChecklistDetailScreenBinding(FrameLayout rootView, AppCompatImageView imageChecklist, TextView titleText,
                                         TextView statusText, TextView descriptionText) {
        this.rootView = rootView;
        this.imageChecklist = imageChecklist;
        this.titleText = titleText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChecklistDetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.checklist_details, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ChecklistDetailScreenBinding bind(View view) {
        int id = R.id.checklist_detail_image;
        AppCompatImageView imageChecklist = ViewBindings.findChildViewById(view, id);
        if (imageChecklist != null) {
            id = R.id.checklist_detail_title;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.checklist_detail_status;
                TextView statusText = ViewBindings.findChildViewById(view, id);
                if (statusText != null) {
                    id = R.id.checklist_detail_description;
                    TextView descriptionText = ViewBindings.findChildViewById(view, id);
                    if (descriptionText != null) {
                        return new ChecklistDetailScreenBinding((FrameLayout) view, imageChecklist, titleText, statusText, descriptionText);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
