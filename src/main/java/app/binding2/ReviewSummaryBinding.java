/*
 * Binds the review_summary layout by id. inflate creates the LinearLayout and passes it to bind.
 * bind resolves the option views in order and either wraps them or throws, naming the first one
 * missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the four option text views (gallery, capture image, capture video, cancel) of the review_summary layout under a LinearLayout root.
 */
public final class ReviewSummaryBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView gallery;

    public final TextView caputureImage;

    public final TextView captureVideo;

    public final TextView cancelAction;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is null.
     */
    private ReviewSummaryBinding(LinearLayout rootLayout, TextView gallery,
            TextView caputureImage, TextView captureVideo, TextView cancelAction) {
        this.rootLayout = rootLayout;
        this.gallery = gallery;
        this.caputureImage = caputureImage;
        this.captureVideo = captureVideo;
        this.cancelAction = cancelAction;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ReviewSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches through the inflater; addView does it afterwards when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.review_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReviewSummaryBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out with id still set to that view, so gallery is checked first
        // and cancel_action last.
        missingId: {
            id = R.id.gallery;
            TextView gallery = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.caputure_image;
            TextView caputureImage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (caputureImage == null) {
                break missingId;
            }

            id = R.id.capture_video;
            TextView captureVideo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (captureVideo == null) {
                break missingId;
            }

            id = R.id.cancel_action;
            TextView cancelAction = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelAction == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast fails with ClassCastException.
            return new ReviewSummaryBinding((LinearLayout) rootView, gallery, caputureImage,
                    captureVideo, cancelAction);
        }
        // The exception message ends with the missing view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
