/*
 * Finds and holds the certification detail views, five texts and an attachment list, inside a
 * ConstraintLayout root. inflate builds the layout unattached, adds it to the parent if asked, and
 * passes it to bind. bind checks the six views by id and builds the binding only when every one is
 * found. On failure it throws a NullPointerException naming the resource last stored in id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for curr_cert_detail, with the views CurrCertDetailFragment fills: titleText holds
 * the certification's name, mainTvVal1 the status, mainTvVal3 the percent completed, mainTvVal4 the
 * target date, mainTvVal5 the path and recyclerViewAttachments the attachments.
 */
public final class CurrCertDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView progressText;
    public final TextView targetDateText;
    public final TextView pathText;
    public final RecyclerView recyclerViewAttachments;

    private CurrCertDetailBinding(ConstraintLayout rootView, TextView titleText, TextView statusText,
                                  TextView progressText, TextView targetDateText, TextView pathText,
                                  RecyclerView recyclerViewAttachments) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.statusText = statusText;
        this.progressText = progressText;
        this.targetDateText = targetDateText;
        this.pathText = pathText;
        this.recyclerViewAttachments = recyclerViewAttachments;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CurrCertDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.curr_cert_detail, parent, false);
        // The view is added here rather than by the inflater, so a true attachToParent needs a
        // non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CurrCertDetailBinding bind(View view) {
        // Status is looked up before the title, even though the title is the first field; the two
        // are then checked together.
        int id = R.id.mainTvVal1;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        // If status was found, id moves on to the title, so a missing title is the one reported.
        if (statusText != null) id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
        if (statusText != null && titleText != null) {
            id = R.id.mainTvVal3;
            TextView progressText = ViewBindings.findChildViewById(view, id);
            // Progress is checked alone, while the target date and path below are looked up as a
            // pair.
            if (progressText != null) {
                id = R.id.mainTvVal4;
                TextView targetDateText = ViewBindings.findChildViewById(view, id);
                // A found target date moves id on to the path, the same way as the status and
                // title pair above.
                if (targetDateText != null) id = R.id.mainTvVal5;
                TextView pathText = ViewBindings.findChildViewById(view, R.id.mainTvVal5);
                if (targetDateText != null && pathText != null) {
                    id = R.id.recyclerViewAttachments;
                    RecyclerView attachments = ViewBindings.findChildViewById(view, id);
                    if (attachments != null) {
                        // The cast needs the bound view to be the ConstraintLayout root that
                        // inflate gives.
                        return new CurrCertDetailBinding((ConstraintLayout) view, titleText, statusText, progressText, targetDateText, pathText, attachments);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
