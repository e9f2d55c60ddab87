/*
 * Holds typed references to a ConstraintLayout row and four AppCompatTextViews found inside it by
 * id. inflate creates the layout unattached and passes it to bind, which looks up each child in
 * turn and stops at the first one that is missing, naming it in a NullPointerException. The four
 * view fields are final and are set once by the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrinix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemTextViewsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    @NonNull
    public final AppCompatTextView fourthTextView;

    private ItemTextViewsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView, @NonNull AppCompatTextView fourthTextView) {
            this.rootView = rootView;
            this.firstTextView = firstTextView;
            this.secondTextView = secondTextView;
            this.thirdTextView = thirdTextView;
            this.fourthTextView = fourthTextView;
        }

    @Override
            @NonNull
            public ConstraintLayout getRoot() {
                    return rootView;
            }

    @NonNull
            public static ItemTextViewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
                    // Inflates with attachToParent false so that layout params from parent still
                    // apply, then attaches with addView if asked; a null parent with
                    // attachToParent true throws there.
                    View root = inflater.inflate(R.layout.item_text_views, parent, false);
                    if (attachToParent) {
                                parent.addView(root);
                            }
                    return bind(root);
            }

    @NonNull
            public static ItemTextViewsBinding bind(@NonNull View rootView) {
                    int id;
                    // id is updated before each lookup, so after a break it still holds the id of
                    // the view that was missing.
                    missingId: {
                                id = R.id.tv_score;
                                // Fields and ids pair up in order: firstTextView is tv_score,
                                // secondTextView is tv_description, thirdTextView is
                                // tv_transcript_url and fourthTextView is tv_transcript_id.
                                AppCompatTextView firstTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (firstTextView == null) {
                                            break missingId;
                                        }

                                id = R.id.tv_description;
                                AppCompatTextView secondTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (secondTextView == null) {
                                            break missingId;
                                        }

                                id = R.id.tv_transcript_url;
                                AppCompatTextView thirdTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (thirdTextView == null) {
                                            break missingId;
                                        }

                                id = R.id.tv_transcript_id;
                                AppCompatTextView fourthTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (fourthTextView == null) {
                                            break missingId;
                                        }

                                // The cast throws ClassCastException if rootView is not a
                                // ConstraintLayout.
                                return new ItemTextViewsBinding((ConstraintLayout) rootView, firstTextView,
                                        secondTextView, thirdTextView, fourthTextView);
                            }
                    // getResourceName turns the numeric id into its resource name for the
                    // exception message.
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
}
