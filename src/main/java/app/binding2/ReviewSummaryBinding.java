package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the four text views of the review_summary layout under a LinearLayout root.
 */
public final class ReviewSummaryBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView titleText;

    public final TextView valueText;

    public final TextView lowerText;

    public final TextView footerText;

    private ReviewSummaryBinding(LinearLayout rootLayout, TextView titleText,
            TextView valueText, TextView lowerText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.lowerText = lowerText;
        this.footerText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ReviewSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params. attachToParent with a null
        // parent would fail at addView.
        View root = inflater.inflate(R.layout.review_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReviewSummaryBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so the exception names the absent view.
        missingId: {
            id = R.id.title_text;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.lower_text;
            TextView lowerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lowerText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ReviewSummaryBinding((LinearLayout) rootView, titleText, valueText,
                    lowerText, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
