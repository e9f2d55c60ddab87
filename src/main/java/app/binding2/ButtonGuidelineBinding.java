/*
 * Wraps an inflated card layout whose root is a MaterialCardView and looks up a button, an icon,
 * two guidelines and a title by id. The static bind method checks each required child in a fixed
 * order. It returns a binding only when all five are found; otherwise it throws on the first one
 * missing.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ButtonGuidelineBinding implements ViewBinding {
    public final MaterialButton button;
    public final AppCompatImageView icon;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatTextView title;
    private final MaterialCardView rootCard;

    /**
     * Private, so instances come only from bind, after it has checked that every view is non-null.
     */
    private ButtonGuidelineBinding(final MaterialCardView rootCard, final MaterialButton button, final AppCompatImageView icon, final Guideline startGuideline, final Guideline endGuideline, final AppCompatTextView title) {
        this.rootCard = rootCard;
        this.button = button;
        this.icon = icon;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.title = title;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootCard;
    }

    public static ButtonGuidelineBinding bind(final View view) {
        // Each lookup runs only after the previous one succeeded, so missingId always ends up
        // holding the first id that was not found.
        final MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, 2131427731);
        int missingId;
        if (materialButton != null) {
            final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131428923);
            if (appCompatImageView != null) {
                final Guideline guideline = (Guideline)ViewBindings.findChildViewById(view, 2131428955);
                if (guideline != null) {
                    final Guideline guideline2 = (Guideline)ViewBindings.findChildViewById(view, 2131428958);
                    if (guideline2 != null) {
                        final AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131431643);
                        if (appCompatTextView != null) {
                            // The root is cast rather than looked up, so a root that is not a
                            // MaterialCardView fails here with ClassCastException.
                            return new ButtonGuidelineBinding((MaterialCardView)view, materialButton, appCompatImageView, guideline, guideline2, appCompatTextView);
                        }
                        missingId = 2131431643;
                    }
                    else {
                        missingId = 2131428958;
                    }
                }
                else {
                    missingId = 2131428955;
                }
            }
            else {
                missingId = 2131428923;
            }
        }
        else {
            missingId = 2131427731;
        }
        // getResourceName turns the recorded id into its resource name for the message; no binding
        // object is built on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
