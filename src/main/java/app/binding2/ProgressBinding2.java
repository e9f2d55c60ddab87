/*
 * Provides typed access to a progress layout: three text views and a linear progress indicator
 * under a ConstraintLayout root. Only bind is offered, so callers supply a root that is already
 * inflated. bind looks up the four children in order and throws a NullPointerException naming the
 * first absent id. Otherwise it wraps them in a holder that does not change afterwards.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressBinding2 implements ViewBinding {
    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    private final ConstraintLayout rootView;

    private ProgressBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText,
            @NonNull LinearProgressIndicator progressBar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ProgressBinding2 bind(@NonNull View rootView) {
        // Updated before each lookup so the error path reports the view that failed.
        int id;
        missingId: {
            id = 2131428986;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if ( titleText == null ) {
                break missingId;
            }

            id = 2131429842;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if ( subtitleText == null ) {
                break missingId;
            }

            id = 2131430435;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if ( valueText == null ) {
                break missingId;
            }

            id = 2131430747;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if ( progressBar == null ) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException.
            return new ProgressBinding2((ConstraintLayout) rootView, titleText, subtitleText, valueText, progressBar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
